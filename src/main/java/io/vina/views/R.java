package io.vina.views;

public final class R {
    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130968787;
        public static final int font = 2130968875;
        public static final int fontProviderAuthority = 2130968878;
        public static final int fontProviderCerts = 2130968879;
        public static final int fontProviderFetchStrategy = 2130968880;
        public static final int fontProviderFetchTimeout = 2130968881;
        public static final int fontProviderPackage = 2130968882;
        public static final int fontProviderQuery = 2130968883;
        public static final int fontStyle = 2130968884;
        public static final int fontWeight = 2130968885;
        public static final int iv_color = 2130968932;
        public static final int keylines = 2130968933;
        public static final int layout_anchor = 2130968942;
        public static final int layout_anchorGravity = 2130968943;
        public static final int layout_behavior = 2130968944;
        public static final int layout_dodgeInsetEdges = 2130968988;
        public static final int layout_insetEdge = 2130968997;
        public static final int layout_keyline = 2130968998;
        public static final int mvp_swipeEnabled = 2130969032;
        public static final int qv_bothRatio = 2130969085;
        public static final int qv_bottomCircleColor = 2130969086;
        public static final int qv_circleStrokeWidth = 2130969087;
        public static final int qv_topCircleColor = 2130969088;
        public static final int shvg_gradientEndColor = 2130969127;
        public static final int shvg_gradientStartColor = 2130969128;
        public static final int si_borderWidth = 2130969129;
        public static final int si_color = 2130969130;
        public static final int si_count = 2130969131;
        public static final int si_maxDiameter = 2130969132;
        public static final int si_selected = 2130969133;
        public static final int statusBarBackground = 2130969149;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099830;
        public static final int notification_icon_bg_color = 2131099831;
        public static final int ripple_material_light = 2131099868;
        public static final int secondary_text_default_material_light = 2131099871;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165301;
        public static final int compat_button_inset_vertical_material = 2131165302;
        public static final int compat_button_padding_horizontal_material = 2131165303;
        public static final int compat_button_padding_vertical_material = 2131165304;
        public static final int compat_control_corner_material = 2131165305;
        public static final int notification_action_icon_size = 2131165436;
        public static final int notification_action_text_size = 2131165437;
        public static final int notification_big_circle_margin = 2131165438;
        public static final int notification_content_margin_start = 2131165439;
        public static final int notification_large_icon_height = 2131165442;
        public static final int notification_large_icon_width = 2131165443;
        public static final int notification_main_column_padding_top = 2131165444;
        public static final int notification_media_narrow_margin = 2131165445;
        public static final int notification_right_icon_size = 2131165446;
        public static final int notification_right_side_padding_top = 2131165447;
        public static final int notification_small_icon_background_padding = 2131165448;
        public static final int notification_small_icon_size_as_large = 2131165449;
        public static final int notification_subtext_size = 2131165450;
        public static final int notification_top_pad = 2131165451;
        public static final int notification_top_pad_large_text = 2131165452;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231020;
        public static final int notification_bg = 2131231021;
        public static final int notification_bg_low = 2131231022;
        public static final int notification_bg_low_normal = 2131231023;
        public static final int notification_bg_low_pressed = 2131231024;
        public static final int notification_bg_normal = 2131231025;
        public static final int notification_bg_normal_pressed = 2131231026;
        public static final int notification_icon_background = 2131231027;
        public static final int notification_template_icon_bg = 2131231028;
        public static final int notification_template_icon_low_bg = 2131231029;
        public static final int notification_tile_bg = 2131231030;
        public static final int notify_panel_notification_icon_bg = 2131231031;
    }

    public static final class id {
        public static final int action_container = 2131296274;
        public static final int action_divider = 2131296276;
        public static final int action_image = 2131296277;
        public static final int action_text = 2131296283;
        public static final int actions = 2131296284;
        public static final int async = 2131296311;
        public static final int blocking = 2131296323;
        public static final int bottom = 2131296325;
        public static final int chronometer = 2131296377;
        public static final int end = 2131296464;
        public static final int forever = 2131296495;
        public static final int icon = 2131296529;
        public static final int icon_group = 2131296530;
        public static final int info = 2131296545;
        public static final int italic = 2131296561;
        public static final int left = 2131296567;
        public static final int line1 = 2131296569;
        public static final int line3 = 2131296570;
        public static final int none = 2131296670;
        public static final int normal = 2131296671;
        public static final int notification_background = 2131296672;
        public static final int notification_main_column = 2131296674;
        public static final int notification_main_column_container = 2131296675;
        public static final int right = 2131296907;
        public static final int right_icon = 2131296909;
        public static final int right_side = 2131296910;
        public static final int start = 2131297019;
        public static final int tag_transition_group = 2131297029;
        public static final int text = 2131297032;
        public static final int text2 = 2131297033;
        public static final int time = 2131297049;
        public static final int title = 2131297050;
        public static final int top = 2131297059;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361810;
    }

    public static final class layout {
        public static final int notification_action = 2131427466;
        public static final int notification_action_tombstone = 2131427467;
        public static final int notification_template_custom_big = 2131427474;
        public static final int notification_template_icon_group = 2131427475;
        public static final int notification_template_part_chronometer = 2131427479;
        public static final int notification_template_part_time = 2131427480;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755641;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820826;
        public static final int TextAppearance_Compat_Notification_Info = 2131820827;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820829;
        public static final int TextAppearance_Compat_Notification_Time = 2131820832;
        public static final int TextAppearance_Compat_Notification_Title = 2131820834;
        public static final int Widget_Compat_NotificationActionContainer = 2131820978;
        public static final int Widget_Compat_NotificationActionText = 2131820979;
        public static final int Widget_Support_CoordinatorLayout = 2131820992;
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout = { 2130968933, 2130969149 };
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = { 16842931, 2130968942, 2130968943, 2130968944, 2130968988, 2130968997, 2130968998 };
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int[] FontFamily = { 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130968875, 2130968884, 2130968885 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] IconView = { 2130968932 };
        public static final int IconView_iv_color = 0;
        public static final int[] ManualViewPager = { 2130969032 };
        public static final int ManualViewPager_mvp_swipeEnabled = 0;
        public static final int[] QuizView = { 2130969085, 2130969086, 2130969087, 2130969088 };
        public static final int QuizView_qv_bothRatio = 0;
        public static final int QuizView_qv_bottomCircleColor = 1;
        public static final int QuizView_qv_circleStrokeWidth = 2;
        public static final int QuizView_qv_topCircleColor = 3;
        public static final int[] SettingsHeaderViewGroup = { 2130969127, 2130969128 };
        public static final int SettingsHeaderViewGroup_shvg_gradientEndColor = 0;
        public static final int SettingsHeaderViewGroup_shvg_gradientStartColor = 1;
        public static final int[] StaticIndicator = { 2130969129, 2130969130, 2130969131, 2130969132, 2130969133 };
        public static final int StaticIndicator_si_borderWidth = 0;
        public static final int StaticIndicator_si_color = 1;
        public static final int StaticIndicator_si_count = 2;
        public static final int StaticIndicator_si_maxDiameter = 3;
        public static final int StaticIndicator_si_selected = 4;
    }
}
