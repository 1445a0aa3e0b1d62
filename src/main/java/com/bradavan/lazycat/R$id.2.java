package com.bradavan.lazycat;

/**
 * Holds one int constant per view ID name, sorted by name, with values that mostly rise by exactly
 * one from entry to entry. Every value shown shares the upper half 0x7f09. In Android's resource
 * ID layout that puts all of them in the app package (0x7f) and under a single resource type
 * (0x09). Only the low 16 bits tell the entries apart.
 */
public final class R$id {
  /**
   * Worked split of this value: 0x7f090c8d is package 0x7f, type 0x09, entry 0x0c8d. Entry 0x0c8d
   * is 3213 in decimal. Each later field that has a value adds one to the entry, so
   * view_ysf_message_item_send_line at 0x7f090c8f is entry 3215.
   */
  public static final int view_ysf_message_item_activity_line=0x7f090c8d;

  /**
   * These are static final ints with constant initializers, so Java copies each value into every
   * class that reads it at compile time. Changing a value here without rebuilding those classes
   * leaves them holding the old number. Code that matches view IDs by equality would then miss
   * this view.
   */
  public static final int view_ysf_message_item_reselect_line=0x7f090c8e;

  public static final int view_ysf_message_item_send_line=0x7f090c8f;

  /**
   * A value must stay unique within the class. Two names sharing one number would make a lookup by
   * either name match the same view, and nothing at compile time would stop that.
   */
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

  public static final int vp_content;

  public static final int vpn=0x7f090ca4;

  public static final int vuejs=0x7f090ca5;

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

  /**
   * Digits sort before letters here. That is why wifi_strength_1 through wifi_strength_4_lock come
   * ahead of wifi_strength_alert_outline, and the values climb in that same order.
   */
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

  /**
   * A name that extends another, such as window_closed after window_close, sorts right after it
   * and gets the next value, 0x7f090cfd after 0x7f090cfc.
   */
  public static final int window_closed=0x7f090cfd;

  public static final int window_maximize=0x7f090cfe;

  public static final int window_minimize=0x7f090cff;

  public static final int window_open=0x7f090d00;

  public static final int window_restore=0x7f090d01;

  public static final int windows=0x7f090d02;

  /**
   * Ordering is by character code and case-sensitive, not dictionary order. withText sorts after
   * windows because 'i' in "wi" ties and 't' comes after 'n'.
   */
  public static final int withText=0x7f090d03;

  public static final int wordpress=0x7f090d04;

  public static final int worker=0x7f090d05;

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

  /**
   * Uppercase letters sort before lowercase ones. ysf_fl_Photo at 0x7f090d75 therefore precedes
   * ysf_fl_edit_and_emoji_parent at 0x7f090d76, even though 'P' would follow 'e' alphabetically.
   */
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

  /**
   * The same uppercase rule puts ysf_iv_Photo at 0x7f090d8c ahead of ysf_iv_activity_img at
   * 0x7f090d8d.
   */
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

  /**
   * ysf_original is a prefix of ysf_originalLayout, so it sorts first and takes 0x7f090df5. The
   * longer name gets 0x7f090df6.
   */
  public static final int ysf_original=0x7f090df5;

  public static final int ysf_originalLayout=0x7f090df6;

  public static final int ysf_pager=0x7f090df7;

  public static final int ysf_pb_msl_default_loading=0x7f090df8;

  public static final int ysf_pb_video_progress_bar=0x7f090df9;

  public static final int ysf_play_audio_mode_tip_close=0x7f090dfa;

  public static final int ysf_plv_bot_product_list_body=0x7f090dfb;

  public static final int ysf_product_content=0x7f090dfc;

  /**
   * Last entry in this block, at 0x7f090dfd. Because the values follow name order, adding a name
   * that sorts anywhere earlier would shift every later value by one. Any class compiled against
   * the old numbers would need rebuilding.
   */
  public static final int ysf_product_description=0x7f090dfd;
}
