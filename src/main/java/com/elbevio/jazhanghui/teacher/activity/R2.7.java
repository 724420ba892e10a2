package com.elbevio.jazhanghui.teacher.activity;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Resource ID constants for attributes and arrays.
 */
public final class R2 {
    /**
     * Holds array resource IDs. Each field is a static final int with a literal initializer, so it
     * is a compile-time constant. Java copies such constants into every class that reads them, so
     * a changed value only reaches callers after those callers are recompiled too.
     */
    public static final class array {
        @ArrayRes
        public static final int delete_arrays = 2131492864;
    }

    /**
     * Holds attribute resource IDs. Fields are listed alphabetically by name, not by numeric
     * value, so the order of declarations says nothing about the order of the IDs. Every value
     * must match the ID assigned to the same attribute in the resource table built into the app.
     * An edited or stale number still compiles, but it then resolves to a different attribute at
     * runtime or to none at all. Because these are compile-time constants, they can appear where
     * Java requires constants, such as switch case labels and annotation arguments.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarTheme = 2130772028;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130772029;
        @AttrRes
        public static final int actionButtonStyle = 2130772057;
        @AttrRes
        public static final int actionDropDownStyle = 2130772053;
        @AttrRes
        public static final int actionLayout = 2130772174;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130772033;
        @AttrRes
        public static final int actionMenuTextColor = 2130772034;
        @AttrRes
        public static final int actionModeBackground = 2130772037;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130772036;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130772039;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130772041;
        @AttrRes
        public static final int actionModeCutDrawable = 2130772040;
        @AttrRes
        public static final int actionModeFindDrawable = 2130772045;
        @AttrRes
        public static final int actionModePasteDrawable = 2130772042;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130772047;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130772043;
        @AttrRes
        public static final int actionModeShareDrawable = 2130772044;
        @AttrRes
        public static final int actionModeSplitBackground = 2130772038;
        @AttrRes
        public static final int actionModeStyle = 2130772035;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130772046;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130772023;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130772024;
        @AttrRes
        public static final int actionProviderClass = 2130772176;
        @AttrRes
        public static final int actionViewClass = 2130772175;
        @AttrRes
        public static final int activityChooserViewStyle = 2130772065;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772100;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130772101;
        @AttrRes
        public static final int alertDialogStyle = 2130772099;
        @AttrRes
        public static final int alertDialogTheme = 2130772102;
        @AttrRes
        public static final int allowStacking = 2130772125;
        @AttrRes
        public static final int arrowHeadLength = 2130772148;
        @AttrRes
        public static final int arrowShaftLength = 2130772149;
        @AttrRes
        public static final int atImageSize = 2130772124;
        @AttrRes
        public static final int atSrc = 2130772120;
        @AttrRes
        public static final int atText = 2130772121;
        @AttrRes
        public static final int atTextColor = 2130772122;
        @AttrRes
        public static final int atTextSize = 2130772123;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130772107;
        /**
         * The names background, backgroundSplit, backgroundStacked, backgroundTint and
         * backgroundTintMode are separate attributes, each with its own ID. Two IDs that sit close
         * together numerically are still unrelated lookups.
         */
        @AttrRes
        public static final int background = 2130771984;
        @AttrRes
        public static final int backgroundSplit = 2130771986;
        @AttrRes
        public static final int backgroundStacked = 2130771985;
        @AttrRes
        public static final int backgroundTint = 2130772283;
        @AttrRes
        public static final int backgroundTintMode = 2130772284;
        @AttrRes
        public static final int barLength = 2130772150;
        /**
         * border_color and border_color_c are distinct attributes with different IDs. Renaming or
         * merging one changes which attribute value gets read.
         */
        @AttrRes
        public static final int border_color = 2130772228;
        @AttrRes
        public static final int border_color_c = 2130772127;
        /**
         * border_width and border_width_c are likewise distinct attributes with separate IDs.
         */
        @AttrRes
        public static final int border_width = 2130772227;
        @AttrRes
        public static final int border_width_c = 2130772126;
        @AttrRes
        public static final int borderlessButtonStyle = 2130772062;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130772059;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772105;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772106;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772104;
        @AttrRes
        public static final int buttonBarStyle = 2130772058;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130772003;
        @AttrRes
        public static final int buttonStyle = 2130772108;
        @AttrRes
        public static final int buttonStyleSmall = 2130772109;
        @AttrRes
        public static final int buttonTint = 2130772133;
        @AttrRes
        public static final int buttonTintMode = 2130772134;
        @AttrRes
        public static final int centered = 2130771968;
        @AttrRes
        public static final int checkboxStyle = 2130772110;
        @AttrRes
        public static final int checkedTextViewStyle = 2130772111;
        @AttrRes
        public static final int clipPadding = 2130772251;
        @AttrRes
        public static final int closeIcon = 2130772235;
        @AttrRes
        public static final int closeItemLayout = 2130772000;
        @AttrRes
        public static final int collapseContentDescription = 2130772271;
        @AttrRes
        public static final int collapseIcon = 2130772270;
        @AttrRes
        public static final int color = 2130772144;
        @AttrRes
        public static final int colorAccent = 2130772092;
        @AttrRes
        public static final int colorButtonNormal = 2130772096;
        @AttrRes
        public static final int colorControlActivated = 2130772094;
        @AttrRes
        public static final int colorControlHighlight = 2130772095;
        @AttrRes
        public static final int colorControlNormal = 2130772093;
        @AttrRes
        public static final int colorPrimary = 2130772090;
        @AttrRes
        public static final int colorPrimaryDark = 2130772091;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130772097;
        @AttrRes
        public static final int commitIcon = 2130772240;
        @AttrRes
        public static final int contentInsetEnd = 2130771995;
        @AttrRes
        public static final int contentInsetLeft = 2130771996;
        @AttrRes
        public static final int contentInsetRight = 2130771997;
        @AttrRes
        public static final int contentInsetStart = 2130771994;
        @AttrRes
        public static final int controlBackground = 2130772098;
        @AttrRes
        public static final int corner_radius = 2130772226;
        @AttrRes
        public static final int customNavigationLayout = 2130771987;
        @AttrRes
        public static final int defaultQueryHint = 2130772234;
        @AttrRes
        public static final int dialogPreferredPadding = 2130772051;
        @AttrRes
        public static final int dialogTheme = 2130772050;
        @AttrRes
        public static final int displayOptions = 2130771977;
        @AttrRes
        public static final int divider = 2130771983;
        @AttrRes
        public static final int dividerHorizontal = 2130772064;
        @AttrRes
        public static final int dividerPadding = 2130772161;
        @AttrRes
        public static final int dividerVertical = 2130772063;
        @AttrRes
        public static final int drawableSize = 2130772146;
        @AttrRes
        public static final int drawerArrowStyle = 2130771969;
        @AttrRes
        public static final int dropDownListViewStyle = 2130772082;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772054;
        @AttrRes
        public static final int editTextBackground = 2130772071;
        @AttrRes
        public static final int editTextColor = 2130772070;
        @AttrRes
        public static final int editTextStyle = 2130772112;
        @AttrRes
        public static final int elevation = 2130771998;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130772002;
        @AttrRes
        public static final int fadeDelay = 2130772278;
        @AttrRes
        public static final int fadeLength = 2130772279;
        @AttrRes
        public static final int fades = 2130772277;
        @AttrRes
        public static final int fillColor = 2130772128;
        @AttrRes
        public static final int footerColor = 2130772252;
        @AttrRes
        public static final int footerIndicatorHeight = 2130772255;
        @AttrRes
        public static final int footerIndicatorStyle = 2130772254;
        @AttrRes
        public static final int footerIndicatorUnderlinePadding = 2130772256;
        @AttrRes
        public static final int footerLineHeight = 2130772253;
        @AttrRes
        public static final int footerPadding = 2130772257;
        @AttrRes
        public static final int gapBetweenBars = 2130772147;
        @AttrRes
        public static final int gapWidth = 2130772158;
        @AttrRes
        public static final int goIcon = 2130772236;
        @AttrRes
        public static final int height = 2130771970;
        @AttrRes
        public static final int hideOnContentScroll = 2130771993;
        @AttrRes
        public static final int homeAsUpIndicator = 2130772056;
        @AttrRes
        public static final int homeLayout = 2130771988;
        @AttrRes
        public static final int icon = 2130771981;
        @AttrRes
        public static final int iconifiedByDefault = 2130772232;
        @AttrRes
        public static final int imageButtonStyle = 2130772072;
        @AttrRes
        public static final int imageSize = 2130772156;
        @AttrRes
        public static final int inSideCircleColor = 2130772141;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130771990;
        @AttrRes
        public static final int initialActivityCount = 2130772001;
        @AttrRes
        public static final int isLightTheme = 2130771971;
        @AttrRes
        public static final int is_oval = 2130772230;
        @AttrRes
        public static final int itSrc = 2130772152;
        @AttrRes
        public static final int itText = 2130772153;
        @AttrRes
        public static final int itTextColor = 2130772154;
        @AttrRes
        public static final int itTextSize = 2130772155;
        @AttrRes
        public static final int itemPadding = 2130771992;
        @AttrRes
        public static final int layout = 2130772231;
        @AttrRes
        public static final int layoutManager = 2130772222;
        @AttrRes
        public static final int linePosition = 2130772258;
        @AttrRes
        public static final int lineWidth = 2130772157;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772089;
        @AttrRes
        public static final int listDividerAlertDialog = 2130772052;
        @AttrRes
        public static final int listItemLayout = 2130772007;
        @AttrRes
        public static final int listLayout = 2130772004;
        @AttrRes
        public static final int listPopupWindowStyle = 2130772083;
        @AttrRes
        public static final int listPreferredItemHeight = 2130772077;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130772079;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130772078;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772080;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130772081;
        @AttrRes
        public static final int logo = 2130771982;
        @AttrRes
        public static final int logoDescription = 2130772274;
        /**
         * The matProg_ attributes form a group by name prefix only. Their IDs are independent
         * constants, and no code shown here relies on them being contiguous.
         */
        @AttrRes
        public static final int matProg_barColor = 2130772181;
        @AttrRes
        public static final int matProg_barSpinCycleTime = 2130772185;
        @AttrRes
        public static final int matProg_barWidth = 2130772188;
        @AttrRes
        public static final int matProg_circleRadius = 2130772186;
        @AttrRes
        public static final int matProg_fillRadius = 2130772187;
        @AttrRes
        public static final int matProg_linearProgress = 2130772189;
        @AttrRes
        public static final int matProg_progressIndeterminate = 2130772180;
        @AttrRes
        public static final int matProg_rimColor = 2130772182;
        @AttrRes
        public static final int matProg_rimWidth = 2130772183;
        @AttrRes
        public static final int matProg_spinSpeed = 2130772184;
        @AttrRes
        public static final int maxButtonHeight = 2130772269;
        @AttrRes
        public static final int maxWidth = 2130772172;
        @AttrRes
        public static final int measureWithLargestChild = 2130772159;
        @AttrRes
        public static final int mnFirstNeedPlay = 2130772162;
        @AttrRes
        public static final int mpb_background_color = 2130772165;
        @AttrRes
        public static final int mpb_fill_color = 2130772164;
        @AttrRes
        public static final int mpb_flat = 2130772166;
        @AttrRes
        public static final int mpb_percent = 2130772163;
        @AttrRes
        public static final int mpc_default_color = 2130772171;
        @AttrRes
        public static final int mpc_end_color = 2130772170;
        @AttrRes
        public static final int mpc_percent = 2130772167;
        @AttrRes
        public static final int mpc_start_color = 2130772169;
        @AttrRes
        public static final int mpc_stroke_width = 2130772168;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130772005;
        @AttrRes
        public static final int navigationContentDescription = 2130772273;
        @AttrRes
        public static final int navigationIcon = 2130772272;
        @AttrRes
        public static final int navigationMode = 2130771976;
        @AttrRes
        public static final int outSideCircleColor = 2130772138;
        @AttrRes
        public static final int overlapAnchor = 2130772178;
        @AttrRes
        public static final int paddingEnd = 2130772281;
        @AttrRes
        public static final int paddingStart = 2130772280;
        @AttrRes
        public static final int pageColor = 2130772129;
        @AttrRes
        public static final int panelBackground = 2130772086;
        @AttrRes
        public static final int panelMenuListTheme = 2130772088;
        @AttrRes
        public static final int panelMenuListWidth = 2130772087;
        @AttrRes
        public static final int popupMenuStyle = 2130772068;
        @AttrRes
        public static final int popupTheme = 2130771999;
        @AttrRes
        public static final int popupWindowStyle = 2130772069;
        @AttrRes
        public static final int preserveIconSpacing = 2130772177;
        @AttrRes
        public static final int progressBarPadding = 2130771991;
        @AttrRes
        public static final int progressBarStyle = 2130771989;
        @AttrRes
        public static final int ptrAdapterViewBackground = 2130772215;
        @AttrRes
        public static final int ptrAnimationStyle = 2130772211;
        @AttrRes
        public static final int ptrDrawable = 2130772205;
        @AttrRes
        public static final int ptrDrawableBottom = 2130772217;
        @AttrRes
        public static final int ptrDrawableEnd = 2130772207;
        @AttrRes
        public static final int ptrDrawableStart = 2130772206;
        @AttrRes
        public static final int ptrDrawableTop = 2130772216;
        @AttrRes
        public static final int ptrHeaderBackground = 2130772200;
        @AttrRes
        public static final int ptrHeaderSubTextColor = 2130772202;
        @AttrRes
        public static final int ptrHeaderTextAppearance = 2130772209;
        @AttrRes
        public static final int ptrHeaderTextColor = 2130772201;
        @AttrRes
        public static final int ptrListViewExtrasEnabled = 2130772213;
        @AttrRes
        public static final int ptrMode = 2130772203;
        @AttrRes
        public static final int ptrOverScroll = 2130772208;
        @AttrRes
        public static final int ptrRefreshableViewBackground = 2130772199;
        @AttrRes
        public static final int ptrRotateDrawableWhilePulling = 2130772214;
        @AttrRes
        public static final int ptrScrollingWhileRefreshingEnabled = 2130772212;
        @AttrRes
        public static final int ptrShowIndicator = 2130772204;
        @AttrRes
        public static final int ptrSubHeaderTextAppearance = 2130772210;
        /**
         * The ptr_ fields and the ptr-prefixed camelCase fields above them are different
         * attributes with different IDs. Using one in place of the other silently reads a
         * different value.
         */
        @AttrRes
        public static final int ptr_content = 2130772192;
        @AttrRes
        public static final int ptr_duration_to_close = 2130772195;
        @AttrRes
        public static final int ptr_duration_to_close_header = 2130772196;
        @AttrRes
        public static final int ptr_header = 2130772191;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 2130772198;
        @AttrRes
        public static final int ptr_pull_to_fresh = 2130772197;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 2130772194;
        @AttrRes
        public static final int ptr_resistance = 2130772193;
        @AttrRes
        public static final int ptr_rotate_ani_time = 2130772190;
        @AttrRes
        public static final int queryBackground = 2130772242;
        @AttrRes
        public static final int queryHint = 2130772233;
        @AttrRes
        public static final int radioButtonStyle = 2130772113;
        @AttrRes
        public static final int radius = 2130772130;
        @AttrRes
        public static final int ratingBarStyle = 2130772114;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130772115;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130772116;
        @AttrRes
        public static final int reverseLayout = 2130772224;
        @AttrRes
        public static final int round_background = 2130772229;
        @AttrRes
        public static final int searchHintIcon = 2130772238;
        @AttrRes
        public static final int searchIcon = 2130772237;
        @AttrRes
        public static final int searchViewStyle = 2130772076;
        @AttrRes
        public static final int seekBarStyle = 2130772117;
        @AttrRes
        public static final int selectableItemBackground = 2130772060;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772061;
        @AttrRes
        public static final int selectedBold = 2130772259;
        @AttrRes
        public static final int selectedColor = 2130771972;
        @AttrRes
        public static final int showAsAction = 2130772173;
        @AttrRes
        public static final int showDividers = 2130772160;
        @AttrRes
        public static final int showText = 2130772250;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130772006;
        @AttrRes
        public static final int snap = 2130772131;
        @AttrRes
        public static final int spanCount = 2130772223;
        @AttrRes
        public static final int spinBars = 2130772145;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130772055;
        @AttrRes
        public static final int spinnerStyle = 2130772118;
        @AttrRes
        public static final int splitTrack = 2130772249;
        @AttrRes
        public static final int srcCompat = 2130772008;
        @AttrRes
        public static final int stackFromEnd = 2130772225;
        @AttrRes
        public static final int starCount = 2130772219;
        @AttrRes
        public static final int starEmpty = 2130772220;
        @AttrRes
        public static final int starFill = 2130772221;
        @AttrRes
        public static final int starImageSize = 2130772218;
        @AttrRes
        public static final int state_above_anchor = 2130772179;
        @AttrRes
        public static final int strokeColor = 2130772132;
        @AttrRes
        public static final int strokeWidth = 2130771973;
        @AttrRes
        public static final int submitBackground = 2130772243;
        @AttrRes
        public static final int subtitle = 2130771978;
        @AttrRes
        public static final int subtitleTextAppearance = 2130772263;
        @AttrRes
        public static final int subtitleTextColor = 2130772276;
        @AttrRes
        public static final int subtitleTextStyle = 2130771980;
        @AttrRes
        public static final int suggestionRowLayout = 2130772241;
        @AttrRes
        public static final int switchMinWidth = 2130772247;
        @AttrRes
        public static final int switchPadding = 2130772248;
        @AttrRes
        public static final int switchStyle = 2130772119;
        @AttrRes
        public static final int switchTextAppearance = 2130772246;
        @AttrRes
        public static final int text = 2130772135;
        @AttrRes
        public static final int textAllCaps = 2130772009;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772048;
        @AttrRes
        public static final int textAppearanceListItem = 2130772084;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130772085;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772074;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772073;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772049;
        @AttrRes
        public static final int textColor = 2130772137;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130772103;
        @AttrRes
        public static final int textColorSearchUrl = 2130772075;
        @AttrRes
        public static final int textSize = 2130772136;
        @AttrRes
        public static final int theme = 2130772282;
        @AttrRes
        public static final int thickness = 2130772151;
        @AttrRes
        public static final int thumbTextPadding = 2130772245;
        @AttrRes
        public static final int title = 2130771974;
        @AttrRes
        public static final int titleMarginBottom = 2130772268;
        @AttrRes
        public static final int titleMarginEnd = 2130772266;
        @AttrRes
        public static final int titleMarginStart = 2130772265;
        @AttrRes
        public static final int titleMarginTop = 2130772267;
        @AttrRes
        public static final int titleMargins = 2130772264;
        @AttrRes
        public static final int titlePadding = 2130772260;
        @AttrRes
        public static final int titleTextAppearance = 2130772262;
        @AttrRes
        public static final int titleTextColor = 2130772275;
        @AttrRes
        public static final int titleTextStyle = 2130771979;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130772067;
        @AttrRes
        public static final int toolbarStyle = 2130772066;
        @AttrRes
        public static final int topPadding = 2130772261;
        @AttrRes
        public static final int track = 2130772244;
        @AttrRes
        public static final int unselectedColor = 2130771975;
        @AttrRes
        public static final int voiceIcon = 2130772239;
        /**
         * The six vpi style attributes are not numbered in name order. For example,
         * vpiTabPageIndicatorStyle is 2130772289, which falls between vpiTitlePageIndicatorStyle
         * at 2130772288 and vpiUnderlinePageIndicatorStyle at 2130772290. Never derive one of
         * these IDs from another by adding an offset.
         */
        @AttrRes
        public static final int vpiCirclePageIndicatorStyle = 2130772285;
        @AttrRes
        public static final int vpiIconPageIndicatorStyle = 2130772286;
        @AttrRes
        public static final int vpiLinePageIndicatorStyle = 2130772287;
        @AttrRes
        public static final int vpiTabPageIndicatorStyle = 2130772289;
        @AttrRes
        public static final int vpiTitlePageIndicatorStyle = 2130772288;
        @AttrRes
        public static final int vpiUnderlinePageIndicatorStyle = 2130772290;
        @AttrRes
        public static final int wave1Color = 2130772139;
        @AttrRes
        public static final int wave2Color = 2130772140;
        @AttrRes
        public static final int waveHight = 2130772142;
        @AttrRes
        public static final int waveSpeed = 2130772143;
        /**
         * The window attribute IDs also do not follow name order. For example, windowNoTitle,
         * declared last, is 2130772011, which sits between windowActionBar at 2130772010 and
         * windowActionBarOverlay at 2130772012.
         */
        @AttrRes
        public static final int windowActionBar = 2130772010;
        @AttrRes
        public static final int windowActionBarOverlay = 2130772012;
        @AttrRes
        public static final int windowActionModeOverlay = 2130772013;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130772017;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130772015;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130772014;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130772016;
        @AttrRes
        public static final int windowMinWidthMajor = 2130772018;
        @AttrRes
        public static final int windowMinWidthMinor = 2130772019;
        @AttrRes
        public static final int windowNoTitle = 2130772011;
    }
}
