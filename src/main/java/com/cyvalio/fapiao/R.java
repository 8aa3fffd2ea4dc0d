package com.cyvalio.fapiao;

/** Wrapper for resources, these are the resources used by this application */
public final class R {

  public static final class array {

    public static final int country_codes = 0x7f0b0000;

    public static final int UMageList = 0x7f0b0001;

    public static final int UMgenderList = 0x7f0b0002;
  }

  public static final class attr {
    public static final int isStartArrow = 0x7f010000;

  }

  public static final class anim {
    public static final int fade_disappear_sidebar = 0x7f040000;

    public static final int fade_in_sidebar = 0x7f040001;

    public static final int fade_out_sidebar = 0x7f040002;

    public static final int umeng_fb_slide_in_from_left = 0x7f040003;

    public static final int umeng_fb_slide_in_from_right = 0x7f040004;

    public static final int umeng_fb_slide_out_from_left = 0x7f040005;

    public static final int umeng_fb_slide_out_from_right = 0x7f040006;
  }

  public static final class color {

    public static final int bg_color = 0x7f0a0002;
    public static final int contents_text = 0x7f0a0003;
    public static final int encode_view = 0x7f0a0004;
    public static final int help_button_view = 0x7f0a0005;
    public static final int help_view = 0x7f0a0006;
    public static final int possible_result_points = 0x7f0a0007;
    public static final int result_image_border = 0x7f0a0008;
    public static final int result_minor_text = 0x7f0a0009;
    public static final int result_points = 0x7f0a000a;
    public static final int result_text = 0x7f0a000b;
    public static final int result_view = 0x7f0a000c;
    public static final int sbc_header_text = 0x7f0a000d;
    public static final int sbc_header_view = 0x7f0a000e;
    public static final int sbc_list_item = 0x7f0a000f;
    public static final int sbc_layout_view = 0x7f0a0010;
    public static final int sbc_page_number_text = 0x7f0a0011;
    public static final int sbc_snippet_text = 0x7f0a0012;
    public static final int share_text = 0x7f0a0013;
    public static final int share_view = 0x7f0a0014;
    public static final int status_text = 0x7f0a0016;
    public static final int status_view = 0x7f0a0015;
    public static final int transparent = 0x7f0a0017;
    public static final int viewfinder_frame = 0x7f0a0018;
    public static final int viewfinder_laser = 0x7f0a0019;
    public static final int viewfinder_mask = 0x7f0a001a;
    public static final int white = 0x7f0a001d;
    public static final int grgray = 0x7f0a001c;
    public static final int header = 0x7f0a001b;
    public static final int black = 0x7f0a001e;
    public static final int edit_edg = 0x7f0a001f;
    public static final int edit_edg_leaf = 0x7f0a0020;
    public static final int edit_title_tx = 0x7f0a0021;
    public static final int tips_info_tx = 0x7f0a0022;
    public static final int alert_dlg_text = 0x7f0a0026;
    public static final int notice_tips_tx = 0x7f0a0023;
    public static final int jvbaoxuzhi_tx = 0x7f0a0024;
    public static final int result_title_tx = 0x7f0a0025;
    public static final int result_tx_color = 0x7f0a0028;
    public static final int feedback_conversastion_tx = 0x7f0a0027;
    public static final int about_me_tx = 0x7f0a0029;
    public static final int link_text = 0x7f0a002a;
    public static final int umeng_fb_color_btn_normal = 0x7f0a0000;
    public static final int umeng_fb_color_btn_pressed = 0x7f0a0001;
	
  }

  public static final class dimen {
    public static final int yzmimg_height = 0x7f0c0005;
    public static final int fapiao_title_height = 0x7f0c0000;
    public static final int edit_margin_left = 0x7f0c0001;
    public static final int edit_margin_right = 0x7f0c0002;
    public static final int edit_margin_top = 0x7f0c0003;
    public static final int edit_height = 0x7f0c0004;
    public static final int yzm_img_margin_top = 0x7f0c0006;
    public static final int tipimg_margin_left = 0x7f0c0007;
    public static final int edit_title_margintop = 0x7f0c0008;
    public static final int edit_title_img_margintop = 0x7f0c0009;
    public static final int edit_notitle_margintop = 0x7f0c000a;
    public static final int scroll_view_mtop = 0x7f0c000b;
    public static final int scroll_view_mbottom = 0x7f0c000c;
    public static final int auto_edit_margin_top = 0x7f0c000d;
    public static final int tip_image_width = 0x7f0c000e;
    public static final int tip_image_height = 0x7f0c000f;
    public static final int linear_split_height = 0x7f0c0010;
    public static final int foot_mtop = 0x7f0c0011;
    public static final int foot_mbottom = 0x7f0c0012;
    public static final int clear_btn_mleft = 0x7f0c0013;
    public static final int tips_tv_marginLeft = 0x7f0c0014;
    public static final int tips_tv_marginRight = 0x7f0c0015;
    public static final int btn_margin_left = 0x7f0c0016;
    public static final int btn_margin_right = 0x7f0c0017;
    public static final int query_btn_marginBottom = 0x7f0c0018;
    public static final int btn_query_height = 0x7f0c0019;
    public static final int link_marginLeft = 0x7f0c001a;
    public static final int link_marginRight = 0x7f0c001b;
    public static final int link_marginTop = 0x7f0c001c;
    public static final int link_marginBottom = 0x7f0c001d;
    public static final int auto_fpdm_height = 0x7f0c001e;
    public static final int alert_dialog_button_width = 0x7f0c001f;
    public static final int alert_dialog_height = 0x7f0c0020;
    public static final int alert_dialog_img_edge = 0x7f0c0021;
    public static final int back_btn_margin_left = 0x7f0c0022;
    public static final int content_book_margintop = 0x7f0c0023;
    public static final int content_book_marginleft = 0x7f0c0024;
    public static final int content_book_marginright = 0x7f0c0025;
    public static final int yzm_process_width = 0x7f0c0026;
    public static final int yzm_process_height = 0x7f0c0027;
    public static final int notice_content_margin_top = 0x7f0c0028;
    public static final int notice_content_margin_bottom = 0x7f0c0029;
    public static final int notice_content_margin_left = 0x7f0c002a;
    public static final int notice_content_margin_right = 0x7f0c002b;
    public static final int notice_item_margin_top = 0x7f0c002c;
    public static final int notice_item_edge = 0x7f0c002d;
    public static final int umeng_analyse_bubble_mtop = 0x7f0c002e;
    public static final int umeng_analyse_bubble_mleft = 0x7f0c002f;
    public static final int umeng_analyse_bubble_mright = 0x7f0c0030;
    public static final int umeng_analyse_bubble_ptop = 0x7f0c0031;
    public static final int umeng_analyse_bubble_pbottom = 0x7f0c0032;
    public static final int footer_height = 0x7f0c0033;
    public static final int edit_title_tx_size = 0x7f0c0034;
    public static final int fpdm_tips_tx_size = 0x7f0c0035;
    public static final int link_btn_tx_size = 0x7f0c0037;
    public static final int spinner_content_tx_size = 0x7f0c0036;
    public static final int result_tx_size = 0x7f0c0038;
    public static final int standard_padding = 0x7f0c0039;
    public static final int half_padding = 0x7f0c003a;
  }

  public static final class drawable {

    public static final int scan_up = 0x7f02002f;
    public static final int back_up = 0x7f020006;
    public static final int scan_down = 0x7f02002d;
    public static final int close = 0x7f02000f;
    public static final int clear_down = 0x7f02000c;
    public static final int clear_up = 0x7f02000e;
    public static final int content_book = 0x7f020010;
    public static final int ic_launcher = 0x7f02001f;
    public static final int launcher_icon = 0x7f020020;
    public static final int back_down = 0x7f020005;
    public static final int submit_down = 0x7f020037;
    public static final int submit_up = 0x7f020038;
    public static final int query_down = 0x7f020029;
    public static final int query_up = 0x7f02002b;
    public static final int fapiao = 0x7f020019;
    public static final int error404 = 0x7f020017;
    public static final int navbar = 0x7f020023;
    public static final int selector = 0x7f020030;
    public static final int query_selector = 0x7f02002a;
    public static final int scan_selector = 0x7f02002e;
    public static final int clear_selector = 0x7f02000d;
    public static final int btn_corners_shapes = 0x7f020009;
    public static final int button_bg = 0x7f02000a;
    public static final int bg = 0x7f020008;
    public static final int alertdlg_bottom_bg = 0x7f020001;
    public static final int alertdlg_content_bg = 0x7f020002;
    public static final int alertdlg_title_bg = 0x7f020003;
    public static final int dlgbtn_up = 0x7f020014;
    public static final int dlgbtn_down = 0x7f020013;
    public static final int dialog_select_icon = 0x7f020012;
    public static final int spinner_bg = 0x7f020036;
    public static final int dropdown_shapes = 0x7f020015;
    public static final int wel_logo = 0x7f020087;
    public static final int sidebar_background = 0x7f020035;
    public static final int progress_rotate_1 = 0x7f020028;
    public static final int result_icon = 0x7f02002c;
    public static final int logo_title = 0x7f020021;
    public static final int logo_txt_aboutme = 0x7f020022;
    public static final int footer = 0x7f02001c;
    public static final int one = 0x7f020026;
    public static final int two = 0x7f02003a;
    public static final int three = 0x7f020039;
    public static final int shapes = 0x7f020031;
    public static final int shapes_leaf = 0x7f020032;
    public static final int paper = 0x7f020027;
    public static final int a = 0x7f020000;
    public static final int b = 0x7f020004;
    public static final int c = 0x7f02000b;
    public static final int d = 0x7f020011;
    public static final int e = 0x7f020016;
    public static final int f = 0x7f020018;
    public static final int g = 0x7f02001d;
    public static final int h = 0x7f02001e;
    public static final int feedback_btn_selector = 0x7f02001a;
    public static final int feedback_selector = 0x7f02001b;
    public static final int banner_bg = 0x7f020007;
    public static final int share_via_barcode = 0x7f020033;
    public static final int shopper_icon = 0x7f020034;
    public static final int umeng_fb_arrow_right = 0x7f020053;
    public static final int umeng_fb_back_normal = 0x7f020054;
    public static final int umeng_fb_back_selected = 0x7f020055;
    public static final int umeng_fb_back_selector = 0x7f020056;
    public static final int umeng_fb_bar_bg = 0x7f020057;
    public static final int umeng_fb_btn_bg_selector = 0x7f020058;
    public static final int umeng_fb_conversation_bg = 0x7f020059;
    public static final int umeng_fb_gradient_green = 0x7f02005a;
    public static final int umeng_fb_gradient_orange = 0x7f02005b;
    public static final int umeng_fb_gray_frame = 0x7f02005c;
    public static final int umeng_fb_list_item = 0x7f02005d;
    public static final int umeng_fb_list_item_pressed = 0x7f02005e;
    public static final int umeng_fb_list_item_selector = 0x7f02005f;
    public static final int umeng_fb_logo = 0x7f020060;
    public static final int umeng_fb_point_new = 0x7f020061;
    public static final int umeng_fb_point_normal = 0x7f020062;
    public static final int umeng_fb_reply_left_bg = 0x7f020063;
    public static final int umeng_fb_reply_right_bg = 0x7f020064;
    public static final int umeng_fb_see_list_normal = 0x7f020065;
    public static final int umeng_fb_see_list_pressed = 0x7f020066;
    public static final int umeng_fb_see_list_selector = 0x7f020067;
    public static final int umeng_fb_statusbar_icon = 0x7f020068;
    public static final int umeng_fb_submit_selector = 0x7f020069;
    public static final int umeng_fb_tick_normal = 0x7f02006a;
    public static final int umeng_fb_tick_selected = 0x7f02006b;
    public static final int umeng_fb_tick_selector = 0x7f02006c;
    public static final int umeng_fb_top_banner = 0x7f02006d;
    public static final int umeng_fb_user_bubble = 0x7f02006e;
    public static final int umeng_fb_write_normal = 0x7f02006f;
    public static final int umeng_fb_write_pressed = 0x7f020070;
    public static final int umeng_fb_write_selector = 0x7f020071;
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020072;
    public static final int umeng_update_btn_check_off_holo_light = 0x7f020073;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020074;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020075;
    public static final int umeng_update_btn_check_on_holo_light = 0x7f020076;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020077;
    public static final int umeng_update_button_cancel_bg_focused = 0x7f020078;
    public static final int umeng_update_button_cancel_bg_normal = 0x7f020079;
    public static final int umeng_update_button_cancel_bg_selector = 0x7f02007a;
    public static final int umeng_update_button_cancel_bg_tap = 0x7f02007b;
    public static final int umeng_update_button_check_selector = 0x7f02007c;
    public static final int umeng_update_button_close_bg_selector = 0x7f02007d;
    public static final int umeng_update_button_ok_bg_focused = 0x7f02007e;
    public static final int umeng_update_button_ok_bg_normal = 0x7f02007f;
    public static final int umeng_update_button_ok_bg_selector = 0x7f020080;
    public static final int umeng_update_button_ok_bg_tap = 0x7f020081;
    public static final int umeng_update_close_bg_normal = 0x7f020082;
    public static final int umeng_update_close_bg_tap = 0x7f020083;
    public static final int umeng_update_dialog_bg = 0x7f020084;
    public static final int umeng_update_title_bg = 0x7f020085;
    public static final int umeng_update_wifi_disable = 0x7f020086;
    public static final int umeng_analyse_blank_selector = 0x7f02003b;
    public static final int umeng_analyse_bottom_banner = 0x7f02003c;
    public static final int umeng_analyse_feedback_bar_bg = 0x7f02003e;
    public static final int umeng_analyse_gradient_green = 0x7f020042;
    public static final int umeng_analyse_gradient_orange = 0x7f020043;
    public static final int umeng_analyse_gray_frame = 0x7f020044;
    public static final int umeng_analyse_submit_selector = 0x7f02004a;
    public static final int umeng_analyse_top_banner = 0x7f02004b;
    public static final int umeng_analyse_write_feedback_normal = 0x7f02004d;
    public static final int umeng_analyse_write_feedback_pressed = 0x7f02004e;
    public static final int umeng_analyse_write_feedback_selector = 0x7f02004f;
    public static final int old_umeng_analyse_write_feedback_normal = 0x7f020024;
    public static final int old_umeng_analyse_write_feedback_pressed = 0x7f020025;

    public static final int umeng_analyse_dev_bubble = 0x7f02003d;
    public static final int umeng_analyse_user_bubble = 0x7f02004c;
    public static final int umeng_analyse_see_list_normal = 0x7f020047;
    public static final int umeng_analyse_see_list_pressed = 0x7f020048;
    public static final int umeng_analyse_see_list_selector = 0x7f020049;
    public static final int umeng_analyse_feedback_list_item = 0x7f02003f;
    public static final int umeng_analyse_feedback_list_item_pressed = 0x7f020040;
    public static final int umeng_analyse_feedback_list_item_selector = 0x7f020041;
    public static final int umeng_analyse_point_new = 0x7f020045;
    public static final int umeng_analyse_point_normal = 0x7f020046;
    public static final int umeng_common_gradient_green = 0x7f020050;
    public static final int umeng_common_gradient_orange = 0x7f020051;
    public static final int umeng_common_gradient_red = 0x7f020052;

  }

  public static final class id {

    public static final int ScrollView = 0x7f07005c;
    public static final int auto_focus = 0x7f070000;
    public static final int decode = 0x7f070001;
    public static final int decode_failed = 0x7f070002;
    public static final int decode_succeeded = 0x7f070003;
    public static final int encode_failed = 0x7f070004;
    public static final int encode_succeeded = 0x7f070005;
    public static final int launch_product_query = 0x7f070006;
    public static final int quit = 0x7f070007;
    public static final int restart_preview = 0x7f070008;
    public static final int return_scan_result = 0x7f070009;
    public static final int search_book_contents_failed = 0x7f07000a;
    public static final int search_book_contents_succeeded = 0x7f07000b;
    public static final int back_button = 0x7f07002e;
    public static final int help_contents = 0x7f07002d;
    public static final int cancel_btn = 0x7f07002c;
    public static final int ok_btn = 0x7f07002b;
    public static final int done_button = 0x7f07002f;
    public static final int history_title = 0x7f070030;
    public static final int history_detail = 0x7f070031;
    public static final int ln_07 = 0x7f07003d;
    public static final int bookmark_title = 0x7f070016;
    public static final int bookmark_url = 0x7f070017;
    public static final int preview_view = 0x7f070018;
    public static final int viewfinder_view = 0x7f070019;
    public static final int result_view = 0x7f07001b;
    public static final int barcode_image_view = 0x7f07001c;
    public static final int btn_cancel_scan = 0x7f07001a;
    public static final int format_text_view = 0x7f07001d;
    public static final int type_text_view = 0x7f07001e;
    public static final int time_text_view = 0x7f07001f;
    public static final int meta_text_view_label = 0x7f070020;
    public static final int meta_text_view = 0x7f070021;
    public static final int contents_text_view = 0x7f070022;
    public static final int contents_supplement_text_view = 0x7f070023;
    public static final int result_button_view = 0x7f070024;
    public static final int shopper_button = 0x7f070025;
    public static final int status_view = 0x7f070026;
    public static final int bodyVG = 0x7f070029;
    public static final int buttonVG = 0x7f07002a;
    public static final int image_view = 0x7f070028;
    public static final int drop_item = 0x7f070027;
    public static final int share_app_button = 0x7f070066;
    public static final int share_bookmark_button = 0x7f070067;
    public static final int share_contact_button = 0x7f070068;
    public static final int share_clipboard_button = 0x7f070069;
    public static final int share_text_view = 0x7f07006a;
    public static final int menu_share = 0x7f0700ae;
    public static final int menu_history = 0x7f0700af;
    public static final int menu_settings = 0x7f0700b0;
    public static final int menu_help = 0x7f0700b1;
    public static final int menu_encode = 0x7f0700b2;
    public static final int menu_history_send = 0x7f0700b3;
    public static final int menu_history_clear_text = 0x7f0700b4;
    public static final int linear_layout_1 = 0x7f07000e;
    public static final int aboutme_tx = 0x7f07000f;
    public static final int aboutme_tips_back = 0x7f070010;
    public static final int okbut = 0x7f070014;
    public static final int message = 0x7f070015;
    public static final int linearLayout_main = 0x7f070034;
    public static final int scroll_view = 0x7f070033;
    public static final int ln_01 = 0x7f070032;
    public static final int tv_fpdm_tips = 0x7f070035;
    public static final int etx_fpdm = 0x7f070036;
    public static final int etx_fphm = 0x7f070037;
    public static final int img_fplx = 0x7f070038;
    public static final int tv_fplx = 0x7f070039;
    public static final int spn_fplx = 0x7f07003a;
    public static final int img_fpmm = 0x7f07003b;
    public static final int tv_fpmm = 0x7f07003c;
    public static final int etx_fpmm = 0x7f07003e;
    public static final int img_nsrsbh = 0x7f070040;
    public static final int tv_nsrsbh = 0x7f070041;
    public static final int etx_nsrsbh = 0x7f070042;
    public static final int img_kpdw = 0x7f070043;
    public static final int tv_kpdw = 0x7f070044;
    public static final int etx_kpdw = 0x7f070045;
    public static final int img_kpje = 0x7f070046;
    public static final int tv_kpje = 0x7f070047;
    public static final int etx_kpje = 0x7f070048;
    public static final int img_kprq = 0x7f070049;
    public static final int tv_kprq = 0x7f07004a;
    public static final int etx_kprq = 0x7f07004b;
    public static final int etx_yzm = 0x7f07004c;
    public static final int cb_fpmm = 0x7f07003f;
    public static final int yzm_progress = 0x7f07004e;
    public static final int ly_btn = 0x7f07004f;
    public static final int btn_query = 0x7f070050;
    public static final int btn_scan = 0x7f070051;
    public static final int btn_clear = 0x7f070052;
    public static final int more_app = 0x7f070055;
    public static final int link_notice = 0x7f070053;
    public static final int link_feedback = 0x7f070054;
    public static final int linear_layout_2 = 0x7f070056;
    public static final int imgv_yzm = 0x7f07004d;
    public static final int more_pbar = 0x7f070057;
    public static final int loading_info = 0x7f070058;
    public static final int linear_layout_3 = 0x7f070059;
    public static final int error_info = 0x7f07005a;
    public static final int more_tips_back = 0x7f07005b;
    public static final int progress_bar = 0x7f07005e;
    public static final int notice_tips_back = 0x7f07005d;
    public static final int rightSpacer = 0x7f070060;
    public static final int query_text_view = 0x7f070061;
    public static final int query_button = 0x7f070062;
    public static final int leftSpacer = 0x7f07005f;
    public static final int result_list_view = 0x7f070063;
    public static final int page_number_view = 0x7f070064;
    public static final int snippet_view = 0x7f070065;
    public static final int ll_feedback_1 = 0x7f07007f;
    public static final int rl_feedback_1 = 0x7f07007c;
    public static final int footer = 0x7f070080;
    public static final int umeng_analyse_um_feedbacklist_title = 0x7f07007d;
    public static final int umeng_analyse_btnSendFb = 0x7f07007b;
    public static final int umeng_analyse_imgBtn_submitFb = 0x7f07007e;
    public static final int umeng_analyse_editTxtFb = 0x7f07007a;
    public static final int umeng_analyse_bottom_sub = 0x7f070079;
    public static final int umeng_analyse_feedback_conversation_title = 0x7f070078;
    public static final int umeng_analyse_atomLinearLayout = 0x7f070072;
    public static final int umeng_analyse_atom_left_margin = 0x7f070073;
    public static final int umeng_analyse_bubble = 0x7f070074;
    public static final int umeng_analyse_stateOrTime = 0x7f070076;
    public static final int umeng_analyse_atom_right_margin = 0x7f070077;
    public static final int umeng_analyse_atomtxt = 0x7f070075;
    public static final int umeng_analyse_new_reply_notifier = 0x7f070081;
    public static final int umeng_analyse_feedbackpreview = 0x7f070082;
    public static final int umeng_analyse_dev_reply = 0x7f070083;
    public static final int umeng_analyse_state_or_date = 0x7f070084;
    public static final int umeng_analyse_new_reply_alert_title = 0x7f070085;
    public static final int umeng_analyse_new_dev_reply_box = 0x7f070086;
    public static final int umeng_analyse_exitBtn = 0x7f070087;
    public static final int umeng_analyse_see_detail_btn = 0x7f070088;
    public static final int umeng_analyse_rootId = 0x7f070089;
    public static final int umeng_analyse_feedback_umeng_title = 0x7f07008a;
    public static final int umeng_analyse_feedback_see_list_btn = 0x7f07008b;
    public static final int umeng_analyse_feedback_content = 0x7f07008c;
    public static final int umeng_analyse_feedback_age_spinner = 0x7f07008d;
    public static final int umeng_analyse_feedback_gender_spinner = 0x7f07008e;
    public static final int umeng_analyse_feedback_submit = 0x7f07008f;
    public static final int umeng_analyse_progress_text = 0x7f07006d;
    public static final int umeng_analyse_app = 0x7f07006b;
    public static final int umeng_analyse_appIcon = 0x7f07006c;
    public static final int umeng_analyse_title = 0x7f07006f;
    public static final int umeng_analyse_description = 0x7f070070;
    public static final int umeng_analyse_progress_bar = 0x7f070071;
    public static final int umeng_analyse_notification = 0x7f07006e;
    public static final int umeng_common_icon_view = 0x7f070090;
    public static final int umeng_common_notification_controller = 0x7f070091;
    public static final int umeng_common_rich_notification_continue = 0x7f070092;
    public static final int umeng_common_rich_notification_cancel = 0x7f070093;
    public static final int umeng_common_notification = 0x7f070094;
    public static final int umeng_common_title = 0x7f070095;
    public static final int umeng_common_progress_text = 0x7f070096;
    public static final int umeng_common_progress_bar = 0x7f070097;
    public static final int umeng_fb_back = 0x7f070099;
    public static final int umeng_fb_contact_header = 0x7f070098;
    public static final int umeng_fb_contact_info = 0x7f07009b;
    public static final int umeng_fb_save = 0x7f07009a;
    public static final int umeng_fb_contact_update_at = 0x7f07009c;
    public static final int umeng_fb_conversation_header = 0x7f07009d;
    public static final int umeng_fb_conversation_contact_entry = 0x7f07009e;
    public static final int umeng_fb_conversation_list_wrapper = 0x7f07009f;
    public static final int umeng_fb_reply_list = 0x7f0700a0;
    public static final int umeng_fb_reply_content_wrapper = 0x7f0700a1;
    public static final int umeng_fb_send = 0x7f0700a2;
    public static final int umeng_fb_reply_content = 0x7f0700a3;
    public static final int umeng_fb_conversation_umeng_logo = 0x7f0700a4;
    public static final int umeng_fb_list_reply_header = 0x7f0700a5;
    public static final int umeng_fb_reply_date = 0x7f0700a6;
    public static final int umeng_update_wifi_indicator = 0x7f0700a7;
    public static final int umeng_update_id_close = 0x7f0700a8;
    public static final int umeng_update_content = 0x7f0700a9;
    public static final int umeng_update_id_check = 0x7f0700aa;
    public static final int umeng_update_id_ok = 0x7f0700ab;
    public static final int umeng_update_id_cancel = 0x7f0700ac;
    public static final int umeng_update_id_ignore = 0x7f0700ad;
    public static final int home_about = 0x7f0700b7;
    public static final int home_update = 0x7f0700b5;
    public static final int home_feedback = 0x7f0700b6;
    public static final int home_more = 0x7f0700b8;
    public static final int rootId = 0x7f07000c;
    public static final int title_bar = 0x7f07000d;
    public static final int titleVG = 0x7f070011;
    public static final int title = 0x7f070013;
    public static final int titleicon = 0x7f070012;

  }

  public static final class layout {
    public static final int aboutme = 0x7f030000;
    public static final int alertdialog = 0x7f030001;
    public static final int dropdown_item = 0x7f030002;
    public static final int main = 0x7f030003;
    public static final int more = 0x7f030004;
    public static final int notice_tips = 0x7f030005;
    public static final int progressdialog = 0x7f030006;
    public static final int splashwelcome = 0x7f030007;
  }

  public static final class menu {
    public static final int capture = 0x7f0d0000;

    public static final int encode = 0x7f0d0001;

    public static final int history = 0x7f0d0002;

    public static final int home_menu = 0x7f0d0003;
  }

  public static final class raw {

    public static final int beep = 0x7f060000;
    public static final int cityjson = 0x7f060001;
    public static final int ormlite_config = 0x7f060002;
    public static final int realm_properties = 0x7f060003;
  }

  public static final class string {

    public static final int app_name = 0x7f08002d;
    public static final int hello = 0x7f08002c;
    public static final int cyvalio_library = 0x7f080000;
    public static final int fpdm = 0x7f08002e;
    public static final int fphm = 0x7f08002f;
    public static final int fplx = 0x7f080030;
    public static final int nsrsbh = 0x7f080031;
    public static final int fpmm = 0x7f080032;
    public static final int kprq = 0x7f080033;
    public static final int kpdw = 0x7f080034;
    public static final int kpje = 0x7f080035;
    public static final int yzm = 0x7f080036;
    
    public static final int clear = 0x7f080038;
    public static final int backclear = 0x7f08003a;
    public static final int back = 0x7f080039;
    public static final int query = 0x7f080037;
    public static final int notetips = 0x7f08003b;
    public static final int notice_one = 0x7f080040;
    public static final int notice_two = 0x7f080041;
    public static final int notice_three = 0x7f080042;
    
    //Hint
    public static final int msg_sure = 0x7f080095;
    public static final int fpmm_hint = 0x7f080045;
    public static final int kprq_hint = 0x7f080048;
    public static final int fpdm_hint = 0x7f080043;
    public static final int fphm_hint = 0x7f080044;
    public static final int nsrsbh_hint = 0x7f080046;
    public static final int kpdw_hint = 0x7f080047;
    public static final int kpje_hint = 0x7f080049;
    public static final int yzm_hint = 0x7f08004a;
    
	public static final int version = 0x7f08004b;
	public static final int app_picker_name = 0x7f08004c;
	public static final int bookmark_picker_name = 0x7f08004d;
	public static final int button_add_calendar = 0x7f08004e;
	public static final int button_add_contact = 0x7f08004f;
	public static final int button_back = 0x7f080050;
	public static final int button_book_search = 0x7f080051;
	public static final int button_cancel = 0x7f080052;
	public static final int button_custom_product_search = 0x7f080053;
	public static final int button_dial = 0x7f080054;
	public static final int button_done = 0x7f080055;
	public static final int button_email = 0x7f080056;
	public static final int button_get_directions = 0x7f080057;
	public static final int button_google_shopper = 0x7f080058;
	public static final int button_mms = 0x7f080059;
	public static final int button_ok = 0x7f08005a;
	public static final int button_open_browser = 0x7f08005b;
	public static final int button_product_search = 0x7f08005c;
	public static final int button_search_book_contents = 0x7f08005d;
	public static final int button_share_app = 0x7f08005e;
	public static final int button_share_bookmark = 0x7f08005f;
	public static final int button_share_by_email = 0x7f080060;
	public static final int button_share_by_sms = 0x7f080061;
	public static final int button_share_clipboard = 0x7f080062;
	public static final int button_share_contact = 0x7f080063;
	public static final int button_show_map = 0x7f080064;
	public static final int button_sms = 0x7f080065;
	public static final int button_web_search = 0x7f080066;
	public static final int button_wifi = 0x7f080067;
	public static final int contents_contact = 0x7f080068;
	public static final int contents_email = 0x7f080069;
	public static final int contents_location = 0x7f08006a;
	public static final int contents_phone = 0x7f08006b;
	public static final int contents_sms = 0x7f08006c;
	public static final int contents_text = 0x7f08006d;
	public static final int history_clear_text = 0x7f08006e;
	public static final int history_clear_one_history_text = 0x7f08006f;
	public static final int history_email_title = 0x7f080070;
	public static final int history_empty = 0x7f080071;
	public static final int history_empty_detail = 0x7f080072;
	public static final int history_send = 0x7f080073;
	public static final int history_title = 0x7f080074;
	public static final int home_about_text = 0x7f08003c;
	public static final int home_update_text = 0x7f08003d;
	public static final int home_feedback_text = 0x7f08003e;
	public static final int home_more_text = 0x7f08003f;
	public static final int menu_help = 0x7f080077;
	public static final int menu_encode_vcard = 0x7f080076;
	public static final int menu_encode_mecard = 0x7f080075;
	public static final int menu_history = 0x7f080078;
	public static final int menu_settings = 0x7f080079;
	public static final int menu_share = 0x7f08007a;
	public static final int msg_bulk_mode_scanned = 0x7f08007b;
	public static final int msg_camera_framework_bug = 0x7f08007c;
	public static final int msg_default_format = 0x7f08007d;
	public static final int msg_default_meta = 0x7f08007e;
	public static final int msg_default_mms_subject = 0x7f08007f;
	public static final int msg_default_status = 0x7f080080;
	public static final int msg_default_time = 0x7f080081;
	public static final int msg_default_type = 0x7f080082;
	public static final int msg_encode_contents_failed = 0x7f080083;
	public static final int msg_google_books = 0x7f080084;
	public static final int msg_google_product = 0x7f080085;
	public static final int msg_google_shopper_missing = 0x7f080086;
	public static final int msg_install_google_shopper = 0x7f080087;
	public static final int msg_intent_failed = 0x7f080088;
	public static final int msg_redirect = 0x7f080089;
	public static final int msg_sbc_book_not_searchable = 0x7f08008a;
	public static final int msg_sbc_failed = 0x7f08008b;
	public static final int msg_sbc_no_page_returned = 0x7f08008c;
	public static final int msg_sbc_page = 0x7f08008d;
	public static final int msg_sbc_results = 0x7f08008e;
	public static final int msg_sbc_searching_book = 0x7f08008f;
	public static final int msg_sbc_snippet_unavailable = 0x7f080090;
	public static final int msg_sbc_unknown_page = 0x7f080091;
	public static final int msg_share_explanation = 0x7f080092;
	public static final int msg_share_subject_line = 0x7f080093;
	public static final int msg_share_text = 0x7f080094;
	public static final int msg_unmount_usb = 0x7f080096;
	public static final int preferences_actions_title = 0x7f080097;
	public static final int preferences_auto_focus_title = 0x7f080098;
	public static final int preferences_bulk_mode_summary = 0x7f080099;
	public static final int preferences_bulk_mode_title = 0x7f08009a;
	public static final int preferences_copy_to_clipboard_title = 0x7f08009b;
	public static final int preferences_custom_product_search_summary = 0x7f08009c;
	public static final int preferences_custom_product_search_title = 0x7f08009d;
	public static final int preferences_decode_1D_title = 0x7f08009e;
	public static final int preferences_decode_Data_Matrix_title = 0x7f08009f;
	public static final int preferences_decode_QR_title = 0x7f0800a0;
	public static final int preferences_device_bug_workarounds_title = 0x7f0800a1;
	public static final int preferences_disable_continuous_focus_summary = 0x7f0800a2;
	public static final int preferences_disable_continuous_focus_title = 0x7f0800a3;
	public static final int preferences_disable_exposure_title = 0x7f0800a4;
	public static final int preferences_front_light_summary = 0x7f0800a5;
	public static final int preferences_front_light_title = 0x7f0800a6;
	public static final int preferences_general_title = 0x7f0800a7;
	public static final int preferences_name = 0x7f0800a8;
	public static final int preferences_play_beep_title = 0x7f0800a9;
	public static final int preferences_remember_duplicates_summary = 0x7f0800aa;
	public static final int preferences_remember_duplicates_title =  0x7f0800ab;
	public static final int preferences_result_title =0x7f0800ac;
	public static final int preferences_scanning_title =0x7f0800ad;
	public static final int preferences_search_country =0x7f0800ae;
	public static final int preferences_try_bsplus =0x7f0800af;
	public static final int preferences_try_bsplus_summary =0x7f0800b0;
	public static final int preferences_supplemental_summary = 0x7f0800b1;
	public static final int preferences_supplemental_title = 0x7f0800b2;
	public static final int preferences_vibrate_title = 0x7f0800b3;
	public static final int result_address_book = 0x7f0800b4;
	public static final int result_calendar = 0x7f0800b5;
	public static final int result_email_address = 0x7f0800b6;
	public static final int result_geo = 0x7f0800b7;
	public static final int result_isbn = 0x7f0800b8;
	public static final int result_product = 0x7f0800b9;
	public static final int result_sms =0x7f0800ba;
	public static final int result_tel =0x7f0800bb;
	public static final int result_text =0x7f0800bc;
	public static final int result_uri =0x7f0800bd;
	public static final int result_wifi =0x7f0800be;
	public static final int sbc_name =0x7f0800bf;
	public static final int share_name =0x7f0800c0;
	public static final int wifi_changing_network =0x7f0800c1;
	public static final int wifi_ssid_label =0x7f0800c2;
	public static final int wifi_type_label =0x7f0800c3;
	
	public static final int UMAppUpdate = 0x7f080018;
	public static final int UMBreak_Network = 0x7f080010;
	public static final int UMContentTooLong = 0x7f0800c5;
	public static final int UMDeleteFeedback = 0x7f0800d5;
	public static final int UMDeleteMsg = 0x7f0800d7;
	public static final int UMDeleteThread = 0x7f0800d3;
	public static final int UMDialog_InstallAPK = 0x7f08001c;
	public static final int UMEmptyFbNotAllowed = 0x7f0800c4;
	public static final int UMFbList_ListItem_State_Fail = 0x7f0800c8;
	public static final int UMFbList_ListItem_State_ReSend = 0x7f0800c6;
	public static final int UMFbList_ListItem_State_Sending = 0x7f0800c7;
	public static final int UMFb_Atom_State_Resend = 0x7f0800ca;
	public static final int UMFb_Atom_State_Sending = 0x7f0800c9;
	public static final int UMFeedbackContent = 0x7f0800cf;

	public static final int UMFeedbackConversationTitle = 0x7f0800cd;
	public static final int UMFeedbackListTitle = 0x7f0800cc;
	public static final int UMFeedbackSummit = 0x7f0800d0;
	public static final int UMFeedbackTitle = 0x7f0800ce;
	public static final int UMFeedbackUmengTitle = 0x7f0800cb;
	public static final int UMGprsCondition = 0x7f080016;
	public static final int UMIgnore = 0x7f08001a;
	public static final int UMNewReplyAlertTitle = 0x7f0800d2;
	public static final int UMNewReplyFlick = 0x7f0800d8;
	public static final int UMNewReplyHint = 0x7f0800da;
	public static final int UMNewReplyTitle = 0x7f0800d9;
	public static final int UMNewVersion = 0x7f080012;
	public static final int UMNotNow = 0x7f080019;
	public static final int UMResendFeedback = 0x7f0800d6;
	public static final int UMTargetSize = 0x7f080015;
	public static final int UMToast_IsUpdating = 0x7f08001b;
	public static final int UMUpdateCheck = 0x7f08001d;
	public static final int UMUpdateContent = 0x7f080013;
	public static final int UMUpdateNow = 0x7f080017;
	public static final int UMUpdateSize = 0x7f080014;
	public static final int UMUpdateTitle = 0x7f080011;
	public static final int UMViewFeedback = 0x7f0800d4;
	public static final int UMViewThread = 0x7f0800d1;
	public static final int UMUpdatingNow = 0x7f0800db;
    /** Umeng strings */
    public static final int umeng_common_action_info_exist = 0x7f080001;

    public static final int umeng_common_info_interrupt = 0x7f080002;

    public static final int umeng_common_action_pause = 0x7f080003;

    public static final int umeng_common_action_continue = 0x7f080004;

    public static final int umeng_common_action_cancel = 0x7f080005;

    public static final int umeng_common_download_notification_prefix = 0x7f080006;

    public static final int umeng_common_pause_notification_prefix = 0x7f080007;

    public static final int umeng_common_start_download_notification = 0x7f080008;

    public static final int umeng_common_start_patch_notification = 0x7f080009;

    public static final int umeng_common_network_break_alert = 0x7f08000a;

    public static final int umeng_common_download_failed = 0x7f08000b;

    public static final int umeng_common_download_finish = 0x7f08000c;

    public static final int umeng_common_patch_finish = 0x7f08000d;

    public static final int umeng_common_silent_download_finish = 0x7f08000e;

    public static final int umeng_common_icon = 0x7f08000f;

    public static final int umeng_fb_back = 0x7f08001e;

    public static final int umeng_fb_contact_info = 0x7f08001f;

    public static final int umeng_fb_contact_info_hint = 0x7f080020;

    public static final int umeng_fb_contact_title = 0x7f080021;

    public static final int umeng_fb_contact_update_at = 0x7f080022;

    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f080023;

    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f080024;

    public static final int umeng_fb_notification_ticker_text = 0x7f080025;

    public static final int umeng_fb_powered_by = 0x7f080026;

    public static final int umeng_fb_reply_content_default = 0x7f080027;

    public static final int umeng_fb_reply_content_hint = 0x7f080028;

    public static final int umeng_fb_reply_date_default = 0x7f080029;

    public static final int umeng_fb_send = 0x7f08002a;

    public static final int umeng_fb_title = 0x7f08002b;
  }

  public static final class style {

    public static final int AppBaseTheme = 0x7f090000;

    public static final int AppTheme = 0x7f090001;

    public static final int edt = 0x7f090002;
    
    public static final int feedback_edit = 0x7f090003;

    public static final int fapiaoAlertDlgStyle = 0x7f090004;
  }

  public static final class xml {
    public static final int preferences = 0x7f050000;
  }

  public static final class styleable {
    public static final int[] SideBar = { 0x7f010000 };
    public static final int SideBar_isStartArrow = 0;
  }
}
