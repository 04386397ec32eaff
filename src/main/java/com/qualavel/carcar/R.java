package com.qualavel.carcar;

public final class R {

    public static final class drawable {
        public static final int bg_adapter_selectarea = 2130837504;
        public static final int bg_layout_weather = 2130837505;
        public static final int bg_result_white = 2130837506;
        public static final int bg_result_yellow = 2130837507;
        public static final int bg_textdivider = 2130837508;
        public static final int bg_weather = 2130837509;
        public static final int bg_weather_blue = 2130837510;
        public static final int btn_frame_white = 2130837511;
        public static final int btn_green = 2130837512;
        public static final int btn_red = 2130837513;
        public static final int btn_silver = 2130837514;
        public static final int ic_arrow = 2130837515;
        public static final int ic_arrow_down_grey = 2130837516;
        public static final int ic_car = 2130837517;
        public static final int ic_delete = 2130837518;
        public static final int ic_edit = 2130837519;
        public static final int ic_launcher = 2130837520;
        public static final int ic_num_orange = 2130837521;
        public static final int ic_title_add = 2130837522;
        public static final int ic_title_back = 2130837523;
        public static final int ic_title_ok = 2130837524;
        public static final int ic_title_rec = 2130837525;
        public static final int ic_title_rec_new = 2130837526;
        public static final int ic_title_setup = 2130837527;
        public static final int ic_top_divider = 2130837528;
        public static final int ic_weather_sunny = 2130837529;
        public static final int ic_wznum_orange = 2130837530;
        public static final int img_divider = 2130837531;
        public static final int rec_bg_adapter_rec = 2130837532;
        public static final int rec_bg_screenshot_default = 2130837533;
        public static final int rec_btn_green = 2130837534;
        public static final int rec_btn_red = 2130837535;
        public static final int rec_ic_title_back = 2130837536;
        public static final int rec_ic_title_divider_blue = 2130837537;
        public static final int rec_ic_title_divider_pink = 2130837538;
        public static final int splash = 2130837539;
        public static final int umeng_common_gradient_green = 2130837540;
        public static final int umeng_common_gradient_orange = 2130837541;
        public static final int umeng_common_gradient_red = 2130837542;
    }

    public static final class id {
        public static final int btn_back_title_addcar1 = 2131230720;
        public static final int btn_back_title_addcar2 = 2131230724;
        public static final int btn_back_title_editcarlist = 2131230734;
        public static final int btn_back_title_rec = 2131230796;
        public static final int btn_back_title_rec_detail = 2131230786;
        public static final int btn_back_title_result = 2131230755;
        public static final int btn_back_title_selectarea = 2131230758;
        public static final int btn_cartype_addcar1 = 2131230785;
        public static final int btn_city_addcar1 = 2131230784;
        public static final int btn_delete_adapter_list_editcarlist = 2131230777;
        public static final int btn_delete_selectarea = 2131230761;
        public static final int btn_edit_adapter_list_editcarlist = 2131230776;
        public static final int btn_edit_adapter_list_main = 2131230773;
        public static final int btn_ok_title_selectarea = 2131230759;
        public static final int btn_province_addcar1 = 2131230783;
        public static final int btn_rec_title_main = 2131230737;
        public static final int btn_use_adapter_list_rec_basic = 2131230802;
        public static final int btn_use_rec_detail = 2131230790;
        public static final int et_chepaihao_addcar2 = 2131230727;
        public static final int et_dengjizhengshu_addcar2 = 2131230733;
        public static final int et_fadongjihao_addcar2 = 2131230729;
        public static final int et_shibiedaima_addcar2 = 2131230731;
        public static final int grid_selectarea = 2131230762;
        public static final int imgLogo = 2131230764;
        public static final int iv_divider_title_rec = 2131230797;
        public static final int iv_icon_adapter_list_rec_basic = 2131230799;
        public static final int iv_icon_rec_detail = 2131230787;
        public static final int iv_weather_icon_1 = 2131230740;
        public static final int iv_weather_icon_2 = 2131230745;
        public static final int iv_weather_icon_3 = 2131230749;
        public static final int layout_chepaihao_addcar2 = 2131230725;
        public static final int layout_dengjizhengshu_addcar2 = 2131230732;
        public static final int layout_fadongjihao_addcar2 = 2131230728;
        public static final int layout_pics_rec_detail = 2131230791;
        public static final int layout_shibiedaima_addcar2 = 2131230730;
        public static final int layout_title_rec = 2131230795;
        public static final int lv_car_main = 2131230738;
        public static final int lv_editcarlist = 2131230735;
        public static final int lv_listwindow = 2131230736;
        public static final int lv_rec = 2131230798;
        public static final int lv_result = 2131230757;
        public static final int rb_rec_detail = 2131230789;
        public static final int sp_cartype_addcar1 = 2131230723;
        public static final int sp_city_addcar1 = 2131230722;
        public static final int sp_province_addcar1 = 2131230721;
        public static final int tv_appintro_adapter_list_rec_basic = 2131230801;
        public static final int tv_appname_adapter_list_rec_basic = 2131230800;
        public static final int tv_appname_rec_detail = 2131230788;
        public static final int tv_area_selectarea = 2131230760;
        public static final int tv_chepaihao_adapter_list_editcarlist = 2131230775;
        public static final int tv_chepaihao_adapter_list_main = 2131230771;
        public static final int tv_chepaihao_result = 2131230756;
        public static final int tv_city_weather = 2131230753;
        public static final int tv_date_weather = 2131230754;
        public static final int tv_desc_rec_detail = 2131230792;
        public static final int tv_district_weather = 2131230752;
        public static final int tv_lastupdate_rec_detail = 2131230793;
        public static final int tv_num_adapter_list_result = 2131230778;
        public static final int tv_place_adapter_list_result = 2131230780;
        public static final int tv_province_addcar2 = 2131230726;
        public static final int tv_punish_adapter_list_result = 2131230782;
        public static final int tv_reason_adapter_list_result = 2131230781;
        public static final int tv_refreshtime_adapter_list_main = 2131230772;
        public static final int tv_sort_adapter_grid_selectarea = 2131230774;
        public static final int tv_time_adapter_list_result = 2131230779;
        public static final int tv_version_rec_detail = 2131230794;
        public static final int tv_weather_date_1 = 2131230739;
        public static final int tv_weather_date_2 = 2131230744;
        public static final int tv_weather_date_3 = 2131230748;
        public static final int tv_weather_status_1 = 2131230742;
        public static final int tv_weather_status_2 = 2131230747;
        public static final int tv_weather_status_3 = 2131230751;
        public static final int tv_weather_temp_1 = 2131230741;
        public static final int tv_weather_temp_2 = 2131230746;
        public static final int tv_weather_temp_3 = 2131230750;
        public static final int tv_weather_xc_1 = 2131230743;
        public static final int tv_wznum_adapter_list_main = 2131230770;
        public static final int txtCompany = 2131230765;
        public static final int txtCompany1 = 2131230768;
        public static final int txtCopyright = 2131230767;
        public static final int txtThanks = 2131230766;
        public static final int txtVCenter = 2131230763;
        public static final int txtreserved = 2131230769;
        public static final int umeng_common_app = 2131230803;
        public static final int umeng_common_appIcon = 2131230804;
        public static final int umeng_common_description = 2131230811;
        public static final int umeng_common_notification = 2131230809;
        public static final int umeng_common_notification_controller = 2131230806;
        public static final int umeng_common_progress_bar = 2131230812;
        public static final int umeng_common_progress_text = 2131230805;
        public static final int umeng_common_rich_notification_cancel = 2131230808;
        public static final int umeng_common_rich_notification_continue = 2131230807;
        public static final int umeng_common_title = 2131230810;
    }

    public static final class layout {
        public static final int activity_addcar1 = 2130903040;
        public static final int activity_addcar2 = 2130903041;
        public static final int activity_editcarlist = 2130903042;
        public static final int activity_listwindow = 2130903043;
        public static final int activity_main = 2130903044;
        public static final int activity_result = 2130903045;
        public static final int activity_selectarea = 2130903046;
        public static final int activity_splash = 2130903047;
        public static final int adapter_car_list_main = 2130903048;
        public static final int adapter_grid_selectarea = 2130903049;
        public static final int adapter_list_editcarlist = 2130903050;
        public static final int adapter_list_result = 2130903051;
        public static final int backup_activity_addcar1 = 2130903052;
        public static final int header_addcar_list_main = 2130903053;
        public static final int rec_activity_detail = 2130903054;
        public static final int rec_activity_rec = 2130903055;
        public static final int rec_adapter_list_rec_basic = 2130903056;
        public static final int umeng_common_download_notification = 2130903057;
    }

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034117;
        public static final int activity_vertical_margin = 2131034118;
        public static final int height_title = 2131034119;
        public static final int margin_weather_img = 2131034123;
        public static final int padding_btn = 2131034121;
        public static final int padding_weather_img = 2131034122;
        public static final int rec_h_iv_pics = 2131034116;
        public static final int rec_h_layout_pics = 2131034114;
        public static final int rec_padding_btn = 2131034112;
        public static final int rec_w_iv_pics = 2131034115;
        public static final int rec_w_layout_pics = 2131034113;
        public static final int textsize_title = 2131034120;
    }

    public static final class string {
        public static final int action_settings = 2131165185;
        public static final int app_name = 2131165184;
        public static final int hello_world = 2131165186;
        public static final int umeng_common_action_cancel = 2131165191;
        public static final int umeng_common_action_continue = 2131165190;
        public static final int umeng_common_action_info_exist = 2131165187;
        public static final int umeng_common_action_pause = 2131165189;
        public static final int umeng_common_download_failed = 2131165194;
        public static final int umeng_common_download_notification_prefix = 2131165192;
        public static final int umeng_common_info_interrupt = 2131165188;
        public static final int umeng_common_network_break_alert = 2131165193;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int TextDivider = 2131099650;
    }

    public static final class color {
        public static final int bg_gird = 2130968587;
        public static final int bg_grey = 2130968586;
        public static final int bg_main = 2130968585;
        public static final int bg_title = 2130968584;
        public static final int black = 2130968580;
        public static final int blue = 2130968582;
        public static final int invisible = 2130968583;
        public static final int rec_bg_title_blue = 2130968576;
        public static final int rec_bg_title_pink = 2130968577;
        public static final int rec_text_black_light = 2130968578;
        public static final int red = 2130968581;
        public static final int text_black_light = 2130968589;
        public static final int text_blue = 2130968588;
        public static final int text_grey_dark = 2130968590;
        public static final int text_grey_light = 2130968591;
        public static final int text_invalid = 2130968593;
        public static final int text_orange = 2130968592;
        public static final int white = 2130968579;
    }
}
