package com.facebook.ads;

public final class R {

	/**
	 * The Class styleable.
	 */
	public static final class styleable {

		/** The Constant AdsAttrs. */
		public static final int[] AdsAttrs = {
					0x7f020022, 0x7f020023, 0x7f020024
		};
		
		/** The Constant AdsAttrs_adSize. */
		public static final int AdsAttrs_adSize = 0;
		
		/** The Constant AdsAttrs_adSizes. */
		public static final int AdsAttrs_adSizes = 1;
		
		/** The Constant AdsAttrs_adUnitId. */
		public static final int AdsAttrs_adUnitId = 2;
		
		/** The Constant FontFamily. */
		public static final int[] FontFamily = {
					0x7f020079, 0x7f02007a, 0x7f02007b, 0x7f02007c,
					0x7f02007d, 0x7f02007e
		};
		
		/** The Constant FontFamily_fontProviderAuthority. */
		public static final int FontFamily_fontProviderAuthority = 0;
		
		/** The Constant FontFamily_fontProviderCerts. */
		public static final int FontFamily_fontProviderCerts = 1;
		
		/** The Constant FontFamily_fontProviderFetchStrategy. */
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		
		/** The Constant FontFamily_fontProviderFetchTimeout. */
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		
		/** The Constant FontFamily_fontProviderPackage. */
		public static final int FontFamily_fontProviderPackage = 4;
		
		/** The Constant FontFamily_fontProviderQuery. */
		public static final int FontFamily_fontProviderQuery = 5;
		
		/** The Constant FontFamilyFont. */
		public static final int[] FontFamilyFont = {
					0x7f020077, 0x7f02007f, 0x7f020080
		};
		
		/** The Constant FontFamilyFont_font. */
		public static final int FontFamilyFont_font = 0;
		
		/** The Constant FontFamilyFont_fontStyle. */
		public static final int FontFamilyFont_fontStyle = 1;
		
		/** The Constant FontFamilyFont_fontWeight. */
		public static final int FontFamilyFont_fontWeight = 2;
		public static final int[] RecyclerView = {
				0x010100c4, 0x010100f1, 0x7f020072, 0x7f020073,
				0x7f020074, 0x7f020075, 0x7f020076, 0x7f020091,
				0x7f0200ba, 0x7f0200c6, 0x7f0200cc
		};
		
		/** The Constant RecyclerView_android_descendantFocusability. */
		public static final int RecyclerView_android_descendantFocusability = 1;
		
		/** The Constant RecyclerView_android_orientation. */
		public static final int RecyclerView_android_orientation = 0;
		
		/** The Constant RecyclerView_fastScrollEnabled. */
		public static final int RecyclerView_fastScrollEnabled = 2;
		
		/** The Constant RecyclerView_fastScrollHorizontalThumbDrawable. */
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
		
		/** The Constant RecyclerView_fastScrollHorizontalTrackDrawable. */
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
		
		/** The Constant RecyclerView_fastScrollVerticalThumbDrawable. */
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
		
		/** The Constant RecyclerView_fastScrollVerticalTrackDrawable. */
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
		
		/** The Constant RecyclerView_layoutManager. */
		public static final int RecyclerView_layoutManager = 7;
		
		/** The Constant RecyclerView_reverseLayout. */
		public static final int RecyclerView_reverseLayout = 8;
		
		/** The Constant RecyclerView_spanCount. */
		public static final int RecyclerView_spanCount = 9;
		
		/** The Constant RecyclerView_stackFromEnd. */
		public static final int RecyclerView_stackFromEnd = 10;

	}

	/**
	 * The Class id.
	 */
	public static final class id {
		
		/** The Constant action0. */
		public static final int action0 = 0x7f070006;
		
		public static final int actions = 0x7f070019;
		
		/** The Constant action_container. */
		public static final int action_container = 0x7f07000e;
		
		/** The Constant action_divider. */
		public static final int action_divider = 0x7f070010;
		
		/** The Constant action_image. */
		public static final int action_image = 0x7f070011;
		
		/** The Constant action_text. */
		public static final int action_text = 0x7f070018;
		
		/** The Constant async. */
		public static final int async = 0x7f070021;
		
		/** The Constant blocking. */
		public static final int blocking = 0x7f070023;
		
		/** The Constant cancel_action. */
		public static final int cancel_action = 0x7f070028;
		
		/** The Constant chronometer. */
		public static final int chronometer = 0x7f07002a;
		
		/** The Constant end_padder. */
		public static final int end_padder = 0x7f070036;
		
		/** The Constant forever. */
		public static final int forever = 0x7f070039;
		
		/** The Constant icon. */
		public static final int icon = 0x7f07003c;
		
		/** The Constant icon_group. */
		public static final int icon_group = 0x7f07003d;
		
		
		/** The Constant info. */
		public static final int info = 0x7f070044;
		
		/** The Constant italic. */
		public static final int italic = 0x7f070047;
		
		/** The Constant item_touch_helper_previous_elevation. */
		public static final int item_touch_helper_previous_elevation = 0x7f070048;
		
		/** The Constant line1. */
		public static final int line1 = 0x7f070049;
		
		/** The Constant line3. */
		public static final int line3 = 0x7f07004a;
		
		/** The Constant media_actions. */
		public static final int media_actions = 0x7f07004f;
		
		/** The Constant none. */
		public static final int none = 0x7f070054;
		
		/** The Constant normal. */
		public static final int normal = 0x7f070055;
		
		/** The Constant notification_background. */
		public static final int notification_background = 0x7f070056;
		
		/** The Constant notification_main_column. */
		public static final int notification_main_column = 0x7f070057;
		
		/** The Constant notification_main_column_container. */
		public static final int notification_main_column_container = 0x7f070058;
		public static final int radio = 0x7f07005c;
		
		/** The Constant right_icon. */
		public static final int right_icon = 0x7f07005d;
		
		/** The Constant right_side. */
		public static final int right_side = 0x7f07005e;
		
		/** The Constant status_bar_latest_event_content. */
		public static final int status_bar_latest_event_content = 0x7f07007c;
		
		/** The Constant text. */
		public static final int text = 0x7f070080;
		
		/** The Constant text2. */
		public static final int text2 = 0x7f070081;
		
		/** The Constant time. */
		public static final int time = 0x7f070084;
		public static final int title = 0x7f070085;
		
		/** The Constant wrap_content. */
		public static final int wrap_content = 0x7f070093;
		
		/**
		 * Instantiates a new id.
		 */
		public id() {}
	}

	/**
	 * The Class string.
	 */
	public static final class string {
		
		/** The Constant common_google_play_services_unknown_issue. */
		public static final int common_google_play_services_unknown_issue = 0x7f0d0022;
		public static final int status_bar_notification_info_overflow = 0x7f0d002f;
		
		/**
		 * Instantiates a new string.
		 */
		public string() {}
	}
	
	
	
	/**
	 * The Class layout.
	 */
	public static final class layout {
		public static final int notification_action = 0x7f09001f;
		
		/** The Constant notification_action_tombstone. */
		public static final int notification_action_tombstone = 0x7f090020;
		public static final int notification_media_action = 0x7f090021;
		public static final int notification_media_cancel_action = 0x7f090022;
		public static final int notification_template_big_media = 0x7f090023;
		public static final int notification_template_big_media_narrow = 0x7f090025;
		public static final int notification_template_big_media_narrow_custom = 0x7f090026;
		public static final int notification_template_big_media_custom = 0x7f090024;
		public static final int notification_template_custom_big = 0x7f090027;
		public static final int notification_template_icon_group = 0x7f090028;
		public static final int notification_template_lines_media = 0x7f090029;
		public static final int notification_template_media = 0x7f09002a;
		public static final int notification_template_media_custom = 0x7f09002b;
		public static final int notification_template_part_chronometer = 0x7f09002c;
		public static final int notification_template_part_time = 0x7f09002d;
		
		/**
		 * Instantiates a new layout.
		 */
		public layout() {}
	}
	
	
	
	/**
	 * The Class integer.
	 */
	public static final class integer {
		public static final int cancel_button_image_alpha = 0x7f080002;
		public static final int google_play_services_version = 0x7f080004;
		public static final int status_bar_notification_info_maxnum = 0x7f080005;
		
		/**
		 * Instantiates a new integer.
		 */
		public integer() {}
	}
	
	
	
	/**
	 * The Class drawable.
	 */
	public static final class drawable {
		
		/** The Constant notification_action_background. */
		public static final int notification_action_background = 0x7f06005b;
		public static final int notification_bg = 0x7f06005c;
		public static final int notification_bg_low = 0x7f06005d;
		public static final int notification_bg_low_normal = 0x7f06005e;
		public static final int notification_bg_low_pressed = 0x7f06005f;
		public static final int notification_bg_normal = 0x7f060060;
		public static final int notification_bg_normal_pressed = 0x7f060061;
		
		/** The Constant notification_icon_background. */
		public static final int notification_icon_background = 0x7f060062;
		public static final int notification_template_icon_bg = 0x7f060063;
		public static final int notification_template_icon_low_bg = 0x7f060064;
		public static final int notification_tile_bg = 0x7f060065;
		public static final int notify_panel_notification_icon_bg = 0x7f060066;
		
		/**
		 * Instantiates a new drawable.
		 */
		public drawable() {}
	}
	
	
	
	/**
	 * The Class dimen.
	 */
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 0x7f05004c;
		public static final int compat_button_inset_vertical_material = 0x7f05004d;
		public static final int compat_button_padding_horizontal_material = 0x7f05004e;
		public static final int compat_button_padding_vertical_material = 0x7f05004f;
		
		/** The Constant compat_control_corner_material. */
		public static final int compat_control_corner_material = 0x7f050050;
		
		/** The Constant fastscroll_default_thickness. */
		public static final int fastscroll_default_thickness = 0x7f050053;
		public static final int fastscroll_margin = 0x7f050054;
		public static final int fastscroll_minimum_range = 0x7f050055;
		
		/** The Constant item_touch_helper_max_drag_scroll_per_frame. */
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f05005d;
		
		/** The Constant item_touch_helper_swipe_escape_max_velocity. */
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f05005e;
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f05005f;
		public static final int notification_action_icon_size = 0x7f050060;
		public static final int notification_action_text_size = 0x7f050061;
		public static final int notification_big_circle_margin = 0x7f050062;
		public static final int notification_content_margin_start = 0x7f050063;
		public static final int notification_large_icon_height = 0x7f050064;
		public static final int notification_large_icon_width = 0x7f050065;
		public static final int notification_main_column_padding_top = 0x7f050066;
		public static final int notification_media_narrow_margin = 0x7f050067;
		public static final int notification_right_icon_size = 0x7f050068;
		public static final int notification_right_side_padding_top = 0x7f050069;
		public static final int notification_small_icon_background_padding = 0x7f05006a;
		public static final int notification_small_icon_size_as_large = 0x7f05006b;
		public static final int notification_subtext_size = 0x7f05006c;
		public static final int notification_top_pad = 0x7f05006d;
		public static final int notification_top_pad_large_text = 0x7f05006e;
		
		/**
		 * Instantiates a new dimen.
		 */
		public dimen() {}
	}
	
	
	
	/**
	 * The Class color.
	 */
	public static final class color {
		
		/** The Constant notification_action_color_filter. */
		public static final int notification_action_color_filter = 0x7f04003e;
		
		/** The Constant notification_icon_bg_color. */
		public static final int notification_icon_bg_color = 0x7f04003f;
		
		/** The Constant notification_material_background_media_default_color. */
		public static final int notification_material_background_media_default_color = 0x7f040040;
		
		/** The Constant primary_text_default_material_dark. */
		public static final int primary_text_default_material_dark = 0x7f040045;
		
		/** The Constant ripple_material_light. */
		public static final int ripple_material_light = 0x7f04004a;
		
		/** The Constant secondary_text_default_material_dark. */
		public static final int secondary_text_default_material_dark = 0x7f04004b;
		
		/** The Constant secondary_text_default_material_light. */
		public static final int secondary_text_default_material_light = 0x7f04004c;
		
		/**
		 * Instantiates a new color.
		 */
		public color() {}
	}
	
	

	/**
	 * The Class bool.
	 */
	public static final class bool {
		
		/** The Constant abc_action_bar_embed_tabs. */
		public static final int abc_action_bar_embed_tabs = 0x7f030000;
		
		/**
		 * Instantiates a new bool.
		 */
		public bool() {}
	}
	
	

	/**
	 * The Class style.
	 */
	public static final class style {
		
		/** The Constant TextAppearance_Compat_Notification. */
		public static final int TextAppearance_Compat_Notification = 0x7f0e00fb;
		
		/** The Constant TextAppearance_Compat_Notification_Info. */
		public static final int TextAppearance_Compat_Notification_Info = 0x7f0e00fc;
		
		/** The Constant TextAppearance_Compat_Notification_Info_Media. */
		public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0e00fd;
		
		/** The Constant TextAppearance_Compat_Notification_Line2. */
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e00fe;
		
		/** The Constant TextAppearance_Compat_Notification_Line2_Media. */
		public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0e00ff;
		
		/** The Constant TextAppearance_Compat_Notification_Media. */
		public static final int TextAppearance_Compat_Notification_Media = 0x7f0e0100;
		
		/** The Constant TextAppearance_Compat_Notification_Time. */
		public static final int TextAppearance_Compat_Notification_Time = 0x7f0e0101;
		
		/** The Constant TextAppearance_Compat_Notification_Time_Media. */
		public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0e0102;
		
		/** The Constant TextAppearance_Compat_Notification_Title. */
		public static final int TextAppearance_Compat_Notification_Title = 0x7f0e0103;
		
		/** The Constant TextAppearance_Compat_Notification_Title_Media. */
		public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0e0104;
		
		/** The Constant Theme_IAPTheme. */
		public static final int Theme_IAPTheme = 0x7f0e011d;
		
		/** The Constant Widget_Compat_NotificationActionContainer. */
		public static final int Widget_Compat_NotificationActionContainer = 0x7f0e016d;
		
		/** The Constant Widget_Compat_NotificationActionText. */
		public static final int Widget_Compat_NotificationActionText = 0x7f0e016e;
		
		/**
		 * Instantiates a new style.
		 */
		public style() {}
	}
	
	

	/**
	 * The Class attr.
	 */
	public static final class attr {
		
		/** The Constant adSize. */
		public static final int adSize = 0x7f020022;
		
		/** The Constant adSizes. */
		public static final int adSizes = 0x7f020023;
		
		/** The Constant adUnitId. */
		public static final int adUnitId = 0x7f020024;
		
		/** The Constant fastScrollEnabled. */
		public static final int fastScrollEnabled = 0x7f020072;
		
		/** The Constant fastScrollHorizontalThumbDrawable. */
		public static final int fastScrollHorizontalThumbDrawable = 0x7f020073;
		
		/** The Constant fastScrollHorizontalTrackDrawable. */
		public static final int fastScrollHorizontalTrackDrawable = 0x7f020074;
		
		/** The Constant fastScrollVerticalThumbDrawable. */
		public static final int fastScrollVerticalThumbDrawable = 0x7f020075;
		
		/** The Constant fastScrollVerticalTrackDrawable. */
		public static final int fastScrollVerticalTrackDrawable = 0x7f020076;
		
		/** The Constant font. */
		public static final int font = 0x7f020077;
		
		/** The Constant fontProviderAuthority. */
		public static final int fontProviderAuthority = 0x7f020079;
		
		/** The Constant fontProviderCerts. */
		public static final int fontProviderCerts = 0x7f02007a;
		
		/** The Constant fontProviderFetchStrategy. */
		public static final int fontProviderFetchStrategy = 0x7f02007b;
		
		/** The Constant fontProviderFetchTimeout. */
		public static final int fontProviderFetchTimeout = 0x7f02007c;
		
		/** The Constant fontProviderPackage. */
		public static final int fontProviderPackage = 0x7f02007d;
		
		/** The Constant fontProviderQuery. */
		public static final int fontProviderQuery = 0x7f02007e;
		
		/** The Constant fontStyle. */
		public static final int fontStyle = 0x7f02007f;
		
		/** The Constant fontWeight. */
		public static final int fontWeight = 0x7f020080;
		
		/** The Constant layoutManager. */
		public static final int layoutManager = 0x7f020091;
		
		/** The Constant reverseLayout. */
		public static final int reverseLayout = 0x7f0200ba;
		
		/** The Constant spanCount. */
		public static final int spanCount = 0x7f0200c6;
		
		/** The Constant stackFromEnd. */
		public static final int stackFromEnd = 0x7f0200cc;
		
		
		/**
		 * Instantiates a new attr.
		 */
		public attr() {}
	}

	/**
	 * Instantiates a new r.
	 */
	public R() {}
}
