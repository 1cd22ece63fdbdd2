/*
 * Maps each named resource of the app to a fixed int, with one static nested class per kind of
 * resource, plus Styleable, which groups attribute values into int arrays with matching position
 * constants. The constants are read by qualified name, such as AppResources.Layout.activity_main.
 * There are no methods, and the only code that runs builds the Styleable arrays when that nested
 * class is initialized. Every constant outside Styleable starts with 0x7f, and each class keeps
 * its own next byte: 0x01 for Attr, 0x02 for Drawable2, up to 0x0c for Menu. So no two of these
 * classes share a value, even where a name repeats, as app_name does in Id and String. Styleable
 * repeats Attr values as literals, so the two must be edited together.
 */
package com.app.resources;

/**
 * A holder only: it declares no fields or methods of its own, only static nested classes, and
 * being final it cannot be subclassed. Every int field below is public static final with a literal
 * initializer, which makes it a compile-time constant. javac copies such values into the class
 * files of the code that reads them, so after any number here changes, every user must be
 * recompiled or it keeps the old value. Being constants, these fields are also valid as case
 * labels in a switch.
 */
public final class AppResources {
	/**
	 * Thirteen animation ids, 0x7f040000 through 0x7f04000c, with no gaps. Here the listing order
	 * and the value order agree: enter_down holds the lowest value and
	 * umeng_socialize_slide_out_from_bottom the highest, each entry one above the entry before it.
	 */
	public static final class Anim {
		public static final int enter_down = 0x7f040000;
		public static final int exit_up = 0x7f040001;
		public static final int show = 0x7f040002;
		public static final int tip = 0x7f040003;
		/**
		 * The umeng_fb_ and umeng_socialize_ prefixes seen here recur in Color, Dimen, Drawable2,
		 * Id, Layout, String and Style. A shared prefix never means a shared value, because each
		 * class has its own value range, so a name must always be read through its own class.
		 */
		public static final int umeng_fb_audio_play_anim = 0x7f040004;
		public static final int umeng_fb_dialog_enter_anim = 0x7f040005;
		public static final int umeng_fb_dialog_exit_anim = 0x7f040006;
		public static final int umeng_socialize_fade_in = 0x7f040007;
		public static final int umeng_socialize_fade_out = 0x7f040008;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040009;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f04000a;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000b;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f04000c;
	}
	/**
	 * Nine array ids, 0x7f0b0000 to 0x7f0b0008. The names are listed alphabetically, but the
	 * values do not follow that order. prizes, listed sixth, holds the lowest value 0x7f0b0000.
	 * jiangpin (0x7f0b0001) and phone_num (0x7f0b0002) come next. umeng_fb_tabs_title holds the
	 * highest, 0x7f0b0008. Code must reach these through the field, never by counting positions in
	 * the listing.
	 */
	public static final class Array {
		public static final int file_manager_classification_name = 0x7f0b0005;
		public static final int file_manager_classification_picture = 0x7f0b0004;
		public static final int file_manager_popuWindow = 0x7f0b0003;
		/**
		 * Id also declares jiangpin, as 0x7f070102. The two fields are unrelated values, so only
		 * the class qualifier, Array or Id, decides which one a caller gets.
		 */
		public static final int jiangpin = 0x7f0b0001;
		public static final int phone_num = 0x7f0b0002;
		public static final int prizes = 0x7f0b0000;
		/**
		 * Listed before umeng_fb_contact_type_array, yet it holds the larger value, 0x7f0b0007
		 * against 0x7f0b0006. This is another place where listing order and value order part.
		 */
		public static final int umeng_fb_contact_key_array = 0x7f0b0007;
		public static final int umeng_fb_contact_type_array = 0x7f0b0006;
		public static final int umeng_fb_tabs_title = 0x7f0b0008;
	}
	/**
	 * Attribute ids from 0x7f010000 (roundColor) to 0x7f01008e (cpb_paddingProgress). Styleable
	 * copies these numbers into its arrays as literals, not as references to these fields, so a
	 * change to any value here has to be repeated by hand in the matching Styleable array. Traced
	 * by value, every Attr entry except SwipeBackLayoutStyle falls inside the run of exactly one
	 * array. For example, 0x7f01000a through 0x7f010016 are the thirteen arc_ fields that make up
	 * ArcProgress.
	 */
	public static final class Attr {
		/**
		 * It sorts first only because uppercase letters come before lowercase in character order:
		 * 'S' is 0x53 and 'a' is 0x61. Its value 0x7f010051 sits between SwipeBackLayout's last
		 * element 0x7f010050 and ItemCardView's first 0x7f010052. No Styleable array contains it,
		 * so no index constant exists for it.
		 */
		public static final int SwipeBackLayoutStyle = 0x7f010051;
		/**
		 * above_wave_color (0x7f010017) and blow_wave_color (0x7f010018) are WaveView's elements 0
		 * and 1. progress and the three wave_ fields fill indices 2 to 5 of the same array.
		 */
		public static final int above_wave_color = 0x7f010017;
		/**
		 * The arc_ fields are grouped by name here, but their values follow ArcProgress order.
		 * arc_progress, 0x7f01000a, is element 0, arc_angle, 0x7f01000b, is element 1, and so on
		 * through arc_bottom_text_size, 0x7f010016, at element 12. Reading this alphabetical list
		 * therefore does not give array positions; the ArcProgress_ index constants do.
		 */
		public static final int arc_angle = 0x7f01000b;
		public static final int arc_bottom_text = 0x7f010015;
		public static final int arc_bottom_text_size = 0x7f010016;
		public static final int arc_finished_color = 0x7f01000f;
		public static final int arc_max = 0x7f01000d;
		public static final int arc_progress = 0x7f01000a;
		public static final int arc_stroke_width = 0x7f01000c;
		public static final int arc_suffix_text = 0x7f010012;
		public static final int arc_suffix_text_padding = 0x7f010014;
		public static final int arc_suffix_text_size = 0x7f010013;
		public static final int arc_text_color = 0x7f010011;
		public static final int arc_text_size = 0x7f010010;
		public static final int arc_unfinished_color = 0x7f01000e;
		/**
		 * The only member of SquareLayout, so it sits at index 0 of that one-element array.
		 */
		public static final int aspectRatio = 0x7f01006f;
		/**
		 * autoStart, 0x7f010040, is CounterView element 8. With prefix, suffix, timeInterval,
		 * incrementValue, startValue, endValue, formatText and type, it fills the unbroken run
		 * 0x7f010039 to 0x7f010041.
		 */
		public static final int autoStart = 0x7f010040;
		public static final int autoTextChange = 0x7f01002d;
		/**
		 * backgroundColor, backgroundPadding and backgroundRadius belong to RoundCornerProgress at
		 * indices 8, 1 and 2. Their values, 0x7f010026, 0x7f01001f and 0x7f010020, show how far
		 * value order drifts from the listing: the field listed first holds the largest of the
		 * three.
		 */
		public static final int backgroundColor = 0x7f010026;
		public static final int backgroundPadding = 0x7f01001f;
		public static final int backgroundRadius = 0x7f010020;
		public static final int blow_wave_color = 0x7f010018;
		/**
		 * card_image sorts first by name but holds the larger value, 0x7f010053 against
		 * card_name's 0x7f010052. That is why ItemCardView_card_name is 0 and
		 * ItemCardView_card_image is 1.
		 */
		public static final int card_image = 0x7f010053;
		public static final int card_name = 0x7f010052;
		/**
		 * The four ChangeLogListView attributes run 0x7f010054 to 0x7f010057 in this order:
		 * rowLayoutId, rowHeaderLayoutId, changeLogFileResourceId, changeLogFileResourceUrl. These
		 * match indices 0 to 3, so the two listed here come last in that array.
		 */
		public static final int changeLogFileResourceId = 0x7f010056;
		public static final int changeLogFileResourceUrl = 0x7f010057;
		/**
		 * The circle_ fields occupy 0x7f010058 to 0x7f01005f, CircleProgress indices 0 to 7.
		 * circle_progress is the lowest value and circle_suffix_text the highest, while the
		 * alphabetical listing starts with circle_finished_color.
		 */
		public static final int circle_finished_color = 0x7f01005b;
		public static final int circle_max = 0x7f010059;
		public static final int circle_prefix_text = 0x7f01005e;
		public static final int circle_progress = 0x7f010058;
		public static final int circle_suffix_text = 0x7f01005f;
		public static final int circle_text_color = 0x7f01005d;
		public static final int circle_text_size = 0x7f01005c;
		public static final int circle_unfinished_color = 0x7f01005a;
		/**
		 * The fourteen cpb_ attributes span 0x7f010081 to 0x7f01008e, the top of the Attr range.
		 * The three selectors come first by value (Idle 0x7f010081, Complete 0x7f010082, Error
		 * 0x7f010083). Texts, colors and icons follow, then cornerRadius and paddingProgress. This
		 * is the element order that CircularProgressButton uses.
		 */
		public static final int cpb_colorIndicator = 0x7f010089;
		public static final int cpb_colorIndicatorBackground = 0x7f01008a;
		public static final int cpb_colorProgress = 0x7f010088;
		public static final int cpb_cornerRadius = 0x7f01008d;
		public static final int cpb_iconComplete = 0x7f01008c;
		public static final int cpb_iconError = 0x7f01008b;
		public static final int cpb_paddingProgress = 0x7f01008e;
		public static final int cpb_selectorComplete = 0x7f010082;
		public static final int cpb_selectorError = 0x7f010083;
		public static final int cpb_selectorIdle = 0x7f010081;
		public static final int cpb_textComplete = 0x7f010084;
		public static final int cpb_textError = 0x7f010086;
		public static final int cpb_textIdle = 0x7f010085;
		public static final int cpb_textProgress = 0x7f010087;
		/**
		 * dividerColor, dividerPadding, indicatorColor, indicatorHeight, underlineColor,
		 * underlineHeight, scrollOffset, shouldExpand, tabBackground, tabPaddingLeftRight,
		 * textAllCaps and the three tabText fields form PagerSlidingTabStrip, 0x7f010070 to
		 * 0x7f01007d. The psts...We fields further down are a separate set that belongs to
		 * SlidingTab. Similar names do not make their values interchangeable.
		 */
		public static final int dividerColor = 0x7f010072;
		public static final int dividerPadding = 0x7f010075;
		/**
		 * Fifteen donut_ attributes, 0x7f010060 to 0x7f01006e. That is the longest unbroken run
		 * after RoundCornerProgress's sixteen. donut_background_color, 0x7f01006b, lands at
		 * DonutProgress index 11 although it is listed first.
		 */
		public static final int donut_background_color = 0x7f01006b;
		public static final int donut_finished_color = 0x7f010063;
		public static final int donut_finished_stroke_width = 0x7f010064;
		public static final int donut_inner_bottom_text = 0x7f01006c;
		public static final int donut_inner_bottom_text_color = 0x7f01006e;
		public static final int donut_inner_bottom_text_size = 0x7f01006d;
		public static final int donut_max = 0x7f010061;
		public static final int donut_prefix_text = 0x7f010068;
		public static final int donut_progress = 0x7f010060;
		public static final int donut_suffix_text = 0x7f010069;
		public static final int donut_text = 0x7f01006a;
		public static final int donut_text_color = 0x7f010067;
		public static final int donut_text_size = 0x7f010066;
		public static final int donut_unfinished_color = 0x7f010062;
		public static final int donut_unfinished_stroke_width = 0x7f010065;
		/**
		 * edge_size, 0x7f01004c, is SwipeBackLayout index 0 and edge_flag, 0x7f01004d, is index 1,
		 * although edge_flag comes first alphabetically.
		 */
		public static final int edge_flag = 0x7f01004d;
		public static final int edge_size = 0x7f01004c;
		public static final int endValue = 0x7f01003e;
		public static final int formatText = 0x7f01003f;
		/**
		 * headerColor and the three icon fields sit inside RoundCornerProgress. iconSrc,
		 * 0x7f010021, is index 3, iconSize, 0x7f010022, is 4, iconPadding, 0x7f010023, is 5, and
		 * headerColor, 0x7f010024, is 6.
		 */
		public static final int headerColor = 0x7f010024;
		public static final int iconPadding = 0x7f010023;
		public static final int iconSize = 0x7f010022;
		public static final int iconSrc = 0x7f010021;
		public static final int incrementValue = 0x7f01003c;
		public static final int indicatorColor = 0x7f010070;
		public static final int indicatorHeight = 0x7f010073;
		/**
		 * layout_auto_basewidth (0x7f01007e) and layout_auto_baseheight (0x7f01007f) are the two
		 * elements of AutoLayout_Layout. Width comes first, even though baseheight sorts first by
		 * name.
		 */
		public static final int layout_auto_baseheight = 0x7f01007f;
		public static final int layout_auto_basewidth = 0x7f01007e;
		/**
		 * Plain max, 0x7f010007, is RoundProgressBar index 7. arc_max, circle_max and donut_max
		 * are distinct fields with their own values, so the bare name max reaches only
		 * RoundProgressBar's attribute.
		 */
		public static final int max = 0x7f010007;
		/**
		 * The sole member of MetroLayout. Its value 0x7f010080 lies between the AutoLayout_Layout
		 * run, which ends at 0x7f01007f, and the cpb_ run, which starts at 0x7f010081.
		 */
		public static final int metro_divider = 0x7f010080;
		public static final int prefix = 0x7f010039;
		/**
		 * progress, 0x7f010019, is WaveView index 2. progress1, 0x7f01001e, opens
		 * RoundCornerProgress at index 0. The two share a stem but not an array.
		 */
		public static final int progress = 0x7f010019;
		public static final int progress1 = 0x7f01001e;
		public static final int progressColor = 0x7f010025;
		/**
		 * The eleven psts...We fields span 0x7f01002e to 0x7f010038 and make up SlidingTab in this
		 * value order: IndicatorColor, UnderlineColor, DividerColor, IndicatorHeight,
		 * UnderlineHeight, DividerPadding, TabPaddingLeftRight, ScrollOffset, TabBackground,
		 * ShouldExpand, TextAllCaps.
		 */
		public static final int pstsDividerColorWe = 0x7f010030;
		public static final int pstsDividerPaddingWe = 0x7f010033;
		public static final int pstsIndicatorColorWe = 0x7f01002e;
		public static final int pstsIndicatorHeightWe = 0x7f010031;
		public static final int pstsScrollOffsetWe = 0x7f010035;
		public static final int pstsShouldExpandWe = 0x7f010037;
		public static final int pstsTabBackgroundWe = 0x7f010036;
		public static final int pstsTabPaddingLeftRightWe = 0x7f010034;
		public static final int pstsTextAllCapsWe = 0x7f010038;
		public static final int pstsUnderlineColorWe = 0x7f01002f;
		public static final int pstsUnderlineHeightWe = 0x7f010032;
		/**
		 * roundColor holds 0x7f010000, the lowest Attr value. With the next nine values, up to
		 * style at 0x7f010009, it forms RoundProgressBar. roundProgressColor2 is index 2 and
		 * roundWidth is index 3.
		 */
		public static final int roundColor = 0x7f010000;
		public static final int roundProgressColor = 0x7f010001;
		public static final int roundProgressColor2 = 0x7f010002;
		public static final int roundWidth = 0x7f010003;
		public static final int rowHeaderLayoutId = 0x7f010055;
		public static final int rowLayoutId = 0x7f010054;
		/**
		 * The ten rv_ fields, 0x7f010042 to 0x7f01004b, make up RippleView. By value rv_alpha is
		 * first and rv_zoomScale last. rv_color sits at index 4 and rv_type at index 6, whatever
		 * their alphabetical places.
		 */
		public static final int rv_alpha = 0x7f010042;
		public static final int rv_centered = 0x7f010047;
		public static final int rv_color = 0x7f010046;
		public static final int rv_framerate = 0x7f010043;
		public static final int rv_rippleDuration = 0x7f010044;
		public static final int rv_ripplePadding = 0x7f010049;
		public static final int rv_type = 0x7f010048;
		public static final int rv_zoom = 0x7f01004a;
		public static final int rv_zoomDuration = 0x7f010045;
		public static final int rv_zoomScale = 0x7f01004b;
		public static final int scrollOffset = 0x7f010077;
		/**
		 * shadow_left (0x7f01004e), shadow_right (0x7f01004f) and shadow_bottom (0x7f010050) close
		 * SwipeBackLayout at indices 2, 3 and 4. The alphabetical listing puts bottom first; value
		 * order puts it last.
		 */
		public static final int shadow_bottom = 0x7f010050;
		public static final int shadow_left = 0x7f01004e;
		public static final int shadow_right = 0x7f01004f;
		public static final int shouldExpand = 0x7f010079;
		public static final int startValue = 0x7f01003d;
		/**
		 * style, 0x7f010009, is the last RoundProgressBar element, index 9. It is an ordinary Attr
		 * field: its value shares nothing with the Style class below, whose values all begin
		 * 0x7f08.
		 */
		public static final int style = 0x7f010009;
		public static final int suffix = 0x7f01003a;
		public static final int tabBackground = 0x7f010078;
		public static final int tabPaddingLeftRight = 0x7f010076;
		public static final int tabTextSelectedColor = 0x7f01007c;
		public static final int tabTextSize = 0x7f01007d;
		public static final int tabTextUnselectedColor = 0x7f01007b;
		public static final int textAllCaps = 0x7f01007a;
		/**
		 * textColor (0x7f010004), textSize (0x7f010005) and textSize_2 (0x7f010006) belong to
		 * RoundProgressBar at indices 4 to 6. Id also declares a textSize, as 0x7f070020. Which
		 * one a caller reads depends only on the class it names.
		 */
		public static final int textColor = 0x7f010004;
		public static final int textIsDisplayable = 0x7f010008;
		/**
		 * The textProgress fields sit inside RoundCornerProgress. textProgressColor, 0x7f010027,
		 * is index 9 and textProgress, 0x7f010028, is 10. Unit, Size, Width and Padding take 11 to
		 * 14. autoTextChange, 0x7f01002d, follows at 15.
		 */
		public static final int textProgress = 0x7f010028;
		public static final int textProgressColor = 0x7f010027;
		public static final int textProgressPadding = 0x7f01002c;
		public static final int textProgressSize = 0x7f01002a;
		public static final int textProgressUnit = 0x7f010029;
		public static final int textProgressWidth = 0x7f01002b;
		public static final int textSize = 0x7f010005;
		public static final int textSize_2 = 0x7f010006;
		public static final int timeInterval = 0x7f01003b;
		/**
		 * type, 0x7f010041, closes CounterView at index 9. rv_type, 0x7f010048, is a different
		 * field and belongs to RippleView.
		 */
		public static final int type = 0x7f010041;
		public static final int underlineColor = 0x7f010071;
		public static final int underlineHeight = 0x7f010074;
		/**
		 * waveViewStyle, 0x7f01001d, is the only element of Themes. It lies between WaveView's
		 * run, which ends at 0x7f01001c, and RoundCornerProgress, which starts at 0x7f01001e.
		 */
		public static final int waveViewStyle = 0x7f01001d;
		/**
		 * wave_length (0x7f01001a), wave_height (0x7f01001b) and wave_hz (0x7f01001c) fill
		 * WaveView indices 3 to 5. Height therefore comes after length in the array, despite the
		 * listing.
		 */
		public static final int wave_height = 0x7f01001b;
		public static final int wave_hz = 0x7f01001c;
		public static final int wave_length = 0x7f01001a;
	}
	/**
	 * Color ids from 0x7f090000 (white) to 0x7f090066 (cpb_idle_state_selector), 103 names in all.
	 * As in most classes here, the names are listed alphabetically while the values are not.
	 * white, white_50 and black hold the three lowest values, though white and white_50 sort last
	 * and black sorts early.
	 */
	public static final class Color {
		public static final int act_main_ring_1 = 0x7f090027;
		public static final int act_onekey_btn_normal_bg = 0x7f09002a;
		public static final int act_onekey_btn_pressed_bg = 0x7f09002b;
		public static final int act_onekey_line = 0x7f09002c;
		public static final int activity_add_document_btn = 0x7f09000e;
		public static final int activity_pop_item_background = 0x7f090019;
		public static final int app_manager_above_title_bg = 0x7f090028;
		public static final int base_bg_color = 0x7f09001b;
		public static final int black = 0x7f090002;
		public static final int blue_01 = 0x7f09001a;
		public static final int btn_rectangle_cancel_normal = 0x7f090037;
		public static final int btn_rectangle_normal = 0x7f090038;
		public static final int btn_rectangle_pressed_normal = 0x7f090039;
		public static final int cl_gray = 0x7f090020;
		public static final int classification_disk_overline_color = 0x7f090032;
		public static final int classification_disk_overline_free = 0x7f090033;
		public static final int classification_disk_overline_full = 0x7f090034;
		public static final int classification_disk_underline_color = 0x7f090031;
		public static final int classification_folder_operate_unclick = 0x7f090035;
		/**
		 * clean_linear_gtadient_free1 to free5 hold the consecutive values 0x7f09003d to
		 * 0x7f090041, and full1 to full5 continue at 0x7f090042 to 0x7f090046. So freeN is
		 * 0x7f09003c + N and fullN is 0x7f090041 + N; for N = 3 that gives 0x7f09003f and
		 * 0x7f090044. Any arithmetic over these ids holds only while the run stays unbroken.
		 */
		public static final int clean_linear_gtadient_free1 = 0x7f09003d;
		public static final int clean_linear_gtadient_free2 = 0x7f09003e;
		public static final int clean_linear_gtadient_free3 = 0x7f09003f;
		public static final int clean_linear_gtadient_free4 = 0x7f090040;
		public static final int clean_linear_gtadient_free5 = 0x7f090041;
		public static final int clean_linear_gtadient_full1 = 0x7f090042;
		public static final int clean_linear_gtadient_full2 = 0x7f090043;
		public static final int clean_linear_gtadient_full3 = 0x7f090044;
		public static final int clean_linear_gtadient_full4 = 0x7f090045;
		public static final int clean_linear_gtadient_full5 = 0x7f090046;
		public static final int common_body_font_color = 0x7f090036;
		/**
		 * common_horizontal_line also exists in Drawable2 (0x7f02002d) and Layout (0x7f030014);
		 * here it is 0x7f090029. If the same simple name is statically imported from more than one
		 * of these classes, any unqualified use of it fails to compile as ambiguous.
		 */
		public static final int common_horizontal_line = 0x7f090029;
		public static final int common_title_bg = 0x7f090008;
		public static final int common_transparent_bg = 0x7f090009;
		/**
		 * The cpb_ colors split in two. The plain colors, cpb_grey through cpb_white, run
		 * 0x7f090047 to 0x7f09004e. The three cpb_*_state_selector entries sit at 0x7f090064 to
		 * 0x7f090066, after every umeng_ color.
		 */
		public static final int cpb_blue = 0x7f090048;
		public static final int cpb_blue_dark = 0x7f090049;
		public static final int cpb_complete_state_selector = 0x7f090064;
		public static final int cpb_error_state_selector = 0x7f090065;
		public static final int cpb_green = 0x7f09004c;
		public static final int cpb_green_dark = 0x7f09004d;
		public static final int cpb_grey = 0x7f090047;
		public static final int cpb_idle_state_selector = 0x7f090066;
		public static final int cpb_red = 0x7f09004a;
		public static final int cpb_red_dark = 0x7f09004b;
		public static final int cpb_white = 0x7f09004e;
		public static final int delete_dialog_div = 0x7f09000b;
		public static final int delete_dialog_sdiv = 0x7f09000c;
		public static final int delete_tv_color = 0x7f090017;
		public static final int folder_pwp_bg_color = 0x7f090022;
		public static final int folder_pwp_bg_color2 = 0x7f090023;
		public static final int folder_pwp_bg_color3 = 0x7f090024;
		public static final int gradient_color_bg_end = 0x7f090026;
		public static final int gradient_color_bg_start = 0x7f090025;
		public static final int gray_qq = 0x7f090015;
		public static final int green_6a = 0x7f090014;
		public static final int green_qq = 0x7f090016;
		public static final int grey_0a = 0x7f090003;
		public static final int grey_0b = 0x7f090004;
		public static final int grey_0c = 0x7f090005;
		/**
		 * matching_verygood (0x7f09003a) comes before matching_good (0x7f09003b) and
		 * matching_normal (0x7f09003c) by value, the reverse of how the three names sort.
		 */
		public static final int matching_good = 0x7f09003b;
		public static final int matching_normal = 0x7f09003c;
		public static final int matching_verygood = 0x7f09003a;
		public static final int more_dialog_sdiv = 0x7f09000d;
		public static final int more_line_bg = 0x7f09000a;
		public static final int my_transparent = 0x7f090021;
		public static final int path_browser_bg = 0x7f09002f;
		public static final int path_browser_top = 0x7f090030;
		public static final int pb_circle_default = 0x7f090006;
		public static final int person_flow_tvbg = 0x7f090018;
		public static final int picture_sticky_gridview_hear_word_color = 0x7f090007;
		public static final int ppw_choujiang_bg = 0x7f09001f;
		public static final int ppw_location_bg = 0x7f09001c;
		public static final int ppw_operate_cancel = 0x7f09002e;
		public static final int ppw_operate_delete = 0x7f09002d;
		public static final int recomend_top_bg = 0x7f09001e;
		public static final int share_cancel_bg = 0x7f09001d;
		public static final int tap_bg_red = 0x7f09000f;
		public static final int title_bg = 0x7f090013;
		/**
		 * The umeng_fb_ colors occupy 0x7f09004f to 0x7f090056, and the umeng_socialize_ colors
		 * occupy 0x7f090057 to 0x7f090063. The two prefixes therefore form separate unbroken runs
		 * by value, though the listing interleaves neither.
		 */
		public static final int umeng_fb_audo_dialog_bg = 0x7f090054;
		public static final int umeng_fb_background = 0x7f090056;
		public static final int umeng_fb_gray = 0x7f090050;
		public static final int umeng_fb_lightblue = 0x7f09004f;
		public static final int umeng_fb_line = 0x7f090051;
		public static final int umeng_fb_secondary_text_light = 0x7f090052;
		public static final int umeng_fb_tab_bg_pressed = 0x7f090055;
		public static final int umeng_fb_white = 0x7f090053;
		public static final int umeng_socialize_color_group = 0x7f090058;
		public static final int umeng_socialize_comments_bg = 0x7f090057;
		public static final int umeng_socialize_divider = 0x7f09005b;
		public static final int umeng_socialize_edit_bg = 0x7f090062;
		public static final int umeng_socialize_grid_divider_line = 0x7f090063;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f09005a;
		public static final int umeng_socialize_list_item_textcolor = 0x7f090059;
		public static final int umeng_socialize_text_friends_list = 0x7f09005e;
		public static final int umeng_socialize_text_share_content = 0x7f09005f;
		public static final int umeng_socialize_text_time = 0x7f09005c;
		public static final int umeng_socialize_text_title = 0x7f09005d;
		/**
		 * String declares a field with the same name at 0x7f0a013e. Here it is 0x7f090061, and the
		 * two are unrelated values.
		 */
		public static final int umeng_socialize_text_ucenter = 0x7f090061;
		public static final int umeng_socialize_ucenter_bg = 0x7f090060;
		public static final int update_div = 0x7f090010;
		public static final int update_textview1 = 0x7f090011;
		public static final int update_textview2 = 0x7f090012;
		/**
		 * white, at 0x7f090000, is the lowest Color value. cpb_white (0x7f09004e) is a separate
		 * entry, so white and cpb_white are two different ids.
		 */
		public static final int white = 0x7f090000;
		public static final int white_50 = 0x7f090001;
	}
	/**
	 * Thirty-five dimension ids, 0x7f060000 to 0x7f060022. Each field is an identifier, not a
	 * measurement: its int value carries nothing of the size its name mentions.
	 */
	public static final class Dimen {
		public static final int activity_horizontal_margin = 0x7f060000;
		public static final int activity_vertical_margin = 0x7f060001;
		public static final int alphabet_size = 0x7f060020;
		public static final int common_body_text_size = 0x7f060003;
		public static final int common_text_size = 0x7f060004;
		public static final int cpb_stroke_width = 0x7f060018;
		public static final int custom_disk_view_num_text_size = 0x7f060006;
		public static final int custom_disk_view_text_size = 0x7f060005;
		/**
		 * The value is 0x7f060010, not 40; used directly as a length, dip_40 would give
		 * 2,131,099,664. The same goes for dip_fifty, px_25, sp_twelve and the rest, whose names
		 * mention a number that the int does not hold.
		 */
		public static final int dip_40 = 0x7f060010;
		public static final int dip_fifty = 0x7f060011;
		public static final int dip_sixty = 0x7f060012;
		/**
		 * Among the dip_ fields the values rise in the order of the numbers in their names, not
		 * alphabetically: dip_ten 0x7f06000d, dip_twenty 0x7f06000e, dip_thirty_five 0x7f06000f,
		 * dip_40 0x7f060010, dip_fifty 0x7f060011, dip_sixty 0x7f060012.
		 */
		public static final int dip_ten = 0x7f06000d;
		public static final int dip_thirty_five = 0x7f06000f;
		public static final int dip_twenty = 0x7f06000e;
		public static final int disk_view_text_size = 0x7f060007;
		public static final int folder_pwp_width = 0x7f06000a;
		public static final int footer_height = 0x7f06000c;
		public static final int item_listview_height = 0x7f060008;
		public static final int item_listview_min_height = 0x7f060009;
		public static final int margin_right = 0x7f060002;
		public static final int px_25 = 0x7f060016;
		public static final int px_90 = 0x7f060017;
		/**
		 * The sp_ fields follow the same rule: sp_twelve 0x7f060013, sp_sixteen 0x7f060014,
		 * sp_twenty 0x7f060015. Then come px_25 at 0x7f060016 and px_90 at 0x7f060017.
		 */
		public static final int sp_sixteen = 0x7f060014;
		public static final int sp_twelve = 0x7f060013;
		public static final int sp_twenty = 0x7f060015;
		public static final int text_size_middle = 0x7f06000b;
		/**
		 * The umeng_fb_ dimensions run 0x7f060019 to 0x7f06001f. alphabet_size follows at
		 * 0x7f060020, and the two umeng_socialize_pad_window fields close the class at 0x7f060021
		 * and 0x7f060022.
		 */
		public static final int umeng_fb_item_content_size = 0x7f06001a;
		public static final int umeng_fb_item_height = 0x7f060019;
		public static final int umeng_fb_item_line_height = 0x7f06001c;
		public static final int umeng_fb_item_time_size = 0x7f06001b;
		public static final int umeng_fb_normal_size = 0x7f06001f;
		public static final int umeng_fb_record_btn_text_size = 0x7f06001e;
		public static final int umeng_fb_spinner_padding_left = 0x7f06001d;
		public static final int umeng_socialize_pad_window_height = 0x7f060021;
		public static final int umeng_socialize_pad_window_width = 0x7f060022;
	}
	/**
	 * 341 drawable ids, 0x7f020000 to 0x7f020154. Here the listing order and the value order agree
	 * throughout, so each entry's value is one more than the entry above it. act_about_icon is
	 * 0x7f020000, act_app_manager_pop_bg is 0x7f020001, and so on to ymadv_softclickxml. Because
	 * of this, a name added in the middle with the next free value would break the pattern, not
	 * the lookups.
	 */
	public static final class Drawable2 {
		public static final int act_about_icon = 0x7f020000;
		public static final int act_app_manager_pop_bg = 0x7f020001;
		public static final int act_choujiang_bg = 0x7f020002;
		public static final int act_choujiang_cj01 = 0x7f020003;
		public static final int act_choujiang_cj02 = 0x7f020004;
		public static final int act_choujiang_cj03 = 0x7f020005;
		public static final int act_choujiang_cj04 = 0x7f020006;
		public static final int act_choujiang_cj05 = 0x7f020007;
		public static final int act_choujiang_close = 0x7f020008;
		public static final int act_choujiang_start = 0x7f020009;
		public static final int act_choujiang_title_top = 0x7f02000a;
		public static final int act_choujiang_zhongjian_title = 0x7f02000b;
		public static final int act_clean_top_bg = 0x7f02000c;
		public static final int act_clean_wave_green_1 = 0x7f02000d;
		public static final int act_clean_wave_green_2 = 0x7f02000e;
		public static final int act_clean_wave_red_2 = 0x7f02000f;
		public static final int act_main_bg_line = 0x7f020010;
		public static final int act_main_bg_line2 = 0x7f020011;
		public static final int act_main_circle = 0x7f020012;
		public static final int act_main_jiang = 0x7f020013;
		public static final int act_main_point_normal = 0x7f020014;
		public static final int act_main_point_select = 0x7f020015;
		public static final int act_main_right_otg_bg = 0x7f020016;
		public static final int act_main_right_otg_line = 0x7f020017;
		public static final int act_main_right_phone_bg = 0x7f020018;
		public static final int act_main_right_phone_line = 0x7f020019;
		public static final int act_main_right_sd_bg = 0x7f02001a;
		public static final int act_main_right_sd_line = 0x7f02001b;
		public static final int act_main_sd_phone = 0x7f02001c;
		public static final int act_more_about = 0x7f02001d;
		public static final int act_more_clear = 0x7f02001e;
		public static final int act_more_fb = 0x7f02001f;
		public static final int act_more_never_exit = 0x7f020020;
		public static final int act_more_share = 0x7f020021;
		public static final int act_more_update = 0x7f020022;
		public static final int app_manager_normal = 0x7f020023;
		public static final int app_manager_pressed = 0x7f020024;
		public static final int app_manager_unstall_normal = 0x7f020025;
		public static final int app_manager_unstall_pressed = 0x7f020026;
		public static final int background_button = 0x7f020027;
		public static final int background_circle = 0x7f020028;
		public static final int btn_back = 0x7f020029;
		public static final int btn_circle_normal = 0x7f02002a;
		public static final int btn_circle_pressed = 0x7f02002b;
		public static final int common_circle_bg = 0x7f02002c;
		public static final int common_horizontal_line = 0x7f02002d;
		public static final int common_horizontal_shade = 0x7f02002e;
		public static final int common_shade = 0x7f02002f;
		public static final int cpb_background = 0x7f020030;
		public static final int down_arrow = 0x7f020031;
		/**
		 * The digit families pair up. file_encrypt_k_normal is 0x7f020032 + 2k, and
		 * file_encrypt_k_pressed is that value plus one. For k = 7 that gives 0x7f020040 and
		 * 0x7f020041, matching the fields below.
		 */
		public static final int file_encrypt_0_normal = 0x7f020032;
		public static final int file_encrypt_0_pressed = 0x7f020033;
		public static final int file_encrypt_1_normal = 0x7f020034;
		public static final int file_encrypt_1_pressed = 0x7f020035;
		public static final int file_encrypt_2_normal = 0x7f020036;
		public static final int file_encrypt_2_pressed = 0x7f020037;
		public static final int file_encrypt_3_normal = 0x7f020038;
		public static final int file_encrypt_3_pressed = 0x7f020039;
		public static final int file_encrypt_4_normal = 0x7f02003a;
		public static final int file_encrypt_4_pressed = 0x7f02003b;
		public static final int file_encrypt_5_normal = 0x7f02003c;
		public static final int file_encrypt_5_pressed = 0x7f02003d;
		public static final int file_encrypt_6_normal = 0x7f02003e;
		public static final int file_encrypt_6_pressed = 0x7f02003f;
		public static final int file_encrypt_7_normal = 0x7f020040;
		public static final int file_encrypt_7_pressed = 0x7f020041;
		public static final int file_encrypt_8_normal = 0x7f020042;
		public static final int file_encrypt_8_pressed = 0x7f020043;
		public static final int file_encrypt_9_normal = 0x7f020044;
		public static final int file_encrypt_9_pressed = 0x7f020045;
		/**
		 * The del, del_cn, delete, input_count_1, reset and reset_cn families keep the same
		 * pairing: each _pressed value is its _normal value plus one. For example,
		 * file_encrypt_reset_normal is 0x7f020051 and file_encrypt_reset_pressed is 0x7f020052.
		 */
		public static final int file_encrypt_del_cn_normal = 0x7f020046;
		public static final int file_encrypt_del_cn_pressed = 0x7f020047;
		public static final int file_encrypt_del_normal = 0x7f020048;
		public static final int file_encrypt_del_pressed = 0x7f020049;
		public static final int file_encrypt_delete_normal = 0x7f02004a;
		public static final int file_encrypt_delete_pressed = 0x7f02004b;
		public static final int file_encrypt_input_count_1_normal = 0x7f02004c;
		public static final int file_encrypt_input_count_1_pressed = 0x7f02004d;
		/**
		 * file_encrypt_lock, 0x7f02004e, is the one entry in the file_encrypt_ block without a
		 * normal/pressed pair. It separates the input_count_1 pair from the reset_cn pair.
		 */
		public static final int file_encrypt_lock = 0x7f02004e;
		public static final int file_encrypt_reset_cn_normal = 0x7f02004f;
		public static final int file_encrypt_reset_cn_pressed = 0x7f020050;
		public static final int file_encrypt_reset_normal = 0x7f020051;
		public static final int file_encrypt_reset_pressed = 0x7f020052;
		/**
		 * Each file_manager_ action comes as a _normal/_pressed pair on adjacent values, normal
		 * first. file_manager_copy_normal is 0x7f020055 and file_manager_copy_pressed is
		 * 0x7f020056.
		 */
		public static final int file_manager_collected_normal = 0x7f020053;
		public static final int file_manager_collected_pressed = 0x7f020054;
		public static final int file_manager_copy_normal = 0x7f020055;
		public static final int file_manager_copy_pressed = 0x7f020056;
		public static final int file_manager_move_normal = 0x7f020057;
		public static final int file_manager_move_pressed = 0x7f020058;
		public static final int file_manager_refresh_normal = 0x7f020059;
		public static final int file_manager_refresh_pressed = 0x7f02005a;
		public static final int file_manager_select_all_normal = 0x7f02005b;
		public static final int file_manager_select_all_pressed = 0x7f02005c;
		public static final int file_manager_share_normal = 0x7f02005d;
		public static final int file_manager_share_pressed = 0x7f02005e;
		public static final int file_manager_sort_normal = 0x7f02005f;
		public static final int file_manager_sort_pressed = 0x7f020060;
		public static final int filleted_corner_btn = 0x7f020061;
		public static final int filleted_corner_btn_zhongjiang = 0x7f020062;
		public static final int filleted_corner_edittext = 0x7f020063;
		public static final int filleted_corner_line = 0x7f020064;
		public static final int friend_circle_normal = 0x7f020065;
		public static final int friend_circle_pressed = 0x7f020066;
		public static final int gdt_splash_logo = 0x7f020067;
		public static final int gradient = 0x7f020068;
		public static final int gradient_color_bg = 0x7f020069;
		public static final int guanbi = 0x7f02006a;
		public static final int ic_launcher = 0x7f02006b;
		public static final int ic_logo = 0x7f02006c;
		public static final int ic_menu_default = 0x7f02006d;
		public static final int ic_menu_pressed = 0x7f02006e;
		public static final int icon_apk = 0x7f02006f;
		public static final int icon_app_manager = 0x7f020070;
		public static final int icon_backup_contacts = 0x7f020071;
		public static final int icon_backup_sms = 0x7f020072;
		public static final int icon_checkbox_normal = 0x7f020073;
		public static final int icon_checkbox_selected = 0x7f020074;
		public static final int icon_delete = 0x7f020075;
		public static final int icon_document = 0x7f020076;
		public static final int icon_document_doc = 0x7f020077;
		public static final int icon_document_exl = 0x7f020078;
		public static final int icon_document_html = 0x7f020079;
		public static final int icon_document_pdf = 0x7f02007a;
		public static final int icon_document_ppt = 0x7f02007b;
		public static final int icon_document_txt = 0x7f02007c;
		public static final int icon_download = 0x7f02007d;
		public static final int icon_file_encry = 0x7f02007e;
		public static final int icon_file_manager = 0x7f02007f;
		public static final int icon_file_manager_apk = 0x7f020080;
		public static final int icon_file_manager_arrow = 0x7f020081;
		public static final int icon_file_manager_collected = 0x7f020082;
		public static final int icon_file_manager_document = 0x7f020083;
		public static final int icon_file_manager_download = 0x7f020084;
		public static final int icon_file_manager_music = 0x7f020085;
		public static final int icon_file_manager_picture = 0x7f020086;
		public static final int icon_file_manager_record = 0x7f020087;
		public static final int icon_file_manager_video = 0x7f020088;
		public static final int icon_file_manager_zip = 0x7f020089;
		public static final int icon_folder = 0x7f02008a;
		public static final int icon_music = 0x7f02008b;
		public static final int icon_onekey = 0x7f02008c;
		public static final int icon_onekey_backup_arrow_down = 0x7f02008d;
		public static final int icon_onekey_backup_arrow_up = 0x7f02008e;
		public static final int icon_path_browser_otg_normal = 0x7f02008f;
		public static final int icon_path_browser_otg_pressed = 0x7f020090;
		public static final int icon_path_browser_phone_normal = 0x7f020091;
		public static final int icon_path_browser_phone_pressed = 0x7f020092;
		public static final int icon_path_browser_sd_normal = 0x7f020093;
		public static final int icon_path_browser_sd_pressed = 0x7f020094;
		public static final int icon_pciture = 0x7f020095;
		public static final int icon_record = 0x7f020096;
		public static final int icon_search = 0x7f020097;
		public static final int icon_video = 0x7f020098;
		public static final int icon_view_search = 0x7f020099;
		public static final int icon_zip = 0x7f02009a;
		public static final int iv_chooes_storage = 0x7f02009b;
		public static final int line = 0x7f02009c;
		public static final int line2 = 0x7f02009d;
		public static final int memory_info_null = 0x7f02009e;
		public static final int more_item_selector = 0x7f02009f;
		public static final int photo_memory_info_full = 0x7f0200a0;
		public static final int pictures_no = 0x7f0200a1;
		/**
		 * qq_normal/qq_pressed (0x7f0200a2/0x7f0200a3), wx_nromal/wx_pressed
		 * (0x7f020143/0x7f020144) and friend_circle_normal/pressed (0x7f020065/0x7f020066) are
		 * adjacent pairs. They sit far from the selector_share_ entries that share their stems, at
		 * 0x7f0200cb to 0x7f0200cd.
		 */
		public static final int qq_normal = 0x7f0200a2;
		public static final int qq_pressed = 0x7f0200a3;
		public static final int rounded_rectangle = 0x7f0200a4;
		public static final int rounded_rectangle_line = 0x7f0200a5;
		public static final int sd_memory_info_full = 0x7f0200a6;
		public static final int selector_act_app_manager = 0x7f0200a7;
		public static final int selector_act_app_manager_unstall = 0x7f0200a8;
		/**
		 * selector_act_file_encrypt_k is 0x7f0200a9 + k for k from 0 to 9. For k = 9 that gives
		 * 0x7f0200b2, the value of selector_act_file_encrypt_9.
		 * selector_act_file_encrypt_circle_point follows at 0x7f0200b3.
		 */
		public static final int selector_act_file_encrypt_0 = 0x7f0200a9;
		public static final int selector_act_file_encrypt_1 = 0x7f0200aa;
		public static final int selector_act_file_encrypt_2 = 0x7f0200ab;
		public static final int selector_act_file_encrypt_3 = 0x7f0200ac;
		public static final int selector_act_file_encrypt_4 = 0x7f0200ad;
		public static final int selector_act_file_encrypt_5 = 0x7f0200ae;
		public static final int selector_act_file_encrypt_6 = 0x7f0200af;
		public static final int selector_act_file_encrypt_7 = 0x7f0200b0;
		public static final int selector_act_file_encrypt_8 = 0x7f0200b1;
		public static final int selector_act_file_encrypt_9 = 0x7f0200b2;
		public static final int selector_act_file_encrypt_circle_point = 0x7f0200b3;
		public static final int selector_act_file_encrypt_del = 0x7f0200b4;
		public static final int selector_act_file_encrypt_del_cn = 0x7f0200b5;
		public static final int selector_act_file_encrypt_delete = 0x7f0200b6;
		public static final int selector_act_file_encrypt_reset = 0x7f0200b7;
		public static final int selector_act_file_encrypt_reset_cn = 0x7f0200b8;
		public static final int selector_act_file_manager_collected = 0x7f0200b9;
		public static final int selector_act_file_manager_copy = 0x7f0200ba;
		public static final int selector_act_file_manager_delete = 0x7f0200bb;
		public static final int selector_act_file_manager_move = 0x7f0200bc;
		public static final int selector_act_file_manager_refresh = 0x7f0200bd;
		public static final int selector_act_file_manager_share = 0x7f0200be;
		public static final int selector_act_file_manager_sort = 0x7f0200bf;
		public static final int selector_act_main_menu = 0x7f0200c0;
		public static final int selector_act_main_point = 0x7f0200c1;
		public static final int selector_act_onekey_backup_checkbox = 0x7f0200c2;
		public static final int selector_btn_back = 0x7f0200c3;
		public static final int selector_btn_rectangle_cancel = 0x7f0200c4;
		public static final int selector_btn_rectangle_normal = 0x7f0200c5;
		public static final int selector_common_btn = 0x7f0200c6;
		public static final int selector_path_browser_arrow = 0x7f0200c7;
		public static final int selector_path_browser_otg = 0x7f0200c8;
		public static final int selector_path_browser_phone = 0x7f0200c9;
		public static final int selector_path_browser_sd = 0x7f0200ca;
		public static final int selector_share_firend_circle = 0x7f0200cb;
		public static final int selector_share_qq = 0x7f0200cc;
		public static final int selector_share_wx = 0x7f0200cd;
		public static final int sina_web_default = 0x7f0200ce;
		public static final int splash_holder = 0x7f0200cf;
		public static final int switch_gridview = 0x7f0200d0;
		public static final int switch_list = 0x7f0200d1;
		public static final int umeng_fb_action_replay = 0x7f0200d2;
		public static final int umeng_fb_arrow_right = 0x7f0200d3;
		public static final int umeng_fb_audio_dialog_cancel = 0x7f0200d4;
		public static final int umeng_fb_audio_dialog_content = 0x7f0200d5;
		/**
		 * umeng_fb_audio_play_01 to _03 are consecutive, 0x7f0200d6 to 0x7f0200d8, so frame n is
		 * 0x7f0200d5 + n. umeng_fb_audio_play_bg follows at 0x7f0200d9.
		 */
		public static final int umeng_fb_audio_play_01 = 0x7f0200d6;
		public static final int umeng_fb_audio_play_02 = 0x7f0200d7;
		public static final int umeng_fb_audio_play_03 = 0x7f0200d8;
		public static final int umeng_fb_audio_play_bg = 0x7f0200d9;
		public static final int umeng_fb_help_tab_bg = 0x7f0200da;
		public static final int umeng_fb_keyboard = 0x7f0200db;
		public static final int umeng_fb_plus = 0x7f0200dc;
		public static final int umeng_fb_record = 0x7f0200dd;
		public static final int umeng_fb_round_white_bg = 0x7f0200de;
		public static final int umeng_socialize_action_back = 0x7f0200df;
		public static final int umeng_socialize_action_back_normal = 0x7f0200e0;
		public static final int umeng_socialize_action_back_selected = 0x7f0200e1;
		public static final int umeng_socialize_at_button = 0x7f0200e2;
		public static final int umeng_socialize_at_normal = 0x7f0200e3;
		public static final int umeng_socialize_at_selected = 0x7f0200e4;
		public static final int umeng_socialize_bind_bg = 0x7f0200e5;
		public static final int umeng_socialize_button_blue = 0x7f0200e6;
		public static final int umeng_socialize_button_grey = 0x7f0200e7;
		public static final int umeng_socialize_button_grey_blue = 0x7f0200e8;
		public static final int umeng_socialize_button_login = 0x7f0200e9;
		public static final int umeng_socialize_button_login_normal = 0x7f0200ea;
		public static final int umeng_socialize_button_login_pressed = 0x7f0200eb;
		public static final int umeng_socialize_button_red = 0x7f0200ec;
		public static final int umeng_socialize_button_red_blue = 0x7f0200ed;
		public static final int umeng_socialize_button_white = 0x7f0200ee;
		public static final int umeng_socialize_button_white_blue = 0x7f0200ef;
		public static final int umeng_socialize_default_avatar = 0x7f0200f0;
		public static final int umeng_socialize_douban_off = 0x7f0200f1;
		public static final int umeng_socialize_douban_on = 0x7f0200f2;
		public static final int umeng_socialize_facebook = 0x7f0200f3;
		public static final int umeng_socialize_fetch_image = 0x7f0200f4;
		public static final int umeng_socialize_follow_check = 0x7f0200f5;
		public static final int umeng_socialize_follow_off = 0x7f0200f6;
		public static final int umeng_socialize_follow_on = 0x7f0200f7;
		public static final int umeng_socialize_google = 0x7f0200f8;
		public static final int umeng_socialize_light_bar_bg = 0x7f0200f9;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f0200fa;
		public static final int umeng_socialize_location_ic = 0x7f0200fb;
		public static final int umeng_socialize_location_off = 0x7f0200fc;
		public static final int umeng_socialize_location_on = 0x7f0200fd;
		public static final int umeng_socialize_nav_bar_bg = 0x7f0200fe;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0200ff;
		public static final int umeng_socialize_oauth_check = 0x7f020100;
		public static final int umeng_socialize_oauth_check_off = 0x7f020101;
		public static final int umeng_socialize_oauth_check_on = 0x7f020102;
		public static final int umeng_socialize_qq_off = 0x7f020103;
		public static final int umeng_socialize_qq_on = 0x7f020104;
		public static final int umeng_socialize_qzone_off = 0x7f020105;
		public static final int umeng_socialize_qzone_on = 0x7f020106;
		public static final int umeng_socialize_refersh = 0x7f020107;
		public static final int umeng_socialize_renren_off = 0x7f020108;
		public static final int umeng_socialize_renren_on = 0x7f020109;
		public static final int umeng_socialize_search_icon = 0x7f02010a;
		public static final int umeng_socialize_shape_solid_black = 0x7f02010b;
		public static final int umeng_socialize_shape_solid_grey = 0x7f02010c;
		public static final int umeng_socialize_share_music = 0x7f02010d;
		public static final int umeng_socialize_share_pic = 0x7f02010e;
		public static final int umeng_socialize_share_to_button = 0x7f02010f;
		public static final int umeng_socialize_share_transparent_corner = 0x7f020110;
		public static final int umeng_socialize_share_video = 0x7f020111;
		public static final int umeng_socialize_shareboard_item_background = 0x7f020112;
		public static final int umeng_socialize_sidebar_normal = 0x7f020113;
		public static final int umeng_socialize_sidebar_selected = 0x7f020114;
		public static final int umeng_socialize_sidebar_selector = 0x7f020115;
		public static final int umeng_socialize_sina_off = 0x7f020116;
		public static final int umeng_socialize_sina_on = 0x7f020117;
		public static final int umeng_socialize_title_back_bt = 0x7f020118;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f020119;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f02011a;
		public static final int umeng_socialize_title_right_bt = 0x7f02011b;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f02011c;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f02011d;
		public static final int umeng_socialize_title_tab_button_left = 0x7f02011e;
		public static final int umeng_socialize_title_tab_button_right = 0x7f02011f;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f020120;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f020121;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f020122;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f020123;
		public static final int umeng_socialize_twitter = 0x7f020124;
		public static final int umeng_socialize_tx_off = 0x7f020125;
		public static final int umeng_socialize_tx_on = 0x7f020126;
		public static final int umeng_socialize_wechat = 0x7f020127;
		public static final int umeng_socialize_wechat_gray = 0x7f020128;
		public static final int umeng_socialize_window_shadow_pad = 0x7f020129;
		public static final int umeng_socialize_wxcircle = 0x7f02012a;
		public static final int umeng_socialize_wxcircle_gray = 0x7f02012b;
		public static final int umeng_socialize_x_button = 0x7f02012c;
		/**
		 * The umeng_update_ entries run 0x7f02012d to 0x7f020141. The check-box drawables come in
		 * off and on forms, each with focused, plain and pressed variants, six values in all from
		 * 0x7f02012d to 0x7f020132.
		 */
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02012d;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f02012e;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02012f;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020130;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f020131;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020132;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f020133;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f020134;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f020135;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f020136;
		public static final int umeng_update_button_check_selector = 0x7f020137;
		public static final int umeng_update_button_close_bg_selector = 0x7f020138;
		public static final int umeng_update_button_ok_bg_focused = 0x7f020139;
		public static final int umeng_update_button_ok_bg_normal = 0x7f02013a;
		public static final int umeng_update_button_ok_bg_selector = 0x7f02013b;
		public static final int umeng_update_button_ok_bg_tap = 0x7f02013c;
		public static final int umeng_update_close_bg_normal = 0x7f02013d;
		public static final int umeng_update_close_bg_tap = 0x7f02013e;
		public static final int umeng_update_dialog_bg = 0x7f02013f;
		public static final int umeng_update_title_bg = 0x7f020140;
		public static final int umeng_update_wifi_disable = 0x7f020141;
		public static final int wechat_fav = 0x7f020142;
		public static final int wx_nromal = 0x7f020143;
		public static final int wx_pressed = 0x7f020144;
		/**
		 * The sixteen ymadv_ entries close the class, 0x7f020145 to 0x7f020154. ymadv_softclickxml
		 * holds the highest Drawable2 value.
		 */
		public static final int ymadv_anxiaxiaoguo = 0x7f020145;
		public static final int ymadv_beijingkuang = 0x7f020146;
		public static final int ymadv_bg_big = 0x7f020147;
		public static final int ymadv_bg_small = 0x7f020148;
		public static final int ymadv_close = 0x7f020149;
		public static final int ymadv_closexml = 0x7f02014a;
		public static final int ymadv_default_download = 0x7f02014b;
		public static final int ymadv_desktop_assist_clean_anim_junk_3 = 0x7f02014c;
		public static final int ymadv_dikuang = 0x7f02014d;
		public static final int ymadv_launcher_bg_hold = 0x7f02014e;
		public static final int ymadv_rocket = 0x7f02014f;
		public static final int ymadv_shangtiao = 0x7f020150;
		public static final int ymadv_shortcut_01 = 0x7f020151;
		public static final int ymadv_shoutdown = 0x7f020152;
		public static final int ymadv_shoutdown1 = 0x7f020153;
		public static final int ymadv_softclickxml = 0x7f020154;
	}
	/**
	 * 403 view ids, 0x7f070000 to 0x7f070192. The listing is alphabetical by character code, so
	 * FILL and STROKE sort ahead of every lowercase name. The values are scattered relative to the
	 * listing: names next to each other can be far apart in value. So code must name the field
	 * rather than compute a neighbour.
	 */
	public static final class Id {
		public static final int FILL = 0x7f070003;
		public static final int STROKE = 0x7f070004;
		/**
		 * The acitivity_file_select_*_ll fields take 0x7f07004c to 0x7f07004f and 0x7f070051.
		 * internal_storage_select_all_tv holds 0x7f070050 between them, so ids that look like one
		 * group are not one numeric run.
		 */
		public static final int acitivity_file_select_copy_ll = 0x7f07004d;
		public static final int acitivity_file_select_cut_ll = 0x7f07004e;
		public static final int acitivity_file_select_del_ll = 0x7f07004c;
		public static final int acitivity_file_select_sc_ll = 0x7f07004f;
		public static final int acitivity_file_select_share_ll = 0x7f070051;
		public static final int acitivty_pop_lv = 0x7f0700fd;
		public static final int act_about_cp = 0x7f070029;
		public static final int act_about_version_name = 0x7f070028;
		public static final int act_backup_tv_notify = 0x7f0700bb;
		public static final int act_clean_title = 0x7f07007f;
		public static final int act_encrypt_tv_notify = 0x7f070040;
		/**
		 * act_file_encrypt_1 to _4 are consecutive (0x7f07003c to 0x7f07003f). So are
		 * iv_file_encrypt_point_1 to _4 (0x7f070076 to 0x7f070079) and line1 to line4 (0x7f07007a
		 * to 0x7f07007d). Within each group, the value is the group's first id plus the digit
		 * minus one; for example, point_3 is 0x7f070076 + 2 = 0x7f070078.
		 */
		public static final int act_file_encrypt_1 = 0x7f07003c;
		public static final int act_file_encrypt_2 = 0x7f07003d;
		public static final int act_file_encrypt_3 = 0x7f07003e;
		public static final int act_file_encrypt_4 = 0x7f07003f;
		public static final int act_file_manager_pager_tab = 0x7f070059;
		public static final int act_file_manager_title = 0x7f070058;
		public static final int act_file_manager_viewpager = 0x7f07005a;
		public static final int act_filemanager_classification_gridview = 0x7f0700a3;
		public static final int act_main_left_anim = 0x7f070062;
		public static final int act_main_right_no_otg = 0x7f070163;
		public static final int act_main_right_otg = 0x7f070164;
		public static final int act_main_viewpager = 0x7f07005f;
		public static final int act_more_about_icon = 0x7f070026;
		public static final int act_more_app_name = 0x7f070027;
		public static final int act_onekey_viewpager = 0x7f070072;
		public static final int act_recover_tv_notify = 0x7f0700be;
		public static final int activity_all_file_manager_item_iv = 0x7f0700cb;
		public static final int activity_all_file_manager_item_tv1 = 0x7f0700cd;
		public static final int activity_all_file_manager_item_tv2 = 0x7f0700ce;
		public static final int activity_all_file_manager_item_tv3 = 0x7f0700d0;
		public static final int all = 0x7f070011;
		public static final int app_cache_size = 0x7f0700fc;
		public static final int app_icon = 0x7f0700fa;
		public static final int app_item = 0x7f0700c2;
		public static final int app_logo = 0x7f070089;
		/**
		 * String.app_name is 0x7f0a000e. This view id, 0x7f0700fb, shares the name but not the
		 * value, so passing one where the other is expected reaches a different resource.
		 */
		public static final int app_name = 0x7f0700fb;
		public static final int backup_pager_tabs = 0x7f070071;
		public static final int both = 0x7f07000b;
		public static final int bottom = 0x7f070012;
		public static final int btn_backup = 0x7f0700bc;
		public static final int btn_main_right = 0x7f070092;
		public static final int btn_recover = 0x7f0700bf;
		public static final int btn_set_password = 0x7f070041;
		public static final int btn_submit_info = 0x7f070106;
		public static final int btn_with_text = 0x7f0700cf;
		public static final int choujiang_vstextview = 0x7f070035;
		public static final int clean_button = 0x7f070088;
		public static final int common_title = 0x7f070032;
		public static final int common_title_layout = 0x7f070043;
		public static final int container = 0x7f07003b;
		public static final int create_new_folder = 0x7f07005c;
		public static final int custom_disk_info_view_name_otg1 = 0x7f07009d;
		public static final int custom_disk_info_view_name_phone = 0x7f070096;
		public static final int custom_disk_info_view_name_phone1 = 0x7f07009b;
		public static final int custom_disk_info_view_name_sd = 0x7f070097;
		public static final int custom_disk_info_view_name_sd1 = 0x7f07009c;
		public static final int custom_disk_info_view_otg1 = 0x7f07009a;
		public static final int custom_disk_info_view_phone = 0x7f070094;
		public static final int custom_disk_info_view_phone1 = 0x7f070098;
		public static final int custom_disk_info_view_sd = 0x7f070095;
		public static final int custom_disk_info_view_sd1 = 0x7f070099;
		public static final int cwv_act_main_wave_circle = 0x7f070161;
		public static final int decimal = 0x7f07000c;
		public static final int disk_info_otg = 0x7f0700a6;
		public static final int disk_info_phone = 0x7f0700a4;
		public static final int disk_info_sd = 0x7f0700a5;
		public static final int doubleRipple = 0x7f07000e;
		public static final int elv_backup_main = 0x7f0700ba;
		public static final int elv_backup_recover_main = 0x7f0700bd;
		public static final int empty = 0x7f070087;
		public static final int empty_view = 0x7f07002d;
		public static final int encrypt_input_dot_parent = 0x7f070075;
		public static final int encrypt_input_tip = 0x7f070074;
		public static final int encrypt_item = 0x7f0700d9;
		public static final int et_operate_folder_name = 0x7f070039;
		public static final int et_rename_operate_folder_name = 0x7f070187;
		public static final int et_search_view = 0x7f070191;
		public static final int et_zhongjiangren_address = 0x7f070105;
		public static final int et_zhongjiangren_name = 0x7f070103;
		public static final int et_zhongjiangren_phone_num = 0x7f070104;
		public static final int fast = 0x7f070008;
		public static final int fb_reply_item_view_line = 0x7f070128;
		public static final int fb_reply_item_view_tag = 0x7f070127;
		public static final int file_encrypt_add_listview = 0x7f070047;
		public static final int file_operate = 0x7f070056;
		public static final int file_operate_cancel = 0x7f07004b;
		public static final int file_operate_delete = 0x7f07004a;
		public static final int file_operate_menu = 0x7f070057;
		public static final int file_operate_sort_refresh_selectall = 0x7f070055;
		public static final int file_operate_top_view = 0x7f070049;
		public static final int file_popu_tv = 0x7f07010f;
		public static final int footer_image_view = 0x7f0700f6;
		public static final int footer_pb_view = 0x7f0700f5;
		public static final int footer_text_view = 0x7f0700f4;
		public static final int head_container = 0x7f0700f3;
		public static final int header = 0x7f070080;
		public static final int height = 0x7f070015;
		public static final int id_check_box = 0x7f0700b4;
		public static final int id_img = 0x7f0700b3;
		/**
		 * id_tag_autolayout_size (0x7f070000), _padding (0x7f070001) and _margin (0x7f070002) hold
		 * the three lowest Id values, in the reverse of their alphabetical order.
		 */
		public static final int id_tag_autolayout_margin = 0x7f070002;
		public static final int id_tag_autolayout_padding = 0x7f070001;
		public static final int id_tag_autolayout_size = 0x7f070000;
		public static final int image = 0x7f07007e;
		public static final int image_view = 0x7f0700f9;
		public static final int img_choujiang_title_top = 0x7f070033;
		public static final int img_ppw_choujiang_close = 0x7f0700fe;
		public static final int img_ppw_zhongjiang_close = 0x7f070100;
		public static final int integer = 0x7f07000d;
		public static final int internal_storage_select_all_tv = 0x7f070050;
		public static final int item_act_icon = 0x7f0700b5;
		/**
		 * item_act_main_1 to _4 are consecutive, 0x7f070066 to 0x7f070069, so entry n is
		 * 0x7f070065 + n.
		 */
		public static final int item_act_main_1 = 0x7f070066;
		public static final int item_act_main_2 = 0x7f070067;
		public static final int item_act_main_3 = 0x7f070068;
		public static final int item_act_main_4 = 0x7f070069;
		/**
		 * item_act_more_listview_1 to _5 run 0x7f07006c to 0x7f070070, but _6 is 0x7f07006b, one
		 * below _1. A formula such as first + (n - 1) fits entries 1 to 5 and misses entry 6.
		 */
		public static final int item_act_more_listview_1 = 0x7f07006c;
		public static final int item_act_more_listview_2 = 0x7f07006d;
		public static final int item_act_more_listview_3 = 0x7f07006e;
		public static final int item_act_more_listview_4 = 0x7f07006f;
		public static final int item_act_more_listview_5 = 0x7f070070;
		public static final int item_act_more_listview_6 = 0x7f07006b;
		public static final int item_act_name = 0x7f0700b6;
		public static final int item_file_manager_icon = 0x7f07009e;
		public static final int item_file_manager_name = 0x7f07009f;
		public static final int item_file_manager_size = 0x7f0700a7;
		public static final int ivAppInfo = 0x7f0700c9;
		public static final int ivPengYouQuan = 0x7f07010d;
		public static final int ivQQ = 0x7f070109;
		public static final int ivRun = 0x7f0700c8;
		public static final int ivWeiXin = 0x7f07010b;
		public static final int iv_act_main_sd_phone = 0x7f070061;
		public static final int iv_app_icon = 0x7f0700c3;
		public static final int iv_app_uninstall = 0x7f0700c1;
		public static final int iv_back = 0x7f07008d;
		public static final int iv_backup_child_select = 0x7f0700d2;
		public static final int iv_backup_icon = 0x7f0700d4;
		public static final int iv_backup_jiantou = 0x7f0700d6;
		public static final int iv_backup_select = 0x7f0700d8;
		public static final int iv_bg_line1 = 0x7f070063;
		public static final int iv_bg_line2 = 0x7f070160;
		public static final int iv_btn_check = 0x7f0700ed;
		public static final int iv_btn_delete = 0x7f0700e0;
		public static final int iv_checkbox = 0x7f0700de;
		public static final int iv_close = 0x7f070182;
		public static final int iv_encrypt_icon = 0x7f0700da;
		public static final int iv_file_encrypt_lock = 0x7f070044;
		public static final int iv_file_encrypt_point_1 = 0x7f070076;
		public static final int iv_file_encrypt_point_2 = 0x7f070077;
		public static final int iv_file_encrypt_point_3 = 0x7f070078;
		public static final int iv_file_encrypt_point_4 = 0x7f070079;
		public static final int iv_file_manager_operate = 0x7f0700e5;
		public static final int iv_file_manager_operate_checkbox = 0x7f0700e7;
		public static final int iv_icon = 0x7f0700e1;
		public static final int iv_never_exit_icon = 0x7f0700b8;
		public static final int iv_path_browser = 0x7f0700ee;
		public static final int iv_path_browser_arrow = 0x7f0700aa;
		public static final int iv_path_browser_checkbox = 0x7f0700f2;
		public static final int iv_right = 0x7f070091;
		public static final int iv_shade = 0x7f070084;
		public static final int iv_sort_close = 0x7f07018c;
		public static final int iv_switch_type = 0x7f07016d;
		public static final int jiangpin = 0x7f070102;
		/**
		 * key_view_1 to key_view_3 are consecutive, 0x7f0700a0 to 0x7f0700a2.
		 * act_filemanager_classification_gridview follows at 0x7f0700a3.
		 */
		public static final int key_view_1 = 0x7f0700a0;
		public static final int key_view_2 = 0x7f0700a1;
		public static final int key_view_3 = 0x7f0700a2;
		public static final int large = 0x7f070005;
		public static final int left = 0x7f070013;
		public static final int line1 = 0x7f07007a;
		public static final int line2 = 0x7f07007b;
		public static final int line3 = 0x7f07007c;
		public static final int line4 = 0x7f07007d;
		public static final int line_left = 0x7f0700e4;
		public static final int linean_app_uninstall = 0x7f0700c0;
		public static final int listview = 0x7f070086;
		public static final int little = 0x7f070006;
		public static final int llItemOperate = 0x7f0700c7;
		public static final int ll_act_more = 0x7f07006a;
		public static final int ll_backup_select = 0x7f0700d7;
		public static final int ll_btn_check = 0x7f0700ec;
		public static final int ll_btn_delete = 0x7f0700df;
		public static final int ll_cancel = 0x7f070171;
		public static final int ll_checkbox = 0x7f0700dd;
		public static final int ll_count_view = 0x7f070081;
		public static final int ll_delete = 0x7f07016f;
		public static final int ll_file_manager_operate_collect = 0x7f070168;
		public static final int ll_file_manager_operate_copy = 0x7f070166;
		public static final int ll_file_manager_operate_delete = 0x7f070165;
		public static final int ll_file_manager_operate_move = 0x7f070167;
		public static final int ll_file_manager_operate_refresh = 0x7f07016b;
		public static final int ll_file_manager_operate_share = 0x7f070169;
		public static final int ll_file_manager_operate_sort = 0x7f07016a;
		public static final int ll_file_manager_operate_switch = 0x7f07016c;
		public static final int ll_file_operate_view = 0x7f070048;
		public static final int ll_folder_operate = 0x7f070181;
		public static final int ll_paste = 0x7f070173;
		public static final int ll_path_browser_otg = 0x7f0700b1;
		public static final int ll_path_browser_phone = 0x7f0700af;
		public static final int ll_path_browser_sd = 0x7f0700b0;
		public static final int ll_path_browser_select_path = 0x7f0700ae;
		public static final int ll_right = 0x7f0700cc;
		public static final int ll_share_PengYouQuan = 0x7f07010c;
		public static final int ll_share_QQ = 0x7f070108;
		public static final int ll_share_WeiXin = 0x7f07010a;
		public static final int ll_sort = 0x7f070176;
		public static final int ll_sort_cancel = 0x7f07017d;
		public static final int luckypan = 0x7f070034;
		public static final int lv_app = 0x7f07002c;
		public static final int lv_file_manager_operate = 0x7f070053;
		public static final int lv_path_browser = 0x7f0700ac;
		/**
		 * A block of short names holds the low values 0x7f070003 to 0x7f070025, from FILL and
		 * STROKE through large, fast, both, all, left, margin, padding, textSize and width to the
		 * max and min sizes. Within it, margin and its four sides run 0x7f070016 to 0x7f07001a.
		 * padding and its sides run 0x7f07001b to 0x7f07001f.
		 */
		public static final int margin = 0x7f070016;
		public static final int marginBottom = 0x7f070017;
		public static final int marginLeft = 0x7f070018;
		public static final int marginRight = 0x7f070019;
		public static final int marginTop = 0x7f07001a;
		public static final int maxHeight = 0x7f070022;
		public static final int maxWidth = 0x7f070023;
		public static final int middle = 0x7f070007;
		public static final int minHeight = 0x7f070024;
		public static final int minWidth = 0x7f070025;
		public static final int normal = 0x7f070009;
		public static final int operate_descript1 = 0x7f070045;
		public static final int operate_descript2 = 0x7f070046;
		public static final int operate_folder = 0x7f07005b;
		public static final int padding = 0x7f07001b;
		public static final int paddingBottom = 0x7f07001c;
		public static final int paddingLeft = 0x7f07001d;
		public static final int paddingRight = 0x7f07001e;
		public static final int paddingTop = 0x7f07001f;
		public static final int path_browser_file_operate = 0x7f0700ab;
		public static final int path_browser_file_operate_menu = 0x7f0700ad;
		public static final int pb_view = 0x7f0700f8;
		public static final int ppw_menu_top_view = 0x7f07016e;
		public static final int ppw_operate_view = 0x7f070073;
		public static final int progressBarText = 0x7f070085;
		public static final int progress_bar_parent = 0x7f070146;
		public static final int rectangle = 0x7f07000f;
		public static final int recycler_view = 0x7f070030;
		public static final int rename_folder = 0x7f07005d;
		public static final int right = 0x7f070014;
		public static final int rl_backup_wholeitem = 0x7f0700d3;
		public static final int rl_checkbox = 0x7f0700d1;
		public static final int rl_choujiang = 0x7f070031;
		public static final int rl_empty_window = 0x7f07018a;
		public static final int rl_file_encrypt_view = 0x7f070042;
		public static final int rl_file_manager_operate_checkbox = 0x7f0700e6;
		public static final int rl_never_exit = 0x7f0700b7;
		public static final int rl_path_browser_checkbox = 0x7f0700f1;
		public static final int rl_path_browser_top = 0x7f0700a8;
		public static final int rl_sd_phone = 0x7f070060;
		public static final int rl_view_group = 0x7f07002a;
		public static final int search_view = 0x7f070052;
		public static final int share_cancel = 0x7f07010e;
		public static final int share_top_view = 0x7f070107;
		public static final int simpleRipple = 0x7f070010;
		public static final int skip_view = 0x7f07008b;
		public static final int slow = 0x7f07000a;
		public static final int sort_by = 0x7f07005e;
		public static final int splash_container = 0x7f07008a;
		public static final int splash_holder = 0x7f07008c;
		public static final int sticky_gridview_date_list = 0x7f070054;
		public static final int storage_search_view = 0x7f0700b2;
		public static final int sufix = 0x7f070083;
		public static final int swipe_refresh = 0x7f07002f;
		public static final int textCounter = 0x7f070082;
		public static final int textSize = 0x7f070020;
		public static final int text_view = 0x7f0700f7;
		public static final int title = 0x7f07002b;
		public static final int title_bar = 0x7f07003a;
		public static final int tv_1 = 0x7f0700ea;
		public static final int tv_2 = 0x7f0700eb;
		public static final int tv_act_main_left_check = 0x7f070064;
		public static final int tv_app_manager_above_title = 0x7f07002e;
		public static final int tv_app_manager_title = 0x7f0700ca;
		public static final int tv_cannel = 0x7f07017e;
		public static final int tv_choujiang_share = 0x7f070037;
		public static final int tv_create_folder = 0x7f070185;
		public static final int tv_file_manager_operate_name = 0x7f0700e8;
		public static final int tv_file_manager_operate_size = 0x7f0700e9;
		public static final int tv_file_operate_delete = 0x7f070175;
		public static final int tv_file_operate_paste = 0x7f070174;
		public static final int tv_matching = 0x7f070093;
		public static final int tv_never_exit = 0x7f0700b9;
		public static final int tv_ok = 0x7f07017f;
		public static final int tv_path_browser_name = 0x7f0700ef;
		public static final int tv_path_browser_size = 0x7f0700f0;
		public static final int tv_path_browser_storage_address = 0x7f0700a9;
		public static final int tv_ppw_choujiang_jiangpin = 0x7f070101;
		public static final int tv_ppw_choujiang_title = 0x7f0700ff;
		public static final int tv_rename_cannel = 0x7f070188;
		public static final int tv_rename_folder = 0x7f070186;
		public static final int tv_rename_ok = 0x7f070189;
		public static final int tv_right = 0x7f070090;
		public static final int tv_search = 0x7f070183;
		public static final int tv_search_view = 0x7f070192;
		public static final int tv_sort_by = 0x7f070184;
		public static final int tv_sort_cancel = 0x7f070172;
		public static final int tv_sort_date = 0x7f070190;
		/**
		 * The tv_sort_ option ids follow their own value order: time_up 0x7f070177, time_down
		 * 0x7f070178, filename_up 0x7f070179, filename_down 0x7f07017a, filesize_up 0x7f07017b,
		 * filesize_down 0x7f07017c. Each up comes before its down, and time comes before filename
		 * and filesize, unlike the alphabetical listing.
		 */
		public static final int tv_sort_filename_down = 0x7f07017a;
		public static final int tv_sort_filename_up = 0x7f070179;
		public static final int tv_sort_filesize_down = 0x7f07017c;
		public static final int tv_sort_filesize_up = 0x7f07017b;
		public static final int tv_sort_name = 0x7f07018d;
		public static final int tv_sort_size = 0x7f07018e;
		public static final int tv_sort_time_down = 0x7f070178;
		public static final int tv_sort_time_up = 0x7f070177;
		public static final int tv_sort_type = 0x7f07018f;
		public static final int tv_sufix = 0x7f070162;
		public static final int tv_word_1 = 0x7f070036;
		public static final int tv_word_2 = 0x7f070038;
		public static final int txt_app_name = 0x7f0700c4;
		public static final int txt_app_size = 0x7f0700c6;
		public static final int txt_app_version = 0x7f0700c5;
		public static final int txt_backup_name = 0x7f0700d5;
		public static final int txt_encrypt_name = 0x7f0700db;
		public static final int txt_encrypt_size = 0x7f0700dc;
		public static final int txt_left = 0x7f07008e;
		public static final int txt_title = 0x7f07008f;
		public static final int txt_type_name = 0x7f0700e2;
		public static final int txt_type_size = 0x7f0700e3;
		/**
		 * The umeng_fb_ view ids fall within 0x7f070110 to 0x7f070133. fb_reply_item_view_tag
		 * (0x7f070127) and fb_reply_item_view_line (0x7f070128), listed far above under f, lie
		 * inside this run. umeng_fb_reply_item_view_tag and _line are separate ids, 0x7f070120 and
		 * 0x7f070121.
		 */
		public static final int umeng_fb_action_collapse = 0x7f070118;
		public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f070116;
		public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f070114;
		public static final int umeng_fb_audio_dialog_count_tv = 0x7f070115;
		public static final int umeng_fb_audio_dialog_layout = 0x7f070113;
		public static final int umeng_fb_contact_spinner = 0x7f070122;
		public static final int umeng_fb_contact_title = 0x7f070117;
		public static final int umeng_fb_container = 0x7f070110;
		public static final int umeng_fb_help_pager = 0x7f070112;
		public static final int umeng_fb_help_tabs = 0x7f070111;
		public static final int umeng_fb_image_detail_imageview = 0x7f07011e;
		public static final int umeng_fb_input_layout = 0x7f07011f;
		public static final int umeng_fb_keyboard_tag_btn = 0x7f070129;
		public static final int umeng_fb_plus_btn = 0x7f070126;
		public static final int umeng_fb_question = 0x7f07011d;
		public static final int umeng_fb_record_btn = 0x7f07012a;
		public static final int umeng_fb_record_tag_btn = 0x7f070125;
		public static final int umeng_fb_reply_audio_duration = 0x7f07012e;
		public static final int umeng_fb_reply_audio_layout = 0x7f07012c;
		public static final int umeng_fb_reply_audio_play_anim = 0x7f07012d;
		public static final int umeng_fb_reply_content = 0x7f070131;
		public static final int umeng_fb_reply_content_layout = 0x7f07012b;
		public static final int umeng_fb_reply_date = 0x7f07012f;
		public static final int umeng_fb_reply_image = 0x7f070132;
		public static final int umeng_fb_reply_item_view_line = 0x7f070121;
		public static final int umeng_fb_reply_item_view_tag = 0x7f070120;
		public static final int umeng_fb_reply_list = 0x7f07011c;
		public static final int umeng_fb_resend = 0x7f070130;
		public static final int umeng_fb_send_btn = 0x7f070123;
		public static final int umeng_fb_send_content = 0x7f070124;
		public static final int umeng_fb_send_layout = 0x7f07011a;
		public static final int umeng_fb_spinnerTarget = 0x7f070119;
		public static final int umeng_fb_swipe_container = 0x7f07011b;
		public static final int umeng_fb_welcome_info = 0x7f070133;
		/**
		 * The umeng_socialize_ view ids fall within 0x7f070134 to 0x7f07015f. umeng_xp_ScrollView
		 * (0x7f070139), webView (0x7f070145) and progress_bar_parent (0x7f070146) take the three
		 * values inside that span that carry other names.
		 */
		public static final int umeng_socialize_alert_body = 0x7f070135;
		public static final int umeng_socialize_alert_button = 0x7f070137;
		public static final int umeng_socialize_alert_footer = 0x7f070136;
		public static final int umeng_socialize_first_area = 0x7f07013b;
		public static final int umeng_socialize_first_area_title = 0x7f07013a;
		public static final int umeng_socialize_follow = 0x7f070143;
		public static final int umeng_socialize_follow_check = 0x7f070144;
		public static final int umeng_socialize_follow_layout = 0x7f07014a;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f070141;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f07013e;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f070140;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f07013f;
		public static final int umeng_socialize_location_ic = 0x7f07014c;
		public static final int umeng_socialize_location_progressbar = 0x7f07014d;
		public static final int umeng_socialize_second_area = 0x7f07013d;
		public static final int umeng_socialize_second_area_title = 0x7f07013c;
		public static final int umeng_socialize_share_at = 0x7f07014e;
		public static final int umeng_socialize_share_bottom_area = 0x7f070149;
		public static final int umeng_socialize_share_edittext = 0x7f070153;
		public static final int umeng_socialize_share_image = 0x7f07014f;
		public static final int umeng_socialize_share_location = 0x7f07014b;
		public static final int umeng_socialize_share_previewImg = 0x7f070150;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f070152;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f070151;
		public static final int umeng_socialize_share_root = 0x7f070147;
		public static final int umeng_socialize_share_titlebar = 0x7f070148;
		public static final int umeng_socialize_share_word_num = 0x7f070154;
		public static final int umeng_socialize_shareboard_image = 0x7f070155;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f070156;
		public static final int umeng_socialize_spinner_img = 0x7f070157;
		public static final int umeng_socialize_spinner_txt = 0x7f070158;
		public static final int umeng_socialize_tipinfo = 0x7f070134;
		public static final int umeng_socialize_title = 0x7f070138;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f070159;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f07015a;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f07015b;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f07015e;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f07015f;
		public static final int umeng_socialize_title_middle_left = 0x7f07015c;
		public static final int umeng_socialize_title_middle_right = 0x7f07015d;
		public static final int umeng_socialize_titlebar = 0x7f070142;
		public static final int umeng_xp_ScrollView = 0x7f070139;
		public static final int v_viewGroup = 0x7f070065;
		public static final int view_operate_folder = 0x7f070180;
		public static final int view_progressbar = 0x7f070170;
		public static final int view_sort_by = 0x7f07018b;
		public static final int webView = 0x7f070145;
		public static final int width = 0x7f070021;
	}
	/**
	 * 96 layout ids, 0x7f030000 to 0x7f03005f. The listing order and value order agree, one apart
	 * per entry, from activity_about at 0x7f030000 through view_search at 0x7f03005f.
	 */
	public static final class Layout {
		public static final int activity_about = 0x7f030000;
		public static final int activity_app_manager = 0x7f030001;
		public static final int activity_appdownload = 0x7f030002;
		public static final int activity_backup_main = 0x7f030003;
		public static final int activity_choujiang = 0x7f030004;
		public static final int activity_create_new_folder = 0x7f030005;
		public static final int activity_feedback = 0x7f030006;
		public static final int activity_file_encrypt = 0x7f030007;
		public static final int activity_file_encrypt_opreate = 0x7f030008;
		public static final int activity_file_encrypt_opreate_add = 0x7f030009;
		public static final int activity_file_manager_botton = 0x7f03000a;
		public static final int activity_file_manager_operate = 0x7f03000b;
		public static final int activity_filemanager = 0x7f03000c;
		public static final int activity_main = 0x7f03000d;
		public static final int activity_more = 0x7f03000e;
		public static final int activity_onekey = 0x7f03000f;
		public static final int activity_password = 0x7f030010;
		public static final int activity_permissions = 0x7f030011;
		public static final int activity_rublish_clean2 = 0x7f030012;
		public static final int activity_splash = 0x7f030013;
		public static final int common_horizontal_line = 0x7f030014;
		public static final int common_horizontal_shade = 0x7f030015;
		/**
		 * Id.common_title_layout (0x7f070043) shares this name. The layout id and the view id are
		 * different values and cannot stand in for each other.
		 */
		public static final int common_title_layout = 0x7f030016;
		public static final int fragment_clean_ball = 0x7f030017;
		public static final int fragment_custom_disk_info_view = 0x7f030018;
		public static final int item_act_file_encrypt = 0x7f030019;
		public static final int item_act_file_encrypt_set_password = 0x7f03001a;
		public static final int item_act_file_manager_classification = 0x7f03001b;
		public static final int item_act_file_manager_classification_listview = 0x7f03001c;
		public static final int item_act_file_manager_path_browser = 0x7f03001d;
		public static final int item_act_file_manager_photo_list_head = 0x7f03001e;
		public static final int item_act_file_manager_photo_list_imgs = 0x7f03001f;
		public static final int item_act_main = 0x7f030020;
		public static final int item_act_more_listview = 0x7f030021;
		public static final int item_act_onekey_backup = 0x7f030022;
		public static final int item_act_onekey_recover = 0x7f030023;
		public static final int item_activity_file_manager_classification = 0x7f030024;
		public static final int item_app_manager_app_list = 0x7f030025;
		public static final int item_app_manager_titlebar = 0x7f030026;
		public static final int item_appdownload = 0x7f030027;
		public static final int item_backup_child = 0x7f030028;
		public static final int item_bk_main = 0x7f030029;
		public static final int item_file_entrypt_add_file = 0x7f03002a;
		public static final int item_file_entrypt_operate_file = 0x7f03002b;
		public static final int item_file_manager_classification_footview = 0x7f03002c;
		public static final int item_file_manager_type_adapter = 0x7f03002d;
		public static final int item_file_manger_operate = 0x7f03002e;
		public static final int item_file_reconver = 0x7f03002f;
		public static final int item_path_browser = 0x7f030030;
		public static final int layout_footer = 0x7f030031;
		public static final int layout_head = 0x7f030032;
		public static final int listview_cache_clean = 0x7f030033;
		public static final int ppw_activity_filemanager = 0x7f030034;
		public static final int ppw_choujiang_shuoming = 0x7f030035;
		public static final int ppw_choujiang_zhongjian = 0x7f030036;
		public static final int ppw_file_operate = 0x7f030037;
		public static final int ppw_share = 0x7f030038;
		public static final int tiem_activity_filemanager_popuwidon = 0x7f030039;
		public static final int umeng_fb_activity_conversation = 0x7f03003a;
		public static final int umeng_fb_activity_help = 0x7f03003b;
		public static final int umeng_fb_audio_dialog = 0x7f03003c;
		public static final int umeng_fb_contact = 0x7f03003d;
		public static final int umeng_fb_contact_spinner = 0x7f03003e;
		public static final int umeng_fb_fragment = 0x7f03003f;
		public static final int umeng_fb_fragment_question = 0x7f030040;
		public static final int umeng_fb_image_dialog = 0x7f030041;
		public static final int umeng_fb_input_contact = 0x7f030042;
		public static final int umeng_fb_input_conversation = 0x7f030043;
		public static final int umeng_fb_input_conversation_audio = 0x7f030044;
		public static final int umeng_fb_reply_item_audio = 0x7f030045;
		public static final int umeng_fb_reply_item_image = 0x7f030046;
		public static final int umeng_fb_reply_item_text = 0x7f030047;
		public static final int umeng_fb_welcome_item = 0x7f030048;
		public static final int umeng_socialize_base_alert_dialog = 0x7f030049;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f03004a;
		public static final int umeng_socialize_failed_load_page = 0x7f03004b;
		public static final int umeng_socialize_full_alert_dialog = 0x7f03004c;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f03004d;
		public static final int umeng_socialize_full_curtain = 0x7f03004e;
		public static final int umeng_socialize_oauth_dialog = 0x7f03004f;
		public static final int umeng_socialize_post_share = 0x7f030050;
		public static final int umeng_socialize_shareboard_item = 0x7f030051;
		public static final int umeng_socialize_simple_spinner_item = 0x7f030052;
		public static final int umeng_socialize_titile_bar = 0x7f030053;
		public static final int view_act_main_left = 0x7f030054;
		public static final int view_act_main_right = 0x7f030055;
		public static final int view_empty = 0x7f030056;
		public static final int view_file_operate = 0x7f030057;
		public static final int view_file_operate_sort_refresh_selectall = 0x7f030058;
		public static final int view_ppw_onekey = 0x7f030059;
		public static final int view_ppw_operate = 0x7f03005a;
		public static final int view_pwp_create_new_folder = 0x7f03005b;
		public static final int view_pwp_operate_folder = 0x7f03005c;
		public static final int view_pwp_rename_folder = 0x7f03005d;
		public static final int view_pwp_sort_by_folder = 0x7f03005e;
		public static final int view_search = 0x7f03005f;
	}
	/**
	 * A single menu id, 0x7f0c0000, the only entry in its class.
	 */
	public static final class Menu {
		public static final int main = 0x7f0c0000;
	}
	/**
	 * 391 string ids, from 0x7f0a0000 (define_circularprogressbutton) to 0x7f0a0186
	 * (umeng_common_icon). Inside AppResources and every class nested in it, the simple name
	 * String now refers to this class rather than java.lang.String. Any code added here that needs
	 * text must write java.lang.String. The same holds in any source that imports
	 * AppResources.String by its simple name.
	 */
	public static final class String {
		/**
		 * The UM-prefixed names sort before every lowercase name by character code. Most of their
		 * values sit near the top of the range, 0x7f0a0179 to 0x7f0a0185. UMUpdateCheck is the
		 * exception at 0x7f0a00ff, just below the umeng_fb_ run.
		 */
		public static final int UMAppUpdate = 0x7f0a0181;
		public static final int UMBreak_Network = 0x7f0a0179;
		public static final int UMDialog_InstallAPK = 0x7f0a0185;
		public static final int UMGprsCondition = 0x7f0a017f;
		public static final int UMIgnore = 0x7f0a0183;
		public static final int UMNewVersion = 0x7f0a017b;
		public static final int UMNotNow = 0x7f0a0182;
		public static final int UMTargetSize = 0x7f0a017e;
		public static final int UMToast_IsUpdating = 0x7f0a0184;
		public static final int UMUpdateCheck = 0x7f0a00ff;
		public static final int UMUpdateContent = 0x7f0a017c;
		public static final int UMUpdateNow = 0x7f0a0180;
		public static final int UMUpdateSize = 0x7f0a017d;
		public static final int UMUpdateTitle = 0x7f0a017a;
		public static final int act_about_company_name = 0x7f0a0045;
		public static final int act_about_title = 0x7f0a0046;
		public static final int act_app_download_title = 0x7f0a0047;
		public static final int act_app_manager_app_manager = 0x7f0a009e;
		public static final int act_app_manager_open_app = 0x7f0a009f;
		public static final int act_app_manager_size = 0x7f0a0098;
		public static final int act_app_manager_sys_app = 0x7f0a0099;
		public static final int act_app_manager_title = 0x7f0a0096;
		public static final int act_app_manager_uninstall_failed_notify = 0x7f0a009d;
		public static final int act_app_manager_uninstall_sysapp_failed_notify = 0x7f0a009c;
		public static final int act_app_manager_uninstall_sysapp_notify = 0x7f0a009b;
		public static final int act_app_manager_unsys_app = 0x7f0a009a;
		public static final int act_app_manager_version = 0x7f0a0097;
		/**
		 * The act_choujiang_ and act_zhongjiang_ strings interleave by value. act_choujiang_title
		 * (0x7f0a0027) through act_choujiang_game_desc (0x7f0a002b) come first. The
		 * act_zhongjiang_ entries take 0x7f0a002c to 0x7f0a0033. act_choujiang_zhongjiang_zhanshi
		 * then follows at 0x7f0a0034.
		 */
		public static final int act_choujiang_erdengjiang = 0x7f0a0029;
		public static final int act_choujiang_game_desc = 0x7f0a002b;
		public static final int act_choujiang_sandengjiang = 0x7f0a002a;
		public static final int act_choujiang_title = 0x7f0a0027;
		public static final int act_choujiang_yidengjiang = 0x7f0a0028;
		public static final int act_choujiang_zhongjiang_zhanshi = 0x7f0a0034;
		public static final int act_clean_cleaned = 0x7f0a00e0;
		public static final int act_clean_empty_cache = 0x7f0a00e1;
		public static final int act_clean_no_cache = 0x7f0a00e5;
		public static final int act_clean_onekey_clean = 0x7f0a00e2;
		public static final int act_clean_scanning = 0x7f0a00e3;
		public static final int act_clean_scanning_m_of_n = 0x7f0a00e4;
		public static final int act_clean_title = 0x7f0a00df;
		public static final int act_fb_title = 0x7f0a0048;
		public static final int act_feedback_title = 0x7f0a00e7;
		public static final int act_file_encrypt_add_document = 0x7f0a00a5;
		public static final int act_file_encrypt_add_files = 0x7f0a00a7;
		public static final int act_file_encrypt_add_picture = 0x7f0a00a8;
		public static final int act_file_encrypt_add_record = 0x7f0a00a9;
		public static final int act_file_encrypt_add_video = 0x7f0a00a6;
		public static final int act_file_encrypt_btn_reset_password = 0x7f0a00bb;
		public static final int act_file_encrypt_btn_set_password = 0x7f0a00ba;
		public static final int act_file_encrypt_document = 0x7f0a00a1;
		public static final int act_file_encrypt_input_new_check_password = 0x7f0a00be;
		public static final int act_file_encrypt_input_new_check_password_error = 0x7f0a00c1;
		public static final int act_file_encrypt_input_new_password = 0x7f0a00bd;
		public static final int act_file_encrypt_input_old_password = 0x7f0a00bf;
		public static final int act_file_encrypt_input_password = 0x7f0a00c0;
		public static final int act_file_encrypt_notify_word = 0x7f0a00b9;
		public static final int act_file_encrypt_operate_calculating = 0x7f0a00b5;
		public static final int act_file_encrypt_operate_decrypting = 0x7f0a00b3;
		public static final int act_file_encrypt_operate_descript1 = 0x7f0a00b6;
		public static final int act_file_encrypt_operate_descript2 = 0x7f0a00b8;
		public static final int act_file_encrypt_operate_descript3 = 0x7f0a00b7;
		public static final int act_file_encrypt_operate_document = 0x7f0a00aa;
		public static final int act_file_encrypt_operate_encrypt_successed = 0x7f0a00b4;
		public static final int act_file_encrypt_operate_encrypting = 0x7f0a00b2;
		public static final int act_file_encrypt_operate_file = 0x7f0a00ac;
		public static final int act_file_encrypt_operate_loading = 0x7f0a00b1;
		public static final int act_file_encrypt_operate_no_selected_file = 0x7f0a00af;
		public static final int act_file_encrypt_operate_no_space = 0x7f0a00b0;
		public static final int act_file_encrypt_operate_picture = 0x7f0a00ad;
		public static final int act_file_encrypt_operate_record = 0x7f0a00ae;
		public static final int act_file_encrypt_operate_video = 0x7f0a00ab;
		public static final int act_file_encrypt_password_error = 0x7f0a00bc;
		public static final int act_file_encrypt_picture = 0x7f0a00a3;
		public static final int act_file_encrypt_record = 0x7f0a00a4;
		public static final int act_file_encrypt_title = 0x7f0a00a0;
		public static final int act_file_encrypt_video = 0x7f0a00a2;
		public static final int act_file_manager_add_to_paste_board = 0x7f0a0072;
		public static final int act_file_manager_cancel = 0x7f0a0076;
		public static final int act_file_manager_cancel_all = 0x7f0a0068;
		public static final int act_file_manager_category = 0x7f0a004a;
		public static final int act_file_manager_collect_failed = 0x7f0a0071;
		public static final int act_file_manager_collect_success = 0x7f0a0070;
		public static final int act_file_manager_collected = 0x7f0a004d;
		public static final int act_file_manager_copy = 0x7f0a004e;
		public static final int act_file_manager_create_new_folder = 0x7f0a0086;
		public static final int act_file_manager_create_new_folder_def_name = 0x7f0a0088;
		public static final int act_file_manager_create_new_folder_faild_by_android = 0x7f0a007f;
		public static final int act_file_manager_create_new_folder_pwp_name = 0x7f0a0087;
		public static final int act_file_manager_create_new_folder_success = 0x7f0a007d;
		public static final int act_file_manager_create_new_folder_unknown = 0x7f0a007e;
		public static final int act_file_manager_delete = 0x7f0a004c;
		public static final int act_file_manager_dir_no_exits = 0x7f0a0055;
		public static final int act_file_manager_dir_no_premise = 0x7f0a0057;
		public static final int act_file_manager_dir_no_size = 0x7f0a0056;
		public static final int act_file_manager_folder_exists = 0x7f0a007c;
		public static final int act_file_manager_folder_name_not_empty = 0x7f0a007b;
		public static final int act_file_manager_ge = 0x7f0a0065;
		public static final int act_file_manager_has_copy_task = 0x7f0a0074;
		public static final int act_file_manager_has_delete_task = 0x7f0a0075;
		public static final int act_file_manager_move = 0x7f0a004f;
		public static final int act_file_manager_no_idle_notify = 0x7f0a007a;
		public static final int act_file_manager_operate_cancel = 0x7f0a0085;
		public static final int act_file_manager_operate_ok = 0x7f0a0084;
		public static final int act_file_manager_otg = 0x7f0a0063;
		public static final int act_file_manager_paste = 0x7f0a0054;
		public static final int act_file_manager_paste_board_emtry = 0x7f0a0073;
		public static final int act_file_manager_path = 0x7f0a004b;
		public static final int act_file_manager_phone = 0x7f0a0061;
		public static final int act_file_manager_photo_categoty = 0x7f0a008c;
		public static final int act_file_manager_refresh = 0x7f0a0053;
		public static final int act_file_manager_rename_folder = 0x7f0a008b;
		public static final int act_file_manager_rename_folder_faild_by_android = 0x7f0a0083;
		public static final int act_file_manager_rename_folder_faild_same_name = 0x7f0a0082;
		public static final int act_file_manager_rename_folder_name_not_empty = 0x7f0a0080;
		public static final int act_file_manager_rename_folder_pwp_name = 0x7f0a008a;
		public static final int act_file_manager_rename_folder_pwp_title = 0x7f0a0089;
		public static final int act_file_manager_rename_folder_success = 0x7f0a0081;
		public static final int act_file_manager_residue_disk = 0x7f0a0066;
		public static final int act_file_manager_sd = 0x7f0a0062;
		public static final int act_file_manager_sd_not_exit = 0x7f0a0064;
		public static final int act_file_manager_search = 0x7f0a0078;
		public static final int act_file_manager_search_all_files = 0x7f0a0092;
		public static final int act_file_manager_search_input_word = 0x7f0a0077;
		public static final int act_file_manager_select_all = 0x7f0a0050;
		public static final int act_file_manager_select_item_num = 0x7f0a0067;
		public static final int act_file_manager_share = 0x7f0a0051;
		public static final int act_file_manager_sort = 0x7f0a0052;
		public static final int act_file_manager_sort_by_date_folder = 0x7f0a0091;
		public static final int act_file_manager_sort_by_folder = 0x7f0a008d;
		public static final int act_file_manager_sort_by_name_folder = 0x7f0a008e;
		public static final int act_file_manager_sort_by_size_folder = 0x7f0a008f;
		public static final int act_file_manager_sort_by_type_folder = 0x7f0a0090;
		public static final int act_file_manager_sort_cancel = 0x7f0a006f;
		/**
		 * act_file_manager_sort_time_up (0x7f0a0069) through sort_filesize_down (0x7f0a006e)
		 * follow the same time, filename, filesize order, up before down, as the tv_sort_ view ids
		 * in Id. sort_cancel takes the next value, 0x7f0a006f.
		 */
		public static final int act_file_manager_sort_filename_down = 0x7f0a006c;
		public static final int act_file_manager_sort_filename_up = 0x7f0a006b;
		public static final int act_file_manager_sort_filesize_down = 0x7f0a006e;
		public static final int act_file_manager_sort_filesize_up = 0x7f0a006d;
		public static final int act_file_manager_sort_time_down = 0x7f0a006a;
		public static final int act_file_manager_sort_time_up = 0x7f0a0069;
		public static final int act_file_manager_switch_show_type = 0x7f0a0079;
		public static final int act_file_manager_title = 0x7f0a0049;
		public static final int act_file_photo_category_carmera = 0x7f0a0095;
		public static final int act_file_photo_category_screenshot = 0x7f0a0094;
		public static final int act_file_photo_category_whatsapp = 0x7f0a0093;
		/**
		 * The act_main_ strings form one unbroken run of 21 values, 0x7f0a0012 to 0x7f0a0026. It
		 * starts at act_main_file_manager and ends at act_main_right_operate_frequently.
		 */
		public static final int act_main_all = 0x7f0a001e;
		public static final int act_main_app_manager = 0x7f0a0015;
		public static final int act_main_checking = 0x7f0a0017;
		public static final int act_main_click_to_check = 0x7f0a0018;
		public static final int act_main_click_to_clean = 0x7f0a0019;
		public static final int act_main_file_encry = 0x7f0a0013;
		public static final int act_main_file_manager = 0x7f0a0012;
		public static final int act_main_matching_desc = 0x7f0a0024;
		public static final int act_main_matching_good = 0x7f0a0021;
		public static final int act_main_matching_normal = 0x7f0a0022;
		public static final int act_main_matching_unknow = 0x7f0a0023;
		public static final int act_main_matching_very_good = 0x7f0a0020;
		public static final int act_main_no_sd = 0x7f0a001f;
		public static final int act_main_one_key = 0x7f0a0014;
		public static final int act_main_otg = 0x7f0a001c;
		public static final int act_main_phone = 0x7f0a001b;
		public static final int act_main_residue = 0x7f0a001d;
		public static final int act_main_right = 0x7f0a0025;
		public static final int act_main_right_operate_frequently = 0x7f0a0026;
		public static final int act_main_sd = 0x7f0a001a;
		public static final int act_main_title = 0x7f0a0016;
		public static final int act_manager_operate_all_apk = 0x7f0a005b;
		public static final int act_manager_operate_all_collect = 0x7f0a005f;
		public static final int act_manager_operate_all_document = 0x7f0a005c;
		public static final int act_manager_operate_all_download = 0x7f0a0058;
		public static final int act_manager_operate_all_music = 0x7f0a0059;
		public static final int act_manager_operate_all_photo = 0x7f0a0060;
		public static final int act_manager_operate_all_record = 0x7f0a005e;
		public static final int act_manager_operate_all_video = 0x7f0a005a;
		public static final int act_manager_operate_all_zip = 0x7f0a005d;
		public static final int act_more_about = 0x7f0a003b;
		public static final int act_more_clear = 0x7f0a0037;
		public static final int act_more_fb = 0x7f0a0038;
		public static final int act_more_has_opened_never_exit = 0x7f0a0041;
		public static final int act_more_never_exit = 0x7f0a003a;
		public static final int act_more_no_suport = 0x7f0a0040;
		public static final int act_more_no_update = 0x7f0a00e8;
		public static final int act_more_share = 0x7f0a0036;
		public static final int act_more_title = 0x7f0a0035;
		public static final int act_more_update = 0x7f0a0039;
		public static final int act_more_update_timeout = 0x7f0a00ea;
		public static final int act_more_update_unless_wifi_state = 0x7f0a00e9;
		/**
		 * The act_onekey_ strings form one unbroken run of 23 values, 0x7f0a00c4
		 * (act_onekey_title) to 0x7f0a00da (act_onekey_no_sd).
		 */
		public static final int act_onekey_backup_btn = 0x7f0a00c8;
		public static final int act_onekey_backup_calculate_space = 0x7f0a00d5;
		public static final int act_onekey_backup_contacts = 0x7f0a00ca;
		public static final int act_onekey_backup_end = 0x7f0a00d7;
		public static final int act_onekey_backup_groupitem_apps = 0x7f0a00d4;
		public static final int act_onekey_backup_groupitem_contacts = 0x7f0a00d0;
		public static final int act_onekey_backup_groupitem_music = 0x7f0a00d3;
		public static final int act_onekey_backup_groupitem_picture = 0x7f0a00d1;
		public static final int act_onekey_backup_groupitem_sms = 0x7f0a00cf;
		public static final int act_onekey_backup_groupitem_video = 0x7f0a00d2;
		public static final int act_onekey_backup_music = 0x7f0a00cd;
		public static final int act_onekey_backup_notify_word = 0x7f0a00c7;
		public static final int act_onekey_backup_picture = 0x7f0a00cc;
		public static final int act_onekey_backup_sms = 0x7f0a00cb;
		public static final int act_onekey_backup_to_sd = 0x7f0a00c6;
		public static final int act_onekey_backup_video = 0x7f0a00ce;
		public static final int act_onekey_backuping = 0x7f0a00d6;
		public static final int act_onekey_no_sd = 0x7f0a00da;
		public static final int act_onekey_recover_btn = 0x7f0a00c9;
		public static final int act_onekey_recover_end = 0x7f0a00d8;
		public static final int act_onekey_recover_from_sd = 0x7f0a00c5;
		public static final int act_onekey_recovering = 0x7f0a00d9;
		public static final int act_onekey_title = 0x7f0a00c4;
		public static final int act_zhongjiang_erdengjiang = 0x7f0a0032;
		public static final int act_zhongjiang_erdengjiang_name = 0x7f0a002f;
		public static final int act_zhongjiang_jiangpin = 0x7f0a002d;
		public static final int act_zhongjiang_sandengjiang = 0x7f0a0033;
		public static final int act_zhongjiang_sandengjiang_name = 0x7f0a0030;
		public static final int act_zhongjiang_title = 0x7f0a002c;
		public static final int act_zhongjiang_yidengjiang = 0x7f0a0031;
		public static final int act_zhongjiang_yidengjiang_name = 0x7f0a002e;
		public static final int adv_list_json = 0x7f0a00eb;
		/**
		 * String.app_name is 0x7f0a000e and app_loading takes the next value, 0x7f0a000f.
		 * Id.app_name (0x7f0700fb) shares the name only.
		 */
		public static final int app_loading = 0x7f0a000f;
		public static final int app_name = 0x7f0a000e;
		public static final int clear_cache_finish = 0x7f0a00e6;
		public static final int click_to_skip = 0x7f0a00ed;
		/**
		 * define_circularprogressbutton holds 0x7f0a0000, the lowest String value. The thirteen
		 * library_circularprogressbutton_ entries follow at 0x7f0a0001 to 0x7f0a000d, ahead of
		 * app_name.
		 */
		public static final int define_circularprogressbutton = 0x7f0a0000;
		public static final int dialog_btn_never_exit = 0x7f0a0044;
		public static final int dialog_msg_never_exit = 0x7f0a0043;
		public static final int dialog_reminder = 0x7f0a0042;
		public static final int gdtslogan = 0x7f0a00ec;
		public static final int help = 0x7f0a00dc;
		public static final int library_circularprogressbutton_author = 0x7f0a0001;
		public static final int library_circularprogressbutton_authorWebsite = 0x7f0a0002;
		public static final int library_circularprogressbutton_complete = 0x7f0a000a;
		public static final int library_circularprogressbutton_download = 0x7f0a000d;
		public static final int library_circularprogressbutton_error = 0x7f0a000b;
		public static final int library_circularprogressbutton_isOpenSource = 0x7f0a0008;
		public static final int library_circularprogressbutton_libraryDescription = 0x7f0a0004;
		public static final int library_circularprogressbutton_libraryName = 0x7f0a0003;
		public static final int library_circularprogressbutton_libraryVersion = 0x7f0a0005;
		public static final int library_circularprogressbutton_libraryWebsite = 0x7f0a0006;
		public static final int library_circularprogressbutton_licenseId = 0x7f0a0007;
		public static final int library_circularprogressbutton_repositoryLink = 0x7f0a0009;
		public static final int library_circularprogressbutton_upload = 0x7f0a000c;
		public static final int ppw_file_operate_cancle = 0x7f0a00c2;
		public static final int ppw_file_operate_delete = 0x7f0a00c3;
		public static final int ppw_recoment_cancle = 0x7f0a003f;
		public static final int ppw_recoment_friend_circle = 0x7f0a003e;
		public static final int ppw_recoment_qq = 0x7f0a003c;
		public static final int ppw_recoment_wx = 0x7f0a003d;
		/**
		 * The pull_to_refresh_ labels run pull 0x7f0a0126, release 0x7f0a0127, refreshing
		 * 0x7f0a0128, tap 0x7f0a0129. release sorts after refreshing by name but comes before it
		 * by value.
		 */
		public static final int pull_to_refresh_pull_label = 0x7f0a0126;
		public static final int pull_to_refresh_refreshing_label = 0x7f0a0128;
		public static final int pull_to_refresh_release_label = 0x7f0a0127;
		public static final int pull_to_refresh_tap_label = 0x7f0a0129;
		public static final int quit = 0x7f0a00de;
		public static final int settings = 0x7f0a00db;
		public static final int share_desc = 0x7f0a0011;
		public static final int share_title = 0x7f0a0010;
		public static final int string_help_text = 0x7f0a00dd;
		public static final int title_activity_banner = 0x7f0a00ee;
		public static final int title_activity_interstitial_ad = 0x7f0a00ef;
		public static final int title_nativead = 0x7f0a00f0;
		/**
		 * The umeng_common_ strings occupy 0x7f0a00f1 to 0x7f0a00fe, all except umeng_common_icon,
		 * which stands apart at 0x7f0a0186.
		 */
		public static final int umeng_common_action_cancel = 0x7f0a00f5;
		public static final int umeng_common_action_continue = 0x7f0a00f4;
		public static final int umeng_common_action_info_exist = 0x7f0a00f1;
		public static final int umeng_common_action_pause = 0x7f0a00f3;
		public static final int umeng_common_download_failed = 0x7f0a00fb;
		public static final int umeng_common_download_finish = 0x7f0a00fc;
		public static final int umeng_common_download_notification_prefix = 0x7f0a00f6;
		/**
		 * The highest String value, 0x7f0a0186, far from the other umeng_common_ entries.
		 */
		public static final int umeng_common_icon = 0x7f0a0186;
		public static final int umeng_common_info_interrupt = 0x7f0a00f2;
		public static final int umeng_common_network_break_alert = 0x7f0a00fa;
		public static final int umeng_common_patch_finish = 0x7f0a00fd;
		public static final int umeng_common_pause_notification_prefix = 0x7f0a00f7;
		public static final int umeng_common_silent_download_finish = 0x7f0a00fe;
		public static final int umeng_common_start_download_notification = 0x7f0a00f8;
		public static final int umeng_common_start_patch_notification = 0x7f0a00f9;
		public static final int umeng_example_home_btn_plus = 0x7f0a015c;
		/**
		 * The umeng_fb_ strings form one unbroken run of 38 values, 0x7f0a0100
		 * (umeng_fb_contact_info_hint) to 0x7f0a0125 (umeng_fb_questions_anwser).
		 */
		public static final int umeng_fb_back = 0x7f0a0101;
		public static final int umeng_fb_change_contact_title = 0x7f0a0104;
		public static final int umeng_fb_contact_email = 0x7f0a0112;
		public static final int umeng_fb_contact_info = 0x7f0a0105;
		public static final int umeng_fb_contact_info_hint = 0x7f0a0100;
		public static final int umeng_fb_contact_key_email = 0x7f0a0118;
		public static final int umeng_fb_contact_key_other = 0x7f0a011a;
		public static final int umeng_fb_contact_key_phone = 0x7f0a0119;
		public static final int umeng_fb_contact_key_qq = 0x7f0a0117;
		public static final int umeng_fb_contact_other = 0x7f0a0114;
		public static final int umeng_fb_contact_phone = 0x7f0a0113;
		public static final int umeng_fb_contact_qq = 0x7f0a0111;
		public static final int umeng_fb_contact_save = 0x7f0a010c;
		public static final int umeng_fb_count_down = 0x7f0a0120;
		public static final int umeng_fb_feedback = 0x7f0a010b;
		public static final int umeng_fb_no_record_permission = 0x7f0a0122;
		public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f0a010a;
		public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f0a0109;
		public static final int umeng_fb_notification_ticker_text = 0x7f0a0108;
		public static final int umeng_fb_please_select_picture = 0x7f0a0123;
		public static final int umeng_fb_press_speech = 0x7f0a011b;
		public static final int umeng_fb_questions_anwser = 0x7f0a0125;
		public static final int umeng_fb_questions_question = 0x7f0a0124;
		public static final int umeng_fb_record_fail = 0x7f0a0121;
		public static final int umeng_fb_record_time_short = 0x7f0a011f;
		public static final int umeng_fb_release_cancel = 0x7f0a011d;
		public static final int umeng_fb_release_send = 0x7f0a011c;
		public static final int umeng_fb_reply_content_default = 0x7f0a0107;
		public static final int umeng_fb_send = 0x7f0a0106;
		public static final int umeng_fb_send_fail = 0x7f0a0115;
		public static final int umeng_fb_sending = 0x7f0a0116;
		public static final int umeng_fb_slide_up_cancel = 0x7f0a011e;
		public static final int umeng_fb_time_minutes_ago = 0x7f0a010e;
		public static final int umeng_fb_time_pre_year_format = 0x7f0a0110;
		public static final int umeng_fb_time_right_now = 0x7f0a010d;
		public static final int umeng_fb_time_this_year_format = 0x7f0a010f;
		public static final int umeng_fb_title = 0x7f0a0102;
		public static final int umeng_fb_write_contact_title = 0x7f0a0103;
		/**
		 * The umeng_socialize_ strings span 0x7f0a012a to 0x7f0a0178. umeng_example_home_btn_plus,
		 * at 0x7f0a015c, is the one value inside that span with another prefix.
		 */
		public static final int umeng_socialize_back = 0x7f0a012d;
		public static final int umeng_socialize_cancel_btn_str = 0x7f0a015f;
		public static final int umeng_socialize_comment = 0x7f0a012b;
		public static final int umeng_socialize_comment_detail = 0x7f0a012c;
		public static final int umeng_socialize_content_hint = 0x7f0a015e;
		public static final int umeng_socialize_friends = 0x7f0a012f;
		public static final int umeng_socialize_img_des = 0x7f0a0161;
		public static final int umeng_socialize_login = 0x7f0a013a;
		public static final int umeng_socialize_login_qq = 0x7f0a0139;
		public static final int umeng_socialize_mail = 0x7f0a0163;
		public static final int umeng_socialize_msg_hor = 0x7f0a0135;
		public static final int umeng_socialize_msg_min = 0x7f0a0134;
		public static final int umeng_socialize_msg_sec = 0x7f0a0133;
		public static final int umeng_socialize_near_At = 0x7f0a012e;
		public static final int umeng_socialize_network_break_alert = 0x7f0a012a;
		public static final int umeng_socialize_send = 0x7f0a0130;
		public static final int umeng_socialize_send_btn_str = 0x7f0a0160;
		public static final int umeng_socialize_share = 0x7f0a0162;
		public static final int umeng_socialize_share_content = 0x7f0a0138;
		public static final int umeng_socialize_sina = 0x7f0a0165;
		public static final int umeng_socialize_sms = 0x7f0a0164;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f0a015b;
		public static final int umeng_socialize_text_alipay_key = 0x7f0a0176;
		public static final int umeng_socialize_text_authorize = 0x7f0a013c;
		public static final int umeng_socialize_text_choose_account = 0x7f0a013b;
		public static final int umeng_socialize_text_comment_hint = 0x7f0a0140;
		public static final int umeng_socialize_text_douban_key = 0x7f0a0157;
		public static final int umeng_socialize_text_evernote_key = 0x7f0a0169;
		public static final int umeng_socialize_text_facebook_key = 0x7f0a016b;
		public static final int umeng_socialize_text_flickr_key = 0x7f0a0174;
		public static final int umeng_socialize_text_foursquare_key = 0x7f0a0171;
		public static final int umeng_socialize_text_friend_list = 0x7f0a0141;
		public static final int umeng_socialize_text_googleplus_key = 0x7f0a0178;
		public static final int umeng_socialize_text_instagram_key = 0x7f0a016d;
		public static final int umeng_socialize_text_kakao_key = 0x7f0a0177;
		public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0a0168;
		public static final int umeng_socialize_text_line_key = 0x7f0a0173;
		public static final int umeng_socialize_text_linkedin_key = 0x7f0a0170;
		public static final int umeng_socialize_text_loading_message = 0x7f0a0150;
		public static final int umeng_socialize_text_login_fail = 0x7f0a013f;
		public static final int umeng_socialize_text_pinterest_key = 0x7f0a016e;
		public static final int umeng_socialize_text_pocket_key = 0x7f0a016f;
		public static final int umeng_socialize_text_qq_key = 0x7f0a0154;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f0a0155;
		public static final int umeng_socialize_text_renren_key = 0x7f0a0156;
		public static final int umeng_socialize_text_sina_key = 0x7f0a0153;
		public static final int umeng_socialize_text_tencent_key = 0x7f0a0151;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f0a0143;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f0a0146;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0a0144;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0a0145;
		public static final int umeng_socialize_text_tumblr_key = 0x7f0a0175;
		public static final int umeng_socialize_text_twitter_key = 0x7f0a016c;
		public static final int umeng_socialize_text_ucenter = 0x7f0a013e;
		public static final int umeng_socialize_text_unauthorize = 0x7f0a013d;
		public static final int umeng_socialize_text_visitor = 0x7f0a0142;
		public static final int umeng_socialize_text_waitting = 0x7f0a0147;
		public static final int umeng_socialize_text_waitting_message = 0x7f0a014f;
		public static final int umeng_socialize_text_waitting_qq = 0x7f0a014c;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f0a014d;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f0a014e;
		public static final int umeng_socialize_text_waitting_share = 0x7f0a015d;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f0a0148;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0a0149;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f0a014a;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0a014b;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f0a0159;
		public static final int umeng_socialize_text_weixin_fav_key = 0x7f0a015a;
		public static final int umeng_socialize_text_weixin_key = 0x7f0a0158;
		public static final int umeng_socialize_text_wenxin_fav = 0x7f0a0152;
		public static final int umeng_socialize_text_whatsapp_key = 0x7f0a0172;
		public static final int umeng_socialize_text_ydnote_key = 0x7f0a016a;
		public static final int umeng_socialize_text_yixin_key = 0x7f0a0166;
		public static final int umeng_socialize_text_yixincircle_key = 0x7f0a0167;
		public static final int umeng_socialize_tip_blacklist = 0x7f0a0131;
		public static final int umeng_socialize_tip_loginfailed = 0x7f0a0132;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0a0136;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0a0137;
	}
	/**
	 * 35 style ids, 0x7f080000 to 0x7f080022. Unlike the other classes, these fields are listed in
	 * value order rather than by name. So AppBaseTheme (0x7f080000) opens the list and AppTheme
	 * (0x7f080011) sits in the middle. A new style appended with the next value, 0x7f080023, keeps
	 * that order.
	 */
	public static final class Style {
		public static final int AppBaseTheme = 0x7f080000;
		public static final int manager_bt_text = 0x7f080001;
		public static final int choujiang_shuoming_word_style = 0x7f080002;
		public static final int encrypt_key_style = 0x7f080003;
		public static final int encrypt_circle_point_style = 0x7f080004;
		public static final int encrypt_key_parent_style = 0x7f080005;
		public static final int actionbar_font_style = 0x7f080006;
		public static final int title_font_style = 0x7f080007;
		public static final int title_font_style2 = 0x7f080008;
		public static final int btn_font_style = 0x7f080009;
		public static final int btn_rectangle_cancel_style = 0x7f08000a;
		public static final int btn_rectangle_noraml_style = 0x7f08000b;
		public static final int btn_circle_style = 0x7f08000c;
		public static final int encrypt_or_backup_notify_word_style = 0x7f08000d;
		public static final int item_listview_checkbox_or_delete = 0x7f08000e;
		public static final int item_file_operate_ppw_style = 0x7f08000f;
		public static final int tv_app_download_appinfo_style = 0x7f080010;
		public static final int AppTheme = 0x7f080011;
		public static final int main_act_text_style = 0x7f080012;
		public static final int umeng_fb_speech_dialog_style = 0x7f080013;
		public static final int umeng_fb_image_dialog_anim = 0x7f080014;
		public static final int ACPLDialog = 0x7f080015;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f080016;
		public static final int umeng_socialize_action_bar_item_im = 0x7f080017;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f080018;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f080019;
		public static final int umeng_socialize_popup_dialog = 0x7f08001a;
		public static final int umeng_socialize_dialog_animations = 0x7f08001b;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f08001c;
		public static final int umeng_socialize_shareboard_animation = 0x7f08001d;
		/**
		 * Theme_UMDialog (0x7f08001e) and Theme_UMDefault (0x7f08001f) are adjacent by value.
		 * Their uppercase names do not move them in this class's value-ordered listing.
		 */
		public static final int Theme_UMDialog = 0x7f08001e;
		public static final int Theme_UMDefault = 0x7f08001f;
		public static final int umeng_socialize_divider = 0x7f080020;
		public static final int umeng_socialize_list_item = 0x7f080021;
		public static final int umeng_socialize_edit_padding = 0x7f080022;
	}
	/**
	 * Groups of attributes. Each int[] lists Attr values in ascending order, and each companion
	 * constant named after the array plus an attribute name is a position in that array. The
	 * positions are plain literals, so they stay right only while the array keeps its order.
	 * Inserting an element shifts every later position, and every later index constant must be
	 * renumbered to match. The arrays are built when Styleable is first initialized; unlike the
	 * int constants, they are not copied into callers.
	 */
	public static final class Styleable {
		/**
		 * Ten elements, 0x7f010000 to 0x7f010009, each equal to an Attr field.
		 * RoundProgressBar[RoundProgressBar_roundWidth] is RoundProgressBar[3], which is
		 * 0x7f010003, the value of Attr.roundWidth. Valid indices are 0 to 9; an index of 10
		 * throws ArrayIndexOutOfBoundsException.
		 */
		public static final int[] RoundProgressBar = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009 };
		public static final int RoundProgressBar_roundColor = 0;
		public static final int RoundProgressBar_roundProgressColor = 1;
		public static final int RoundProgressBar_roundProgressColor2 = 2;
		public static final int RoundProgressBar_roundWidth = 3;
		public static final int RoundProgressBar_textColor = 4;
		public static final int RoundProgressBar_textSize = 5;
		public static final int RoundProgressBar_textSize_2 = 6;
		public static final int RoundProgressBar_max = 7;
		public static final int RoundProgressBar_textIsDisplayable = 8;
		/**
		 * The highest index, 9, one less than the array length of 10.
		 */
		public static final int RoundProgressBar_style = 9;
		/**
		 * One element, Attr.waveViewStyle, so Themes_waveViewStyle is 0 and Themes.length is 1.
		 */
		public static final int[] Themes = { 0x7f01001d };
		public static final int Themes_waveViewStyle = 0;
		/**
		 * Six elements, the Attr values 0x7f010017 to 0x7f01001c. WaveView[WaveView_wave_hz] is
		 * WaveView[5], 0x7f01001c, which equals Attr.wave_hz.
		 */
		public static final int[] WaveView = { 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c };
		public static final int WaveView_above_wave_color = 0;
		public static final int WaveView_blow_wave_color = 1;
		public static final int WaveView_progress = 2;
		public static final int WaveView_wave_length = 3;
		public static final int WaveView_wave_height = 4;
		public static final int WaveView_wave_hz = 5;
		/**
		 * Ten elements. Index 0, named CounterView_android_text, holds 0x0101014f. That value
		 * matches no Attr field and begins with different digits from every Attr value, yet it is
		 * still the smallest element, so ascending order holds. The other nine are Attr.prefix
		 * through Attr.type, so CounterView[CounterView_prefix] is CounterView[1], which is
		 * 0x7f010039.
		 */
		public static final int[] CounterView = { 0x0101014f, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041 };
		public static final int CounterView_android_text = 0;
		public static final int CounterView_prefix = 1;
		public static final int CounterView_suffix = 2;
		public static final int CounterView_timeInterval = 3;
		public static final int CounterView_incrementValue = 4;
		public static final int CounterView_startValue = 5;
		public static final int CounterView_endValue = 6;
		public static final int CounterView_formatText = 7;
		public static final int CounterView_autoStart = 8;
		public static final int CounterView_type = 9;
		/**
		 * Thirteen elements, 0x7f01000a to 0x7f010016. ArcProgress_arc_max is 3 because arc_max's
		 * value, 0x7f01000d, is the fourth element, even though arc_max is not fourth
		 * alphabetically.
		 */
		public static final int[] ArcProgress = { 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016 };
		public static final int ArcProgress_arc_progress = 0;
		public static final int ArcProgress_arc_angle = 1;
		public static final int ArcProgress_arc_stroke_width = 2;
		public static final int ArcProgress_arc_max = 3;
		public static final int ArcProgress_arc_unfinished_color = 4;
		public static final int ArcProgress_arc_finished_color = 5;
		public static final int ArcProgress_arc_text_size = 6;
		public static final int ArcProgress_arc_text_color = 7;
		public static final int ArcProgress_arc_suffix_text = 8;
		public static final int ArcProgress_arc_suffix_text_size = 9;
		public static final int ArcProgress_arc_suffix_text_padding = 10;
		public static final int ArcProgress_arc_bottom_text = 11;
		public static final int ArcProgress_arc_bottom_text_size = 12;
		/**
		 * Fifteen elements, 0x7f010060 to 0x7f01006e. The last index,
		 * DonutProgress_donut_inner_bottom_text_color = 14, points at 0x7f01006e, which is
		 * Attr.donut_inner_bottom_text_color.
		 */
		public static final int[] DonutProgress = { 0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063, 0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a, 0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e };
		public static final int DonutProgress_donut_progress = 0;
		public static final int DonutProgress_donut_max = 1;
		public static final int DonutProgress_donut_unfinished_color = 2;
		public static final int DonutProgress_donut_finished_color = 3;
		public static final int DonutProgress_donut_finished_stroke_width = 4;
		public static final int DonutProgress_donut_unfinished_stroke_width = 5;
		public static final int DonutProgress_donut_text_size = 6;
		public static final int DonutProgress_donut_text_color = 7;
		public static final int DonutProgress_donut_prefix_text = 8;
		public static final int DonutProgress_donut_suffix_text = 9;
		public static final int DonutProgress_donut_text = 10;
		public static final int DonutProgress_donut_background_color = 11;
		public static final int DonutProgress_donut_inner_bottom_text = 12;
		public static final int DonutProgress_donut_inner_bottom_text_size = 13;
		public static final int DonutProgress_donut_inner_bottom_text_color = 14;
		/**
		 * Four elements. ChangeLogListView_changeLogFileResourceUrl = 3 selects 0x7f010057, which
		 * is Attr.changeLogFileResourceUrl.
		 */
		public static final int[] ChangeLogListView = { 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057 };
		public static final int ChangeLogListView_rowLayoutId = 0;
		public static final int ChangeLogListView_rowHeaderLayoutId = 1;
		public static final int ChangeLogListView_changeLogFileResourceId = 2;
		public static final int ChangeLogListView_changeLogFileResourceUrl = 3;
		/**
		 * Eight elements, 0x7f010058 to 0x7f01005f. CircleProgress_circle_text_size = 4 selects
		 * 0x7f01005c, which is Attr.circle_text_size.
		 */
		public static final int[] CircleProgress = { 0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f };
		public static final int CircleProgress_circle_progress = 0;
		public static final int CircleProgress_circle_max = 1;
		public static final int CircleProgress_circle_unfinished_color = 2;
		public static final int CircleProgress_circle_finished_color = 3;
		public static final int CircleProgress_circle_text_size = 4;
		public static final int CircleProgress_circle_text_color = 5;
		public static final int CircleProgress_circle_prefix_text = 6;
		public static final int CircleProgress_circle_suffix_text = 7;
		/**
		 * Two elements. Value order puts card_name (0x7f010052) before card_image (0x7f010053).
		 */
		public static final int[] ItemCardView = { 0x7f010052, 0x7f010053 };
		public static final int ItemCardView_card_name = 0;
		public static final int ItemCardView_card_image = 1;
		/**
		 * Five elements, 0x7f01004c to 0x7f010050. Attr.SwipeBackLayoutStyle, 0x7f010051, is the
		 * next value but is not an element, so no SwipeBackLayout_ index refers to it.
		 */
		public static final int[] SwipeBackLayout = { 0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050 };
		public static final int SwipeBackLayout_edge_size = 0;
		public static final int SwipeBackLayout_edge_flag = 1;
		public static final int SwipeBackLayout_shadow_left = 2;
		public static final int SwipeBackLayout_shadow_right = 3;
		public static final int SwipeBackLayout_shadow_bottom = 4;
		/**
		 * Fourteen elements, 0x7f010081 to 0x7f01008e. Index constants follow element order, not
		 * names. CircularProgressButton_cpb_textComplete is 3 and cpb_textIdle is 4, because
		 * Attr.cpb_textComplete is 0x7f010084 and Attr.cpb_textIdle is 0x7f010085.
		 */
		public static final int[] CircularProgressButton = { 0x7f010081, 0x7f010082, 0x7f010083, 0x7f010084, 0x7f010085, 0x7f010086, 0x7f010087, 0x7f010088, 0x7f010089, 0x7f01008a, 0x7f01008b, 0x7f01008c, 0x7f01008d, 0x7f01008e };
		public static final int CircularProgressButton_cpb_selectorIdle = 0;
		public static final int CircularProgressButton_cpb_selectorComplete = 1;
		public static final int CircularProgressButton_cpb_selectorError = 2;
		public static final int CircularProgressButton_cpb_textComplete = 3;
		public static final int CircularProgressButton_cpb_textIdle = 4;
		public static final int CircularProgressButton_cpb_textError = 5;
		public static final int CircularProgressButton_cpb_textProgress = 6;
		public static final int CircularProgressButton_cpb_colorProgress = 7;
		public static final int CircularProgressButton_cpb_colorIndicator = 8;
		public static final int CircularProgressButton_cpb_colorIndicatorBackground = 9;
		public static final int CircularProgressButton_cpb_iconError = 10;
		public static final int CircularProgressButton_cpb_iconComplete = 11;
		public static final int CircularProgressButton_cpb_cornerRadius = 12;
		public static final int CircularProgressButton_cpb_paddingProgress = 13;
		/**
		 * The array's own name contains an underscore, so its index constants read
		 * AutoLayout_Layout_ followed by the attribute name. Index 0 is basewidth (0x7f01007e) and
		 * index 1 is baseheight (0x7f01007f).
		 */
		public static final int[] AutoLayout_Layout = { 0x7f01007e, 0x7f01007f };
		public static final int AutoLayout_Layout_layout_auto_basewidth = 0;
		public static final int AutoLayout_Layout_layout_auto_baseheight = 1;
		/**
		 * Fourteen elements, 0x7f010070 to 0x7f01007d. PagerSlidingTabStrip_tabTextSize = 13
		 * selects the last one, Attr.tabTextSize. SlidingTab below is a separate array over the
		 * psts...We attributes with only eleven elements. A PagerSlidingTabStrip index of 11 to 13
		 * used on SlidingTab would run past its end, and lower ones would pick the wrong
		 * attribute.
		 */
		public static final int[] PagerSlidingTabStrip = { 0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073, 0x7f010074, 0x7f010075, 0x7f010076, 0x7f010077, 0x7f010078, 0x7f010079, 0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d };
		public static final int PagerSlidingTabStrip_indicatorColor = 0;
		public static final int PagerSlidingTabStrip_underlineColor = 1;
		public static final int PagerSlidingTabStrip_dividerColor = 2;
		public static final int PagerSlidingTabStrip_indicatorHeight = 3;
		public static final int PagerSlidingTabStrip_underlineHeight = 4;
		public static final int PagerSlidingTabStrip_dividerPadding = 5;
		public static final int PagerSlidingTabStrip_tabPaddingLeftRight = 6;
		public static final int PagerSlidingTabStrip_scrollOffset = 7;
		public static final int PagerSlidingTabStrip_tabBackground = 8;
		public static final int PagerSlidingTabStrip_shouldExpand = 9;
		public static final int PagerSlidingTabStrip_textAllCaps = 10;
		public static final int PagerSlidingTabStrip_tabTextUnselectedColor = 11;
		public static final int PagerSlidingTabStrip_tabTextSelectedColor = 12;
		public static final int PagerSlidingTabStrip_tabTextSize = 13;
		/**
		 * One element, Attr.aspectRatio (0x7f01006f), so SquareLayout_aspectRatio is 0.
		 */
		public static final int[] SquareLayout = { 0x7f01006f };
		public static final int SquareLayout_aspectRatio = 0;
		/**
		 * Ten elements, 0x7f010042 to 0x7f01004b. RippleView_rv_zoomDuration is 3 because
		 * Attr.rv_zoomDuration is 0x7f010045, the fourth value, ahead of rv_color at 0x7f010046.
		 */
		public static final int[] RippleView = { 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b };
		public static final int RippleView_rv_alpha = 0;
		public static final int RippleView_rv_framerate = 1;
		public static final int RippleView_rv_rippleDuration = 2;
		public static final int RippleView_rv_zoomDuration = 3;
		public static final int RippleView_rv_color = 4;
		public static final int RippleView_rv_centered = 5;
		public static final int RippleView_rv_type = 6;
		public static final int RippleView_rv_ripplePadding = 7;
		public static final int RippleView_rv_zoom = 8;
		public static final int RippleView_rv_zoomScale = 9;
		/**
		 * One element, Attr.metro_divider (0x7f010080), so MetroLayout_metro_divider is 0.
		 */
		public static final int[] MetroLayout = { 0x7f010080 };
		public static final int MetroLayout_metro_divider = 0;
		/**
		 * Eleven elements, 0x7f01002e to 0x7f010038. SlidingTab_pstsTextAllCapsWe = 10 is the last
		 * valid index.
		 */
		public static final int[] SlidingTab = { 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038 };
		public static final int SlidingTab_pstsIndicatorColorWe = 0;
		public static final int SlidingTab_pstsUnderlineColorWe = 1;
		public static final int SlidingTab_pstsDividerColorWe = 2;
		public static final int SlidingTab_pstsIndicatorHeightWe = 3;
		public static final int SlidingTab_pstsUnderlineHeightWe = 4;
		public static final int SlidingTab_pstsDividerPaddingWe = 5;
		public static final int SlidingTab_pstsTabPaddingLeftRightWe = 6;
		public static final int SlidingTab_pstsScrollOffsetWe = 7;
		public static final int SlidingTab_pstsTabBackgroundWe = 8;
		public static final int SlidingTab_pstsShouldExpandWe = 9;
		public static final int SlidingTab_pstsTextAllCapsWe = 10;
		/**
		 * Sixteen elements, 0x7f01001e to 0x7f01002d, the largest array here.
		 * RoundCornerProgress_autoTextChange = 15 selects 0x7f01002d, which is
		 * Attr.autoTextChange.
		 */
		public static final int[] RoundCornerProgress = { 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d };
		public static final int RoundCornerProgress_progress1 = 0;
		public static final int RoundCornerProgress_backgroundPadding = 1;
		public static final int RoundCornerProgress_backgroundRadius = 2;
		public static final int RoundCornerProgress_iconSrc = 3;
		public static final int RoundCornerProgress_iconSize = 4;
		public static final int RoundCornerProgress_iconPadding = 5;
		public static final int RoundCornerProgress_headerColor = 6;
		public static final int RoundCornerProgress_progressColor = 7;
		public static final int RoundCornerProgress_backgroundColor = 8;
		public static final int RoundCornerProgress_textProgressColor = 9;
		public static final int RoundCornerProgress_textProgress = 10;
		public static final int RoundCornerProgress_textProgressUnit = 11;
		public static final int RoundCornerProgress_textProgressSize = 12;
		public static final int RoundCornerProgress_textProgressWidth = 13;
		public static final int RoundCornerProgress_textProgressPadding = 14;
		public static final int RoundCornerProgress_autoTextChange = 15;
	}
	/**
	 * Two xml ids, 0x7f050000 and 0x7f050001, listed in value order.
	 */
	public static final class Xml {
		public static final int device_admin = 0x7f050000;
		public static final int gdt_file_path = 0x7f050001;
	}
}
