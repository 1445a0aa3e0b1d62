/*
 * Describes one audio chapter of an album: where to play it from, its price and free flags, saved
 * progress, validity window and local download state. It is saved through LitePal and passed
 * between Android components as a Parcelable. A Parcel carries no field names, so writeToParcel
 * and the Parcel constructor must agree field by field on order and type. The nested CREATOR
 * rebuilds instances by calling that constructor. Nullable Long and Boolean fields do not survive
 * a round trip as null: they come back as 0 or false.
 */
package com.bradavan.lazycat.bean.lazy;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends LitePalSupport so instances can be saved and queried as table rows; the Parcelable side
 * needs the public static field named exactly CREATOR below, which the Android framework looks up
 * by name.
 */
public final class MusicBean extends LitePalSupport implements Parcelable {


    /**
     * Created through the public marker constructor with a null argument, because CREATOR's no-arg
     * constructor is private.
     */
    public static final MusicBean.CREATOR CREATOR = new MusicBean.CREATOR((DefaultConstructorMarker) null);

    private long albumId;
    private int chapte_id;
    private  String title;
    private int index;

    private String coverUri;
    private long duration;

    /**
     * Defaults to true, so a newly built chapter counts as free until a caller sets otherwise.
     */
    private boolean free = true;
    private boolean is_freelimit;

    /**音频价格*/
    private long price;
    private String uri;

    /**
     * 记住最新播放进度多少
     */
    private long play_time;
    /**
     * 有效时间
     */
    private long valid_time;
    /**
     * 过期时间
     */
    private long expiry_time;

    /**
     *  收听时间
     */
    private Long read_time;

    /**
     * These download-tracking fields are boxed and start as null on a freshly built instance.
     */
    private Long local_date;
    private Boolean isDownload;
    private String fileName;
    private Long fileSize;
    private Boolean isDelete;
    //记录更新时间
    private Long update_time;
    private Long read_duration;
    public MusicBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, int, string, int, two longs, two
     * bytes, three strings, eight longs, two bytes; adding or moving a field means changing both
     * methods together.
     */
    public MusicBean(Parcel parcel) {
        // Calling this() runs the field initializers, such as free = true, before the reads below
        // overwrite every field.
        this();
        // Throws on a null parcel before any read takes place.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.albumId = parcel.readLong();
        this.chapte_id = parcel.readInt();
        this.title = parcel.readString();
        this.index = parcel.readInt();
        this.price = parcel.readLong();
        this.duration = parcel.readLong();
        this.free = parcel.readByte() != (byte)0;
        // The flag is stored inverted: writeToParcel writes 0 for true and 1 for false, so a 0
        // read here gives 0 != 1, which is true, and a 1 gives false, and the value survives the
        // round trip only while both sides keep this pairing.
        this.is_freelimit = parcel.readByte() != (byte)1;
        this.uri = parcel.readString();
        this.coverUri = parcel.readString();
        this.fileName = parcel.readString();
        this.play_time = parcel.readLong();
        this.valid_time = parcel.readLong();
        this.expiry_time = parcel.readLong();
        // These five longs were written as 0 when the field was null, so after a round trip a null
        // update_time, read_duration, fileSize, local_date or read_time comes back as 0L, never as
        // null.
        this.update_time = parcel.readLong();
        this.read_duration = parcel.readLong();
        this.fileSize = parcel.readLong();
        this.local_date = parcel.readLong();
        this.read_time= parcel.readLong();
        // Any nonzero byte becomes true; null and false were both written as 0, so both come back
        // as false.
        this.isDownload = parcel.readByte() != 0;
        this.isDelete = parcel.readByte() != (byte)0;
    }

    public final long getAlbumId() {
        return this.albumId;
    }

    public final void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public final int getChapte_id() {
        return this.chapte_id;
    }

    public final void setChapte_id(int chapte_id) {
        this.chapte_id = chapte_id;
    }

    public final String getTitle() {
        return title;
    }

    public void setTitle(String title) {
            this.title = title;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final String getCoverUri() {
        return this.coverUri;
    }

    public final void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final boolean getFree() {
        return this.free;
    }

    public final void setFree(boolean free) {
        this.free = free;
    }

    public final boolean is_freelimit() {
        return this.is_freelimit;
    }

    public final void set_freelimit(boolean is_freelimit) {
        this.is_freelimit = is_freelimit;
    }

    public final long getPrice() {
        return this.price;
    }

    public final void setPrice(long price) {
        this.price = price;
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final long getPlay_time() {
        return this.play_time;
    }

    public final void setPlay_time(long play_time) {
        this.play_time = play_time;
    }

    public final long getValid_time() {
        return this.valid_time;
    }

    public final void setValid_time(long valid_time) {
        this.valid_time = valid_time;
    }

    public final long getExpiry_time() {
        return this.expiry_time;
    }

    public final void setExpiry_time(long expiry_time) {
        this.expiry_time = expiry_time;
    }

    public final Long getLocal_date() {
        return this.local_date;
    }

    public final void setLocal_date(Long local_date) {
        this.local_date = local_date;
    }

    /**
     * May return null on a freshly built instance, but after unparceling it always holds TRUE or
     * FALSE.
     */
    public final Boolean isDownload() {
        return this.isDownload;
    }

    public final void setDownload(Boolean isDownload) {
        this.isDownload = isDownload;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final Long getFileSize() {
        return this.fileSize;
    }

    public final void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public final Boolean isDelete() {
        return this.isDelete;
    }

    public final void setDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public Long getRead_duration() {
        return read_duration;
    }

    public void setRead_duration(Long read_duration) {
        this.read_duration = read_duration;
    }

    public Long getRead_time() {
        return read_time;
    }

    public void setRead_time(Long read_time) {
        this.read_time = read_time;
    }

    @Override
    public String toString() {
        // update_time, read_duration and read_time are left out, so log lines built from this do
        // not show them.
        return "Music(albumId=" + this.albumId + ", chapte_id='" + this.chapte_id + "', title=" + this.title + ", index=" + this.index + ", coverUri=" + this.coverUri + ", duration=" + this.duration + ", free=" + this.free + ",is_freelimit="+is_freelimit+ ", price=" + this.price + ", uri=" + this.uri + ", play_time=" + this.play_time + ", valid_time=" + this.valid_time + ", expiry_time=" + this.expiry_time + ", local_date=" + this.local_date + ", isDownload=" + this.isDownload + ", fileName=" + this.fileName + ", fileSize=" + this.fileSize + ", isDelete=" + this.isDelete + ")";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p0, int p1) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        p0.writeLong(this.albumId);
        p0.writeInt(this.chapte_id);
        p0.writeString(this.title);
        p0.writeInt(this.index);
        p0.writeLong(this.price);
        p0.writeLong(this.duration);
        // Written as 1 for true and 0 for false, and read back with != 0.
        p0.writeByte(this.free ? (byte)1 : (byte)0);
        // Writes 0 for true and 1 for false, the reverse of the free flag; the Parcel constructor
        // decodes it with != 1 to match.
        p0.writeByte(this.is_freelimit ? (byte)0 : (byte)1);
        // writeString accepts null and readString returns it as null, so these three strings,
        // unlike the boxed fields, keep null through a round trip.
        p0.writeString(this.uri);
        p0.writeString(this.coverUri);
        p0.writeString(this.fileName);
        p0.writeLong(this.play_time);
        p0.writeLong(this.valid_time);
        p0.writeLong(this.expiry_time);
        //有可空判断
        // Each nullable Long is always written; a null field is written as 0, so the number of
        // longs in the parcel is fixed.
        p0.writeLong(this.update_time != null ? this.update_time : 0L);
        p0.writeLong(this.read_duration != null ? this.read_duration : 0L);
        p0.writeLong(this.fileSize != null ? this.fileSize : 0L);
        p0.writeLong(this.local_date != null ? this.local_date : 0L);
        p0.writeLong(this.read_time != null ? this.read_time : 0L);
        //null或false写0，true写1
        p0.writeByte(Boolean.TRUE.equals(this.isDownload) ? (byte)1 : (byte)0);
        p0.writeByte(Boolean.TRUE.equals(this.isDelete) ? (byte)1 : (byte)0);
    }
    /**
     * The framework calls createFromParcel once for each parceled MusicBean, and newArray when it
     * reads arrays of them.
     */
    public static final class CREATOR implements android.os.Parcelable.Creator<MusicBean> {
        private CREATOR() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public MusicBean createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new MusicBean(parcel);
        }
        @Override
        public MusicBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, for the framework to fill.
            return new MusicBean[size];
        }
    }
}
