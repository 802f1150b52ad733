package com.dalrevex.wxshare;

public final class R {
  private R() {}

  public static final class anim {
    /**
     * @anim/push_up_in
     */
    public static final int push_up_in = 0x7f010027;

    private anim() {}
  }
  public static final class array {
    /**
     * @array/send_appbrand_item
     */
    public static final int send_appbrand_item = 0x7f030003;
    /**
     * @array/send_appdata_item
     */
    public static final int send_appdata_item = 0x7f030004;
    /**
     * @array/send_emoji_item
     */
    public static final int send_emoji_item = 0x7f030005;
    /**
     * @array/send_emoji_item_format
     */
    public static final int send_emoji_item_format = 0x7f030006;
    /**
     * @array/send_img_item
     */
    public static final int send_img_item = 0x7f030007;
    /**
     * @array/send_music_item
     */
    public static final int send_music_item = 0x7f030008;
    /**
     * @array/send_video_item
     */
    public static final int send_video_item = 0x7f030009;
    /**
     * @array/send_webpage_item
     */
    public static final int send_webpage_item = 0x7f03000a;

    private array() {}
  }
  public static final class color {
    /**
     * @color/black
     */
    public static final int black = 0x7f060021;
    /**
     * @color/blue
     */
    public static final int blue = 0x7f060025;
    /**
     * @color/colorAccent
     */
    public static final int colorAccent = 0x7f060047;
    /**
     * @color/colorPrimary
     */
    public static final int colorPrimary = 0x7f060048;
    /**
     * @color/colorPrimaryDark
     */
    public static final int colorPrimaryDark = 0x7f060049;
    /**
     * @color/darkgrey
     */
    public static final int darkgrey = 0x7f060059;
    /**
     * @color/grey
     */
    public static final int grey = 0x7f060084;
    /**
     * @color/lightgrey
     */
    public static final int lightgrey = 0x7f06008e;
    /**
     * @color/lightransparent
     */
    public static final int lightransparent = 0x7f06008f;
    /**
     * @color/mm_actbtn_text
     */
    public static final int mm_actbtn_text = 0x7f06009f;
    /**
     * @color/mm_btn_text
     */
    public static final int mm_btn_text = 0x7f0600a0;
    /**
     * @color/mm_choice_text_color
     */
    public static final int mm_choice_text_color = 0x7f0600a1;
    /**
     * @color/mm_hyper_text
     */
    public static final int mm_hyper_text = 0x7f0600a2;
    /**
     * @color/mm_list_textcolor_one
     */
    public static final int mm_list_textcolor_one = 0x7f0600a3;
    /**
     * @color/mm_list_textcolor_time
     */
    public static final int mm_list_textcolor_time = 0x7f0600a4;
    /**
     * @color/mm_list_textcolor_two
     */
    public static final int mm_list_textcolor_two = 0x7f0600a5;
    /**
     * @color/mm_pref_summary
     */
    public static final int mm_pref_summary = 0x7f0600a6;
    /**
     * @color/mm_pref_title
     */
    public static final int mm_pref_title = 0x7f0600a7;
    /**
     * @color/mm_style_one_btn_text
     */
    public static final int mm_style_one_btn_text = 0x7f0600a8;
    /**
     * @color/mm_style_two_btn_text
     */
    public static final int mm_style_two_btn_text = 0x7f0600a9;
    /**
     * @color/mm_title_btn_text
     */
    public static final int mm_title_btn_text = 0x7f0600aa;
    /**
     * @color/navpage
     */
    public static final int navpage = 0x7f0600c5;
    /**
     * @color/semitransparent
     */
    public static final int semitransparent = 0x7f0600dd;
    /**
     * @color/toasterro
     */
    public static final int toasterro = 0x7f0600e6;
    /**
     * @color/transparent
     */
    public static final int transparent = 0x7f0600ea;
    /**
     * @color/white
     */
    public static final int white = 0x7f060101;

    private color() {}
  }
  public static final class dimen {
    /**
     * @dimen/BasicTextSize
     */
    public static final int BasicTextSize = 0x7f070000;
    /**
     * @dimen/ChattingContentMinHeight
     */
    public static final int ChattingContentMinHeight = 0x7f070001;
    /**
     * @dimen/ChattingTextSize
     */
    public static final int ChattingTextSize = 0x7f070002;
    /**
     * @dimen/ConversationItemHeight
     */
    public static final int ConversationItemHeight = 0x7f070003;
    /**
     * @dimen/LargeAvatarSize
     */
    public static final int LargeAvatarSize = 0x7f070004;
    /**
     * @dimen/LargeTextSize
     */
    public static final int LargeTextSize = 0x7f070005;
    /**
     * @dimen/LargestTextSize
     */
    public static final int LargestTextSize = 0x7f070006;
    /**
     * @dimen/PreferenceItemHeight
     */
    public static final int PreferenceItemHeight = 0x7f070007;
    /**
     * @dimen/SmallTextSize
     */
    public static final int SmallTextSize = 0x7f070008;
    /**
     * @dimen/SmallerTextSize
     */
    public static final int SmallerTextSize = 0x7f070009;
    /**
     * @dimen/TitleTextSize
     */
    public static final int TitleTextSize = 0x7f07000a;

    private dimen() {}
  }
  public static final class drawable {
    /**
     * @drawable/btn_check_off_disable
     */
    public static final int btn_check_off_disable = 0x7f08006f;
    /**
     * @drawable/btn_check_off_normal
     */
    public static final int btn_check_off_normal = 0x7f080070;
    /**
     * @drawable/btn_check_on_disable
     */
    public static final int btn_check_on_disable = 0x7f080071;
    /**
     * @drawable/btn_check_on_normal
     */
    public static final int btn_check_on_normal = 0x7f080072;
    /**
     * @drawable/btn_style_alert_dialog_background
     */
    public static final int btn_style_alert_dialog_background = 0x7f080073;
    /**
     * @drawable/btn_style_alert_dialog_button
     */
    public static final int btn_style_alert_dialog_button = 0x7f080074;
    /**
     * @drawable/btn_style_alert_dialog_button_normal
     */
    public static final int btn_style_alert_dialog_button_normal = 0x7f080075;
    /**
     * @drawable/btn_style_alert_dialog_button_pressed
     */
    public static final int btn_style_alert_dialog_button_pressed = 0x7f080076;
    /**
     * @drawable/btn_style_alert_dialog_cancel
     */
    public static final int btn_style_alert_dialog_cancel = 0x7f080077;
    /**
     * @drawable/btn_style_alert_dialog_cancel_normal
     */
    public static final int btn_style_alert_dialog_cancel_normal = 0x7f080078;
    /**
     * @drawable/btn_style_alert_dialog_special
     */
    public static final int btn_style_alert_dialog_special = 0x7f080079;
    /**
     * @drawable/btn_style_alert_dialog_special_normal
     */
    public static final int btn_style_alert_dialog_special_normal = 0x7f08007a;
    /**
     * @drawable/btn_style_alert_dialog_special_pressed
     */
    public static final int btn_style_alert_dialog_special_pressed = 0x7f08007b;
    /**
     * @drawable/btn_style_one
     */
    public static final int btn_style_one = 0x7f08007c;
    /**
     * @drawable/btn_style_one_disabled
     */
    public static final int btn_style_one_disabled = 0x7f08007d;
    /**
     * @drawable/btn_style_one_focused
     */
    public static final int btn_style_one_focused = 0x7f08007e;
    /**
     * @drawable/btn_style_one_normal
     */
    public static final int btn_style_one_normal = 0x7f08007f;
    /**
     * @drawable/btn_style_one_pressed
     */
    public static final int btn_style_one_pressed = 0x7f080080;
    /**
     * @drawable/ic_dialog_alert
     */
    public static final int ic_dialog_alert = 0x7f080137;
    /**
     * @drawable/ic_dialog_long_click
     */
    public static final int ic_dialog_long_click = 0x7f080138;
    /**
     * @drawable/ic_launcher
     */
    public static final int ic_launcher = 0x7f080139;
    /**
     * @drawable/ic_preference_first_normal
     */
    public static final int ic_preference_first_normal = 0x7f08013d;
    /**
     * @drawable/ic_preference_first_pressed
     */
    public static final int ic_preference_first_pressed = 0x7f08013e;
    /**
     * @drawable/ic_preference_last_normal
     */
    public static final int ic_preference_last_normal = 0x7f08013f;
    /**
     * @drawable/ic_preference_last_pressed
     */
    public static final int ic_preference_last_pressed = 0x7f080140;
    /**
     * @drawable/ic_preference_normal
     */
    public static final int ic_preference_normal = 0x7f080141;
    /**
     * @drawable/ic_preference_one_normal
     */
    public static final int ic_preference_one_normal = 0x7f080142;
    /**
     * @drawable/ic_preference_one_pressed
     */
    public static final int ic_preference_one_pressed = 0x7f080143;
    /**
     * @drawable/ic_preference_pressed
     */
    public static final int ic_preference_pressed = 0x7f080144;
    /**
     * @drawable/ic_preference_single_normal
     */
    public static final int ic_preference_single_normal = 0x7f080145;
    /**
     * @drawable/ic_preference_single_pressed
     */
    public static final int ic_preference_single_pressed = 0x7f080146;
    /**
     * @drawable/ic_preference_top_normal
     */
    public static final int ic_preference_top_normal = 0x7f080147;
    /**
     * @drawable/ic_preference_top_pressed
     */
    public static final int ic_preference_top_pressed = 0x7f080148;
    /**
     * @drawable/list_selector_background
     */
    public static final int list_selector_background = 0x7f080172;
    /**
     * @drawable/mm_checkbox_btn
     */
    public static final int mm_checkbox_btn = 0x7f080173;
    /**
     * @drawable/mm_checkbox_mini
     */
    public static final int mm_checkbox_mini = 0x7f080174;
    /**
     * @drawable/mm_checkbox_mini_checked
     */
    public static final int mm_checkbox_mini_checked = 0x7f080175;
    /**
     * @drawable/mm_checkbox_mini_normal
     */
    public static final int mm_checkbox_mini_normal = 0x7f080176;
    /**
     * @drawable/mm_edit
     */
    public static final int mm_edit = 0x7f080177;
    /**
     * @drawable/mm_edit_focused
     */
    public static final int mm_edit_focused = 0x7f080178;
    /**
     * @drawable/mm_edit_normal
     */
    public static final int mm_edit_normal = 0x7f080179;
    /**
     * @drawable/mm_listitem_disable
     */
    public static final int mm_listitem_disable = 0x7f08017a;
    /**
     * @drawable/mm_listitem_normal
     */
    public static final int mm_listitem_normal = 0x7f08017b;
    /**
     * @drawable/mm_listitem_pressed
     */
    public static final int mm_listitem_pressed = 0x7f08017c;
    /**
     * @drawable/mm_submenu
     */
    public static final int mm_submenu = 0x7f08017d;
    /**
     * @drawable/mm_submenu_normal
     */
    public static final int mm_submenu_normal = 0x7f08017e;
    /**
     * @drawable/mm_submenu_pressed
     */
    public static final int mm_submenu_pressed = 0x7f08017f;
    /**
     * @drawable/mm_title_act_btn_disable
     */
    public static final int mm_title_act_btn_disable = 0x7f080180;
    /**
     * @drawable/mm_title_act_btn_focused
     */
    public static final int mm_title_act_btn_focused = 0x7f080181;
    /**
     * @drawable/mm_title_act_btn_normal
     */
    public static final int mm_title_act_btn_normal = 0x7f080182;
    /**
     * @drawable/mm_title_act_btn_pressed
     */
    public static final int mm_title_act_btn_pressed = 0x7f080183;
    /**
     * @drawable/mm_title_back_focused
     */
    public static final int mm_title_back_focused = 0x7f080184;
    /**
     * @drawable/mm_title_back_normal
     */
    public static final int mm_title_back_normal = 0x7f080185;
    /**
     * @drawable/mm_title_back_pressed
     */
    public static final int mm_title_back_pressed = 0x7f080186;
    /**
     * @drawable/mm_title_bg
     */
    public static final int mm_title_bg = 0x7f080187;
    /**
     * @drawable/mm_title_btn_back
     */
    public static final int mm_title_btn_back = 0x7f080188;
    /**
     * @drawable/mm_title_btn_focused
     */
    public static final int mm_title_btn_focused = 0x7f080189;
    /**
     * @drawable/mm_title_btn_normal
     */
    public static final int mm_title_btn_normal = 0x7f08018a;
    /**
     * @drawable/mm_title_btn_pressed
     */
    public static final int mm_title_btn_pressed = 0x7f08018b;
    /**
     * @drawable/mm_title_btn_right
     */
    public static final int mm_title_btn_right = 0x7f08018c;
    /**
     * @drawable/mm_trans
     */
    public static final int mm_trans = 0x7f08018d;
    /**
     * @drawable/preference_first_item
     */
    public static final int preference_first_item = 0x7f08019d;
    /**
     * @drawable/preference_item
     */
    public static final int preference_item = 0x7f08019e;
    /**
     * @drawable/preference_last_item
     */
    public static final int preference_last_item = 0x7f08019f;
    /**
     * @drawable/preference_one_item
     */
    public static final int preference_one_item = 0x7f0801a0;
    /**
     * @drawable/send_img
     */
    public static final int send_img = 0x7f0801c0;
    /**
     * @drawable/send_music_thumb
     */
    public static final int send_music_thumb = 0x7f0801c1;

    private drawable() {}
  }
  public static final class id {
    /**
     * @id/authcode_change_btn
     */
    public static final int authcode_change_btn = 0x7f09002e;
    /**
     * @id/authcode_et
     */
    public static final int authcode_et = 0x7f09002f;
    /**
     * @id/authcode_iv
     */
    public static final int authcode_iv = 0x7f090030;
    /**
     * @id/check_timeline_supported_btn
     */
    public static final int check_timeline_supported_btn = 0x7f090072;
    /**
     * @id/checkbox
     */
    public static final int checkbox = 0x7f090073;
    /**
     * @id/content
     */
    public static final int content = 0x7f09007d;
    /**
     * @id/content_list
     */
    public static final int content_list = 0x7f09007f;
    /**
     * @id/content_ll
     */
    public static final int content_ll = 0x7f090080;
    /**
     * @id/edittext_container
     */
    public static final int edittext_container = 0x7f09009c;
    /**
     * @id/firstDomainMail
     */
    public static final int firstDomainMail = 0x7f0900c3;
    /**
     * @id/get_appdata
     */
    public static final int get_appdata = 0x7f0900d1;
    /**
     * @id/get_img
     */
    public static final int get_img = 0x7f0900d2;
    /**
     * @id/get_music
     */
    public static final int get_music = 0x7f0900d3;
    /**
     * @id/get_text
     */
    public static final int get_text = 0x7f0900d4;
    /**
     * @id/get_token
     */
    public static final int get_token = 0x7f0900d5;
    /**
     * @id/get_video
     */
    public static final int get_video = 0x7f0900d6;
    /**
     * @id/get_webpage
     */
    public static final int get_webpage = 0x7f0900d7;
    /**
     * @id/goto_send_btn
     */
    public static final int goto_send_btn = 0x7f0900da;
    /**
     * @id/group
     */
    public static final int group = 0x7f0900e5;
    /**
     * @id/icon_preference_imageview
     */
    public static final int icon_preference_imageview = 0x7f0900ed;
    /**
     * @id/image_iv
     */
    public static final int image_iv = 0x7f0900f9;
    /**
     * @id/info_wv
     */
    public static final int info_wv = 0x7f090100;
    /**
     * @id/launch_wx_btn
     */
    public static final int launch_wx_btn = 0x7f09012a;
    /**
     * @id/message
     */
    public static final int message = 0x7f090175;
    /**
     * @id/mm_body_sv
     */
    public static final int mm_body_sv = 0x7f09017a;
    /**
     * @id/mm_preference_ll_id
     */
    public static final int mm_preference_ll_id = 0x7f09017b;
    /**
     * @id/mm_root_view
     */
    public static final int mm_root_view = 0x7f09017c;
    /**
     * @id/mm_trans_layer
     */
    public static final int mm_trans_layer = 0x7f09017d;
    /**
     * @id/nav_title
     */
    public static final int nav_title = 0x7f090187;
    /**
     * @id/popup_layout
     */
    public static final int popup_layout = 0x7f0901a2;
    /**
     * @id/popup_text
     */
    public static final int popup_text = 0x7f0901a3;
    /**
     * @id/qrcode_iv
     */
    public static final int qrcode_iv = 0x7f0901b6;
    /**
     * @id/qrcode_status_tv
     */
    public static final int qrcode_status_tv = 0x7f0901b7;
    /**
     * @id/refresh_mini_pb
     */
    public static final int refresh_mini_pb = 0x7f0901d5;
    /**
     * @id/reg_btn
     */
    public static final int reg_btn = 0x7f0901d6;
    /**
     * @id/result_tv
     */
    public static final int result_tv = 0x7f0901d8;
    /**
     * @id/scan_qrcode_login_btn
     */
    public static final int scan_qrcode_login_btn = 0x7f09020d;
    /**
     * @id/secondDomainMail
     */
    public static final int secondDomainMail = 0x7f090220;
    /**
     * @id/send_appbrand
     */
    public static final int send_appbrand = 0x7f090223;
    /**
     * @id/send_appdata
     */
    public static final int send_appdata = 0x7f090224;
    /**
     * @id/send_emoji
     */
    public static final int send_emoji = 0x7f090225;
    /**
     * @id/send_img
     */
    public static final int send_img = 0x7f090226;
    /**
     * @id/send_music
     */
    public static final int send_music = 0x7f090227;
    /**
     * @id/send_text
     */
    public static final int send_text = 0x7f090228;
    /**
     * @id/send_video
     */
    public static final int send_video = 0x7f090229;
    /**
     * @id/send_webpage
     */
    public static final int send_webpage = 0x7f09022a;
    /**
     * @id/sendrequest
     */
    public static final int sendrequest = 0x7f09022b;
    /**
     * @id/sendrequest_content
     */
    public static final int sendrequest_content = 0x7f09022c;
    /**
     * @id/sendrequest_tip
     */
    public static final int sendrequest_tip = 0x7f09022d;
    /**
     * @id/sign_et
     */
    public static final int sign_et = 0x7f090237;
    /**
     * @id/start_oauth_btn
     */
    public static final int start_oauth_btn = 0x7f090247;
    /**
     * @id/stop_oauth_btn
     */
    public static final int stop_oauth_btn = 0x7f09024b;
    /**
     * @id/summary
     */
    public static final int summary = 0x7f090250;
    /**
     * @id/target_scene_favorite
     */
    public static final int target_scene_favorite = 0x7f09025b;
    /**
     * @id/target_scene_session
     */
    public static final int target_scene_session = 0x7f09025c;
    /**
     * @id/target_scene_timeline
     */
    public static final int target_scene_timeline = 0x7f09025d;
    /**
     * @id/text_tv
     */
    public static final int text_tv = 0x7f090266;
    /**
     * @id/thirdDomainMail
     */
    public static final int thirdDomainMail = 0x7f09026a;
    /**
     * @id/title
     */
    public static final int title = 0x7f09026e;
    /**
     * @id/title_btn
     */
    public static final int title_btn = 0x7f090271;
    /**
     * @id/title_btn1
     */
    public static final int title_btn1 = 0x7f090272;
    /**
     * @id/title_btn4
     */
    public static final int title_btn4 = 0x7f090273;
    /**
     * @id/title_btn_iv
     */
    public static final int title_btn_iv = 0x7f090274;
    /**
     * @id/title_btn_tv
     */
    public static final int title_btn_tv = 0x7f090275;
    /**
     * @id/unregister
     */
    public static final int unregister = 0x7f09030d;
    /**
     * @id/widget_frame
     */
    public static final int widget_frame = 0x7f09031c;

    private id() {}
  }
  public static final class layout {
    /**
     * @layout/alert_dialog_menu_layout
     */
    public static final int alert_dialog_menu_layout = 0x7f0c006a;
    /**
     * @layout/alert_dialog_menu_list_layout
     */
    public static final int alert_dialog_menu_list_layout = 0x7f0c006b;
    /**
     * @layout/alert_dialog_menu_list_layout_cancel
     */
    public static final int alert_dialog_menu_list_layout_cancel = 0x7f0c006c;
    /**
     * @layout/alert_dialog_menu_list_layout_special
     */
    public static final int alert_dialog_menu_list_layout_special = 0x7f0c006d;
    /**
     * @layout/alert_dialog_menu_list_layout_title
     */
    public static final int alert_dialog_menu_list_layout_title = 0x7f0c006e;
    /**
     * @layout/entry
     */
    public static final int entry = 0x7f0c0089;
    /**
     * @layout/get_from_wx
     */
    public static final int get_from_wx = 0x7f0c0095;
    /**
     * @layout/image_button
     */
    public static final int image_button = 0x7f0c00d1;
    /**
     * @layout/mm_activity
     */
    public static final int mm_activity = 0x7f0c010b;
    /**
     * @layout/mm_example_ui
     */
    public static final int mm_example_ui = 0x7f0c010c;
    /**
     * @layout/mm_preference
     */
    public static final int mm_preference = 0x7f0c010d;
    /**
     * @layout/mm_preference_catalog
     */
    public static final int mm_preference_catalog = 0x7f0c010e;
    /**
     * @layout/mm_preference_checkbox
     */
    public static final int mm_preference_checkbox = 0x7f0c010f;
    /**
     * @layout/mm_preference_child
     */
    public static final int mm_preference_child = 0x7f0c0110;
    /**
     * @layout/mm_preference_content_choice
     */
    public static final int mm_preference_content_choice = 0x7f0c0111;
    /**
     * @layout/mm_preference_content_domainmail
     */
    public static final int mm_preference_content_domainmail = 0x7f0c0112;
    /**
     * @layout/mm_preference_content_domainmaillist
     */
    public static final int mm_preference_content_domainmaillist = 0x7f0c0113;
    /**
     * @layout/mm_preference_content_keyvalue
     */
    public static final int mm_preference_content_keyvalue = 0x7f0c0114;
    /**
     * @layout/mm_preference_dialog_edittext
     */
    public static final int mm_preference_dialog_edittext = 0x7f0c0115;
    /**
     * @layout/mm_preference_image
     */
    public static final int mm_preference_image = 0x7f0c0116;
    /**
     * @layout/mm_preference_info
     */
    public static final int mm_preference_info = 0x7f0c0117;
    /**
     * @layout/mm_preference_list_content
     */
    public static final int mm_preference_list_content = 0x7f0c0118;
    /**
     * @layout/mm_preference_null
     */
    public static final int mm_preference_null = 0x7f0c0119;
    /**
     * @layout/mm_preference_screen
     */
    public static final int mm_preference_screen = 0x7f0c011a;
    /**
     * @layout/mm_preference_self_vuser
     */
    public static final int mm_preference_self_vuser = 0x7f0c011b;
    /**
     * @layout/mm_preference_submenu
     */
    public static final int mm_preference_submenu = 0x7f0c011c;
    /**
     * @layout/mm_preference_widget_empty
     */
    public static final int mm_preference_widget_empty = 0x7f0c011d;
    /**
     * @layout/mm_title
     */
    public static final int mm_title = 0x7f0c011e;
    /**
     * @layout/scan_qrcode_login
     */
    public static final int scan_qrcode_login = 0x7f0c013b;
    /**
     * @layout/security_image
     */
    public static final int security_image = 0x7f0c013c;
    /**
     * @layout/send_to_wx
     */
    public static final int send_to_wx = 0x7f0c0140;
    /**
     * @layout/sendrequest_dialog
     */
    public static final int sendrequest_dialog = 0x7f0c0141;
    /**
     * @layout/show_from_wx
     */
    public static final int show_from_wx = 0x7f0c0143;
    /**
     * @layout/webalert
     */
    public static final int webalert = 0x7f0c0146;

    private layout() {}
  }
  public static final class mipmap {
    /**
     * @mipmap/ic_launcher
     */
    public static final int ic_launcher = 0x7f0d0019;
    /**
     * @mipmap/ic_launcher_round
     */
    public static final int ic_launcher_round = 0x7f0d001a;

    private mipmap() {}
  }
  public static final class string {
    /**
     * @string/app_back
     */
    public static final int app_back = 0x7f0e0037;
    /**
     * @string/app_cancel
     */
    public static final int app_cancel = 0x7f0e0038;
    /**
     * @string/app_continue
     */
    public static final int app_continue = 0x7f0e0039;
    /**
     * @string/app_delete
     */
    public static final int app_delete = 0x7f0e003a;
    /**
     * @string/app_edit
     */
    public static final int app_edit = 0x7f0e003b;
    /**
     * @string/app_find
     */
    public static final int app_find = 0x7f0e003c;
    /**
     * @string/app_finish
     */
    public static final int app_finish = 0x7f0e003d;
    /**
     * @string/app_name
     */
    public static final int app_name = 0x7f0e003e;
    /**
     * @string/app_nextstep
     */
    public static final int app_nextstep = 0x7f0e003f;
    /**
     * @string/app_ok
     */
    public static final int app_ok = 0x7f0e0040;
    /**
     * @string/app_prevstep
     */
    public static final int app_prevstep = 0x7f0e0041;
    /**
     * @string/app_save
     */
    public static final int app_save = 0x7f0e0042;
    /**
     * @string/app_send
     */
    public static final int app_send = 0x7f0e0043;
    /**
     * @string/app_set
     */
    public static final int app_set = 0x7f0e0044;
    /**
     * @string/app_share
     */
    public static final int app_share = 0x7f0e0045;
    /**
     * @string/app_tip
     */
    public static final int app_tip = 0x7f0e0046;
    /**
     * @string/applet_seccode_fail_tip
     */
    public static final int applet_seccode_fail_tip = 0x7f0e0048;
    /**
     * @string/applet_seccode_tip
     */
    public static final int applet_seccode_tip = 0x7f0e0049;
    /**
     * @string/applet_secimg_change
     */
    public static final int applet_secimg_change = 0x7f0e004a;
    /**
     * @string/applet_secimg_title
     */
    public static final int applet_secimg_title = 0x7f0e004b;
    /**
     * @string/auth
     */
    public static final int auth = 0x7f0e0051;
    /**
     * @string/cancel_auth
     */
    public static final int cancel_auth = 0x7f0e0056;
    /**
     * @string/check_timeline_supported
     */
    public static final int check_timeline_supported = 0x7f0e005b;
    /**
     * @string/enter
     */
    public static final int enter = 0x7f0e0065;
    /**
     * @string/errcode_cancel
     */
    public static final int errcode_cancel = 0x7f0e0066;
    /**
     * @string/errcode_deny
     */
    public static final int errcode_deny = 0x7f0e0067;
    /**
     * @string/errcode_success
     */
    public static final int errcode_success = 0x7f0e0068;
    /**
     * @string/errcode_unknown
     */
    public static final int errcode_unknown = 0x7f0e0069;
    /**
     * @string/errcode_unsupported
     */
    public static final int errcode_unsupported = 0x7f0e006a;
    /**
     * @string/fmt_afternoon
     */
    public static final int fmt_afternoon = 0x7f0e0076;
    /**
     * @string/fmt_date
     */
    public static final int fmt_date = 0x7f0e0077;
    /**
     * @string/fmt_datetime
     */
    public static final int fmt_datetime = 0x7f0e0078;
    /**
     * @string/fmt_dawn
     */
    public static final int fmt_dawn = 0x7f0e0079;
    /**
     * @string/fmt_evening
     */
    public static final int fmt_evening = 0x7f0e007a;
    /**
     * @string/fmt_iap_err
     */
    public static final int fmt_iap_err = 0x7f0e007b;
    /**
     * @string/fmt_in60min
     */
    public static final int fmt_in60min = 0x7f0e007c;
    /**
     * @string/fmt_justnow
     */
    public static final int fmt_justnow = 0x7f0e007d;
    /**
     * @string/fmt_longdate
     */
    public static final int fmt_longdate = 0x7f0e007e;
    /**
     * @string/fmt_longtime
     */
    public static final int fmt_longtime = 0x7f0e007f;
    /**
     * @string/fmt_morning
     */
    public static final int fmt_morning = 0x7f0e0080;
    /**
     * @string/fmt_noon
     */
    public static final int fmt_noon = 0x7f0e0081;
    /**
     * @string/fmt_patime
     */
    public static final int fmt_patime = 0x7f0e0082;
    /**
     * @string/fmt_pre_yesterday
     */
    public static final int fmt_pre_yesterday = 0x7f0e0083;
    /**
     * @string/get_from_wx_title
     */
    public static final int get_from_wx_title = 0x7f0e0085;
    /**
     * @string/get_token_from_weixin
     */
    public static final int get_token_from_weixin = 0x7f0e0086;
    /**
     * @string/goto_send
     */
    public static final int goto_send = 0x7f0e0087;
    /**
     * @string/hello
     */
    public static final int hello = 0x7f0e0088;
    /**
     * @string/is_timeline
     */
    public static final int is_timeline = 0x7f0e008c;
    /**
     * @string/launch_wx
     */
    public static final int launch_wx = 0x7f0e008d;
    /**
     * @string/qrcode_scanned
     */
    public static final int qrcode_scanned = 0x7f0e00b2;
    /**
     * @string/qrcode_wait_for_scan
     */
    public static final int qrcode_wait_for_scan = 0x7f0e00b3;
    /**
     * @string/receive
     */
    public static final int receive = 0x7f0e00b4;
    /**
     * @string/reg
     */
    public static final int reg = 0x7f0e00b9;
    /**
     * @string/register_as_weixin_app_sender
     */
    public static final int register_as_weixin_app_sender = 0x7f0e00bb;
    /**
     * @string/result_json_decode_err
     */
    public static final int result_json_decode_err = 0x7f0e00bf;
    /**
     * @string/result_network_err
     */
    public static final int result_network_err = 0x7f0e00c0;
    /**
     * @string/result_normal_err
     */
    public static final int result_normal_err = 0x7f0e00c1;
    /**
     * @string/result_succ
     */
    public static final int result_succ = 0x7f0e00c2;
    /**
     * @string/result_timeout_err
     */
    public static final int result_timeout_err = 0x7f0e00c3;
    /**
     * @string/result_user_cancel
     */
    public static final int result_user_cancel = 0x7f0e00c4;
    /**
     * @string/scan_qrcode_login
     */
    public static final int scan_qrcode_login = 0x7f0e00c6;
    /**
     * @string/send
     */
    public static final int send = 0x7f0e00c9;
    /**
     * @string/send_appbrand
     */
    public static final int send_appbrand = 0x7f0e00ca;
    /**
     * @string/send_appdata
     */
    public static final int send_appdata = 0x7f0e00cb;
    /**
     * @string/send_emoji
     */
    public static final int send_emoji = 0x7f0e00cc;
    /**
     * @string/send_img
     */
    public static final int send_img = 0x7f0e00cf;
    /**
     * @string/send_img_file_not_exist
     */
    public static final int send_img_file_not_exist = 0x7f0e00d0;
    /**
     * @string/send_music
     */
    public static final int send_music = 0x7f0e00d1;
    /**
     * @string/send_pic
     */
    public static final int send_pic = 0x7f0e00d2;
    /**
     * @string/send_text
     */
    public static final int send_text = 0x7f0e00d3;
    /**
     * @string/send_text_default
     */
    public static final int send_text_default = 0x7f0e00d4;
    /**
     * @string/send_to_wx_title
     */
    public static final int send_to_wx_title = 0x7f0e00d5;
    /**
     * @string/send_video
     */
    public static final int send_video = 0x7f0e00d6;
    /**
     * @string/send_webpage
     */
    public static final int send_webpage = 0x7f0e00d7;
    /**
     * @string/share_appdata_to_weixin
     */
    public static final int share_appdata_to_weixin = 0x7f0e00d9;
    /**
     * @string/share_music_to_weixin
     */
    public static final int share_music_to_weixin = 0x7f0e00da;
    /**
     * @string/share_pic_to_weixin
     */
    public static final int share_pic_to_weixin = 0x7f0e00db;
    /**
     * @string/share_text_default
     */
    public static final int share_text_default = 0x7f0e00dc;
    /**
     * @string/share_text_to_weixin
     */
    public static final int share_text_to_weixin = 0x7f0e00dd;
    /**
     * @string/share_url_to_weixin
     */
    public static final int share_url_to_weixin = 0x7f0e00de;
    /**
     * @string/share_video_to_weixin
     */
    public static final int share_video_to_weixin = 0x7f0e00df;
    /**
     * @string/show_from_wx_tip
     */
    public static final int show_from_wx_tip = 0x7f0e00e2;
    /**
     * @string/show_from_wx_title
     */
    public static final int show_from_wx_title = 0x7f0e00e3;
    /**
     * @string/target_scene
     */
    public static final int target_scene = 0x7f0e00e8;
    /**
     * @string/target_scene_favorite
     */
    public static final int target_scene_favorite = 0x7f0e00e9;
    /**
     * @string/target_scene_session
     */
    public static final int target_scene_session = 0x7f0e00ea;
    /**
     * @string/target_scene_timeline
     */
    public static final int target_scene_timeline = 0x7f0e00eb;
    /**
     * @string/unregister_from_weixin
     */
    public static final int unregister_from_weixin = 0x7f0e00ff;
    /**
     * @string/verify_password_null_tip
     */
    public static final int verify_password_null_tip = 0x7f0e0100;

    private string() {}
  }
  public static final class style {
    /**
     * @style/ChattingUIContent
     */
    public static final int ChattingUIContent = 0x7f0f00e8;
    /**
     * @style/ChattingUIFMessageText
     */
    public static final int ChattingUIFMessageText = 0x7f0f00e9;
    /**
     * @style/ChattingUIMailSenderText
     */
    public static final int ChattingUIMailSenderText = 0x7f0f00ea;
    /**
     * @style/ChattingUISenderText
     */
    public static final int ChattingUISenderText = 0x7f0f00eb;
    /**
     * @style/ChattingUISplit
     */
    public static final int ChattingUISplit = 0x7f0f00ec;
    /**
     * @style/ChattingUISystem
     */
    public static final int ChattingUISystem = 0x7f0f00ed;
    /**
     * @style/ChattingUIText
     */
    public static final int ChattingUIText = 0x7f0f00ee;
    /**
     * @style/ChattingUIThumbnail
     */
    public static final int ChattingUIThumbnail = 0x7f0f00ef;
    /**
     * @style/ChattingUIVoiceLength
     */
    public static final int ChattingUIVoiceLength = 0x7f0f00f0;
    /**
     * @style/ChattingUIWordCount
     */
    public static final int ChattingUIWordCount = 0x7f0f00f1;
    /**
     * @style/ChoicePreferenceButton
     */
    public static final int ChoicePreferenceButton = 0x7f0f00f2;
    /**
     * @style/DataSheetAnimation
     */
    public static final int DataSheetAnimation = 0x7f0f00f7;
    /**
     * @style/HyperText
     */
    public static final int HyperText = 0x7f0f00fb;
    /**
     * @style/MMBlock
     */
    public static final int MMBlock = 0x7f0f00fc;
    /**
     * @style/MMBody
     */
    public static final int MMBody = 0x7f0f00fd;
    /**
     * @style/MMBriefText
     */
    public static final int MMBriefText = 0x7f0f00fe;
    /**
     * @style/MMButton
     */
    public static final int MMButton = 0x7f0f00ff;
    /**
     * @style/MMCheckBox
     */
    public static final int MMCheckBox = 0x7f0f0100;
    /**
     * @style/MMDivider
     */
    public static final int MMDivider = 0x7f0f0101;
    /**
     * @style/MMEditText
     */
    public static final int MMEditText = 0x7f0f0102;
    /**
     * @style/MMFontEmptyMsgLarge
     */
    public static final int MMFontEmptyMsgLarge = 0x7f0f0103;
    /**
     * @style/MMFontPreferenceLarge
     */
    public static final int MMFontPreferenceLarge = 0x7f0f0104;
    /**
     * @style/MMFontPreferenceProfile
     */
    public static final int MMFontPreferenceProfile = 0x7f0f0105;
    /**
     * @style/MMFontPreferenceSmall
     */
    public static final int MMFontPreferenceSmall = 0x7f0f0106;
    /**
     * @style/MMFontPreferenceSummary
     */
    public static final int MMFontPreferenceSummary = 0x7f0f0107;
    /**
     * @style/MMFontTimeInList
     */
    public static final int MMFontTimeInList = 0x7f0f0108;
    /**
     * @style/MMFontTipInList
     */
    public static final int MMFontTipInList = 0x7f0f0109;
    /**
     * @style/MMFontTitleInList
     */
    public static final int MMFontTitleInList = 0x7f0f010a;
    /**
     * @style/MMFooter
     */
    public static final int MMFooter = 0x7f0f010b;
    /**
     * @style/MMFriendListItem
     */
    public static final int MMFriendListItem = 0x7f0f010c;
    /**
     * @style/MMLabel
     */
    public static final int MMLabel = 0x7f0f010d;
    /**
     * @style/MMLabelSplit
     */
    public static final int MMLabelSplit = 0x7f0f010e;
    /**
     * @style/MMLine
     */
    public static final int MMLine = 0x7f0f010f;
    /**
     * @style/MMLineActionButton
     */
    public static final int MMLineActionButton = 0x7f0f0110;
    /**
     * @style/MMLineButton
     */
    public static final int MMLineButton = 0x7f0f0111;
    /**
     * @style/MMLineEditPass
     */
    public static final int MMLineEditPass = 0x7f0f0112;
    /**
     * @style/MMLineEditText
     */
    public static final int MMLineEditText = 0x7f0f0113;
    /**
     * @style/MMLineLabel
     */
    public static final int MMLineLabel = 0x7f0f0114;
    /**
     * @style/MMListCatalog
     */
    public static final int MMListCatalog = 0x7f0f0115;
    /**
     * @style/MMListItem
     */
    public static final int MMListItem = 0x7f0f0116;
    /**
     * @style/MMListView
     */
    public static final int MMListView = 0x7f0f0117;
    /**
     * @style/MMLogin
     */
    public static final int MMLogin = 0x7f0f0118;
    /**
     * @style/MMMultiLineEditText
     */
    public static final int MMMultiLineEditText = 0x7f0f0119;
    /**
     * @style/MMPreference
     */
    public static final int MMPreference = 0x7f0f011a;
    /**
     * @style/MMPreference_Catagory
     */
    public static final int MMPreference_Catagory = 0x7f0f011b;
    /**
     * @style/MMPreference_CheckBoxPreference
     */
    public static final int MMPreference_CheckBoxPreference = 0x7f0f011c;
    /**
     * @style/MMPreference_Child
     */
    public static final int MMPreference_Child = 0x7f0f011d;
    /**
     * @style/MMPreference_DialogPreference
     */
    public static final int MMPreference_DialogPreference = 0x7f0f011e;
    /**
     * @style/MMPreference_DialogPreference_EditTextPreference
     */
    public static final int MMPreference_DialogPreference_EditTextPreference = 0x7f0f011f;
    /**
     * @style/MMPreference_DialogPreference_YesNoPreference
     */
    public static final int MMPreference_DialogPreference_YesNoPreference = 0x7f0f0120;
    /**
     * @style/MMPreference_Information
     */
    public static final int MMPreference_Information = 0x7f0f0121;
    /**
     * @style/MMPreference_RingtonePreference
     */
    public static final int MMPreference_RingtonePreference = 0x7f0f0122;
    /**
     * @style/MMPreferenceScreen
     */
    public static final int MMPreferenceScreen = 0x7f0f0123;
    /**
     * @style/MMPreferenceTextLarge
     */
    public static final int MMPreferenceTextLarge = 0x7f0f0124;
    /**
     * @style/MMPreferenceTextSmall
     */
    public static final int MMPreferenceTextSmall = 0x7f0f0125;
    /**
     * @style/MMScroll
     */
    public static final int MMScroll = 0x7f0f0126;
    /**
     * @style/MMSplit
     */
    public static final int MMSplit = 0x7f0f0127;
    /**
     * @style/MMTheme_Basic
     */
    public static final int MMTheme_Basic = 0x7f0f0128;
    /**
     * @style/MMTheme_DataSheet
     */
    public static final int MMTheme_DataSheet = 0x7f0f0129;
    /**
     * @style/MMTheme_Launcher
     */
    public static final int MMTheme_Launcher = 0x7f0f012a;
    /**
     * @style/MMTheme_Preference
     */
    public static final int MMTheme_Preference = 0x7f0f012b;
    /**
     * @style/MMTheme_Search
     */
    public static final int MMTheme_Search = 0x7f0f012c;
    /**
     * @style/MMTitle
     */
    public static final int MMTitle = 0x7f0f012d;
    /**
     * @style/MMTitleButton
     */
    public static final int MMTitleButton = 0x7f0f012e;
    /**
     * @style/MMToolbarButton
     */
    public static final int MMToolbarButton = 0x7f0f012f;
    /**
     * @style/NavPage
     */
    public static final int NavPage = 0x7f0f0131;
    /**
     * @style/noBgFullScreen
     */
    public static final int noBgFullScreen = 0x7f0f0275;

    private style() {}
  }
}
