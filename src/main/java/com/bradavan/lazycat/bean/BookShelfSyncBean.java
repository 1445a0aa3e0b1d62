/*
 * Holds one bookshelf record as a flat set of mutable fields, almost all plain strings, with one
 * numeric id, one vote count and one numeric timestamp. Nothing here validates, parses or links
 * the fields: each setter stores its argument and each getter returns it unchanged, so callers
 * must convert numeric-looking strings themselves. Beyond storage, the only behaviour is toString,
 * which prints every field in declaration order. The class has only the implicit no-argument
 * constructor, so a new instance starts with nulls, a zero and one empty string until its setters
 * are called.
 */
package com.bradavan.lazycat.bean;

public class BookShelfSyncBean {
    /**
     * Boxed Long rather than long, so it is null until set and can hold null. toString prints it
     * without quotes, unlike the string fields.
     */
    private Long book_id;
    /**
     * Kept as a String even though book_id is a Long, so comparing the two ids needs an explicit
     * conversion on one side.
     */
    private String chapter_id;
    /**
     * book_time, book_create_time, book_sign_time, book_vip_time and update_time are raw strings
     * with no format enforced; book_update_timestamp below is the only numeric time.
     */
    private String book_time;
    private String class_id;
    private String subclass_id;
    private String section_id;
    private String book_original;
    private String user_id;
    private String book_name;
    private String lead_name;
    private String author_name;
    private String book_first;
    private String book_publication;
    private String book_label;
    private String book_intro;
    private String book_short_intro;
    private String book_extend_intro;
    private String book_tags;
    private String book_create_time;
    private String book_signed;
    private String book_sign_time;
    private String book_vip;
    private String book_vip_time;
    /**
     * Prices, chapter counts and word counts are strings, so a caller doing arithmetic must parse
     * them. Long.parseLong and Integer.parseInt throw NumberFormatException on null, empty or
     * non-numeric text.
     */
    private String book_price;
    private String book_whole_price;
    private String book_chapters;
    private String book_all_chapters;
    private String last_chapter_id;
    private String last_chapter_title;
    private String book_words;
    private String book_all_words;
    private String book_level;
    private String book_status;
    private String book_checked;
    private String site_id;
    private String outsite;
    private String outsite_bid;
    private String cover_status;
    private String update_time;
    private String keywords;
    private String evaluation;
    private String class_name;
    private String subclass_name;
    /**
     * Primitive int, so it reads as 0 when never set and cannot represent an absent value the way
     * the boxed fields can.
     */
    private int vote_number;
    /**
     * The only field with an initializer: a new bean returns an empty string here rather than
     * null, but the setter accepts null and will replace it.
     */
    private String book_cover_square = "";
    /**
     * Boxed like book_id, so it stays null when unset, and toString prints it unquoted, for
     * example book_update_timestamp=null.
     */
    private Long book_update_timestamp;

    /**
     * Getters come first, sorted by field name, then the setters in the same order, rather than
     * being paired per field.
     */
    public String getAuthor_name() {
        return author_name;
    }

    public String getBook_all_chapters() {
        return book_all_chapters;
    }

    public String getBook_all_words() {
        return book_all_words;
    }

    public String getBook_chapters() {
        return book_chapters;
    }

    public String getBook_checked() {
        return book_checked;
    }

    /**
     * Returns "" on a fresh bean because of the field initializer, and returns null only after
     * setBook_cover_square(null).
     */
    public String getBook_cover_square() {
        return book_cover_square;
    }

    public String getBook_create_time() {
        return book_create_time;
    }

    public String getBook_extend_intro() {
        return book_extend_intro;
    }

    public String getBook_first() {
        return book_first;
    }

    /**
     * Returns the boxed value. Assigning it to a long when no id was set unboxes null and throws
     * NullPointerException.
     */
    public Long getBook_id() {
        return book_id;
    }

    public String getBook_intro() {
        return book_intro;
    }

    public String getBook_label() {
        return book_label;
    }

    public String getBook_level() {
        return book_level;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_original() {
        return book_original;
    }

    public String getBook_price() {
        return book_price;
    }

    public String getBook_publication() {
        return book_publication;
    }

    public String getBook_short_intro() {
        return book_short_intro;
    }

    public String getBook_sign_time() {
        return book_sign_time;
    }

    public String getBook_signed() {
        return book_signed;
    }

    public String getBook_status() {
        return book_status;
    }

    public String getBook_tags() {
        return book_tags;
    }

    public String getBook_time() {
        return book_time;
    }

    /**
     * Same unboxing rule as getBook_id: a long local receiving an unset value throws
     * NullPointerException.
     */
    public Long getBook_update_timestamp() {
        return book_update_timestamp;
    }

    public String getBook_vip() {
        return book_vip;
    }

    public String getBook_vip_time() {
        return book_vip_time;
    }

    public String getBook_whole_price() {
        return book_whole_price;
    }

    public String getBook_words() {
        return book_words;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getCover_status() {
        return cover_status;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLast_chapter_id() {
        return last_chapter_id;
    }

    public String getLast_chapter_title() {
        return last_chapter_title;
    }

    public String getLead_name() {
        return lead_name;
    }

    public String getOutsite() {
        return outsite;
    }

    public String getOutsite_bid() {
        return outsite_bid;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getSubclass_id() {
        return subclass_id;
    }

    public String getSubclass_name() {
        return subclass_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Never null. A 0 means either an explicit zero or a value that was never set, and the two
     * cannot be told apart.
     */
    public int getVote_number() {
        return vote_number;
    }

    /**
     * Each setter stores its argument without checks or conversion, and no setter updates another
     * field, so book_chapters and book_all_chapters, for example, can disagree.
     */
    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBook_all_chapters(String book_all_chapters) {
        this.book_all_chapters = book_all_chapters;
    }

    public void setBook_all_words(String book_all_words) {
        this.book_all_words = book_all_words;
    }

    public void setBook_chapters(String book_chapters) {
        this.book_chapters = book_chapters;
    }

    public void setBook_checked(String book_checked) {
        this.book_checked = book_checked;
    }

    /**
     * Stores the argument as is, including null, so the empty-string default is only a starting
     * value and not a guarantee.
     */
    public void setBook_cover_square(String book_cover_square) {
        this.book_cover_square = book_cover_square;
    }

    public void setBook_create_time(String book_create_time) {
        this.book_create_time = book_create_time;
    }

    public void setBook_extend_intro(String book_extend_intro) {
        this.book_extend_intro = book_extend_intro;
    }

    public void setBook_first(String book_first) {
        this.book_first = book_first;
    }

    /**
     * Takes a Long, and an int argument cannot be boxed to Long, so a call needs a long literal
     * such as setBook_id(12L).
     */
    public void setBook_id(Long book_id) {
        this.book_id = book_id;
    }

    public void setBook_intro(String book_intro) {
        this.book_intro = book_intro;
    }

    public void setBook_label(String book_label) {
        this.book_label = book_label;
    }

    public void setBook_level(String book_level) {
        this.book_level = book_level;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setBook_original(String book_original) {
        this.book_original = book_original;
    }

    public void setBook_price(String book_price) {
        this.book_price = book_price;
    }

    public void setBook_publication(String book_publication) {
        this.book_publication = book_publication;
    }

    public void setBook_short_intro(String book_short_intro) {
        this.book_short_intro = book_short_intro;
    }

    public void setBook_sign_time(String book_sign_time) {
        this.book_sign_time = book_sign_time;
    }

    public void setBook_signed(String book_signed) {
        this.book_signed = book_signed;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public void setBook_tags(String book_tags) {
        this.book_tags = book_tags;
    }

    public void setBook_time(String book_time) {
        this.book_time = book_time;
    }

    public void setBook_update_timestamp(Long book_update_timestamp) {
        this.book_update_timestamp = book_update_timestamp;
    }

    public void setBook_vip(String book_vip) {
        this.book_vip = book_vip;
    }

    public void setBook_vip_time(String book_vip_time) {
        this.book_vip_time = book_vip_time;
    }

    public void setBook_whole_price(String book_whole_price) {
        this.book_whole_price = book_whole_price;
    }

    public void setBook_words(String book_words) {
        this.book_words = book_words;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCover_status(String cover_status) {
        this.cover_status = cover_status;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLast_chapter_id(String last_chapter_id) {
        this.last_chapter_id = last_chapter_id;
    }

    public void setLast_chapter_title(String last_chapter_title) {
        this.last_chapter_title = last_chapter_title;
    }

    public void setLead_name(String lead_name) {
        this.lead_name = lead_name;
    }

    public void setOutsite(String outsite) {
        this.outsite = outsite;
    }

    public void setOutsite_bid(String outsite_bid) {
        this.outsite_bid = outsite_bid;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setSubclass_id(String subclass_id) {
        this.subclass_id = subclass_id;
    }

    public void setSubclass_name(String subclass_name) {
        this.subclass_name = subclass_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVote_number(int vote_number) {
        this.vote_number = vote_number;
    }

    /**
     * Lists all forty-six fields in the same order as their declarations. A field added to the
     * class is absent from the output until it is also added here.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and inserted without escaping; book_id,
        // vote_number and book_update_timestamp are not quoted. With book_id 12, book_name "Tea"
        // and everything else unset, the output begins BookShelfSyncBean{book_id=12,
        // chapter_id='null', and ends vote_number=0, book_cover_square='',
        // book_update_timestamp=null}.
        return "BookShelfSyncBean{" +
                "book_id=" + book_id +
                ", chapter_id='" + chapter_id + '\'' +
                ", book_time='" + book_time + '\'' +
                ", class_id='" + class_id + '\'' +
                ", subclass_id='" + subclass_id + '\'' +
                ", section_id='" + section_id + '\'' +
                ", book_original='" + book_original + '\'' +
                ", user_id='" + user_id + '\'' +
                ", book_name='" + book_name + '\'' +
                ", lead_name='" + lead_name + '\'' +
                ", author_name='" + author_name + '\'' +
                ", book_first='" + book_first + '\'' +
                ", book_publication='" + book_publication + '\'' +
                ", book_label='" + book_label + '\'' +
                ", book_intro='" + book_intro + '\'' +
                ", book_short_intro='" + book_short_intro + '\'' +
                ", book_extend_intro='" + book_extend_intro + '\'' +
                ", book_tags='" + book_tags + '\'' +
                ", book_create_time='" + book_create_time + '\'' +
                ", book_signed='" + book_signed + '\'' +
                ", book_sign_time='" + book_sign_time + '\'' +
                ", book_vip='" + book_vip + '\'' +
                ", book_vip_time='" + book_vip_time + '\'' +
                ", book_price='" + book_price + '\'' +
                ", book_whole_price='" + book_whole_price + '\'' +
                ", book_chapters='" + book_chapters + '\'' +
                ", book_all_chapters='" + book_all_chapters + '\'' +
                ", last_chapter_id='" + last_chapter_id + '\'' +
                ", last_chapter_title='" + last_chapter_title + '\'' +
                ", book_words='" + book_words + '\'' +
                ", book_all_words='" + book_all_words + '\'' +
                ", book_level='" + book_level + '\'' +
                ", book_status='" + book_status + '\'' +
                ", book_checked='" + book_checked + '\'' +
                ", site_id='" + site_id + '\'' +
                ", outsite='" + outsite + '\'' +
                ", outsite_bid='" + outsite_bid + '\'' +
                ", cover_status='" + cover_status + '\'' +
                ", update_time='" + update_time + '\'' +
                ", keywords='" + keywords + '\'' +
                ", evaluation='" + evaluation + '\'' +
                ", class_name='" + class_name + '\'' +
                ", subclass_name='" + subclass_name + '\'' +
                ", vote_number=" + vote_number +
                ", book_cover_square='" + book_cover_square + '\'' +
                ", book_update_timestamp=" + book_update_timestamp +
                '}';
    }
}
