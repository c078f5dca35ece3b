package com.ixlelin.video.marwadisong.rajasthanivideosong.song.marwadi.gana.rajasthanisong;

public final class R {

    public static final class font {
        public static int patua = 2131296256;

        private font() {
        }
    }

    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131099734;
        public static int colorPrimary = 2131099735;
        public static int colorPrimaryDark = 2131099736;
        public static int color_videoplayer = 2131099737;
        public static int ngrid_view_background = 2131100511;
        public static int nvideo_cell_text = 2131100515;
        public static int nwhite = 2131100516;
        public static int title_cell_background = 2131100537;
        public static int title_cell_text_main = 2131100538;
        public static int txt_black = 2131100541;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int banner_height = 2131165316;
        public static int categories_image_size_large = 2131165322;
        public static int fab_margin = 2131165383;
        public static int nav_header_height = 2131166031;
        public static int nav_header_vertical_spacing = 2131166032;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int a1 = 2131230770;
        public static int a2 = 2131230771;
        public static int a3 = 2131230772;
        public static int a4 = 2131230773;
        public static int a5 = 2131230774;
        public static int a6 = 2131230775;
        public static int adloader = 2131230855;
        public static int b1 = 2131230996;
        public static int b2 = 2131230997;
        public static int b3 = 2131230998;
        public static int b4 = 2131230999;
        public static int b5 = 2131231000;
        public static int border = 2131231001;
        public static int button_background = 2131231010;
        public static int button_hover = 2131231011;
        public static int default_indicator = 2131231031;
        public static int download = 2131231037;
        public static int fullscreen = 2131231038;
        public static int hover = 2131231041;
        public static int ic_menu_camera = 2131231055;
        public static int ic_menu_gallery = 2131231056;
        public static int ic_menu_manage = 2131231057;
        public static int ic_menu_send = 2131231058;
        public static int ic_menu_share = 2131231059;
        public static int ic_menu_slideshow = 2131231060;
        public static int icon = 2131231066;
        public static int image_bg_rectangle = 2131231078;
        public static int indicator_slider = 2131231080;
        public static int letter = 2131231081;
        public static int loading_progress_shape = 2131231082;
        public static int next = 2131231297;
        public static int nindicator_selector = 2131231298;
        public static int noptions_button = 2131231299;
        public static int pause = 2131231313;
        public static int play = 2131231314;
        public static int previous = 2131231315;
        public static int selected_indicator = 2131231316;
        public static int side_nav_bar = 2131231317;
        public static int splashicon = 2131231318;
        public static int startbg = 2131231319;
        public static int wallpaper = 2131231323;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_settings = 2131361860;
        public static int adscontainer = 2131361872;
        public static int bannercontainer = 2131361957;
        public static int bookmarkvideo = 2131361964;
        public static int bottomRecyclerview = 2131361966;
        public static int buttonPlay = 2131361977;
        public static int channel_layout = 2131361991;
        public static int channel_text_view = 2131361992;
        public static int channel_view = 2131361993;
        public static int copyurl = 2131362016;
        public static int cv_slider_mainActivity = 2131362026;
        public static int drawer_layout = 2131362057;
        public static int fl_shadow_container = 2131362104;
        public static int imageSlider = 2131362136;
        public static int imageView = 2131362137;
        public static int imagemain = 2131362139;
        public static int imgdialog = 2131362140;
        public static int iv_auto_image_slider = 2131362153;
        public static int iv_gif_container = 2131362154;
        public static int loader = 2131362170;
        public static int loadingad = 2131362172;
        public static int loadprogress = 2131362173;
        public static int mobile_navigation = 2131362391;
        public static int myframeview = 2131362426;
        public static int nFullScreen = 2131362427;
        public static int nL2Linear = 2131362428;
        public static int nadscontainer = 2131362429;
        public static int nav_Share = 2131362435;
        public static int nav_fav = 2131362437;
        public static int nav_home = 2131362438;
        public static int nav_privacy = 2131362440;
        public static int nav_rate = 2131362441;
        public static int nav_recent = 2131362442;
        public static int nav_tab1 = 2131362443;
        public static int nav_tab2 = 2131362444;
        public static int nav_tab3 = 2131362445;
        public static int nav_tab4 = 2131362446;
        public static int nav_tab5 = 2131362447;
        public static int nav_tab6 = 2131362448;
        public static int nav_tab7 = 2131362449;
        public static int nav_tab8 = 2131362450;
        public static int nav_tab9 = 2131362451;
        public static int nav_view = 2131362452;
        public static int nbottomlist = 2131362460;
        public static int nbtnstartvideo = 2131362461;
        public static int ncardviewbottom = 2131362462;
        public static int nchannel_text_view = 2131362463;
        public static int ncontainers = 2131362464;
        public static int nextvideo = 2131362468;
        public static int nnavigationcontrol = 2131362469;
        public static int no_favt_text = 2131362472;
        public static int npause = 2131362479;
        public static int nplay = 2131362480;
        public static int nprogressBar = 2131362481;
        public static int nrecyclerviewmain = 2131362482;
        public static int nrelslider = 2131362483;
        public static int nsetwallpaper = 2131362484;
        public static int nslideImage = 2131362485;
        public static int nslidercard = 2131362486;
        public static int ntabs = 2131362487;
        public static int nthumbnail = 2131362488;
        public static int nthumnailimageviewer = 2131362489;
        public static int nviewpager = 2131362490;
        public static int options_button = 2131362509;
        public static int player = 2131362527;
        public static int previousvideo = 2131362532;
        public static int settings = 2131362578;
        public static int share = 2131362579;
        public static int test = 2131362643;
        public static int thumbnailimageview = 2131362663;
        public static int title = 2131362665;
        public static int titletext = 2131362668;
        public static int toolbar = 2131362670;
        public static int top_layout = 2131362673;
        public static int toplayout = 2131362674;
        public static int tv_auto_image_slider = 2131362687;
        public static int txttitle = 2131362688;
        public static int viewthumbnail = 2131362704;
        public static int youtube_player_view = 2131362722;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int activity_opener = 2131558429;
        public static int activity_splash = 2131558430;
        public static int activity_wallpaper = 2131558431;
        public static int app_bar_main = 2131558432;
        public static int content_main = 2131558452;
        public static int dailog = 2131558455;
        public static int dialogloadingad = 2131558471;
        public static int fragment_eight = 2131558472;
        public static int fragment_favorite = 2131558473;
        public static int fragment_five = 2131558474;
        public static int fragment_four = 2131558475;
        public static int fragment_nine = 2131558476;
        public static int fragment_one = 2131558477;
        public static int fragment_quiz = 2131558478;
        public static int fragment_seven = 2131558479;
        public static int fragment_six = 2131558480;
        public static int fragment_ten = 2131558481;
        public static int fragment_three = 2131558482;
        public static int fragment_two = 2131558483;
        public static int image_slider_layout_item = 2131558484;
        public static int imageslidercontrol = 2131558485;
        public static int layoutempty = 2131558488;
        public static int mycustomvideoplayer = 2131558606;
        public static int nav_header_main = 2131558607;
        public static int ncardviewbottomplayer = 2131558608;
        public static int nvideocardview = 2131558624;
        public static int recent_list = 2131558625;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131689472;
        public static int main = 2131689474;
        public static int option_menu = 2131689476;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131820544;

        private navigation() {
        }
    }

    public static final class string {
        public static int action_settings = 2132017179;
        public static int apikey = 2132017235;
        public static int app_name = 2132017236;
        public static int bookmark = 2132017256;
        public static int copyurl = 2132017296;
        public static int default_notification_channel_id = 2132017297;
        public static int default_notification_channel_name = 2132017298;
        public static int description = 2132017300;
        public static int externalstoragenotavailable = 2132017322;
        public static int f_banner = 2132017323;
        public static int f_interstatial = 2132017324;
        public static int fcm_message = 2132017331;
        public static int max_banner = 2132017379;
        public static int max_interstital = 2132017380;
        public static int msg_token_fmt = 2132017407;
        public static int nav_header_desc = 2132017472;
        public static int nav_header_subtitle = 2132017473;
        public static int nav_header_title = 2132017474;
        public static int navigation_drawer_close = 2132017475;
        public static int navigation_drawer_open = 2132017476;
        public static int nofavourite = 2132017477;
        public static int play = 2132017483;
        public static int privacyurl = 2132017484;
        public static int qureka_url = 2132017485;
        public static int sharevia = 2132017490;
        public static int startapp_appId = 2132017493;
        public static int tab_1_File = 2132017495;
        public static int tab_1_title = 2132017496;
        public static int tab_2_File = 2132017497;
        public static int tab_2_title = 2132017498;
        public static int tab_3_File = 2132017499;
        public static int tab_3_title = 2132017500;
        public static int tab_4_File = 2132017501;
        public static int tab_4_title = 2132017502;
        public static int tab_5_File = 2132017503;
        public static int tab_5_title = 2132017504;
        public static int tab_6_File = 2132017505;
        public static int tab_6_title = 2132017506;
        public static int tab_7_File = 2132017507;
        public static int tab_7_title = 2132017508;
        public static int tab_8_File = 2132017509;
        public static int tab_8_title = 2132017510;
        public static int tab_9_File = 2132017511;
        public static int tab_9_title = 2132017512;
        public static int tab_fav_title = 2132017513;
        public static int tab_quiz_title = 2132017514;
        public static int tab_recently_played = 2132017515;
        public static int test_device_Id = 2132017516;
        public static int thumbnaildownloaded = 2132017517;
        public static int thumbnaildownloaderror = 2132017518;
        public static int unity_InterstatatialId = 2132017519;
        public static int unity_gameid = 2132017520;
        public static int views = 2132017521;
        public static int viewthumbnail = 2132017522;
        public static int wallpapererro = 2132017523;
        public static int wallpaperset = 2132017524;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132082733;
        public static int AppTheme_AppBarOverlay = 2132082734;
        public static int AppTheme_NoActionBar = 2132082735;
        public static int AppTheme_PopupOverlay = 2132082736;
        public static int nDetailsTextView = 2132083893;
        public static int nProgressBar = 2132083894;
        public static int nTitleTextView = 2132083895;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132213761;

        private xml() {
        }
    }
}
