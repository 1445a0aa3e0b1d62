package com.bradavan.lazycat;

/** Resource ids. */
public final class R$id {
  /**
   * Each value is an Android resource id: the high byte is the package, the next byte is the
   * resource type, and the low 16 bits are the entry index. All entries here share package 0x7f
   * and type 0x09. For example, 0x7f090ac4 splits into package 0x7f, type 0x09 and entry 0x0ac4,
   * which is 2756. The entry field holds at most 0xffff, so the index can never exceed 65535.
   */
  public static final int subdirectory_arrow_right = 0x7f090ac4;
  public static final int submenuarrow = 0x7f090ac5;
  public static final int submit_area = 0x7f090ac6;
  public static final int subscribe_checkbox = 0x7f090ac7;
  public static final int subway = 0x7f090ac8;
  public static final int subway_variant = 0x7f090ac9;
  public static final int summit = 0x7f090aca;
  public static final int sunglasses = 0x7f090acb;
  public static final int surround_sound = 0x7f090acc;
  public static final int surround_sound_2_0 = 0x7f090acd;
  public static final int surround_sound_3_1 = 0x7f090ace;
  public static final int surround_sound_5_1 = 0x7f090acf;
  public static final int surround_sound_7_1 = 0x7f090ad0;
  public static final int svg = 0x7f090ad1;
  public static final int swap_horizontal = 0x7f090ad2;
  public static final int swap_horizontal_variant = 0x7f090ad3;
  public static final int swap_vertical = 0x7f090ad4;
  public static final int swap_vertical_variant = 0x7f090ad5;
  public static final int swim = 0x7f090ad6;
  /**
   * A mixed-case name such as switchLayout sorts as a plain string. It lands next to
   * switch_cameras only because of where the underscore falls in character order, not because of
   * any grouping by meaning.
   */
  public static final int switchLayout = 0x7f090ad7;
  public static final int switch_button;
  public static final int switch_cameras = 0x7f090ad9;
  public static final int switch_icon = 0x7f090ada;
  public static final int switch_suke;
  public static final int sword = 0x7f090adc;
  public static final int sword_cross = 0x7f090add;
  public static final int sync = 0x7f090ade;
  public static final int sync_alert = 0x7f090adf;
  public static final int sync_off = 0x7f090ae0;
  public static final int tab = 0x7f090ae1;
  public static final int tabMode = 0x7f090ae2;
  public static final int tab_plus = 0x7f090ae3;
  public static final int tab_unselected = 0x7f090ae4;
  public static final int table = 0x7f090ae5;
  public static final int table_column = 0x7f090ae6;
  public static final int table_column_plus_after = 0x7f090ae7;
  public static final int table_column_plus_before = 0x7f090ae8;
  public static final int table_column_remove = 0x7f090ae9;
  public static final int table_column_width = 0x7f090aea;
  public static final int table_edit = 0x7f090aeb;
  public static final int table_large = 0x7f090aec;
  public static final int table_of_contents = 0x7f090aed;
  public static final int table_row = 0x7f090aee;
  public static final int table_row_height = 0x7f090aef;
  public static final int table_row_plus_after = 0x7f090af0;
  public static final int table_row_plus_before = 0x7f090af1;
  public static final int table_row_remove = 0x7f090af2;
  public static final int table_search = 0x7f090af3;
  public static final int table_settings = 0x7f090af4;
  public static final int tablet = 0x7f090af5;
  public static final int tablet_android = 0x7f090af6;
  public static final int tablet_ipad = 0x7f090af7;
  public static final int tabs = 0x7f090af8;
  public static final int taco = 0x7f090af9;
  public static final int tag = 0x7f090afa;
  public static final int tagCancelIv = 0x7f090afb;
  public static final int tagCustomIv = 0x7f090afc;
  public static final int tagLiuShiIv = 0x7f090afd;
  public static final int tagSanShiIv = 0x7f090afe;
  /**
   * The entry index crosses a byte boundary here. 0x0aff + 1 = 0x0b00, so tagSiWuIv takes
   * 0x7f090b00, and only the entry field changes while the package and type bytes stay the same.
   */
  public static final int tagShiWuIv = 0x7f090aff;
  public static final int tagSiWuIv = 0x7f090b00;
  public static final int tag_accessibility_actions = 0x7f090b01;
  public static final int tag_accessibility_clickable_spans = 0x7f090b02;
  public static final int tag_accessibility_heading = 0x7f090b03;
  public static final int tag_accessibility_pane_title = 0x7f090b04;
  public static final int tag_faces = 0x7f090b05;
  public static final int tag_heart = 0x7f090b06;
  public static final int tag_minus = 0x7f090b07;
  public static final int tag_multiple = 0x7f090b08;
  public static final int tag_outline = 0x7f090b09;
  public static final int tag_plus = 0x7f090b0a;
  public static final int tag_remove = 0x7f090b0b;
  public static final int tag_screen_reader_focusable = 0x7f090b0c;
  public static final int tag_text_outline = 0x7f090b0d;
  public static final int tag_transition_group = 0x7f090b0e;
  public static final int tag_unhandled_key_event_manager = 0x7f090b0f;
  public static final int tag_unhandled_key_listeners = 0x7f090b10;
  public static final int target = 0x7f090b11;
  public static final int task_action_btn = 0x7f090b12;
  public static final int task_name_tv = 0x7f090b13;
  public static final int task_pb = 0x7f090b14;
  public static final int task_status_tv = 0x7f090b15;
  public static final int taxi = 0x7f090b16;
  public static final int teach = 0x7f090b17;
  public static final int teamviewer = 0x7f090b18;
  public static final int telegram = 0x7f090b19;
  public static final int television = 0x7f090b1a;
  public static final int television_box = 0x7f090b1b;
  public static final int television_classic = 0x7f090b1c;
  public static final int television_classic_off = 0x7f090b1d;
  public static final int television_guide = 0x7f090b1e;
  public static final int television_off = 0x7f090b1f;
  public static final int temperature_celsius = 0x7f090b20;
  public static final int temperature_fahrenheit = 0x7f090b21;
  public static final int temperature_kelvin = 0x7f090b22;
  public static final int tennis = 0x7f090b23;
  public static final int tent = 0x7f090b24;
  public static final int terrain = 0x7f090b25;
  public static final int test_tube = 0x7f090b26;
  public static final int test_tube_empty = 0x7f090b27;
  public static final int test_tube_off = 0x7f090b28;
  /**
   * text and text2 are separate ids with consecutive values (0x7f090b29 and 0x7f090b2a). A lookup
   * with one never finds a view tagged with the other.
   */
  public static final int text = 0x7f090b29;
  public static final int text2 = 0x7f090b2a;
  public static final int textMessageLayout = 0x7f090b2b;
  public static final int textSpacerNoButtons = 0x7f090b2c;
  public static final int textSpacerNoTitle = 0x7f090b2d;
  public static final int textStart = 0x7f090b2e;
  public static final int textView = 0x7f090b2f;
  public static final int text_collection_item_name = 0x7f090b30;
  public static final int text_collection_item_time = 0x7f090b31;
  public static final int text_collection_item_title = 0x7f090b32;
  public static final int text_fixed_item_name = 0x7f090b33;
  public static final int text_input_password_toggle = 0x7f090b34;
  public static final int text_not_delete = 0x7f090b35;
  public static final int text_notcontent_item = 0x7f090b36;
  public static final int text_nottime_item = 0x7f090b37;
  public static final int text_nottitle_item = 0x7f090b38;
  public static final int text_nowtitle_item = 0x7f090b39;
  public static final int text_ranking_item = 0x7f090b3a;
  public static final int text_shadow = 0x7f090b3b;
  public static final int text_to_speech = 0x7f090b3c;
  public static final int text_to_speech_off = 0x7f090b3d;
  public static final int textbox = 0x7f090b3e;
  public static final int textbox_password = 0x7f090b3f;
  public static final int textinput_counter = 0x7f090b40;
  public static final int textinput_error = 0x7f090b41;
  public static final int textinput_helper_text = 0x7f090b42;
  public static final int texture = 0x7f090b43;
  public static final int theater = 0x7f090b44;
  public static final int theme_light_dark = 0x7f090b45;
  public static final int thermometer = 0x7f090b46;
  public static final int thermometer_lines = 0x7f090b47;
  public static final int thermostat = 0x7f090b48;
  public static final int thermostat_box = 0x7f090b49;
  public static final int thought_bubble = 0x7f090b4a;
  public static final int thought_bubble_outline = 0x7f090b4b;
  public static final int thumb_down = 0x7f090b4c;
  public static final int thumb_down_outline = 0x7f090b4d;
  public static final int thumb_up = 0x7f090b4e;
  public static final int thumb_up_outline = 0x7f090b4f;
  public static final int thumbs_up_down = 0x7f090b50;
  public static final int ticket = 0x7f090b51;
  public static final int ticket_account = 0x7f090b52;
  public static final int ticket_confirmation = 0x7f090b53;
  public static final int ticket_outline = 0x7f090b54;
  public static final int ticket_percent = 0x7f090b55;
  public static final int tie = 0x7f090b56;
  public static final int tilde = 0x7f090b57;
  public static final int time = 0x7f090b58;
  public static final int timelapse = 0x7f090b59;
  public static final int timer = 0x7f090b5a;
  /**
   * Names are ordered as strings, not as numbers. timer_10 (0x7f090b5b) therefore comes before
   * timer_3 (0x7f090b5c), because '1' sorts before '3'. An entry called timer_5 would fall after
   * timer_3 and before timer_off.
   */
  public static final int timer_10 = 0x7f090b5b;
  public static final int timer_3 = 0x7f090b5c;
  public static final int timer_off = 0x7f090b5d;
  public static final int timer_sand = 0x7f090b5e;
  public static final int timer_sand_empty = 0x7f090b5f;
  public static final int timer_sand_full = 0x7f090b60;
  public static final int timetable = 0x7f090b61;
  public static final int title = 0x7f090b62;
  /**
   * title30 and title60 are distinct constants. A digit suffix does not make them indexable, so
   * code must name each field directly. Computing one from the other, as in title30 + 1, only
   * lands on title60 while the sort order keeps them adjacent.
   */
  public static final int title30 = 0x7f090b63;
  public static final int title60 = 0x7f090b64;
  public static final int titleDividerNoCustom = 0x7f090b65;
  public static final int titleIv;
  public static final int titleTv;
  public static final int title_des_text = 0x7f090b68;
  public static final int title_template = 0x7f090b69;
  public static final int tl_tab;
  public static final int toggle_switch = 0x7f090b6b;
  public static final int toggle_switch_off = 0x7f090b6c;
  public static final int tool_bar;
  public static final int toolbar = 0x7f090b6e;
  public static final int tooltip = 0x7f090b6f;
  public static final int tooltip_edit = 0x7f090b70;
  public static final int tooltip_image = 0x7f090b71;
  public static final int tooltip_outline = 0x7f090b72;
  public static final int tooltip_outline_plus = 0x7f090b73;
  public static final int tooltip_text = 0x7f090b74;
  public static final int tooth = 0x7f090b75;
  public static final int tooth_outline = 0x7f090b76;
  public static final int top = 0x7f090b77;
  /**
   * topContainer (0x7f090b78) and top_container (0x7f090b7a) differ only in case and underscore,
   * but they are different ids. A layout using one name cannot be found with the other. panel
   * sorts between them as topPanel (0x7f090b79).
   */
  public static final int topContainer = 0x7f090b78;
  public static final int topPanel = 0x7f090b79;
  public static final int top_container = 0x7f090b7a;
  public static final int top_divider_line = 0x7f090b7b;
  public static final int tor = 0x7f090b7c;
  public static final int touch_outside = 0x7f090b7d;
  public static final int tower_beach = 0x7f090b7e;
  public static final int tower_fire = 0x7f090b7f;
  public static final int towing = 0x7f090b80;
  public static final int track_light = 0x7f090b81;
  public static final int trackpad = 0x7f090b82;
  public static final int trackpad_lock = 0x7f090b83;
  public static final int tractor = 0x7f090b84;
  public static final int traffic_light = 0x7f090b85;
  public static final int train = 0x7f090b86;
  public static final int train_variant = 0x7f090b87;
  public static final int tram = 0x7f090b88;
  public static final int transcribe = 0x7f090b89;
  public static final int transcribe_close = 0x7f090b8a;
  public static final int transfer = 0x7f090b8b;
  public static final int transit_transfer = 0x7f090b8c;
  public static final int transition = 0x7f090b8d;
  public static final int transition_current_scene = 0x7f090b8e;
  public static final int transition_layout_save = 0x7f090b8f;
  public static final int transition_masked = 0x7f090b90;
  public static final int transition_position = 0x7f090b91;
  public static final int transition_scene_layoutid_cache = 0x7f090b92;
  public static final int transition_transform = 0x7f090b93;
  public static final int translate = 0x7f090b94;
  public static final int treasure_chest = 0x7f090b95;
  public static final int tree = 0x7f090b96;
  public static final int trello = 0x7f090b97;
  public static final int trending_down = 0x7f090b98;
  public static final int trending_neutral = 0x7f090b99;
  public static final int trending_up = 0x7f090b9a;
  public static final int triangle = 0x7f090b9b;
  public static final int triangle_outline = 0x7f090b9c;
  public static final int trophy = 0x7f090b9d;
  public static final int trophy_award = 0x7f090b9e;
  public static final int trophy_outline = 0x7f090b9f;
  public static final int trophy_variant = 0x7f090ba0;
  public static final int trophy_variant_outline = 0x7f090ba1;
  public static final int truck = 0x7f090ba2;
  public static final int truck_delivery = 0x7f090ba3;
  public static final int truck_fast = 0x7f090ba4;
  public static final int truck_trailer = 0x7f090ba5;
  public static final int tshirt_crew = 0x7f090ba6;
  public static final int tshirt_v = 0x7f090ba7;
  public static final int tumble_dryer = 0x7f090ba8;
  public static final int tumblr = 0x7f090ba9;
  public static final int tumblr_box = 0x7f090baa;
  public static final int tumblr_reblog = 0x7f090bab;
  public static final int tune = 0x7f090bac;
  public static final int tune_vertical = 0x7f090bad;
  /**
   * Names starting with tv and a capital letter sort before tv_ names, because uppercase letters
   * come before '_' in character order. tvCatB (0x7f090bae) therefore precedes every tv_ entry.
   */
  public static final int tvCatB = 0x7f090bae;
  public static final int tvDeatilTag = 0x7f090baf;
  public static final int tvExplain;
  public static final int tvGoHome = 0x7f090bb1;
  public static final int tvJb = 0x7f090bb2;
  public static final int tvJf = 0x7f090bb3;
  public static final int tvJiFen = 0x7f090bb4;
  /**
   * tvMoney (0x7f090bb5) and tv_money (0x7f090bea) are separate ids despite the similar spelling.
   * Code that reads one does not see text set on the other.
   */
  public static final int tvMoney = 0x7f090bb5;
  /**
   * tvReverse and tvReverse_ differ by a trailing underscore and take consecutive values,
   * 0x7f090bb6 and 0x7f090bb7. The shorter name sorts first because it is a prefix of the longer
   * one.
   */
  public static final int tvReverse = 0x7f090bb6;
  public static final int tvReverse_ = 0x7f090bb7;
  public static final int tv_addshef;
  public static final int tv_bar_right_text;
  public static final int tv_bar_title;
  public static final int tv_book_intro = 0x7f090bbb;
  public static final int tv_book_name = 0x7f090bbc;
  public static final int tv_book_name_now = 0x7f090bbd;
  public static final int tv_book_search;
  public static final int tv_book_status;
  public static final int tv_comment2 = 0x7f090bc0;
  public static final int tv_comment_content = 0x7f090bc1;
  public static final int tv_comment_time = 0x7f090bc2;
  public static final int tv_comment_user = 0x7f090bc3;
  public static final int tv_desc = 0x7f090bc4;
  public static final int tv_dialog_signed_day = 0x7f090bc5;
  public static final int tv_dialog_title = 0x7f090bc6;
  public static final int tv_dialog_today_premium = 0x7f090bc7;
  public static final int tv_dialog_tomorrow_premium = 0x7f090bc8;
  public static final int tv_distance = 0x7f090bc9;
  public static final int tv_duration = 0x7f090bca;
  public static final int tv_empty = 0x7f090bcb;
  public static final int tv_file_name = 0x7f090bcc;
  public static final int tv_file_size = 0x7f090bcd;
  public static final int tv_give_text = 0x7f090bce;
  public static final int tv_home_book_intro = 0x7f090bcf;
  public static final int tv_home_book_name = 0x7f090bd0;
  public static final int tv_home_xm = 0x7f090bd1;
  public static final int tv_hot_item = 0x7f090bd2;
  public static final int tv_jj = 0x7f090bd3;
  public static final int tv_jm = 0x7f090bd4;
  public static final int tv_leave_msg_field_item_name = 0x7f090bd5;
  /**
   * The tv_limit_ names sort with digits before letters, so tv_limit_0 to tv_limit_3 (0x7f090bd6
   * to 0x7f090bd9) come before tv_limit_d0 to tv_limit_d2 (0x7f090bda to 0x7f090bdc). The two runs
   * are adjacent but not interleaved.
   */
  public static final int tv_limit_0 = 0x7f090bd6;
  public static final int tv_limit_1 = 0x7f090bd7;
  public static final int tv_limit_2 = 0x7f090bd8;
  public static final int tv_limit_3 = 0x7f090bd9;
  public static final int tv_limit_d0 = 0x7f090bda;
  public static final int tv_limit_d1 = 0x7f090bdb;
  public static final int tv_limit_d2 = 0x7f090bdc;
  public static final int tv_load_and_fail_message = 0x7f090bdd;
  public static final int tv_loading = 0x7f090bde;
  public static final int tv_ls = 0x7f090bdf;
  public static final int tv_me_cat = 0x7f090be0;
  public static final int tv_me_cat_money;
  public static final int tv_me_coin_view = 0x7f090be2;
  public static final int tv_me_id;
  public static final int tv_me_integral = 0x7f090be4;
  public static final int tv_me_integral_number;
  public static final int tv_me_integral_view = 0x7f090be6;
  public static final int tv_me_pay_view = 0x7f090be7;
  public static final int tv_me_user_name;
  public static final int tv_message_item_read_status = 0x7f090be9;
  public static final int tv_money = 0x7f090bea;
  public static final int tv_name = 0x7f090beb;
  public static final int tv_nim_message_item_thumb_button = 0x7f090bec;
  public static final int tv_nim_message_item_url_button = 0x7f090bed;
  public static final int tv_nim_message_item_url_line = 0x7f090bee;
  public static final int tv_num = 0x7f090bef;
  public static final int tv_number = 0x7f090bf0;
  public static final int tv_password_change = 0x7f090bf1;
  public static final int tv_pay_name = 0x7f090bf2;
  public static final int tv_phone = 0x7f090bf3;
  public static final int tv_play_mode = 0x7f090bf4;
  public static final int tv_privacy_text = 0x7f090bf5;
  public static final int tv_prompt = 0x7f090bf6;
  public static final int tv_quality = 0x7f090bf7;
  public static final int tv_rank_text = 0x7f090bf8;
  public static final int tv_read_number = 0x7f090bf9;
  public static final int tv_recharge_time = 0x7f090bfa;
  public static final int tv_register = 0x7f090bfb;
  public static final int tv_rest_hour;
  public static final int tv_rest_minute;
  public static final int tv_rest_second;
  public static final int tv_restriction_time;
  public static final int tv_search;
  public static final int tv_song_sum = 0x7f090c01;
  public static final int tv_sound_effect = 0x7f090c02;
  public static final int tv_source = 0x7f090c03;
  public static final int tv_subtitle = 0x7f090c04;
  public static final int tv_sy = 0x7f090c05;
  public static final int tv_tag = 0x7f090c06;
  public static final int tv_tips = 0x7f090c07;
  public static final int tv_title = 0x7f090c08;
  public static final int tv_tk_1 = 0x7f090c09;
  public static final int tv_tk_2;
  public static final int tv_tk_3 = 0x7f090c0b;
  public static final int tv_tk_4;
  public static final int tv_user_id;
  public static final int tv_user_name;
  public static final int tv_user_phone;
  public static final int tv_welfare_day;
  public static final int tv_welfare_desc = 0x7f090c11;
  public static final int tv_welfare_item_action_name = 0x7f090c12;
  public static final int tv_welfare_jx = 0x7f090c13;
  public static final int tv_welfare_name;
  public static final int tv_welfare_pro_text = 0x7f090c15;
  public static final int tv_welfare_qd;
  public static final int tv_welfare_signed_day = 0x7f090c17;
  public static final int tv_welfare_task_name = 0x7f090c18;
  public static final int tv_xm = 0x7f090c19;
  public static final int tv_yg = 0x7f090c1a;
  public static final int tv_ysf_item_message_duration = 0x7f090c1b;
  public static final int tv_ysf_item_message_goods = 0x7f090c1c;
  public static final int tv_ysf_item_message_size = 0x7f090c1d;
  public static final int tv_ysf_message_product_reselect = 0x7f090c1e;
  public static final int tv_ysf_message_product_send = 0x7f090c1f;
  public static final int tv_zhubo;
  public static final int tvduration = 0x7f090c21;
  public static final int twitch = 0x7f090c22;
  public static final int twitter = 0x7f090c23;
  public static final int twitter_box = 0x7f090c24;
  public static final int twitter_circle = 0x7f090c25;
  public static final int twitter_retweet = 0x7f090c26;
  public static final int txt_fixed_item_num = 0x7f090c27;
  public static final int txt_fixed_item_premium = 0x7f090c28;
  public static final int txt_order_item_amount_premium = 0x7f090c29;
  public static final int txt_order_item_amout = 0x7f090c2a;
  public static final int txt_order_item_title = 0x7f090c2b;
  public static final int uber = 0x7f090c2c;
  public static final int ubuntu = 0x7f090c2d;
  public static final int ultra_high_definition = 0x7f090c2e;
  public static final int umbraco = 0x7f090c2f;
  public static final int umbrella = 0x7f090c30;
  public static final int umbrella_outline = 0x7f090c31;
  public static final int undo = 0x7f090c32;
  public static final int undo_variant = 0x7f090c33;
  public static final int unfold_less_horizontal = 0x7f090c34;
  public static final int unfold_less_vertical = 0x7f090c35;
  public static final int unfold_more_horizontal = 0x7f090c36;
  public static final int unfold_more_vertical = 0x7f090c37;
  public static final int ungroup = 0x7f090c38;
  public static final int uniform = 0x7f090c39;
  public static final int unity = 0x7f090c3a;
  public static final int unlabeled = 0x7f090c3b;
  public static final int untappd = 0x7f090c3c;
  public static final int up = 0x7f090c3d;
  public static final int update = 0x7f090c3e;
  public static final int update_time = 0x7f090c3f;
  public static final int upload = 0x7f090c40;
  public static final int upload_multiple = 0x7f090c41;
  public static final int upload_network = 0x7f090c42;
  public static final int upper = 0x7f090c43;
  public static final int usb = 0x7f090c44;
  public static final int useLogo = 0x7f090c45;
  public static final int v_transfer_divider = 0x7f090c46;
  public static final int van_passenger = 0x7f090c47;
  public static final int van_utility = 0x7f090c48;
  public static final int vanish = 0x7f090c49;
  public static final int ve_ = 0x7f090c4a;
  public static final int vector_arrange_above = 0x7f090c4b;
  public static final int vector_arrange_below = 0x7f090c4c;
  public static final int vector_circle = 0x7f090c4d;
  public static final int vector_circle_variant = 0x7f090c4e;
  public static final int vector_combine = 0x7f090c4f;
  public static final int vector_curve = 0x7f090c50;
  public static final int vector_difference = 0x7f090c51;
  public static final int vector_difference_ab = 0x7f090c52;
  public static final int vector_difference_ba = 0x7f090c53;
  public static final int vector_ellipse = 0x7f090c54;
  public static final int vector_intersection = 0x7f090c55;
  public static final int vector_line = 0x7f090c56;
  public static final int vector_point = 0x7f090c57;
  public static final int vector_polygon = 0x7f090c58;
  public static final int vector_polyline = 0x7f090c59;
  public static final int vector_radius = 0x7f090c5a;
  public static final int vector_rectangle = 0x7f090c5b;
  public static final int vector_selection = 0x7f090c5c;
  public static final int vector_square = 0x7f090c5d;
  public static final int vector_triangle = 0x7f090c5e;
  public static final int vector_union = 0x7f090c5f;
  public static final int venmo = 0x7f090c60;
  public static final int verified = 0x7f090c61;
  public static final int vg_cover = 0x7f090c62;
  public static final int vibrate = 0x7f090c63;
  public static final int video = 0x7f090c64;
  public static final int videoIcon = 0x7f090c65;
  public static final int videoView = 0x7f090c66;
  public static final int video_3d = 0x7f090c67;
  public static final int video_4k_box = 0x7f090c68;
  public static final int video_account = 0x7f090c69;
  public static final int video_image = 0x7f090c6a;
  public static final int video_input_antenna = 0x7f090c6b;
  public static final int video_input_component = 0x7f090c6c;
  public static final int video_input_hdmi = 0x7f090c6d;
  public static final int video_input_svideo = 0x7f090c6e;
  public static final int video_off = 0x7f090c6f;
  public static final int video_stabilization = 0x7f090c70;
  public static final int video_switch = 0x7f090c71;
  /**
   * view1 to view6 take consecutive values from 0x7f090c72 to 0x7f090c77. Uppercase viewPager
   * (0x7f090c78) sorts straight after them and before every view_ name, following the same
   * character order as the tv entries.
   */
  public static final int view1 = 0x7f090c72;
  public static final int view2 = 0x7f090c73;
  public static final int view3 = 0x7f090c74;
  public static final int view4 = 0x7f090c75;
  public static final int view5 = 0x7f090c76;
  public static final int view6 = 0x7f090c77;
  public static final int viewPager = 0x7f090c78;
  public static final int viewPhone = 0x7f090c79;
  public static final int view_agenda = 0x7f090c7a;
  public static final int view_array = 0x7f090c7b;
  public static final int view_carousel = 0x7f090c7c;
  public static final int view_column = 0x7f090c7d;
  public static final int view_dashboard = 0x7f090c7e;
  public static final int view_dashboard_variant = 0x7f090c7f;
  public static final int view_day = 0x7f090c80;
  public static final int view_foot_progress = 0x7f090c81;
  public static final int view_grid = 0x7f090c82;
  public static final int view_headline = 0x7f090c83;
  public static final int view_list = 0x7f090c84;
  public static final int view_loading = 0x7f090c85;
  public static final int view_module = 0x7f090c86;
  public static final int view_offset_helper = 0x7f090c87;
  public static final int view_parallel = 0x7f090c88;
  public static final int view_quilt = 0x7f090c89;
  public static final int view_sequential = 0x7f090c8a;
  public static final int view_stream = 0x7f090c8b;
  /**
   * view_week is the last entry, at 0x7f090c8c, or entry index 3212. Counting from
   * subdirectory_arrow_right at index 2756, that is a span of 457 values, one for each declared
   * name.
   */
  public static final int view_week = 0x7f090c8c;
}
