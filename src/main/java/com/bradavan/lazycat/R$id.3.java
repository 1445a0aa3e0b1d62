package com.bradavan.lazycat;

/**
 * Resource ids used by findViewById and layout lookups. Two kinds of field live here. The blank
 * finals are assigned in the static block below. The ysf_ fields and zip_box carry their values in
 * the declaration. Together the values ascend in ASCII name order, uppercase names first, with
 * gaps. For example RefreshView 2131296264 comes before about_privacy 2131296270, and
 * xloading_retry 2131299610 comes before ysf_product_image 2131299838.
 */
public final class R$id {

    /**
     * These blank finals are declared here but assigned near the end of the static block, after
     * rl_fab. Each one must be assigned exactly once there, or the class will not compile. Because
     * they are not constant variables, other classes read them at run time and cannot use them as
     * switch case labels.
     */
    public static final int rrv_restriction_hot;
    public static final int rv_collection;
    public static final int rv_home_bg;
    public static final int rv_home_hot;
    public static final int rv_home_kc;
    public static final int rv_home_like;
    public static final int rv_home_record;
    public static final int rv_home_xm;
    public static final int rv_home_ys;
    public static final int rv_novel_book_class;
    public static final int rv_novel_book_list;
    public static final int rv_order;
    public static final int rv_rank;
    public static final int rv_recharge_class;
    public static final int rv_restriction_list;
    public static final int rv_welfare_daily;
    public static final int rv_welfare_day;
    public static final int rv_welfare_once;
    public static final int searchEditText;
    public static final int setting_check_update_progress;
    public static final int switch_button;
    public static final int switch_suke;
    public static final int titleIv;
    public static final int titleTv;
    public static final int tl_tab;
    public static final int tool_bar;
    public static final int tvExplain;
    public static final int tv_addshef;
    public static final int tv_bar_right_text;
    public static final int tv_bar_title;
    public static final int tv_book_search;
    public static final int tv_book_status;
    public static final int tv_me_cat_money;
    public static final int tv_me_id;
    public static final int tv_me_integral_number;
    public static final int tv_me_user_name;
    public static final int tv_rest_hour;
    public static final int tv_rest_minute;
    public static final int tv_rest_second;
    public static final int tv_restriction_time;
    public static final int tv_search;
    public static final int tv_tk_2;
    public static final int tv_tk_4;
    public static final int tv_user_id;
    public static final int tv_user_name;
    public static final int tv_user_phone;
    public static final int tv_welfare_day;
    public static final int tv_welfare_name;
    public static final int tv_welfare_qd;
    public static final int tv_zhubo;
    public static final int vp_content;
    public static final int vw_xm;
    public static final int webContent;
    public static final int xloading_retry;
    /**
     * Start of the ysf_ block. These are compile-time constants, so javac copies the literal into
     * every class that reads them. Changing a value here has no effect on already compiled callers
     * until they are rebuilt. Reading one of these also does not trigger the static block.
     */
    public static final int ysf_product_image = 2131299838;
    public static final int ysf_product_note = 2131299839;
    public static final int ysf_product_order_status = 2131299840;
    public static final int ysf_product_price = 2131299841;
    public static final int ysf_product_sku = 2131299842;
    public static final int ysf_product_tags = 2131299843;
    public static final int ysf_product_title = 2131299844;
    public static final int ysf_progress_dialog_message = 2131299845;
    public static final int ysf_progress_dialog_progress = 2131299846;
    public static final int ysf_ptl_bot_product_list_parent = 2131299847;
    public static final int ysf_ptr_footer = 2131299848;
    public static final int ysf_ptr_footer_loading_icon = 2131299849;
    public static final int ysf_ptr_footer_pull_icon = 2131299850;
    public static final int ysf_ptr_footer_state_hint = 2131299851;
    public static final int ysf_ptr_header = 2131299852;
    public static final int ysf_ptr_header_pull_icon = 2131299853;
    public static final int ysf_ptr_header_refreshing_icon = 2131299854;
    public static final int ysf_ptr_header_state_hint = 2131299855;
    public static final int ysf_ptr_layout_bot_list = 2131299856;
    public static final int ysf_quick_entry_icon = 2131299857;
    public static final int ysf_quick_entry_text = 2131299858;
    public static final int ysf_quick_reply_list_view = 2131299859;
    public static final int ysf_recording_cancel_indicator = 2131299860;
    public static final int ysf_recording_count_down_label = 2131299861;
    public static final int ysf_recording_view_mic = 2131299862;
    public static final int ysf_rl_evaluator_bubble_btn_parent = 2131299863;
    public static final int ysf_rl_item_work_sheet_input = 2131299864;
    public static final int ysf_robot_evaluate_layout = 2131299865;
    public static final int ysf_robot_evaluate_useful = 2131299866;
    public static final int ysf_robot_evaluate_useful_text = 2131299867;
    public static final int ysf_robot_evaluate_useless = 2131299868;
    public static final int ysf_robot_evaluate_useless_text = 2131299869;
    public static final int ysf_robot_evaluation_content = 2131299870;
    public static final int ysf_selected_album = 2131299871;
    public static final int ysf_session_list_entrance = 2131299872;
    public static final int ysf_size = 2131299873;
    public static final int ysf_sl_evaluator_dialog_parent = 2131299874;
    public static final int ysf_sl_work_sheet_list_parent = 2131299875;
    public static final int ysf_tag_text = 2131299876;
    public static final int ysf_title_bar = 2131299877;
    public static final int ysf_title_bar_actions_layout = 2131299878;
    public static final int ysf_title_bar_back_area = 2131299879;
    public static final int ysf_title_bar_back_view = 2131299880;
    public static final int ysf_title_bar_title = 2131299881;
    public static final int ysf_toolbar = 2131299882;
    public static final int ysf_top_toolbar = 2131299883;
    public static final int ysf_translate_cancel_button = 2131299884;
    public static final int ysf_translated_text = 2131299885;
    public static final int ysf_tv_action_list_label = 2131299886;
    public static final int ysf_tv_activity_label = 2131299887;
    public static final int ysf_tv_bot_list_title = 2131299888;
    public static final int ysf_tv_bot_product_detail_info = 2131299889;
    public static final int ysf_tv_bot_product_detail_money = 2131299890;
    public static final int ysf_tv_bot_product_detail_sku = 2131299891;
    public static final int ysf_tv_bot_product_detail_status = 2131299892;
    public static final int ysf_tv_bot_product_detail_title = 2131299893;
    public static final int ysf_tv_bot_product_list_empty = 2131299894;
    public static final int ysf_tv_detail = 2131299895;
    public static final int ysf_tv_dialog_bot_product_detail_cancel = 2131299896;
    public static final int ysf_tv_dialog_bot_product_detail_done = 2131299897;
    public static final int ysf_tv_dialog_message = 2131299898;
    public static final int ysf_tv_dialog_product_list_empty = 2131299899;
    public static final int ysf_tv_dialog_product_list_tab1 = 2131299900;
    public static final int ysf_tv_dialog_product_list_tab2 = 2131299901;
    public static final int ysf_tv_dialog_product_list_tab3 = 2131299902;
    public static final int ysf_tv_dialog_product_list_tab4 = 2131299903;
    public static final int ysf_tv_dialog_product_list_title = 2131299904;
    public static final int ysf_tv_dialog_title = 2131299905;
    public static final int ysf_tv_evaluator_bubble_remark_word_count = 2131299906;
    public static final int ysf_tv_evaluator_bubble_select_score = 2131299907;
    public static final int ysf_tv_evaluator_bubble_solve = 2131299908;
    public static final int ysf_tv_evaluator_bubble_unsolve = 2131299909;
    public static final int ysf_tv_evaluator_remark_word_count = 2131299910;
    public static final int ysf_tv_evaluator_remark_word_count_bubble = 2131299911;
    public static final int ysf_tv_evaluator_select_score = 2131299912;
    public static final int ysf_tv_evaluator_solve = 2131299913;
    public static final int ysf_tv_evaluator_unsolve = 2131299914;
    public static final int ysf_tv_faq_list_item = 2131299915;
    public static final int ysf_tv_file_pick_back = 2131299916;
    public static final int ysf_tv_goods_count = 2131299917;
    public static final int ysf_tv_goods_name = 2131299918;
    public static final int ysf_tv_goods_price = 2131299919;
    public static final int ysf_tv_goods_sku = 2131299920;
    public static final int ysf_tv_goods_state = 2131299921;
    public static final int ysf_tv_holder_bubble_list_empty = 2131299922;
    public static final int ysf_tv_holder_bubble_list_more = 2131299923;
    public static final int ysf_tv_holder_bubble_list_title = 2131299924;
    public static final int ysf_tv_holder_bubble_node_desc = 2131299925;
    public static final int ysf_tv_holder_bubble_node_more = 2131299926;
    public static final int ysf_tv_holder_bubble_node_title = 2131299927;
    public static final int ysf_tv_holder_drawer_list = 2131299928;
    public static final int ysf_tv_holder_product_item_reselect = 2131299929;
    public static final int ysf_tv_holder_video_shadow = 2131299930;
    public static final int ysf_tv_item_node_desc = 2131299931;
    public static final int ysf_tv_item_node_icon = 2131299932;
    public static final int ysf_tv_item_node_line = 2131299933;
    public static final int ysf_tv_item_node_title = 2131299934;
    public static final int ysf_tv_item_recommend_attr1 = 2131299935;
    public static final int ysf_tv_item_recommend_attr2 = 2131299936;
    public static final int ysf_tv_item_recommend_title = 2131299937;
    public static final int ysf_tv_item_vh_leave_msg_msg_name = 2131299938;
    public static final int ysf_tv_item_vh_leave_msg_msg_value = 2131299939;
    public static final int ysf_tv_item_work_sheet_label = 2131299940;
    public static final int ysf_tv_leave_msg_field_close = 2131299941;
    public static final int ysf_tv_leave_msg_field_title = 2131299942;
    public static final int ysf_tv_leave_msg_hint = 2131299943;
    public static final int ysf_tv_leave_msg_info_label = 2131299944;
    public static final int ysf_tv_leave_msg_info_value = 2131299945;
    public static final int ysf_tv_leave_msg_local_label = 2131299946;
    public static final int ysf_tv_logistic_label = 2131299947;
    public static final int ysf_tv_logistic_title = 2131299948;
    public static final int ysf_tv_logistic_transport_message = 2131299949;
    public static final int ysf_tv_logistic_transport_time = 2131299950;
    public static final int ysf_tv_mix_reply_label = 2131299951;
    public static final int ysf_tv_msg_event_base_title = 2131299952;
    public static final int ysf_tv_msg_item_withdrawal_text = 2131299953;
    public static final int ysf_tv_msl_default_loading = 2131299954;
    public static final int ysf_tv_msl_error_info = 2131299955;
    public static final int ysf_tv_msl_network_error = 2131299956;
    public static final int ysf_tv_name = 2131299957;
    public static final int ysf_tv_network_error_pic = 2131299958;
    public static final int ysf_tv_order_detail_address = 2131299959;
    public static final int ysf_tv_order_detail_label = 2131299960;
    public static final int ysf_tv_order_detail_order = 2131299961;
    public static final int ysf_tv_order_detail_person = 2131299962;
    public static final int ysf_tv_order_detail_status = 2131299963;
    public static final int ysf_tv_order_shop_name = 2131299964;
    public static final int ysf_tv_order_state = 2131299965;
    public static final int ysf_tv_order_status_label = 2131299966;
    public static final int ysf_tv_popup_video_save = 2131299967;
    public static final int ysf_tv_popup_video_voice = 2131299968;
    public static final int ysf_tv_product_activity = 2131299969;
    public static final int ysf_tv_product_count = 2131299970;
    public static final int ysf_tv_product_number = 2131299971;
    public static final int ysf_tv_product_pay_money = 2131299972;
    public static final int ysf_tv_product_tags_text = 2131299973;
    public static final int ysf_tv_product_time = 2131299974;
    public static final int ysf_tv_radio_btn_title = 2131299975;
    public static final int ysf_tv_refund_label = 2131299976;
    public static final int ysf_tv_refund_state = 2131299977;
    public static final int ysf_tv_title_bar_right_btn = 2131299978;
    public static final int ysf_tv_video_progress_second = 2131299979;
    public static final int ysf_tv_watch_video_save = 2131299980;
    public static final int ysf_tv_watch_video_save_cancel = 2131299981;
    public static final int ysf_tv_work_sheet_annex_label = 2131299982;
    public static final int ysf_tv_work_sheet_field_close = 2131299983;
    public static final int ysf_tv_work_sheet_field_title = 2131299984;
    public static final int ysf_tv_work_sheet_tip = 2131299985;
    public static final int ysf_v_order_list_goods_divider = 2131299986;
    public static final int ysf_vh_leave_msg_local_parent = 2131299987;
    public static final int ysf_video_duration = 2131299988;
    public static final int ysf_video_play_button = 2131299989;
    public static final int ysf_view_evaluator_shadow = 2131299990;
    public static final int ysf_view_product_order_line = 2131299991;
    public static final int ysf_vp_dialog_product_list = 2131299992;
    public static final int ysf_vp_watch_img = 2131299993;
    public static final int ysf_watch_pic_and_video_imageView = 2131299994;
    public static final int ysf_watch_picture_view_pager = 2131299995;
    public static final int ysf_watch_video_download_parent = 2131299996;
    public static final int ysf_work_sheet_close = 2131299997;
    public static final int ysf_work_sheet_done = 2131299998;
    /**
     * This is the highest id in the class, 2131299999. It follows the ysf_ run because "z" sorts
     * after "ysf_".
     */
    public static final int zip_box = 2131299999;

    /**
     * The blank finals from here to rl_fab get their values at the start of the static block, in
     * the same order as declared. Unlike the ysf_ fields, their values are not inlined into
     * callers. The first read of any of them runs the static block.
     */
    public static final int RefreshView;
    public static final int Rel_notbottom;
    public static final int about_privacy;
    public static final int about_terms;
    public static final int about_us;
    public static final int about_version;
    public static final int auto_order;
    public static final int bottom_navigation_bar;
    public static final int bt_not_checkall;
    public static final int btn_change;
    public static final int btn_exchange_ok;
    public static final int btn_login;
    public static final int btn_rank_new_book;
    public static final int btn_rank_popularity;
    public static final int btn_rank_sell_well;
    public static final int btn_register;
    public static final int check_update;
    public static final int civ_cover;
    public static final int civ_cover_2;
    public static final int clearAllIv;
    public static final int clearCatchText;
    public static final int clear_cache;
    public static final int closeAppTipsTv;
    public static final int coverBgIv;
    public static final int coverIv;
    public static final int cv_bind_code;
    public static final int cv_change_code;
    public static final int cv_login_code;
    public static final int cv_register_code;
    public static final int cv_user_image;
    public static final int cv_welfare_img;
    public static final int descTv;
    public static final int detailView;
    public static final int et_bind_code;
    public static final int et_bind_phone;
    public static final int et_change_code;
    public static final int et_change_password;
    public static final int et_change_phone;
    public static final int et_code;
    public static final int et_exchange_code;
    public static final int et_modify_name;
    public static final int et_password;
    public static final int et_phone;
    public static final int et_register_code;
    public static final int et_register_nickname;
    public static final int et_register_password;
    public static final int et_register_phone;
    public static final int fab_music;
    public static final int fab_musis_bg;
    public static final int fab_musis_mask;
    public static final int historyPanel;
    public static final int historyRcv;
    public static final int hotPanel;
    public static final int hotSearchRcv;
    public static final int hotSearchView;
    public static final int ide_network_view;
    public static final int il_layout;
    public static final int iv_me_copy;
    public static final int iv_me_head;
    public static final int iv_pwdClear;
    public static final int listenPanel;
    public static final int listenRcv;
    public static final int ll_home_adapter;
    public static final int ll_home_xm;
    public static final int ll_listen_go_home;
    public static final int ll_listen_xm;
    public static final int ll_resultRsv;
    public static final int ll_search_clear;
    public static final int mPager;
    public static final int mRecyclerView;
    public static final int main_book_album;
    public static final int main_book_content;
    public static final int main_book_name;
    public static final int main_collect;
    public static final int main_recycler;
    public static final int mz_home_banner;
    public static final int nestedScrollViewHome;
    public static final int playControlSwitch;
    public static final int playPauseIv;
    public static final int playingBgIv;
    public static final int progressSb;
    public static final int rb_wx;
    public static final int rb_zfb;
    public static final int recommend_book;
    public static final int recommend_book_top;
    public static final int recy_not_list;
    public static final int recyclerView;
    public static final int refreshView;
    public static final int resultRsv;
    public static final int rl_fab;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // Assignments run in this order when the class initializes. No field is read inside the
        // block, so reordering lines is harmless as long as each field keeps exactly one
        // assignment. RefreshView 2131296264 and refreshView 2131298654 are distinct fields. Java
        // names are case-sensitive, and the uppercase name sorts first.
        RefreshView = 2131296264;
        Rel_notbottom = 2131296265;
        about_privacy = 2131296270;
        about_terms = 2131296271;
        about_us = 2131296272;
        about_version = 2131296273;
        // A gap follows here: about_version is 2131296273 and auto_order is 2131296522. The ids
        // between them are not declared in this class. Adjacent names therefore need not have
        // adjacent values.
        auto_order = 2131296522;
        bottom_navigation_bar = 2131296687;
        bt_not_checkall = 2131296714;
        btn_change = 2131296716;
        btn_exchange_ok = 2131296717;
        btn_login = 2131296720;
        btn_rank_new_book = 2131296725;
        btn_rank_popularity = 2131296726;
        btn_rank_sell_well = 2131296727;
        btn_register = 2131296729;
        check_update = 2131296878;
        civ_cover = 2131296925;
        civ_cover_2 = 2131296926;
        clearAllIv = 2131296927;
        clearCatchText = 2131296928;
        clear_cache = 2131296930;
        closeAppTipsTv = 2131296961;
        coverBgIv = 2131297061;
        coverIv = 2131297062;
        cv_bind_code = 2131297114;
        cv_change_code = 2131297115;
        cv_login_code = 2131297116;
        cv_register_code = 2131297117;
        cv_user_image = 2131297118;
        cv_welfare_img = 2131297119;
        descTv = 2131297148;
        detailView = 2131297158;
        et_bind_code = 2131297288;
        et_bind_phone = 2131297289;
        et_change_code = 2131297290;
        et_change_password = 2131297291;
        et_change_phone = 2131297292;
        et_code = 2131297293;
        et_exchange_code = 2131297294;
        et_modify_name = 2131297295;
        et_password = 2131297296;
        et_phone = 2131297297;
        et_register_code = 2131297298;
        et_register_nickname = 2131297299;
        et_register_password = 2131297300;
        et_register_phone = 2131297301;
        // fab_musis_bg and fab_musis_mask sit right after fab_music at 2131297328, 2131297329 and
        // 2131297330. The spellings must stay as written, because code elsewhere looks the ids up
        // by these exact names.
        fab_music = 2131297328;
        fab_musis_bg = 2131297329;
        fab_musis_mask = 2131297330;
        historyPanel = 2131297684;
        historyRcv = 2131297685;
        hotPanel = 2131297711;
        hotSearchRcv = 2131297712;
        hotSearchView = 2131297713;
        ide_network_view = 2131297734;
        il_layout = 2131297736;
        iv_me_copy = 2131297847;
        iv_me_head = 2131297848;
        iv_pwdClear = 2131297860;
        listenPanel = 2131297973;
        listenRcv = 2131297974;
        ll_home_adapter = 2131297985;
        ll_home_xm = 2131297990;
        ll_listen_go_home = 2131297997;
        ll_listen_xm = 2131297998;
        ll_resultRsv = 2131298020;
        ll_search_clear = 2131298021;
        // mPager and mRecyclerView are field names in this class, like the rest. They hold
        // 2131298055 and 2131298056 and are read through R$id, not as instance members.
        mPager = 2131298055;
        mRecyclerView = 2131298056;
        main_book_album = 2131298068;
        main_book_content = 2131298069;
        main_book_name = 2131298070;
        main_collect = 2131298071;
        main_recycler = 2131298073;
        mz_home_banner = 2131298242;
        nestedScrollViewHome = 2131298254;
        playControlSwitch = 2131298499;
        playPauseIv = 2131298502;
        playingBgIv = 2131298516;
        progressSb = 2131298590;
        rb_wx = 2131298632;
        rb_zfb = 2131298633;
        recommend_book = 2131298638;
        recommend_book_top = 2131298639;
        recy_not_list = 2131298647;
        recyclerView = 2131298649;
        refreshView = 2131298654;
        resultRsv = 2131298676;
        rl_fab = 2131298695;
        // This and the assignments after it set the fields declared at the top of the class,
        // before the ysf_ block. They are still assigned here because they are blank finals. The
        // values continue the ascending order from rl_fab 2131298695. For example, "rrv" sorts
        // after "rl_" and before "rv_", so 2131298719 lands between 2131298695 and 2131298726.
        rrv_restriction_hot = 2131298719;
        rv_collection = 2131298726;
        rv_home_bg = 2131298728;
        rv_home_hot = 2131298729;
        rv_home_kc = 2131298730;
        rv_home_like = 2131298731;
        rv_home_record = 2131298732;
        rv_home_xm = 2131298733;
        rv_home_ys = 2131298734;
        rv_novel_book_class = 2131298735;
        rv_novel_book_list = 2131298736;
        rv_order = 2131298737;
        rv_rank = 2131298738;
        rv_recharge_class = 2131298739;
        rv_restriction_list = 2131298740;
        rv_welfare_daily = 2131298741;
        rv_welfare_day = 2131298742;
        rv_welfare_once = 2131298743;
        // searchEditText sorts before setting_check_update_progress because 'a' is lower than 't'.
        // Mixed-case names are placed by ASCII code, not by dictionary order.
        searchEditText = 2131298775;
        setting_check_update_progress = 2131298828;
        switch_button = 2131299032;
        switch_suke = 2131299035;
        titleIv = 2131299174;
        titleTv = 2131299175;
        tl_tab = 2131299178;
        tool_bar = 2131299181;
        // tvExplain 2131299248 comes before tv_addshef 2131299256. 'E' (69) is lower than '_' (95)
        // in ASCII, so camel-case names can sit ahead of underscore names that share a prefix.
        tvExplain = 2131299248;
        tv_addshef = 2131299256;
        tv_bar_right_text = 2131299257;
        tv_bar_title = 2131299258;
        tv_book_search = 2131299262;
        tv_book_status = 2131299263;
        tv_me_cat_money = 2131299297;
        tv_me_id = 2131299299;
        tv_me_integral_number = 2131299301;
        tv_me_user_name = 2131299304;
        // tv_rest_hour, tv_rest_minute and tv_rest_second hold the consecutive values 2131299324,
        // 2131299325 and 2131299326. Any caller that derives one from another by adding 1 relies
        // on this spacing, which only the present set of names guarantees.
        tv_rest_hour = 2131299324;
        tv_rest_minute = 2131299325;
        tv_rest_second = 2131299326;
        tv_restriction_time = 2131299327;
        tv_search = 2131299328;
        // tv_tk_2 is 2131299338 and tv_tk_4 is 2131299340. The skipped value 2131299339 has no
        // field in this class.
        tv_tk_2 = 2131299338;
        tv_tk_4 = 2131299340;
        tv_user_id = 2131299341;
        tv_user_name = 2131299342;
        tv_user_phone = 2131299343;
        tv_welfare_day = 2131299344;
        tv_welfare_name = 2131299348;
        tv_welfare_qd = 2131299350;
        tv_zhubo = 2131299360;
        vp_content = 2131299491;
        vw_xm = 2131299494;
        webContent = 2131299539;
        // This is the last assignment in the static block and the largest run-time id, 2131299610.
        // The ysf_ constants above it start at 2131299838. A run-time id added here must also get
        // a blank final declaration, or the assignment will not compile.
        xloading_retry = 2131299610;
    }
}
