package me.bakumon.moneykeeper;

public final class R {

	/**
	 * Drawable resource ids for this app, one int per drawable name. Each value must equal the id the
	 * packaged resource table gives that name. A mismatched value makes a lookup such as getDrawable
	 * resolve a different image or throw Resources.NotFoundException. Names are in alphabetical order,
	 * and entry numbers rise with that order.
	 */
	public static final class drawable {

		/**
		 * Ids follow the 0xPPTTEEEE layout: package byte, type byte, 16-bit entry index. Here
		 * 0x7f080007 splits into package 0x7f, type 0x08 and entry 0x0007. Every field in this class
		 * shares the 0x7f08 prefix, so only the entry index tells them apart. Entry indices need not
		 * be consecutive.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
		public static final int abc_action_bar_item_background_material = 0x7f080008;
		public static final int abc_btn_borderless_material = 0x7f080009;
		public static final int abc_btn_check_material = 0x7f08000a;
		public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
		public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
		public static final int abc_btn_colored_material = 0x7f08000e;
		public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
		public static final int abc_btn_radio_material = 0x7f080010;
		public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
		public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
		public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
		public static final int abc_cab_background_internal_bg = 0x7f080016;
		public static final int abc_cab_background_top_material = 0x7f080017;
		public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
		public static final int abc_control_background_material = 0x7f080019;
		public static final int abc_dialog_material_background = 0x7f08001a;
		public static final int abc_edit_text_material = 0x7f08001b;
		public static final int abc_ic_ab_back_material = 0x7f08001c;
		public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
		public static final int abc_ic_clear_material = 0x7f08001e;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
		public static final int abc_ic_go_search_api_material = 0x7f080020;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
		public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
		public static final int abc_ic_menu_overflow_material = 0x7f080023;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
		public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
		public static final int abc_ic_search_api_material = 0x7f080027;
		public static final int abc_ic_star_black_16dp = 0x7f080028;
		public static final int abc_ic_star_black_36dp = 0x7f080029;
		public static final int abc_ic_star_black_48dp = 0x7f08002a;
		public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
		public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
		public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
		public static final int abc_ic_voice_search_api_material = 0x7f08002e;
		public static final int abc_item_background_holo_dark = 0x7f08002f;
		public static final int abc_item_background_holo_light = 0x7f080030;
		public static final int abc_list_divider_material = 0x7f080031;
		public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
		public static final int abc_list_focused_holo = 0x7f080033;
		public static final int abc_list_longpressed_holo = 0x7f080034;
		public static final int abc_list_pressed_holo_dark = 0x7f080035;
		public static final int abc_list_pressed_holo_light = 0x7f080036;
		public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
		public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
		public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
		public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
		public static final int abc_list_selector_holo_dark = 0x7f08003b;
		public static final int abc_list_selector_holo_light = 0x7f08003c;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
		public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
		public static final int abc_ratingbar_indicator_material = 0x7f08003f;
		public static final int abc_ratingbar_material = 0x7f080040;
		public static final int abc_ratingbar_small_material = 0x7f080041;
		public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
		public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
		public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
		public static final int abc_seekbar_thumb_material = 0x7f080047;
		public static final int abc_seekbar_tick_mark_material = 0x7f080048;
		public static final int abc_seekbar_track_material = 0x7f080049;
		public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
		public static final int abc_spinner_textfield_background_material = 0x7f08004b;
		public static final int abc_switch_thumb_material = 0x7f08004c;
		public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
		public static final int abc_tab_indicator_material = 0x7f08004e;
		public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
		public static final int abc_text_cursor_material = 0x7f080050;
		public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
		public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
		public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
		public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
		public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
		public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
		public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
		public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
		public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
		public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
		public static final int abc_textfield_search_material = 0x7f08005b;
		public static final int abc_vector_test = 0x7f08005c;
		public static final int account_arrow = 0x7f08005d;
		public static final int avd_hide_password = 0x7f080079;
		public static final int avd_show_password = 0x7f08007a;
		public static final int bg_account_task_btn = 0x7f080086;
		public static final int bg_add_record_title = 0x7f080089;
		public static final int bg_date = 0x7f080092;
		public static final int bg_fab = 0x7f08009b;
		public static final int bg_frag_account_top = 0x7f08009d;
		public static final int bg_gradient = 0x7f0800a3;
		public static final int bg_gradient_315 = 0x7f0800a4;
		public static final int bg_item = 0x7f0800a5;
		public static final int bill_empty_bottom = 0x7f0800c0;
		public static final int bill_empty_top = 0x7f0800c1;
		public static final int brvah_sample_footer_loading = 0x7f0800d0;
		public static final int brvah_sample_footer_loading_progress = 0x7f0800d1;
		public static final int design_bottom_navigation_item_background = 0x7f080123;
		public static final int design_fab_background = 0x7f080124;
		public static final int design_ic_visibility = 0x7f080125;
		public static final int design_ic_visibility_off = 0x7f080126;
		public static final int design_password_eye = 0x7f080127;
		public static final int design_snackbar_background = 0x7f080128;
		public static final int ic_account_table = 0x7f080197;
		public static final int ic_add = 0x7f08019a;
		public static final int ic_add_black_24dp = 0x7f08019b;
		public static final int ic_arrow_down = 0x7f08019d;
		public static final int ic_arrow_right = 0x7f08019e;
		public static final int ic_back = 0x7f0801a1;
		public static final int ic_check = 0x7f0801a8;
		/**
		 * Declared without an initializer, so this is a blank final rather than a compile-time
		 * constant. Code that reads it loads the field at run time and triggers class initialization,
		 * instead of having the value inlined. For the same reason it cannot appear as a switch case
		 * label, unlike the initialized fields around it.
		 */
		public static final int ic_close_record;
		public static final int ic_fab_add = 0x7f0801b1;
		public static final int ic_help = 0x7f0801b7;
		public static final int ic_input_delete = 0x7f0801bf;
		public static final int ic_launcher_background = 0x7f0801c5;
		public static final int ic_launcher_foreground = 0x7f0801c6;
		public static final int ic_money = 0x7f0801d8;
		public static final int ic_money_select = 0x7f0801d9;
		public static final int ic_mtrl_chip_checked_black = 0x7f0801dd;
		public static final int ic_mtrl_chip_checked_circle = 0x7f0801de;
		public static final int ic_mtrl_chip_close_circle = 0x7f0801df;
		public static final int ic_navi_account = 0x7f0801ee;
		public static final int ic_navi_account_select = 0x7f0801ef;
		public static final int ic_navi_activity = 0x7f0801f0;
		public static final int ic_navi_activity_select = 0x7f0801f1;
		public static final int ic_navi_idiom = 0x7f0801f4;
		public static final int ic_navi_idiom_select = 0x7f0801f5;
		public static final int ic_navi_me = 0x7f0801f9;
		public static final int ic_navi_me_select = 0x7f0801fa;
		public static final int ic_privacy = 0x7f080209;
		public static final int ic_setting = 0x7f08020f;
		public static final int ic_share = 0x7f080210;
		public static final int ic_statistics = 0x7f080213;
		public static final int mdtp_done_background_color = 0x7f08028f;
		public static final int mdtp_done_background_color_dark = 0x7f080290;
		public static final int mdtp_material_button_background = 0x7f080291;
		public static final int mdtp_material_button_selected = 0x7f080292;
		public static final int mtrl_tabs_default_indicator = 0x7f0802aa;
		public static final int navigation_empty_icon = 0x7f0802bc;
		public static final int notification_action_background = 0x7f0802cc;
		public static final int notification_bg = 0x7f0802cd;
		public static final int notification_bg_low = 0x7f0802ce;
		public static final int notification_bg_low_normal = 0x7f0802cf;
		public static final int notification_bg_low_pressed = 0x7f0802d0;
		public static final int notification_bg_normal = 0x7f0802d1;
		public static final int notification_bg_normal_pressed = 0x7f0802d2;
		public static final int notification_icon_background = 0x7f0802d3;
		public static final int notification_template_icon_bg = 0x7f0802d4;
		public static final int notification_template_icon_low_bg = 0x7f0802d5;
		public static final int notification_tile_bg = 0x7f0802d6;
		public static final int notify_panel_notification_icon_bg = 0x7f0802d7;
		public static final int selector_tab_left = 0x7f08030b;
		public static final int selector_tab_right = 0x7f08030c;
		public static final int tooltip_frame_dark = 0x7f080369;
		public static final int tooltip_frame_light = 0x7f08036a;
		/**
		 * Blank final for the same reason as ic_close_record. Its value is set in the static block
		 * below. Reading it before this class finishes initializing is not possible from outside,
		 * because the first access runs that block.
		 */
		public static final int white_radius;

		static {
			// Each blank final must be assigned exactly once here; the compiler rejects the class if
			// one is left unset or set twice. The values still follow the sorted-name order.
			// 0x7f0801ad sits between ic_check (0x7f0801a8) and ic_fab_add (0x7f0801b1). 0x7f0803df
			// comes after tooltip_frame_light (0x7f08036a).
			ic_close_record = 0x7f0801ad;
			white_radius = 0x7f0803df;
		}
	}
}
