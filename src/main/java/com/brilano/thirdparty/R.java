package com.brilano.thirdparty;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int ambientEnabled = 2130771991;
        public static final int appTheme = 2130771995;
        public static final int buttonSize = 2130771992;
        public static final int buyButtonAppearance = 2130772002;
        public static final int buyButtonHeight = 2130771999;
        public static final int buyButtonText = 2130772001;
        public static final int buyButtonWidth = 2130772000;
        public static final int cameraBearing = 2130771976;
        public static final int cameraTargetLat = 2130771977;
        public static final int cameraTargetLng = 2130771978;
        public static final int cameraTilt = 2130771979;
        public static final int cameraZoom = 2130771980;
        public static final int circleCrop = 2130771974;
        public static final int colorScheme = 2130771993;
        public static final int environment = 2130771996;
        public static final int fragmentMode = 2130771998;
        public static final int fragmentStyle = 2130771997;
        public static final int imageAspectRatio = 2130771973;
        public static final int imageAspectRatioAdjust = 2130771972;
        public static final int liteMode = 2130771981;
        public static final int mapType = 2130771975;
        public static final int maskedWalletDetailsBackground = 2130772005;
        public static final int maskedWalletDetailsButtonBackground = 2130772007;
        public static final int maskedWalletDetailsButtonTextAppearance = 2130772006;
        public static final int maskedWalletDetailsHeaderTextAppearance = 2130772004;
        public static final int maskedWalletDetailsLogoImageType = 2130772009;
        public static final int maskedWalletDetailsLogoTextColor = 2130772008;
        public static final int maskedWalletDetailsTextAppearance = 2130772003;
        public static final int scopeUris = 2130771994;
        public static final int uiCompass = 2130771982;
        public static final int uiMapToolbar = 2130771990;
        public static final int uiRotateGestures = 2130771983;
        public static final int uiScrollGestures = 2130771984;
        public static final int uiTiltGestures = 2130771985;
        public static final int uiZoomControls = 2130771986;
        public static final int uiZoomGestures = 2130771987;
        public static final int useViewLifecycle = 2130771988;
        public static final int windowTransitionStyle = 2130771971;
        public static final int zOrderOnTop = 2130771989;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131165197;
        public static final int common_google_signin_btn_text_dark = 2131165227;
        public static final int common_google_signin_btn_text_dark_default = 2131165198;
        public static final int common_google_signin_btn_text_dark_disabled = 2131165199;
        public static final int common_google_signin_btn_text_dark_focused = 2131165200;
        public static final int common_google_signin_btn_text_dark_pressed = 2131165201;
        public static final int common_google_signin_btn_text_light = 2131165228;
        public static final int common_google_signin_btn_text_light_default = 2131165202;
        public static final int common_google_signin_btn_text_light_disabled = 2131165203;
        public static final int common_google_signin_btn_text_light_focused = 2131165204;
        public static final int common_google_signin_btn_text_light_pressed = 2131165205;
        public static final int common_plus_signin_btn_text_dark = 2131165229;
        public static final int common_plus_signin_btn_text_dark_default = 2131165206;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131165207;
        public static final int common_plus_signin_btn_text_dark_focused = 2131165208;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131165209;
        public static final int common_plus_signin_btn_text_light = 2131165230;
        public static final int common_plus_signin_btn_text_light_default = 2131165210;
        public static final int common_plus_signin_btn_text_light_disabled = 2131165211;
        public static final int common_plus_signin_btn_text_light_focused = 2131165212;
        public static final int common_plus_signin_btn_text_light_pressed = 2131165213;
        public static final int wallet_bright_foreground_disabled_holo_light = 2131165214;
        public static final int wallet_bright_foreground_holo_dark = 2131165215;
        public static final int wallet_bright_foreground_holo_light = 2131165216;
        public static final int wallet_dim_foreground_disabled_holo_dark = 2131165217;
        public static final int wallet_dim_foreground_holo_dark = 2131165218;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131165219;
        public static final int wallet_dim_foreground_inverse_holo_dark = 2131165220;
        public static final int wallet_highlighted_text_holo_dark = 2131165221;
        public static final int wallet_highlighted_text_holo_light = 2131165222;
        public static final int wallet_hint_foreground_holo_dark = 2131165223;
        public static final int wallet_hint_foreground_holo_light = 2131165224;
        public static final int wallet_holo_blue_light = 2131165225;
        public static final int wallet_link_text_light = 2131165226;
        public static final int wallet_primary_text_holo_light = 2131165231;
        public static final int wallet_secondary_text_holo_dark = 2131165232;
    }

    public static final class drawable {
        public static final int cast_ic_notification_0 = 2130837504;
        public static final int cast_ic_notification_1 = 2130837505;
        public static final int cast_ic_notification_2 = 2130837506;
        public static final int cast_ic_notification_connecting = 2130837507;
        public static final int cast_ic_notification_on = 2130837508;
        public static final int common_full_open_on_phone = 2130837527;
        public static final int common_google_signin_btn_icon_dark = 2130837528;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837529;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837530;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837531;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837532;
        public static final int common_google_signin_btn_icon_light = 2130837533;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837534;
        public static final int common_google_signin_btn_icon_light_focused = 2130837535;
        public static final int common_google_signin_btn_icon_light_normal = 2130837536;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837537;
        public static final int common_google_signin_btn_text_dark = 2130837538;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837539;
        public static final int common_google_signin_btn_text_dark_focused = 2130837540;
        public static final int common_google_signin_btn_text_dark_normal = 2130837541;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837542;
        public static final int common_google_signin_btn_text_light = 2130837543;
        public static final int common_google_signin_btn_text_light_disabled = 2130837544;
        public static final int common_google_signin_btn_text_light_focused = 2130837545;
        public static final int common_google_signin_btn_text_light_normal = 2130837546;
        public static final int common_google_signin_btn_text_light_pressed = 2130837547;
        public static final int common_ic_googleplayservices = 2130837548;
        public static final int common_plus_signin_btn_icon_dark = 2130837549;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837550;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837551;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837552;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837553;
        public static final int common_plus_signin_btn_icon_light = 2130837554;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837555;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837556;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837557;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837558;
        public static final int common_plus_signin_btn_text_dark = 2130837559;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837560;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837561;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837562;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837563;
        public static final int common_plus_signin_btn_text_light = 2130837564;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837565;
        public static final int common_plus_signin_btn_text_light_focused = 2130837566;
        public static final int common_plus_signin_btn_text_light_normal = 2130837567;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837568;
        public static final int ep_notification_icon = 2130837569;
        public static final int ic_launcher = 2130837570;
        public static final int ic_plusone_medium_off_client = 2130837571;
        public static final int ic_plusone_small_off_client = 2130837572;
        public static final int ic_plusone_standard_off_client = 2130837573;
        public static final int ic_plusone_tall_off_client = 2130837574;
        public static final int powered_by_google_dark = 2130837585;
        public static final int powered_by_google_light = 2130837586;
    }

    public static final class id {
        public static final int adjust_height = 2131296259;
        public static final int adjust_width = 2131296260;
        public static final int android_pay = 2131296297;
        public static final int android_pay_dark = 2131296288;
        public static final int android_pay_light = 2131296289;
        public static final int android_pay_light_with_border = 2131296290;
        public static final int auto = 2131296268;
        public static final int book_now = 2131296281;
        public static final int buyButton = 2131296277;
        public static final int buy_now = 2131296282;
        public static final int buy_with = 2131296283;
        public static final int buy_with_google = 2131296284;
        public static final int cast_notification_id = 2131296256;
        public static final int classic = 2131296291;
        public static final int dark = 2131296269;
        public static final int donate_with = 2131296285;
        public static final int donate_with_google = 2131296286;
        public static final int google_wallet_classic = 2131296292;
        public static final int google_wallet_grayscale = 2131296293;
        public static final int google_wallet_monochrome = 2131296294;
        public static final int grayscale = 2131296295;
        public static final int holo_dark = 2131296271;
        public static final int holo_light = 2131296272;
        public static final int hybrid = 2131296261;
        public static final int icon_only = 2131296265;
        public static final int light = 2131296270;
        public static final int logo_only = 2131296287;
        public static final int match_parent = 2131296279;
        public static final int monochrome = 2131296296;
        public static final int none = 2131296257;
        public static final int normal = 2131296262;
        public static final int notification_icon = 2131296321;
        public static final int production = 2131296273;
        public static final int sandbox = 2131296274;
        public static final int satellite = 2131296263;
        public static final int selectionDetails = 2131296278;
        public static final int slide = 2131296258;
        public static final int standard = 2131296266;
        public static final int strict_sandbox = 2131296275;
        public static final int terrain = 2131296264;
        public static final int test = 2131296276;
        public static final int text = 2131296323;
        public static final int titie = 2131296322;
        public static final int wide = 2131296267;
        public static final int wrap_content = 2131296280;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361792;
    }

    public static final class layout {
        public static final int ep_custom_notification = 2130903043;
    }

    public static final class raw {
        public static final int gtm_analytics = 2130968576;
    }

    public static final class string {
        public static final int accept = 2131034172;
        public static final int app_name = 2131034167;
        public static final int auth_google_play_services_client_facebook_display_name = 2131034177;
        public static final int auth_google_play_services_client_google_display_name = 2131034178;
        public static final int cast_notification_connected_message = 2131034180;
        public static final int cast_notification_connecting_message = 2131034181;
        public static final int cast_notification_disconnect = 2131034182;
        public static final int common_android_wear_notification_needs_update_text = 2131034128;
        public static final int common_android_wear_update_text = 2131034129;
        public static final int common_android_wear_update_title = 2131034130;
        public static final int common_google_play_services_api_unavailable_text = 2131034131;
        public static final int common_google_play_services_enable_button = 2131034132;
        public static final int common_google_play_services_enable_text = 2131034133;
        public static final int common_google_play_services_enable_title = 2131034134;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131034135;
        public static final int common_google_play_services_install_button = 2131034136;
        public static final int common_google_play_services_install_text_phone = 2131034137;
        public static final int common_google_play_services_install_text_tablet = 2131034138;
        public static final int common_google_play_services_install_title = 2131034139;
        public static final int common_google_play_services_invalid_account_text = 2131034140;
        public static final int common_google_play_services_invalid_account_title = 2131034141;
        public static final int common_google_play_services_needs_enabling_title = 2131034142;
        public static final int common_google_play_services_network_error_text = 2131034143;
        public static final int common_google_play_services_network_error_title = 2131034144;
        public static final int common_google_play_services_notification_needs_update_title = 2131034145;
        public static final int common_google_play_services_notification_ticker = 2131034146;
        public static final int common_google_play_services_sign_in_failed_text = 2131034147;
        public static final int common_google_play_services_sign_in_failed_title = 2131034148;
        public static final int common_google_play_services_unknown_issue = 2131034149;
        public static final int common_google_play_services_unsupported_text = 2131034150;
        public static final int common_google_play_services_unsupported_title = 2131034151;
        public static final int common_google_play_services_update_button = 2131034152;
        public static final int common_google_play_services_update_text = 2131034153;
        public static final int common_google_play_services_update_title = 2131034154;
        public static final int common_google_play_services_updating_text = 2131034155;
        public static final int common_google_play_services_updating_title = 2131034156;
        public static final int common_open_on_phone = 2131034157;
        public static final int common_signin_button_text = 2131034158;
        public static final int common_signin_button_text_long = 2131034159;
        public static final int create_calendar_message = 2131034183;
        public static final int create_calendar_title = 2131034184;
        public static final int decline = 2131034185;
        public static final int dialog_title = 2131034162;
        public static final int error_button = 2131034168;
        public static final int error_iap = 2131034169;
        public static final int error_title = 2131034170;
        public static final int later = 2131034163;
        public static final int no_thanks = 2131034164;
        public static final int rate = 2131034165;
        public static final int rate_message = 2131034166;
        public static final int store_picture_message = 2131034198;
        public static final int store_picture_title = 2131034199;
        public static final int wallet_buy_button_place_holder = 2131034161;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int Theme_IAPTheme = 2131099664;
        public static final int WalletFragmentDefaultButtonTextAppearance = 2131099665;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131099666;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 2131099667;
        public static final int WalletFragmentDefaultStyle = 2131099668;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] CustomWalletTheme = {2130771971};
        public static final int CustomWalletTheme_windowTransitionStyle = 0;
        public static final int[] LoadingImageView = {2130771972, 2130771973, 2130771974};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] MapAttrs = {2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991};
        public static final int MapAttrs_ambientEnabled = 16;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_liteMode = 6;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 8;
        public static final int MapAttrs_uiScrollGestures = 9;
        public static final int MapAttrs_uiTiltGestures = 10;
        public static final int MapAttrs_uiZoomControls = 11;
        public static final int MapAttrs_uiZoomGestures = 12;
        public static final int MapAttrs_useViewLifecycle = 13;
        public static final int MapAttrs_zOrderOnTop = 14;
        public static final int[] SignInButton = {2130771992, 2130771993, 2130771994};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] WalletFragmentOptions = {2130771995, 2130771996, 2130771997, 2130771998};
        public static final int WalletFragmentOptions_appTheme = 0;
        public static final int WalletFragmentOptions_environment = 1;
        public static final int WalletFragmentOptions_fragmentMode = 3;
        public static final int WalletFragmentOptions_fragmentStyle = 2;
        public static final int[] WalletFragmentStyle = {2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009};
        public static final int WalletFragmentStyle_buyButtonAppearance = 3;
        public static final int WalletFragmentStyle_buyButtonHeight = 0;
        public static final int WalletFragmentStyle_buyButtonText = 2;
        public static final int WalletFragmentStyle_buyButtonWidth = 1;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
    }
}
