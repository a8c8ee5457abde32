package com.lannemex.mm;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int fullscreenBackgroundColor = 2130969125;
        public static int fullscreenTextColor = 2130969126;
        public static int metaButtonBarButtonStyle = 2130969399;
        public static int metaButtonBarStyle = 2130969400;

        private attr() {
        }
    }

    public static final class color {
        public static int actionbar_bg = 2131099675;
        public static int actionbar_text_title = 2131099676;
        public static int app_bg = 2131099679;
        public static int app_highlight = 2131099680;
        public static int app_new_color_dark_black = 2131099681;
        public static int app_new_color_light_black = 2131099682;
        public static int app_new_color_orange = 2131099683;
        public static int app_new_color_text = 2131099685;
        public static int app_new_color_yellow = 2131099686;
        public static int app_progress_bar = 2131099687;
        public static int app_text = 2131099688;
        public static int black = 2131099693;
        public static int black_overlay = 2131099694;
        public static int blue = 2131099695;
        public static int caldroid_black = 2131099704;
        public static int caldroid_darker_gray = 2131099705;
        public static int caldroid_gray = 2131099706;
        public static int caldroid_holo_blue_dark = 2131099707;
        public static int caldroid_holo_blue_light = 2131099708;
        public static int caldroid_lighter_gray = 2131099709;
        public static int caldroid_sky_blue = 2131099710;
        public static int caldroid_transparent = 2131099711;
        public static int caldroid_white = 2131099712;
        public static int content_bg = 2131099719;
        public static int drawer_list_text_color = 2131099762;
        public static int footer_bg = 2131099773;
        public static int footer_text_color = 2131099774;
        public static int foreground_material_light = 2131099776;
        public static int green = 2131099777;
        public static int header_bg = 2131099778;
        public static int header_bg_shadow = 2131099779;
        public static int header_text = 2131099780;
        public static int http_link = 2131099783;
        public static int ic_launcher_background = 2131099784;
        public static int journal_item_date = 2131099785;
        public static int journal_item_title = 2131099786;
        public static int light_blue_600 = 2131099787;
        public static int light_blue_900 = 2131099788;
        public static int light_blue_A200 = 2131099789;
        public static int light_blue_A400 = 2131099790;
        public static int mastery_exercises_item_title = 2131100226;
        public static int module_btn_text_color = 2131100391;
        public static int module_list_item_color = 2131100392;
        public static int red = 2131100459;
        public static int reminder_item_date = 2131100460;
        public static int reminder_item_title = 2131100461;
        public static int stock_item_last = 2131100468;
        public static int stock_item_rsr = 2131100469;
        public static int stock_item_symbol = 2131100470;
        public static int text_color = 2131100477;
        public static int theme_blue = 2131100478;
        public static int video_audio_description = 2131100481;
        public static int video_audio_title = 2131100482;
        public static int weekly_action_item_title = 2131100483;
        public static int white = 2131100484;
        public static int white_color = 2131100485;
        public static int wt_item_tab_name = 2131100486;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int answer_button_text = 2131165267;
        public static int answer_button_text_no_thanks = 2131165268;
        public static int answer_text_email_address = 2131165269;
        public static int answer_text_enter_email = 2131165270;
        public static int dailyins_date_text = 2131165283;
        public static int dailyins_http_link_text = 2131165284;
        public static int dailyins_owner_text = 2131165285;
        public static int dailyins_quote_text = 2131165286;
        public static int fab_margin = 2131165374;
        public static int home_intro_video_top_margin = 2131165385;
        public static int home_learn_more_button = 2131165386;
        public static int home_learn_more_text = 2131165387;
        public static int home_video_image_height = 2131165388;
        public static int home_video_image_width = 2131165389;
        public static int login_click_here_button_text_size = 2131165393;
        public static int login_edit_text_size = 2131165394;
        public static int login_login_button_text_size = 2131165395;
        public static int main_menu_text_size = 2131165784;
        public static int navigation_drawer_width = 2131166020;
        public static int pq_question = 2131166036;
        public static int pq_question_button_text = 2131166037;
        public static int pq_question_title = 2131166038;
        public static int text_margin = 2131166040;
        public static int video_arrow_height = 2131166049;
        public static int video_arrow_width = 2131166050;
        public static int video_padding = 2131166051;
        public static int video_thumb_size = 2131166052;
        public static int video_title_text_size = 2131166053;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int drawer_shadow = 2131230854;
        public static int ic_action_logout = 2131230934;
        public static int ic_action_new = 2131230935;
        public static int ic_action_next_item = 2131230936;
        public static int ic_action_refresh = 2131230937;
        public static int ic_action_setting = 2131230938;
        public static int ic_action_view_as_list = 2131230939;
        public static int ic_add_new = 2131230940;
        public static int ic_calendar = 2131230942;
        public static int ic_dashboard_black_24dp = 2131230951;
        public static int ic_drawer = 2131230952;
        public static int ic_home_black_24dp = 2131230955;
        public static int ic_home_indicator = 2131230956;
        public static int ic_notification_icon = 2131230965;
        public static int ic_notifications_black_24dp = 2131230966;
        public static int intro_video = 2131230971;
        public static int login_screen_header = 2131230972;
        public static int login_screen_sub_title = 2131230973;
        public static int play = 2131231046;
        public static int round_outline = 2131231047;
        public static int tab_bar_icon_home = 2131231048;
        public static int tab_bar_icon_inspiration = 2131231049;
        public static int tab_bar_icon_my_movies = 2131231050;
        public static int tab_bar_icon_quiz = 2131231051;
        public static int tab_bar_icon_reminder = 2131231052;
        public static int tab_bar_icon_watch_movies = 2131231053;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_example = 2131361854;
        public static int action_full_screen = 2131361855;
        public static int action_my_video_log_out = 2131361862;
        public static int action_my_video_settings = 2131361863;
        public static int action_my_videos_refresh = 2131361864;
        public static int action_premades_refresh = 2131361865;
        public static int action_previous_quotes = 2131361866;
        public static int action_reminder_add = 2131361867;
        public static int action_settings = 2131361868;
        public static int add_reminder_list = 2131361873;
        public static int answer_view_button_not_thanks = 2131361884;
        public static int answer_view_button_submit = 2131361885;
        public static int answer_view_et_email_address = 2131361886;
        public static int button_search_cancel = 2131361908;
        public static int container = 2131361935;
        public static int datePicker = 2131361948;
        public static int date_text = 2131361950;
        public static int et_my_video_search = 2131361994;
        public static int fab = 2131362049;
        public static int grid_container = 2131362075;
        public static int home_button_learn_more = 2131362084;
        public static int home_img_intro = 2131362085;
        public static int link_text = 2131362114;
        public static int list_item_chapter_title = 2131362117;
        public static int list_item_image = 2131362118;
        public static int list_item_title = 2131362119;
        public static int ll_email_container = 2131362120;
        public static int ll_video_view_container = 2131362121;
        public static int login_button_click_here = 2131362123;
        public static int login_button_login = 2131362124;
        public static int login_et_password = 2131362125;
        public static int login_et_username = 2131362126;
        public static int login_layout = 2131362127;
        public static int menu_action_pin_reset = 2131362157;
        public static int menu_action_settings_logout = 2131362158;
        public static int mobile_navigation = 2131362162;
        public static int myvideo_check_new_pin_ll = 2131362194;
        public static int myvideo_pin_check_pin_et = 2131362195;
        public static int myvideo_pin_check_pin_reset_button = 2131362196;
        public static int myvideo_pin_check_pin_save_button = 2131362197;
        public static int nav_host_fragment_activity_main = 2131362199;
        public static int nav_view = 2131362201;
        public static int navigation_daily_inspiration = 2131362208;
        public static int navigation_home = 2131362210;
        public static int navigation_my_video = 2131362211;
        public static int navigation_pre_made_video = 2131362212;
        public static int navigation_reminder = 2131362213;
        public static int onOffButton = 2131362228;
        public static int owner_text = 2131362247;
        public static int pre_made_recycler_view = 2131362263;
        public static int quiz_button_reset = 2131362441;
        public static int quiz_radio_button_group = 2131362442;
        public static int quiz_text_view = 2131362443;
        public static int quote_content = 2131362267;
        public static int quote_text = 2131362268;
        public static int reminder_date = 2131362272;
        public static int reminder_title = 2131362273;
        public static int reminder_video_list = 2131362274;
        public static int reset_password_button = 2131362276;
        public static int section_label = 2131362305;
        public static int settings_check_new_pin_ll = 2131362309;
        public static int settings_enable_pin_switch = 2131362310;
        public static int settings_new_pin_button = 2131362311;
        public static int settings_pin_check_pin_et = 2131362312;
        public static int settings_pin_check_pin_save_button = 2131362313;
        public static int settings_pin_new_pin_confirm_et = 2131362314;
        public static int settings_pin_new_pin_et = 2131362315;
        public static int settings_pin_new_pin_ll = 2131362316;
        public static int settings_pin_new_pin_save_button = 2131362317;
        public static int settings_pin_reset_pin_confirm_new_et = 2131362318;
        public static int settings_pin_reset_pin_ll = 2131362319;
        public static int settings_pin_reset_pin_new_et = 2131362320;
        public static int settings_pin_reset_pin_old_et = 2131362321;
        public static int settings_pin_reset_pin_save_button = 2131362322;
        public static int settings_reset_pin_button = 2131362323;
        public static int timePicker = 2131362400;
        public static int title_Image = 2131362403;
        public static int txt_add_new_reminder = 2131362420;
        public static int user_video_recycler_view = 2131362426;
        public static int videoView = 2131362429;
        public static int video_title = 2131362431;
        public static int web_view = 2131362440;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_add_reminder = 2131558428;
        public static int activity_answer = 2131558429;
        public static int activity_main = 2131558430;
        public static int activity_schedule = 2131558431;
        public static int activity_settings = 2131558432;
        public static int activity_settings_pin = 2131558433;
        public static int activity_video = 2131558434;
        public static int add_reminder_adapter = 2131558436;
        public static int content_settings = 2131558437;
        public static int content_settings_pin = 2131558438;
        public static int drawer_listview_item = 2131558456;
        public static int fragment_daily_inspiration = 2131558468;
        public static int fragment_home = 2131558469;
        public static int fragment_main = 2131558470;
        public static int fragment_my_video = 2131558471;
        public static int fragment_navigation_drawer = 2131558472;
        public static int fragment_personality_quiz = 2131558550;
        public static int fragment_pre_mades_video = 2131558473;
        public static int fragment_reminder = 2131558474;
        public static int fragment_reminder_list = 2131558475;
        public static int video_grid_item = 2131558548;
        public static int video_list_item = 2131558549;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131689472;
        public static int daily_inspiration = 2131689473;
        public static int global = 2131689474;
        public static int main = 2131689475;
        public static int menu_schedule = 2131689476;
        public static int my_videos = 2131689477;
        public static int pin = 2131689478;
        public static int pre_mades = 2131689479;
        public static int reminder = 2131689480;
        public static int settings = 2131689481;
        public static int video = 2131689482;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static int action_example = 2131951643;
        public static int action_settings = 2131951644;
        public static int app_name = 2131951646;
        public static int dummy_button = 2131951666;
        public static int dummy_content = 2131951667;
        public static int hello_blank_fragment = 2131951726;
        public static int home_intro_video_text = 2131951728;
        public static int home_learn_more = 2131951729;
        public static int loc_OFF = 2131951732;
        public static int loc_ON = 2131951733;
        public static int loc_about = 2131951734;
        public static int loc_add = 2131951735;
        public static int loc_add_reminder = 2131951736;
        public static int loc_agree = 2131951737;
        public static int loc_alarm_permission_issue = 2131951738;
        public static int loc_answer_promo = 2131951739;
        public static int loc_are_you_sure_remove_it = 2131951740;
        public static int loc_cancel = 2131951741;
        public static int loc_change_pin = 2131951742;
        public static int loc_choose = 2131951743;
        public static int loc_click_here = 2131951744;
        public static int loc_close = 2131951745;
        public static int loc_daily_inspiration = 2131951746;
        public static int loc_daily_inspiration_short = 2131951747;
        public static int loc_device_mobile_support = 2131951748;
        public static int loc_disagree = 2131951749;
        public static int loc_download_to_watch_offline = 2131951750;
        public static int loc_downloading = 2131951751;
        public static int loc_e_strongly_agree = 2131951752;
        public static int loc_email_address = 2131951753;
        public static int loc_email_pass_required = 2131951754;
        public static int loc_enable = 2131951755;
        public static int loc_enter_your_pin = 2131951756;
        public static int loc_get_your_answer = 2131951757;
        public static int loc_home = 2131951758;
        public static int loc_internt_con_error = 2131951759;
        public static int loc_invalid_email = 2131951760;
        public static int loc_learn_more = 2131951761;
        public static int loc_loading = 2131951762;
        public static int loc_log_in = 2131951763;
        public static int loc_log_out = 2131951764;
        public static int loc_login = 2131951765;
        public static int loc_login_to_mind_movies = 2131951766;
        public static int loc_logout_warning = 2131951767;
        public static int loc_movie_not_ready_for_play = 2131951768;
        public static int loc_my_videos = 2131951769;
        public static int loc_neutral = 2131951770;
        public static int loc_new_pin = 2131951771;
        public static int loc_next = 2131951772;
        public static int loc_no = 2131951773;
        public static int loc_no_reminder = 2131951774;
        public static int loc_no_thanks = 2131951775;
        public static int loc_no_thanks_results = 2131951776;
        public static int loc_notification_permission_issue = 2131951777;
        public static int loc_old_pin_is_wrong = 2131951778;
        public static int loc_open_on_browser = 2131951779;
        public static int loc_password = 2131951780;
        public static int loc_personality_quiz = 2131951781;
        public static int loc_pin_disable_warning = 2131951782;
        public static int loc_pin_do_not_match = 2131951783;
        public static int loc_pin_settings = 2131951784;
        public static int loc_please_wait = 2131951785;
        public static int loc_pre_made = 2131951786;
        public static int loc_pre_made_videos = 2131951787;
        public static int loc_previous_quotes = 2131951788;
        public static int loc_quotes_not_available = 2131951789;
        public static int loc_refresh = 2131951790;
        public static int loc_reminder = 2131951791;
        public static int loc_reminder_created_successfully = 2131951792;
        public static int loc_reset = 2131951793;
        public static int loc_reset_ans_warning = 2131951794;
        public static int loc_reset_password_text = 2131951795;
        public static int loc_reset_pin = 2131951796;
        public static int loc_reset_pin_warning = 2131951797;
        public static int loc_save = 2131951798;
        public static int loc_schedule_on = 2131951799;
        public static int loc_search = 2131951800;
        public static int loc_settings = 2131951801;
        public static int loc_share_on_facebook = 2131951802;
        public static int loc_share_on_twitter = 2131951803;
        public static int loc_share_via_email = 2131951804;
        public static int loc_share_via_txt = 2131951805;
        public static int loc_share_with_friend = 2131951806;
        public static int loc_strongly_disagree = 2131951807;
        public static int loc_submit = 2131951808;
        public static int loc_username = 2131951809;
        public static int loc_warning = 2131951810;
        public static int loc_watch_later = 2131951811;
        public static int loc_watch_now = 2131951812;
        public static int loc_watch_this_movie_in_future = 2131951813;
        public static int loc_watch_your_mm = 2131951814;
        public static int loc_welcome = 2131951815;
        public static int loc_wrong_pin = 2131951816;
        public static int loc_wrong_username_password = 2131951817;
        public static int loc_yes = 2131951818;
        public static int loc_you_must_select_one_ans = 2131951819;
        public static int loc_your_answer = 2131951820;
        public static int navigation_drawer_close = 2131951923;
        public static int navigation_drawer_open = 2131951924;
        public static int no = 2131951925;
        public static int schedule_title = 2131951931;
        public static int title_activity_answer = 2131951939;
        public static int title_activity_schedule = 2131951940;
        public static int title_activity_settings = 2131951941;
        public static int title_activity_settings_pin = 2131951942;
        public static int title_section1 = 2131951943;
        public static int title_section2 = 2131951944;
        public static int title_section3 = 2131951945;
        public static int title_section4 = 2131951946;
        public static int title_section5 = 2131951947;
        public static int title_section6 = 2131951948;
        public static int yes = 2131951949;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017163;
        public static int AppTheme_AppBarOverlay = 2132017164;
        public static int AppTheme_Fullscreen = 2132017165;
        public static int AppTheme_NoActionBar = 2132017166;
        public static int AppTheme_PopupOverlay = 2132017167;
        public static int BottomNavigationTheme = 2132017444;
        public static int MyActionBar = 2132017501;
        public static int TabTextStyle = 2132017595;
        public static int ThemeOverlay_LanneMex_FullscreenContainer = 2132017941;
        public static int TitleTextStyle = 2132017942;
        public static int Widget_AppTheme_ActionBar_Fullscreen = 2132018016;
        public static int Widget_AppTheme_ButtonBar_Fullscreen = 2132018017;

        private style() {
        }
    }

    public static final class styleable {
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int FullscreenAttrs_fullscreenBackgroundColor;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] ButtonBarContainerTheme = {2130969399, 2130969400};
        public static int[] FullscreenAttrs = {2130969125, 2130969126};

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148224;

        private xml() {
        }
    }
}
