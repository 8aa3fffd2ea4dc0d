package com.dornemex.sdk;

public final class R {

    public static final class anim {
        public static final int fade_disappear_sidebar = 2130968576;
        public static final int fade_in_sidebar = 2130968577;
        public static final int fade_out_sidebar = 2130968578;
        public static final int umeng_fb_slide_in_from_left = 2130968579;
        public static final int umeng_fb_slide_in_from_right = 2130968580;
        public static final int umeng_fb_slide_out_from_left = 2130968581;
        public static final int umeng_fb_slide_out_from_right = 2130968582;
    }

    public static final class attr {
        public static final int isStartArrow = 2130771968;
    }

    public static final class color {
        public static final int umeng_fb_color_btn_normal = 2131361792;
        public static final int umeng_fb_color_btn_pressed = 2131361793;
    }

    public static final class drawable {
        public static final int sidebar_background = 2130837557;
        public static final int umeng_common_gradient_green = 2130837584;
        public static final int umeng_common_gradient_orange = 2130837585;
        public static final int umeng_common_gradient_red = 2130837586;
        public static final int umeng_fb_arrow_right = 2130837587;
        public static final int umeng_fb_back_normal = 2130837588;
        public static final int umeng_fb_back_selected = 2130837589;
        public static final int umeng_fb_back_selector = 2130837590;
        public static final int umeng_fb_bar_bg = 2130837591;
        public static final int umeng_fb_btn_bg_selector = 2130837592;
        public static final int umeng_fb_conversation_bg = 2130837593;
        public static final int umeng_fb_gradient_green = 2130837594;
        public static final int umeng_fb_gradient_orange = 2130837595;
        public static final int umeng_fb_gray_frame = 2130837596;
        public static final int umeng_fb_list_item = 2130837597;
        public static final int umeng_fb_list_item_pressed = 2130837598;
        public static final int umeng_fb_list_item_selector = 2130837599;
        public static final int umeng_fb_logo = 2130837600;
        public static final int umeng_fb_point_new = 2130837601;
        public static final int umeng_fb_point_normal = 2130837602;
        public static final int umeng_fb_reply_left_bg = 2130837603;
        public static final int umeng_fb_reply_right_bg = 2130837604;
        public static final int umeng_fb_see_list_normal = 2130837605;
        public static final int umeng_fb_see_list_pressed = 2130837606;
        public static final int umeng_fb_see_list_selector = 2130837607;
        public static final int umeng_fb_statusbar_icon = 2130837608;
        public static final int umeng_fb_submit_selector = 2130837609;
        public static final int umeng_fb_tick_normal = 2130837610;
        public static final int umeng_fb_tick_selected = 2130837611;
        public static final int umeng_fb_tick_selector = 2130837612;
        public static final int umeng_fb_top_banner = 2130837613;
        public static final int umeng_fb_user_bubble = 2130837614;
        public static final int umeng_fb_write_normal = 2130837615;
        public static final int umeng_fb_write_pressed = 2130837616;
        public static final int umeng_fb_write_selector = 2130837617;
        public static final int umeng_update_btn_check_off_focused_holo_light = 2130837618;
        public static final int umeng_update_btn_check_off_holo_light = 2130837619;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837620;
        public static final int umeng_update_btn_check_on_focused_holo_light = 2130837621;
        public static final int umeng_update_btn_check_on_holo_light = 2130837622;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837623;
        public static final int umeng_update_button_cancel_bg_focused = 2130837624;
        public static final int umeng_update_button_cancel_bg_normal = 2130837625;
        public static final int umeng_update_button_cancel_bg_selector = 2130837626;
        public static final int umeng_update_button_cancel_bg_tap = 2130837627;
        public static final int umeng_update_button_check_selector = 2130837628;
        public static final int umeng_update_button_close_bg_selector = 2130837629;
        public static final int umeng_update_button_ok_bg_focused = 2130837630;
        public static final int umeng_update_button_ok_bg_normal = 2130837631;
        public static final int umeng_update_button_ok_bg_selector = 2130837632;
        public static final int umeng_update_button_ok_bg_tap = 2130837633;
        public static final int umeng_update_close_bg_normal = 2130837634;
        public static final int umeng_update_close_bg_tap = 2130837635;
        public static final int umeng_update_dialog_bg = 2130837636;
        public static final int umeng_update_title_bg = 2130837637;
        public static final int umeng_update_wifi_disable = 2130837638;
    }

    public static final class id {
        public static final int auto_focus = 2131165184;
        public static final int decode = 2131165185;
        public static final int decode_failed = 2131165186;
        public static final int decode_succeeded = 2131165187;
        public static final int encode_failed = 2131165188;
        public static final int encode_succeeded = 2131165189;
        public static final int launch_product_query = 2131165190;
        public static final int quit = 2131165191;
        public static final int restart_preview = 2131165192;
        public static final int return_scan_result = 2131165193;
        public static final int search_book_contents_failed = 2131165194;
        public static final int search_book_contents_succeeded = 2131165195;
        public static final int umeng_common_icon_view = 2131165328;
        public static final int umeng_common_notification = 2131165332;
        public static final int umeng_common_notification_controller = 2131165329;
        public static final int umeng_common_progress_bar = 2131165335;
        public static final int umeng_common_progress_text = 2131165334;
        public static final int umeng_common_rich_notification_cancel = 2131165331;
        public static final int umeng_common_rich_notification_continue = 2131165330;
        public static final int umeng_common_title = 2131165333;
        public static final int umeng_fb_back = 2131165337;
        public static final int umeng_fb_contact_header = 2131165336;
        public static final int umeng_fb_contact_info = 2131165339;
        public static final int umeng_fb_contact_update_at = 2131165340;
        public static final int umeng_fb_conversation_contact_entry = 2131165342;
        public static final int umeng_fb_conversation_header = 2131165341;
        public static final int umeng_fb_conversation_list_wrapper = 2131165343;
        public static final int umeng_fb_conversation_umeng_logo = 2131165348;
        public static final int umeng_fb_list_reply_header = 2131165349;
        public static final int umeng_fb_reply_content = 2131165347;
        public static final int umeng_fb_reply_content_wrapper = 2131165345;
        public static final int umeng_fb_reply_date = 2131165350;
        public static final int umeng_fb_reply_list = 2131165344;
        public static final int umeng_fb_save = 2131165338;
        public static final int umeng_fb_send = 2131165346;
        public static final int umeng_update_content = 2131165353;
        public static final int umeng_update_id_cancel = 2131165356;
        public static final int umeng_update_id_check = 2131165354;
        public static final int umeng_update_id_close = 2131165352;
        public static final int umeng_update_id_ignore = 2131165357;
        public static final int umeng_update_id_ok = 2131165355;
        public static final int umeng_update_wifi_indicator = 2131165351;
    }

    public static final class layout {
        public static final int umeng_common_download_notification = 2130903073;
        public static final int umeng_fb_activity_contact = 2130903074;
        public static final int umeng_fb_activity_conversation = 2130903075;
        public static final int umeng_fb_list_header = 2130903076;
        public static final int umeng_fb_list_item = 2130903077;
        public static final int umeng_fb_new_reply_alert_dialog = 2130903078;
        public static final int umeng_update_dialog = 2130903079;
    }

    public static final class raw {
        public static final int beep = 2131099648;
        public static final int ormlite_config = 2131099650;
    }

    public static final class string {
        public static final int UMAppUpdate = 2131230744;
        public static final int UMBreak_Network = 2131230736;
        public static final int UMDialog_InstallAPK = 2131230748;
        public static final int UMGprsCondition = 2131230742;
        public static final int UMIgnore = 2131230746;
        public static final int UMNewVersion = 2131230738;
        public static final int UMNotNow = 2131230745;
        public static final int UMTargetSize = 2131230741;
        public static final int UMToast_IsUpdating = 2131230747;
        public static final int UMUpdateCheck = 2131230749;
        public static final int UMUpdateContent = 2131230739;
        public static final int UMUpdateNow = 2131230743;
        public static final int UMUpdateSize = 2131230740;
        public static final int UMUpdateTitle = 2131230737;
        public static final int umeng_common_action_cancel = 2131230725;
        public static final int umeng_common_action_continue = 2131230724;
        public static final int umeng_common_action_info_exist = 2131230721;
        public static final int umeng_common_action_pause = 2131230723;
        public static final int umeng_common_download_failed = 2131230731;
        public static final int umeng_common_download_finish = 2131230732;
        public static final int umeng_common_download_notification_prefix = 2131230726;
        public static final int umeng_common_icon = 2131230735;
        public static final int umeng_common_info_interrupt = 2131230722;
        public static final int umeng_common_network_break_alert = 2131230730;
        public static final int umeng_common_patch_finish = 2131230733;
        public static final int umeng_common_pause_notification_prefix = 2131230727;
        public static final int umeng_common_silent_download_finish = 2131230734;
        public static final int umeng_common_start_download_notification = 2131230728;
        public static final int umeng_common_start_patch_notification = 2131230729;
        public static final int umeng_fb_back = 2131230750;
        public static final int umeng_fb_contact_info = 2131230751;
        public static final int umeng_fb_contact_info_hint = 2131230752;
        public static final int umeng_fb_contact_title = 2131230753;
        public static final int umeng_fb_contact_update_at = 2131230754;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131230755;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131230756;
        public static final int umeng_fb_notification_ticker_text = 2131230757;
        public static final int umeng_fb_powered_by = 2131230758;
        public static final int umeng_fb_reply_content_default = 2131230759;
        public static final int umeng_fb_reply_content_hint = 2131230760;
        public static final int umeng_fb_reply_date_default = 2131230761;
        public static final int umeng_fb_send = 2131230762;
        public static final int umeng_fb_title = 2131230763;
        public static final int cyvalio_library = 2131230720;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
    }

    public static final class styleable {
        public static final int[] SideBar = {2130771968};
        public static final int SideBar_isStartArrow = 0;
    }
}
