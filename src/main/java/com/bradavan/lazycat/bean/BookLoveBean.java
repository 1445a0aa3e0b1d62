/*
 * Mutable holder for one book record that keeps every field as a String, including counts, prices,
 * ids and times, with one plain getter and setter per field. Nothing is parsed, checked or
 * defaulted, so each field is null until set and then holds exactly the text it was given. The
 * class and its accessors are not final and carry no serialization annotations, unlike the other
 * beans here, so any reflection-based mapping sees the field names as written.
 */
package com.bradavan.lazycat.bean;

public class BookLoveBean {

    private String user_id;
    /**
     * Text id, while Album.id and AutoSubBean.albumId are long. Matching them needs
     * Long.parseLong, which throws NumberFormatException on null or non-digit text.
     */
    private String book_id;
    private String book_update;
    /**
     * A count kept as text; for example, "120" must be parsed before arithmetic, and an empty or
     * null value fails that parse.
     */
    private String book_chapters;
    /**
     * Held as text with no numeric check, like book_chapters.
     */
    private String book_words;
    private String book_name;
    private String author_name;
    private String cover_status;
    private String class_id;
    private String class_name;
    private String subclass_id;
    private String subclass_name;
    private String section_id;
    private String book_label;
    private String book_level;
    /**
     * Stored as text with no allowed-value check, like book_checked.
     */
    private String book_vip;
    private String book_first;
    private String book_vip_time;
    private String book_signed;
    private String book_sign_time;
    /**
     * Price as text; no currency, scale or sign is checked, so "-1" or "abc" are stored as given.
     */
    private String book_price;
    /**
     * Set independently of book_price; nothing keeps the two consistent.
     */
    private String book_whole_price;
    /**
     * Same name as Album's book_status, but null by default here, where Album starts with an empty
     * string.
     */
    private String book_status;
    private String book_short_intro;
    private String outsite_bid;
    private String outsite;
    private String site_id;
    /**
     * Text rather than boolean, and not limited to any set of values.
     */
    private String book_checked;
    private String book_intro;
    /**
     * A time kept as text in whatever format it arrives; no parsing or time-zone handling happens
     * here.
     */
    private String book_create_time;
    /**
     * Separate from book_update; both are stored as given and neither is derived from the other.
     */
    private String update_time;
    /**
     * One string; splitting it into separate tags is left to callers.
     */
    private String book_tags;
    private String book_original;
    private String book_extend_intro;
    private String lead_name;
    /**
     * A single unsplit string, like book_tags.
     */
    private String keywords;
    /**
     * Held apart from book_chapters; nothing checks that one is at least the other.
     */
    private String book_all_chapters;
    /**
     * Independent of book_words, with the same text-only storage.
     */
    private String book_all_words;
    /**
     * Text, as Album's last_chapter_id is, so values copy across directly; only the default
     * differs.
     */
    private String last_chapter_id;
    private String last_chapter_title;
    private String evaluation;
    private String book_publication;

    /**
     * Returns null if setUser_id was never called, so callers must check before use.
     */
    public String getUser_id() {
        return user_id;
    }

    /**
     * Stores the reference as given, null included; no setter in this class validates its
     * argument.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_update() {
        return book_update;
    }

    public void setBook_update(String book_update) {
        this.book_update = book_update;
    }

    public String getBook_chapters() {
        return book_chapters;
    }

    public void setBook_chapters(String book_chapters) {
        this.book_chapters = book_chapters;
    }

    public String getBook_words() {
        return book_words;
    }

    public void setBook_words(String book_words) {
        this.book_words = book_words;
    }

    /**
     * Shares its name with AutoSubBean's book_name. Both are plain text, and nothing links the
     * two.
     */
    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getCover_status() {
        return cover_status;
    }

    public void setCover_status(String cover_status) {
        this.cover_status = cover_status;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getSubclass_id() {
        return subclass_id;
    }

    public void setSubclass_id(String subclass_id) {
        this.subclass_id = subclass_id;
    }

    public String getSubclass_name() {
        return subclass_name;
    }

    public void setSubclass_name(String subclass_name) {
        this.subclass_name = subclass_name;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getBook_label() {
        return book_label;
    }

    public void setBook_label(String book_label) {
        this.book_label = book_label;
    }

    public String getBook_level() {
        return book_level;
    }

    public void setBook_level(String book_level) {
        this.book_level = book_level;
    }

    public String getBook_vip() {
        return book_vip;
    }

    public void setBook_vip(String book_vip) {
        this.book_vip = book_vip;
    }

    public String getBook_first() {
        return book_first;
    }

    public void setBook_first(String book_first) {
        this.book_first = book_first;
    }

    public String getBook_vip_time() {
        return book_vip_time;
    }

    public void setBook_vip_time(String book_vip_time) {
        this.book_vip_time = book_vip_time;
    }

    public String getBook_signed() {
        return book_signed;
    }

    public void setBook_signed(String book_signed) {
        this.book_signed = book_signed;
    }

    public String getBook_sign_time() {
        return book_sign_time;
    }

    public void setBook_sign_time(String book_sign_time) {
        this.book_sign_time = book_sign_time;
    }

    public String getBook_price() {
        return book_price;
    }

    public void setBook_price(String book_price) {
        this.book_price = book_price;
    }

    public String getBook_whole_price() {
        return book_whole_price;
    }

    public void setBook_whole_price(String book_whole_price) {
        this.book_whole_price = book_whole_price;
    }

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public String getBook_short_intro() {
        return book_short_intro;
    }

    public void setBook_short_intro(String book_short_intro) {
        this.book_short_intro = book_short_intro;
    }

    public String getOutsite_bid() {
        return outsite_bid;
    }

    public void setOutsite_bid(String outsite_bid) {
        this.outsite_bid = outsite_bid;
    }

    public String getOutsite() {
        return outsite;
    }

    public void setOutsite(String outsite) {
        this.outsite = outsite;
    }

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getBook_checked() {
        return book_checked;
    }

    public void setBook_checked(String book_checked) {
        this.book_checked = book_checked;
    }

    public String getBook_intro() {
        return book_intro;
    }

    public void setBook_intro(String book_intro) {
        this.book_intro = book_intro;
    }

    public String getBook_create_time() {
        return book_create_time;
    }

    public void setBook_create_time(String book_create_time) {
        this.book_create_time = book_create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getBook_tags() {
        return book_tags;
    }

    public void setBook_tags(String book_tags) {
        this.book_tags = book_tags;
    }

    public String getBook_original() {
        return book_original;
    }

    public void setBook_original(String book_original) {
        this.book_original = book_original;
    }

    public String getBook_extend_intro() {
        return book_extend_intro;
    }

    public void setBook_extend_intro(String book_extend_intro) {
        this.book_extend_intro = book_extend_intro;
    }

    public String getLead_name() {
        return lead_name;
    }

    public void setLead_name(String lead_name) {
        this.lead_name = lead_name;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Example: with "300" stored, Integer.parseInt gives 300, while with null it throws
     * NumberFormatException.
     */
    public String getBook_all_chapters() {
        return book_all_chapters;
    }

    public void setBook_all_chapters(String book_all_chapters) {
        this.book_all_chapters = book_all_chapters;
    }

    public String getBook_all_words() {
        return book_all_words;
    }

    public void setBook_all_words(String book_all_words) {
        this.book_all_words = book_all_words;
    }

    public String getLast_chapter_id() {
        return last_chapter_id;
    }

    public void setLast_chapter_id(String last_chapter_id) {
        this.last_chapter_id = last_chapter_id;
    }

    public String getLast_chapter_title() {
        return last_chapter_title;
    }

    public void setLast_chapter_title(String last_chapter_title) {
        this.last_chapter_title = last_chapter_title;
    }

    public String getEvaluation() {
        return evaluation;
    }

    /**
     * Accepts any text. An empty string stays distinct from null.
     */
    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getBook_publication() {
        return book_publication;
    }

    public void setBook_publication(String book_publication) {
        this.book_publication = book_publication;
    }
}
