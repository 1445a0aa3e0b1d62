/*
 * Maps each name in this class to a fixed int id. The class holds no methods and no mutable state,
 * and every field is public, static and final, so no value can change once the class is
 * initialized. Most fields take a hex or decimal literal and so are compile-time constants. The
 * other 144 are declared blank and get their values in the static initializer at the end of the
 * class. The blank fields declared among the hex literals fill the slots left between those
 * literals: for example switch_button gets 0x7f090ad8, between switchLayout's 0x7f090ad7 and
 * switch_cameras' 0x7f090ad9.
 */
package com.bradavan.lazycat;

/** Resource ids. */
public final class R$id {
  /**
   * From here each literal is one above the line before it. To compare this hex form with the
   * decimal literals further down: 0x7f090ac4 = 0x7f090000 + 0xac4 = 2131296256 + 2756 =
   * 2131299012.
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
  public static final int switchLayout = 0x7f090ad7;
  /**
   * This is a blank final, so the static block below must assign it exactly once. There it gets
   * 2131299032, which is 0x7f090ad8, the value between switchLayout and switch_cameras. That
   * assignment is not a constant expression, so the field cannot serve as a switch case label or
   * an annotation element. Readers fetch its value at run time, and the first such read triggers
   * initialization of this class.
   */
  public static final int switch_button;
  public static final int switch_cameras = 0x7f090ad9;
  public static final int switch_icon = 0x7f090ada;
  /**
   * The static block sets this to 2131299035 (0x7f090adb), one above switch_icon's 0x7f090ada and
   * one below sword's 0x7f090adc. Dropping that assignment, or adding a second one, makes the
   * class fail to compile.
   */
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
   * text and text2 are unrelated ids that happen to sit next to each other, 0x7f090b29 and
   * 0x7f090b2a. textView further down holds a third, separate value.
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
  public static final int timer_10 = 0x7f090b5b;
  public static final int timer_3 = 0x7f090b5c;
  public static final int timer_off = 0x7f090b5d;
  public static final int timer_sand = 0x7f090b5e;
  public static final int timer_sand_empty = 0x7f090b5f;
  public static final int timer_sand_full = 0x7f090b60;
  public static final int timetable = 0x7f090b61;
  /**
   * title, title30 and title60 are three separate ids, 0x7f090b62 to 0x7f090b64. The numeric
   * suffix is part of the name only and has no link to the value.
   */
  public static final int title = 0x7f090b62;
  public static final int title30 = 0x7f090b63;
  public static final int title60 = 0x7f090b64;
  public static final int titleDividerNoCustom = 0x7f090b65;
  /**
   * titleIv and titleTv are both blank. The static block sets them to 2131299174 and 2131299175,
   * which are 0x7f090b66 and 0x7f090b67. These are the two slots between titleDividerNoCustom
   * (0xb65) and title_des_text (0xb68).
   */
  public static final int titleIv;
  public static final int titleTv;
  public static final int title_des_text = 0x7f090b68;
  public static final int title_template = 0x7f090b69;
  /**
   * Gets 2131299178 (0x7f090b6a) in the static block, between title_template's 0xb69 and
   * toggle_switch's 0xb6b.
   */
  public static final int tl_tab;
  public static final int toggle_switch = 0x7f090b6b;
  public static final int toggle_switch_off = 0x7f090b6c;
  /**
   * tool_bar and toolbar on the next line are distinct fields with distinct values. tool_bar is
   * set at class initialization to 2131299181 (0x7f090b6d), while toolbar is the constant
   * 0x7f090b6e.
   */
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
  /**
   * top, topContainer, topPanel and top_container each hold their own value, 0x7f090b77 to
   * 0x7f090b7a. topContainer and top_container differ only in spelling style, so a caller must use
   * the exact name it means.
   */
  public static final int top = 0x7f090b77;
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
  public static final int tvCatB = 0x7f090bae;
  public static final int tvDeatilTag = 0x7f090baf;
  /**
   * Assigned 2131299248 (0x7f090bb0) at class initialization, between tvDeatilTag's 0xbaf and
   * tvGoHome's 0xbb1. Because it is not a constant, callers read it from this class at run time
   * instead of holding a copy of the number.
   */
  public static final int tvExplain;
  public static final int tvGoHome = 0x7f090bb1;
  public static final int tvJb = 0x7f090bb2;
  public static final int tvJf = 0x7f090bb3;
  public static final int tvJiFen = 0x7f090bb4;
  public static final int tvMoney = 0x7f090bb5;
  /**
   * tvReverse and tvReverse_ on the next line are two separate ids, 0x7f090bb6 and 0x7f090bb7. The
   * trailing underscore is the only thing that tells them apart.
   */
  public static final int tvReverse = 0x7f090bb6;
  public static final int tvReverse_ = 0x7f090bb7;
  /**
   * These three blank fields take 2131299256 to 2131299258 from the static block, which is
   * 0x7f090bb8 to 0x7f090bba. They fill the run after tvReverse_ up to tv_book_intro's 0x7f090bbb.
   */
  public static final int tv_addshef;
  public static final int tv_bar_right_text;
  public static final int tv_bar_title;
  public static final int tv_book_intro = 0x7f090bbb;
  public static final int tv_book_name = 0x7f090bbc;
  public static final int tv_book_name_now = 0x7f090bbd;
  /**
   * tv_book_search and tv_book_status get 2131299262 and 2131299263 (0x7f090bbe, 0x7f090bbf). They
   * follow tv_book_name_now at 0xbbd and precede tv_comment2 at 0xbc0.
   */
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
  /**
   * Set to 2131299297 (0x7f090be1) at class initialization, one above tv_me_cat and one below
   * tv_me_coin_view.
   */
  public static final int tv_me_cat_money;
  public static final int tv_me_coin_view = 0x7f090be2;
  /**
   * tv_me_id, tv_me_integral_number and tv_me_user_name each fill a single gap in this group. They
   * get 2131299299 (0x7f090be3), 2131299301 (0x7f090be5) and 2131299304 (0x7f090be8), each one
   * above the literal just before it.
   */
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
  /**
   * Five blank fields in a row, tv_rest_hour through tv_search, receive 2131299324 to 2131299328
   * in the static block, which is 0x7f090bfc to 0x7f090c00. That places them between tv_register's
   * 0x7f090bfb and tv_song_sum's 0x7f090c01.
   */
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
  /**
   * tv_tk_2 and tv_tk_4 alternate with literal neighbours. The static block gives them 2131299338
   * (0x7f090c0a) and 2131299340 (0x7f090c0c), while tv_tk_1 and tv_tk_3 hold 0x7f090c09 and
   * 0x7f090c0b directly.
   */
  public static final int tv_tk_2;
  public static final int tv_tk_3 = 0x7f090c0b;
  public static final int tv_tk_4;
  /**
   * The next four blank fields, tv_user_id through tv_welfare_day, get 2131299341 to 2131299344
   * (0x7f090c0d to 0x7f090c10). The last of them ends just below tv_welfare_desc at 0x7f090c11.
   */
  public static final int tv_user_id;
  public static final int tv_user_name;
  public static final int tv_user_phone;
  public static final int tv_welfare_day;
  public static final int tv_welfare_desc = 0x7f090c11;
  public static final int tv_welfare_item_action_name = 0x7f090c12;
  public static final int tv_welfare_jx = 0x7f090c13;
  /**
   * tv_welfare_name gets 2131299348 (0x7f090c14), between tv_welfare_jx and tv_welfare_pro_text.
   * tv_welfare_qd, two lines down, gets 2131299350 (0x7f090c16), just below
   * tv_welfare_signed_day's 0xc17.
   */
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
  /**
   * Set to 2131299360 (0x7f090c20) at class initialization, between the preceding field's
   * 0x7f090c1f and tvduration's 0x7f090c21.
   */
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
  public static final int view1 = 0x7f090c72;
  public static final int view2 = 0x7f090c73;
  public static final int view3 = 0x7f090c74;
  public static final int view4 = 0x7f090c75;
  public static final int view5 = 0x7f090c76;
  public static final int view6 = 0x7f090c77;
  /**
   * viewPager here and viewpager_photo further down are separate ids, 0x7f090c78 and 0x7f090c90,
   * and names are case-sensitive.
   */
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
  public static final int view_week = 0x7f090c8c;

  /**
   * From here declarations drop the spaces around the equals sign and sit between blank lines.
   * This has no effect on the values, which go on one above view_week's 0x7f090c8c.
   */
  public static final int view_ysf_message_item_activity_line=0x7f090c8d;

  public static final int view_ysf_message_item_reselect_line=0x7f090c8e;

  public static final int view_ysf_message_item_send_line=0x7f090c8f;

  public static final int viewpager_photo=0x7f090c90;

  public static final int vimeo=0x7f090c91;

  public static final int violin=0x7f090c92;

  public static final int virtual_reality=0x7f090c93;

  public static final int visible=0x7f090c94;

  public static final int visualstudio=0x7f090c95;

  public static final int vk=0x7f090c96;

  public static final int vk_box=0x7f090c97;

  public static final int vk_circle=0x7f090c98;

  public static final int vlc=0x7f090c99;

  public static final int voice=0x7f090c9a;

  public static final int voicemail=0x7f090c9b;

  public static final int volume_high=0x7f090c9c;

  public static final int volume_low=0x7f090c9d;

  public static final int volume_medium=0x7f090c9e;

  public static final int volume_minus=0x7f090c9f;

  public static final int volume_mute=0x7f090ca0;

  public static final int volume_off=0x7f090ca1;

  public static final int volume_plus=0x7f090ca2;

  /**
   * Assigned 2131299491 (0x7f090ca3) in the static block, the slot between volume_plus's 0xca2 and
   * vpn's 0xca4.
   */
  public static final int vp_content;

  public static final int vpn=0x7f090ca4;

  public static final int vuejs=0x7f090ca5;

  /**
   * Assigned 2131299494 (0x7f090ca6) in the static block, between vuejs's 0xca5 and walk's 0xca7.
   */
  public static final int vw_xm;

  public static final int walk=0x7f090ca7;

  public static final int wall=0x7f090ca8;

  public static final int wall_sconce=0x7f090ca9;

  public static final int wall_sconce_flat=0x7f090caa;

  public static final int wall_sconce_variant=0x7f090cab;

  public static final int wallet=0x7f090cac;

  public static final int wallet_giftcard=0x7f090cad;

  public static final int wallet_membership=0x7f090cae;

  public static final int wallet_travel=0x7f090caf;

  public static final int wan=0x7f090cb0;

  public static final int washing_machine=0x7f090cb1;

  public static final int watch=0x7f090cb2;

  public static final int watch_export=0x7f090cb3;

  public static final int watch_export_variant=0x7f090cb4;

  public static final int watch_import=0x7f090cb5;

  public static final int watch_import_variant=0x7f090cb6;

  public static final int watch_picture_activity_layout=0x7f090cb7;

  public static final int watch_variant=0x7f090cb8;

  public static final int watch_vibrate=0x7f090cb9;

  public static final int water=0x7f090cba;

  public static final int water_off=0x7f090cbb;

  public static final int water_percent=0x7f090cbc;

  public static final int water_pump=0x7f090cbd;

  public static final int watermark=0x7f090cbe;

  public static final int waves=0x7f090cbf;

  public static final int weather_cloudy=0x7f090cc0;

  public static final int weather_fog=0x7f090cc1;

  public static final int weather_hail=0x7f090cc2;

  public static final int weather_hurricane=0x7f090cc3;

  public static final int weather_lightning=0x7f090cc4;

  public static final int weather_lightning_rainy=0x7f090cc5;

  public static final int weather_night=0x7f090cc6;

  public static final int weather_partlycloudy=0x7f090cc7;

  public static final int weather_pouring=0x7f090cc8;

  public static final int weather_rainy=0x7f090cc9;

  public static final int weather_snowy=0x7f090cca;

  public static final int weather_snowy_rainy=0x7f090ccb;

  public static final int weather_sunny=0x7f090ccc;

  public static final int weather_sunset=0x7f090ccd;

  public static final int weather_sunset_down=0x7f090cce;

  public static final int weather_sunset_up=0x7f090ccf;

  public static final int weather_windy=0x7f090cd0;

  public static final int weather_windy_variant=0x7f090cd1;

  public static final int web=0x7f090cd2;

  /**
   * Assigned 2131299539 (0x7f090cd3) in the static block, between web's 0xcd2 and
   * web_parent_layout_id's 0xcd4. Names are case-sensitive, so webContent is not confused with any
   * web_ field.
   */
  public static final int webContent;

  public static final int web_parent_layout_id=0x7f090cd4;

  public static final int web_progress=0x7f090cd5;

  public static final int web_refresh_layout=0x7f090cd6;

  public static final int web_view=0x7f090cd7;

  public static final int webcam=0x7f090cd8;

  public static final int webhook=0x7f090cd9;

  public static final int webpack=0x7f090cda;

  public static final int wechat=0x7f090cdb;

  public static final int weight=0x7f090cdc;

  public static final int weight_kilogram=0x7f090cdd;

  public static final int wel_container=0x7f090cde;

  public static final int whatsapp=0x7f090cdf;

  public static final int wheelchair_accessibility=0x7f090ce0;

  public static final int white_balance_auto=0x7f090ce1;

  public static final int white_balance_incandescent=0x7f090ce2;

  public static final int white_balance_iridescent=0x7f090ce3;

  public static final int white_balance_sunny=0x7f090ce4;

  public static final int widgets=0x7f090ce5;

  public static final int wifi=0x7f090ce6;

  public static final int wifi_off=0x7f090ce7;

  public static final int wifi_strength_1=0x7f090ce8;

  public static final int wifi_strength_1_alert=0x7f090ce9;

  public static final int wifi_strength_1_lock=0x7f090cea;

  public static final int wifi_strength_2=0x7f090ceb;

  public static final int wifi_strength_2_alert=0x7f090cec;

  public static final int wifi_strength_2_lock=0x7f090ced;

  public static final int wifi_strength_3=0x7f090cee;

  public static final int wifi_strength_3_alert=0x7f090cef;

  public static final int wifi_strength_3_lock=0x7f090cf0;

  public static final int wifi_strength_4=0x7f090cf1;

  public static final int wifi_strength_4_alert=0x7f090cf2;

  public static final int wifi_strength_4_lock=0x7f090cf3;

  public static final int wifi_strength_alert_outline=0x7f090cf4;

  public static final int wifi_strength_lock_outline=0x7f090cf5;

  public static final int wifi_strength_off=0x7f090cf6;

  public static final int wifi_strength_off_outline=0x7f090cf7;

  public static final int wifi_strength_outline=0x7f090cf8;

  public static final int wii=0x7f090cf9;

  public static final int wiiu=0x7f090cfa;

  public static final int wikipedia=0x7f090cfb;

  public static final int window_close=0x7f090cfc;

  public static final int window_closed=0x7f090cfd;

  public static final int window_maximize=0x7f090cfe;

  public static final int window_minimize=0x7f090cff;

  public static final int window_open=0x7f090d00;

  public static final int window_restore=0x7f090d01;

  public static final int windows=0x7f090d02;

  public static final int withText=0x7f090d03;

  public static final int wordpress=0x7f090d04;

  public static final int worker=0x7f090d05;

  /**
   * wrap and wrap_content are two separate ids, 0x7f090d06 and 0x7f090d07.
   */
  public static final int wrap=0x7f090d06;

  public static final int wrap_content=0x7f090d07;

  public static final int wrench=0x7f090d08;

  public static final int wunderlist=0x7f090d09;

  public static final int xamarin=0x7f090d0a;

  public static final int xamarin_outline=0x7f090d0b;

  public static final int xaml=0x7f090d0c;

  public static final int xbox=0x7f090d0d;

  public static final int xbox_controller=0x7f090d0e;

  public static final int xbox_controller_battery_alert=0x7f090d0f;

  public static final int xbox_controller_battery_empty=0x7f090d10;

  public static final int xbox_controller_battery_full=0x7f090d11;

  public static final int xbox_controller_battery_low=0x7f090d12;

  public static final int xbox_controller_battery_medium=0x7f090d13;

  public static final int xbox_controller_battery_unknown=0x7f090d14;

  public static final int xbox_controller_off=0x7f090d15;

  public static final int xda=0x7f090d16;

  public static final int xing=0x7f090d17;

  public static final int xing_box=0x7f090d18;

  public static final int xing_circle=0x7f090d19;

  /**
   * Assigned 2131299610 (0x7f090d1a), between xing_circle's 0xd19 and xml's 0xd1b. It is the last
   * blank field declared among the hex literals, and its assignment is the last statement of the
   * static block.
   */
  public static final int xloading_retry;

  public static final int xml=0x7f090d1b;

  public static final int xmpp=0x7f090d1c;

  public static final int yammer=0x7f090d1d;

  public static final int yeast=0x7f090d1e;

  public static final int yelp=0x7f090d1f;

  public static final int yin_yang=0x7f090d20;

  public static final int youtube=0x7f090d21;

  public static final int youtube_creator_studio=0x7f090d22;

  public static final int youtube_gaming=0x7f090d23;

  public static final int youtube_tv=0x7f090d24;

  public static final int ysf_action_menu_container=0x7f090d25;

  public static final int ysf_action_menu_icon=0x7f090d26;

  public static final int ysf_action_menu_title=0x7f090d27;

  public static final int ysf_album_cover=0x7f090d28;

  public static final int ysf_album_media_count=0x7f090d29;

  public static final int ysf_album_name=0x7f090d2a;

  public static final int ysf_amplitude_indicator=0x7f090d2b;

  public static final int ysf_audio_amplitude_panel=0x7f090d2c;

  public static final int ysf_audio_record_end_tip=0x7f090d2d;

  public static final int ysf_audio_recording_animation_view=0x7f090d2e;

  public static final int ysf_audio_recording_panel=0x7f090d2f;

  public static final int ysf_bot_footer_layout=0x7f090d30;

  public static final int ysf_bot_footer_text=0x7f090d31;

  public static final int ysf_bot_list_close=0x7f090d32;

  public static final int ysf_bot_list_placeholder=0x7f090d33;

  public static final int ysf_bot_list_title=0x7f090d34;

  public static final int ysf_bottom_toolbar=0x7f090d35;

  public static final int ysf_btn_activity_action=0x7f090d36;

  public static final int ysf_btn_addbook=0x7f090d37;

  public static final int ysf_btn_evaluator_bubble_cancel=0x7f090d38;

  public static final int ysf_btn_evaluator_bubble_submit=0x7f090d39;

  public static final int ysf_btn_leave_msg_field_ok=0x7f090d3a;

  public static final int ysf_btn_msg_event_base=0x7f090d3b;

  public static final int ysf_btn_msl_fail_reload=0x7f090d3c;

  public static final int ysf_btn_msl_no_network_reload=0x7f090d3d;

  public static final int ysf_btn_submit=0x7f090d3e;

  public static final int ysf_btn_work_sheet_field_ok=0x7f090d3f;

  public static final int ysf_button_apply=0x7f090d40;

  public static final int ysf_button_back=0x7f090d41;

  public static final int ysf_button_preview=0x7f090d42;

  public static final int ysf_cancel_recording_text_view=0x7f090d43;

  public static final int ysf_card_detail_container=0x7f090d44;

  public static final int ysf_card_detail_divider=0x7f090d45;

  public static final int ysf_card_detail_group=0x7f090d46;

  public static final int ysf_card_detail_item=0x7f090d47;

  public static final int ysf_card_detail_placeholder=0x7f090d48;

  public static final int ysf_card_detail_space=0x7f090d49;

  public static final int ysf_card_image=0x7f090d4a;

  public static final int ysf_card_popup_progress=0x7f090d4b;

  public static final int ysf_cb_choose=0x7f090d4c;

  public static final int ysf_check_view=0x7f090d4d;

  public static final int ysf_clickable_item_text=0x7f090d4e;

  public static final int ysf_clickable_list_container=0x7f090d4f;

  public static final int ysf_clickable_list_content=0x7f090d50;

  public static final int ysf_clickable_list_footer=0x7f090d51;

  public static final int ysf_clickable_list_footer_divider=0x7f090d52;

  public static final int ysf_clickable_list_footer_text=0x7f090d53;

  public static final int ysf_clickable_list_header=0x7f090d54;

  public static final int ysf_clickable_list_header_divider=0x7f090d55;

  public static final int ysf_clickable_list_header_text=0x7f090d56;

  public static final int ysf_container=0x7f090d57;

  public static final int ysf_dialog_btn_left=0x7f090d58;

  public static final int ysf_dialog_btn_right=0x7f090d59;

  public static final int ysf_dialog_category_close=0x7f090d5a;

  public static final int ysf_dialog_category_item_container=0x7f090d5b;

  public static final int ysf_dialog_category_item_divider=0x7f090d5c;

  public static final int ysf_dialog_category_item_name=0x7f090d5d;

  public static final int ysf_dialog_category_title=0x7f090d5e;

  public static final int ysf_dialog_category_title_layout=0x7f090d5f;

  public static final int ysf_dialog_content=0x7f090d60;

  public static final int ysf_dialog_input_close=0x7f090d61;

  public static final int ysf_dialog_input_edit=0x7f090d62;

  public static final int ysf_dialog_input_submit=0x7f090d63;

  public static final int ysf_divider_evaluation_event_line=0x7f090d64;

  public static final int ysf_empty_view=0x7f090d65;

  public static final int ysf_empty_view_content=0x7f090d66;

  public static final int ysf_et_leave_msg_item_content=0x7f090d67;

  public static final int ysf_et_leave_msg_message=0x7f090d68;

  public static final int ysf_et_work_sheet_item_content=0x7f090d69;

  public static final int ysf_evaluation_bubble_et_remark=0x7f090d6a;

  public static final int ysf_evaluation_bubble_radio_group=0x7f090d6b;

  public static final int ysf_evaluation_bubble_remark_close=0x7f090d6c;

  public static final int ysf_evaluation_bubble_remark_submit=0x7f090d6d;

  public static final int ysf_evaluation_bubble_tag_layout=0x7f090d6e;

  public static final int ysf_evaluation_dialog_close=0x7f090d6f;

  public static final int ysf_evaluation_dialog_et_remark=0x7f090d70;

  public static final int ysf_evaluation_dialog_radio_group=0x7f090d71;

  public static final int ysf_evaluation_tag_layout=0x7f090d72;

  public static final int ysf_file_pick_layout_path=0x7f090d73;

  public static final int ysf_file_pick_tv_path=0x7f090d74;

  public static final int ysf_fl_Photo=0x7f090d75;

  public static final int ysf_fl_edit_and_emoji_parent=0x7f090d76;

  public static final int ysf_gif=0x7f090d77;

  public static final int ysf_goods_content=0x7f090d78;

  public static final int ysf_gv_annex_list=0x7f090d79;

  public static final int ysf_gv_work_sheet_annex_list=0x7f090d7a;

  public static final int ysf_hint=0x7f090d7b;

  public static final int ysf_holder_bubble_list_line=0x7f090d7c;

  public static final int ysf_holder_bubble_node_line=0x7f090d7d;

  public static final int ysf_holder_bubble_node_title_line=0x7f090d7e;

  public static final int ysf_holder_card_container=0x7f090d7f;

  public static final int ysf_holder_card_divider=0x7f090d80;

  public static final int ysf_holder_card_layout=0x7f090d81;

  public static final int ysf_holder_product_item_content=0x7f090d82;

  public static final int ysf_holder_product_list_line=0x7f090d83;

  public static final int ysf_hs_quick_scroller=0x7f090d84;

  public static final int ysf_hsl_recommend=0x7f090d85;

  public static final int ysf_im_dialog_product_list_line=0x7f090d86;

  public static final int ysf_image_preview_image=0x7f090d87;

  public static final int ysf_image_preview_progress=0x7f090d88;

  public static final int ysf_image_preview_view_pager=0x7f090d89;

  public static final int ysf_image_view=0x7f090d8a;

  public static final int ysf_item_bot_product_info_parent=0x7f090d8b;

  public static final int ysf_iv_Photo=0x7f090d8c;

  public static final int ysf_iv_activity_img=0x7f090d8d;

  public static final int ysf_iv_bot_product_detail_img=0x7f090d8e;

  public static final int ysf_iv_capture_cancel=0x7f090d8f;

  public static final int ysf_iv_capture_send=0x7f090d90;

  public static final int ysf_iv_capture_video_finish=0x7f090d91;

  public static final int ysf_iv_delete=0x7f090d92;

  public static final int ysf_iv_dialog_product_list_close=0x7f090d93;

  public static final int ysf_iv_goods_img=0x7f090d94;

  public static final int ysf_iv_item_bot_product_shop_img=0x7f090d95;

  public static final int ysf_iv_item_bot_product_shop_name=0x7f090d96;

  public static final int ysf_iv_item_recommend_empty=0x7f090d97;

  public static final int ysf_iv_item_recommend_img=0x7f090d98;

  public static final int ysf_iv_leave_msg_info_arrow=0x7f090d99;

  public static final int ysf_iv_leave_msg_video_tag=0x7f090d9a;

  public static final int ysf_iv_logistic_icon=0x7f090d9b;

  public static final int ysf_iv_media_selection=0x7f090d9c;

  public static final int ysf_iv_refresh_loading_anim=0x7f090d9d;

  public static final int ysf_iv_refund_state_icon=0x7f090d9e;

  public static final int ysf_iv_title_bar_avatar=0x7f090d9f;

  public static final int ysf_iv_title_bar_right_btn=0x7f090da0;

  public static final int ysf_iv_type=0x7f090da1;

  public static final int ysf_iv_video_progress_btn=0x7f090da2;

  public static final int ysf_iv_video_select=0x7f090da3;

  public static final int ysf_iv_watch_pic_and_video_start=0x7f090da4;

  public static final int ysf_iv_watch_video_finish=0x7f090da5;

  public static final int ysf_iv_work_sheet_info_arrow=0x7f090da6;

  public static final int ysf_layout_info=0x7f090da7;

  public static final int ysf_layout_item_root=0x7f090da8;

  public static final int ysf_leave_message_close=0x7f090da9;

  public static final int ysf_leave_message_done=0x7f090daa;

  public static final int ysf_leave_message_success_close=0x7f090dab;

  public static final int ysf_leave_message_text=0x7f090dac;

  public static final int ysf_ll_action_list_action_container=0x7f090dad;

  public static final int ysf_ll_bot_product_shop_parent=0x7f090dae;

  public static final int ysf_ll_btn_parent=0x7f090daf;

  public static final int ysf_ll_dialog_product_list_content=0x7f090db0;

  public static final int ysf_ll_dialog_product_list_tab_parent=0x7f090db1;

  public static final int ysf_ll_evaluation_bubble_remark_parent=0x7f090db2;

  public static final int ysf_ll_evaluation_dialog_remark_parent=0x7f090db3;

  public static final int ysf_ll_evaluator_bubble_solve_parent=0x7f090db4;

  public static final int ysf_ll_evaluator_dialog_solve_parent=0x7f090db5;

  public static final int ysf_ll_holder_bubble_list_parent=0x7f090db6;

  public static final int ysf_ll_holder_bubble_node_parent=0x7f090db7;

  public static final int ysf_ll_leave_msg_field_parent=0x7f090db8;

  public static final int ysf_ll_leave_msg_item_parent=0x7f090db9;

  public static final int ysf_ll_message_item_body_parent=0x7f090dba;

  public static final int ysf_ll_message_item_quick_container=0x7f090dbb;

  public static final int ysf_ll_mix_reply_question_container=0x7f090dbc;

  public static final int ysf_ll_msg_event_base_btn_parent=0x7f090dbd;

  public static final int ysf_ll_order_detail_order_container=0x7f090dbe;

  public static final int ysf_ll_order_detail_order_item_container=0x7f090dbf;

  public static final int ysf_ll_product_price_and_count_parent=0x7f090dc0;

  public static final int ysf_ll_recommend_parent=0x7f090dc1;

  public static final int ysf_ll_refund_item_container=0x7f090dc2;

  public static final int ysf_ll_vh_leave_msg_parent=0x7f090dc3;

  public static final int ysf_ll_work_sheet_field_btn_parent=0x7f090dc4;

  public static final int ysf_ll_work_sheet_field_parent=0x7f090dc5;

  public static final int ysf_ll_work_sheet_item_parent=0x7f090dc6;

  public static final int ysf_logistic_line=0x7f090dc7;

  public static final int ysf_logistic_more_layout=0x7f090dc8;

  public static final int ysf_logistic_more_text=0x7f090dc9;

  public static final int ysf_logistic_transport_info=0x7f090dca;

  public static final int ysf_lv_bot_list=0x7f090dcb;

  public static final int ysf_lv_leave_msg_field_select=0x7f090dcc;

  public static final int ysf_lv_pick_file_list=0x7f090dcd;

  public static final int ysf_lv_work_sheet_field_select=0x7f090dce;

  public static final int ysf_media_thumbnail=0x7f090dcf;

  public static final int ysf_message_form_expand=0x7f090dd0;

  public static final int ysf_message_form_item_error=0x7f090dd1;

  public static final int ysf_message_form_item_image_delete=0x7f090dd2;

  public static final int ysf_message_form_item_image_layout=0x7f090dd3;

  public static final int ysf_message_form_item_image_name=0x7f090dd4;

  public static final int ysf_message_form_item_image_select=0x7f090dd5;

  public static final int ysf_message_form_item_image_size=0x7f090dd6;

  public static final int ysf_message_form_item_input_edit=0x7f090dd7;

  public static final int ysf_message_form_item_label=0x7f090dd8;

  public static final int ysf_message_form_item_required=0x7f090dd9;

  public static final int ysf_message_form_item_text_value=0x7f090dda;

  public static final int ysf_message_form_request_container=0x7f090ddb;

  public static final int ysf_message_form_title=0x7f090ddc;

  public static final int ysf_message_form_window_close=0x7f090ddd;

  public static final int ysf_message_form_window_item_container=0x7f090dde;

  public static final int ysf_message_form_window_placeholder=0x7f090ddf;

  public static final int ysf_message_form_window_submit=0x7f090de0;

  public static final int ysf_message_form_window_title=0x7f090de1;

  public static final int ysf_message_item_alert=0x7f090de2;

  public static final int ysf_message_item_body=0x7f090de3;

  public static final int ysf_message_item_content=0x7f090de4;

  public static final int ysf_message_item_nickname=0x7f090de5;

  public static final int ysf_message_item_notification_label=0x7f090de6;

  public static final int ysf_message_item_portrait_left=0x7f090de7;

  public static final int ysf_message_item_portrait_right=0x7f090de8;

  public static final int ysf_message_item_progress=0x7f090de9;

  public static final int ysf_message_item_separator_text=0x7f090dea;

  public static final int ysf_message_item_time=0x7f090deb;

  public static final int ysf_message_item_trash_icon=0x7f090dec;

  public static final int ysf_message_item_trash_tips=0x7f090ded;

  public static final int ysf_message_mix_container=0x7f090dee;

  public static final int ysf_message_quick_entry_container=0x7f090def;

  public static final int ysf_msl_leave_msg_parent=0x7f090df0;

  public static final int ysf_msl_work_sheet_parent=0x7f090df1;

  public static final int ysf_order_list_header_divider=0x7f090df2;

  public static final int ysf_order_list_order_header_content=0x7f090df3;

  public static final int ysf_order_status_action_container=0x7f090df4;

  public static final int ysf_original=0x7f090df5;

  public static final int ysf_originalLayout=0x7f090df6;

  public static final int ysf_pager=0x7f090df7;

  public static final int ysf_pb_msl_default_loading=0x7f090df8;

  public static final int ysf_pb_video_progress_bar=0x7f090df9;

  public static final int ysf_play_audio_mode_tip_close=0x7f090dfa;

  public static final int ysf_plv_bot_product_list_body=0x7f090dfb;

  public static final int ysf_product_content=0x7f090dfc;

  /**
   * This is the last hex literal: 0x7f090dfd is 2131296256 + 3581 = 2131299837. The decimal run
   * below picks up from this value.
   */
  public static final int ysf_product_description=0x7f090dfd;


    /**
     * This group of twenty blank fields runs from rrv_restriction_hot to
     * setting_check_update_progress. The static block gives them values below the hex run's start
     * of 2131299012, from 2131298719 up to 2131298828. As non-constants they are read at run time,
     * like the other blank fields.
     */
    public static final int rrv_restriction_hot;
    public static final int rv_collection;
    /**
     * The seven rv_home_ fields take consecutive values in the static block: rv_home_bg is
     * 2131298728 and rv_home_ys is 2131298734. rv_collection, just above, is 2131298726, so the
     * value 2131298727 between them belongs to no field here.
     */
    public static final int rv_home_bg;
    public static final int rv_home_hot;
    public static final int rv_home_kc;
    public static final int rv_home_like;
    public static final int rv_home_record;
    public static final int rv_home_xm;
    public static final int rv_home_ys;
    /**
     * rv_novel_book_class through rv_recharge_class take the consecutive values 2131298735 to
     * 2131298739, following straight on from rv_home_ys.
     */
    public static final int rv_novel_book_class;
    public static final int rv_novel_book_list;
    public static final int rv_order;
    public static final int rv_rank;
    public static final int rv_recharge_class;
    /**
     * rv_restriction_list (2131298740) is distinct from rrv_restriction_hot (2131298719) and from
     * tv_restriction_time (2131299327).
     */
    public static final int rv_restriction_list;
    /**
     * rv_welfare_daily, rv_welfare_day and rv_welfare_once take three consecutive values,
     * 2131298741 to 2131298743. rv_welfare_day is a separate field from tv_welfare_day, which
     * holds 2131299344.
     */
    public static final int rv_welfare_daily;
    public static final int rv_welfare_day;
    public static final int rv_welfare_once;
    /**
     * At class initialization searchEditText gets 2131298775 (0x7f0909d7) and
     * setting_check_update_progress gets 2131298828 (0x7f090a0c). Both are below the hex run,
     * whose first value is 0x7f090ac4.
     */
    public static final int searchEditText;
    public static final int setting_check_update_progress;
    /**
     * Decimal literals take up the hex run again: 2131299838 is 0x7f090dfe, one above
     * ysf_product_description, and each following line adds one. Unlike the blank fields around
     * them, these are compile-time constants. Any class that uses them holds its own copy of the
     * number and must be recompiled if a value here changes.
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
    /**
     * The ysf_ptr_ footer and header fields take the eight values 2131299848 to 2131299855, footer
     * entries first, then header entries.
     */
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
    /**
     * ysf_robot_evaluate_useful and ysf_robot_evaluate_useless are separate ids, 2131299866 and
     * 2131299868. Each is followed by its matching _text field one above it.
     */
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
    /**
     * The four ysf_tv_dialog_product_list_tab fields hold 2131299900 to 2131299903 in suffix
     * order. So a tab number n maps to 2131299899 + n; for tab3, 2131299899 + 3 = 2131299902.
     */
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
    /**
     * This is separate from ysf_tv_evaluator_remark_word_count one line up (2131299910) and from
     * ysf_tv_evaluator_bubble_remark_word_count (2131299906), despite the shared stem.
     */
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
    /**
     * ysf_tv_msl_error_info and ysf_tv_msl_network_error hold consecutive values, 2131299955 and
     * 2131299956. ysf_tv_network_error_pic below, at 2131299958, is a different id.
     */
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
     * This is the last literal of the decimal run: 2131299999 is 0x7f090e9f. So the 162 lines from
     * ysf_product_image to here carry the consecutive values 2131299838 to 2131299999.
     */
    public static final int zip_box = 2131299999;

    /**
     * Ninety blank fields start here and run to rl_fab. Each is assigned in the static block, with
     * values from 2131296264 (0x7f090008) up to 2131298695. RefreshView is a different field from
     * refreshView further down, since Java names are case-sensitive: the two hold 2131296264 and
     * 2131298654.
     */
    public static final int RefreshView;
    public static final int Rel_notbottom;
    /**
     * The four about_ fields get the consecutive values 2131296270 to 2131296273, in the order
     * declared.
     */
    public static final int about_privacy;
    public static final int about_terms;
    public static final int about_us;
    public static final int about_version;
    public static final int auto_order;
    public static final int bottom_navigation_bar;
    public static final int bt_not_checkall;
    /**
     * btn_change and btn_exchange_ok are adjacent (2131296716, 2131296717). btn_login (2131296720)
     * and btn_register (2131296729) are not consecutive.
     */
    public static final int btn_change;
    public static final int btn_exchange_ok;
    public static final int btn_login;
    /**
     * The three btn_rank_ fields hold 2131296725 to 2131296727 in the order declared: new_book,
     * popularity, sell_well.
     */
    public static final int btn_rank_new_book;
    public static final int btn_rank_popularity;
    public static final int btn_rank_sell_well;
    public static final int btn_register;
    public static final int check_update;
    /**
     * civ_cover and civ_cover_2 hold 2131296925 and 2131296926. clearAllIv, next, is 2131296927,
     * so the run goes on across the change of prefix.
     */
    public static final int civ_cover;
    public static final int civ_cover_2;
    public static final int clearAllIv;
    public static final int clearCatchText;
    /**
     * clear_cache (2131296930) is a different id from clearCatchText (2131296928).
     */
    public static final int clear_cache;
    public static final int closeAppTipsTv;
    public static final int coverBgIv;
    public static final int coverIv;
    /**
     * cv_bind_code through cv_welfare_img receive six consecutive values, 2131297114 to
     * 2131297119.
     */
    public static final int cv_bind_code;
    public static final int cv_change_code;
    public static final int cv_login_code;
    public static final int cv_register_code;
    public static final int cv_user_image;
    public static final int cv_welfare_img;
    public static final int descTv;
    public static final int detailView;
    /**
     * The fourteen et_ fields, et_bind_code to et_register_phone, take the consecutive values
     * 2131297288 to 2131297301 in the order declared.
     */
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
    /**
     * fab_music, fab_musis_bg and fab_musis_mask get 2131297328 to 2131297330. The names differ in
     * spelling, so each must be referenced exactly as written.
     */
    public static final int fab_music;
    public static final int fab_musis_bg;
    public static final int fab_musis_mask;
    /**
     * historyPanel and historyRcv hold 2131297684 and 2131297685. hotPanel, hotSearchRcv and
     * hotSearchView follow at 2131297711 to 2131297713.
     */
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
    /**
     * mPager and mRecyclerView get 2131298055 and 2131298056. mRecyclerView, recyclerView and
     * main_recycler are three separate ids: 2131298056, 2131298649 and 2131298073.
     */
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
    /**
     * rb_wx and rb_zfb are consecutive, 2131298632 and 2131298633.
     */
    public static final int rb_wx;
    public static final int rb_zfb;
    public static final int recommend_book;
    public static final int recommend_book_top;
    public static final int recy_not_list;
    /**
     * recyclerView (2131298649) and refreshView (2131298654) are assigned separately. refreshView
     * must not be mixed up with RefreshView, which heads this group.
     */
    public static final int recyclerView;
    public static final int refreshView;
    public static final int resultRsv;
    public static final int rl_fab;

    // These ids are assigned at class initialization rather than as compile-time constants.
    static {
        // The assignments run in ascending order of value, from 2131296264 here to 2131299610 for
        // xloading_retry. The order has no effect on the results, because no assignment reads
        // another field. Every blank final declared above still needs exactly one line in this
        // block. A read of any of these fields from another class runs this block once, before the
        // read returns.
        RefreshView = 2131296264;
        Rel_notbottom = 2131296265;
        about_privacy = 2131296270;
        about_terms = 2131296271;
        about_us = 2131296272;
        about_version = 2131296273;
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
        // descTv gets 2131297148 and detailView 2131297158. These two are not adjacent, unlike the
        // cv_ and et_ groups around them.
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
        fab_music = 2131297328;
        fab_musis_bg = 2131297329;
        fab_musis_mask = 2131297330;
        // historyPanel's value here, 2131297684, is 1428 above the first assignment (2131296264).
        // This shows how far apart the blank fields in this group can lie.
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
        mPager = 2131298055;
        mRecyclerView = 2131298056;
        main_book_album = 2131298068;
        main_book_content = 2131298069;
        main_book_name = 2131298070;
        main_collect = 2131298071;
        main_recycler = 2131298073;
        mz_home_banner = 2131298242;
        nestedScrollViewHome = 2131298254;
        // playControlSwitch (2131298499), playPauseIv (2131298502) and playingBgIv (2131298516)
        // are separate values, although the names are alike.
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
        // From here the twenty fields declared among the decimal literals are set, in their
        // declaration order. The first is rrv_restriction_hot at 2131298719.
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
        searchEditText = 2131298775;
        setting_check_update_progress = 2131298828;
        // The final 34 assignments give values to the blank fields declared in the hex stretch,
        // and each converts back to the gap it fills there. For switch_button: 2131299032 −
        // 2131296256 = 2776 = 0xad8, giving 0x7f090ad8.
        switch_button = 2131299032;
        switch_suke = 2131299035;
        titleIv = 2131299174;
        titleTv = 2131299175;
        tl_tab = 2131299178;
        tool_bar = 2131299181;
        // tvExplain's 2131299248 sits eight below tv_addshef's 2131299256. The values in between
        // are taken by hex literals such as tvGoHome through tvReverse_.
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
        // These five consecutive values, 2131299324 to 2131299328, match the five tv_rest_ and
        // related blank fields declared together in the hex stretch.
        tv_rest_hour = 2131299324;
        tv_rest_minute = 2131299325;
        tv_rest_second = 2131299326;
        tv_restriction_time = 2131299327;
        tv_search = 2131299328;
        // tv_tk_2 and tv_tk_4 skip 2131299339, because that value belongs to tv_tk_3's literal
        // 0x7f090c0b.
        tv_tk_2 = 2131299338;
        tv_tk_4 = 2131299340;
        tv_user_id = 2131299341;
        tv_user_name = 2131299342;
        tv_user_phone = 2131299343;
        tv_welfare_day = 2131299344;
        tv_welfare_name = 2131299348;
        tv_welfare_qd = 2131299350;
        tv_zhubo = 2131299360;
        // vp_content, vw_xm and webContent get 2131299491, 2131299494 and 2131299539. Each fills a
        // single slot left between hex literals near the end of the hex run.
        vp_content = 2131299491;
        vw_xm = 2131299494;
        webContent = 2131299539;
        // This is the highest value assigned here: 2131299610 is 0x7f090d1a. It stays below
        // ysf_product_description's 0x7f090dfd, the last hex literal.
        xloading_retry = 2131299610;
    }
}
