/*
 * Gathers drawable resource ids into one class by copying each one, field for field, from
 * ResourceIds, so callers can reach these ids through DrawableIds. The class holds no logic and no
 * mutable state. Every member is a public static final int whose value comes straight from the
 * ResourceIds field of the same name.
 */
package unnamed;

import com.tt.miniapp.ResourceIds;

/**
 * Holds only static fields and is final, so it cannot be subclassed. Each field name is identical
 * to the ResourceIds field it reads, so renaming or removing an id in ResourceIds must be mirrored
 * here, or this class will fail to compile.
 */
public final class DrawableIds {

    /**
     * If the ResourceIds field is a compile-time constant, javac copies its value into this field
     * and into any code that reads it, so a changed id takes effect only after those callers are
     * recompiled. If it is not a compile-time constant, the value is read once, when DrawableIds
     * is first initialized.
     */
    public static final int bdp_lefterbackicon_titlebar_light2_rtl = ResourceIds.bdp_lefterbackicon_titlebar_light2_rtl;
    public static final int bdp_lefterbackicon_titlebar_light_rtl = ResourceIds.bdp_lefterbackicon_titlebar_light_rtl;
    /**
     * The bdpapp_ entries, down to bdpapp_titlebar_bg_light, largely repeat suffixes that appear
     * again below under the microapp_m_ prefix (for example bdpapp_m_toast_fail and
     * microapp_m_toast_fail). Each is its own field bound to its own ResourceIds field, so the
     * prefix a caller chooses decides which id it gets.
     */
    public static final int bdpapp_lefterbackicon_titlebar_dark = ResourceIds.bdpapp_lefterbackicon_titlebar_dark;
    public static final int bdpapp_lefterbackicon_titlebar_light = ResourceIds.bdpapp_lefterbackicon_titlebar_light;
    public static final int bdpapp_lefterbackicon_titlebar_light2 = ResourceIds.bdpapp_lefterbackicon_titlebar_light2;
    public static final int bdpapp_leftercloseicon_titlebar_light = ResourceIds.bdpapp_leftercloseicon_titlebar_light;
    public static final int bdpapp_m_bg_slide_hint = ResourceIds.bdpapp_m_bg_slide_hint;
    public static final int bdpapp_m_button_switch_all = ResourceIds.bdpapp_m_button_switch_all;
    public static final int bdpapp_m_icon_about_menu_item = ResourceIds.bdpapp_m_icon_about_menu_item;
    public static final int bdpapp_m_icon_back_home_menu_item = ResourceIds.bdpapp_m_icon_back_home_menu_item;
    public static final  int bdpapp_m_icon_badge_more = ResourceIds.bdpapp_m_icon_badge_more;
    public static final int bdpapp_m_icon_end_record_problem_menu_item = ResourceIds.bdpapp_m_icon_end_record_problem_menu_item;
    public static final int bdpapp_m_icon_favorite_miniapp_menu_item = ResourceIds.bdpapp_m_icon_favorite_miniapp_menu_item;
    public static final int bdpapp_m_icon_feedback_helper_menu_item = ResourceIds.bdpapp_m_icon_feedback_helper_menu_item;
    public static final int bdpapp_m_icon_project_mode_menu_item = ResourceIds.bdpapp_m_icon_project_mode_menu_item;
    public static final int bdpapp_m_icon_remove_favorite_miniapp_menu_item = ResourceIds.bdpapp_m_icon_remove_favorite_miniapp_menu_item;
    public static final int bdpapp_m_icon_restart_miniapp_menu_item = ResourceIds.bdpapp_m_icon_restart_miniapp_menu_item;
    public static final int bdpapp_m_icon_see_profile_menu_item = ResourceIds.bdpapp_m_icon_see_profile_menu_item;
    public static final int bdpapp_m_icon_settings_menu_item = ResourceIds.bdpapp_m_icon_settings_menu_item;
    public static final int bdpapp_m_icon_share_menu_item = ResourceIds.bdpapp_m_icon_share_menu_item;
    public static final int bdpapp_m_icon_shortcut_menu_item = ResourceIds.bdpapp_m_icon_shortcut_menu_item;
    public static final  int bdpapp_m_icon_start_record_problem_menu_item = ResourceIds.bdpapp_m_icon_start_record_problem_menu_item;
    public static final int bdpapp_m_icon_start_v_consonle_menu_item = ResourceIds.bdpapp_m_icon_start_v_consonle_menu_item;
    public static final int bdpapp_m_loading_progress = ResourceIds.bdpapp_m_loading_progress;
    public static final int bdpapp_m_off_switch_all = ResourceIds.bdpapp_m_off_switch_all;
    public static final int bdpapp_m_on_switch_all = ResourceIds.bdpapp_m_on_switch_all;
    public static final  int bdpapp_m_scroll_indicator = ResourceIds.bdpapp_m_scroll_indicator;
    public static final int bdpapp_m_shape_round_corner_4dp_white = ResourceIds.bdpapp_m_shape_round_corner_4dp_white;
    public static final int bdpapp_m_switch_track = ResourceIds.bdpapp_m_switch_track;
    public static final  int bdpapp_m_titlebar_close_dark = ResourceIds.bdpapp_m_titlebar_close_dark;
    public static final int bdpapp_m_titlebar_close_light = ResourceIds.bdpapp_m_titlebar_close_light;
    public static final int bdpapp_m_titlebar_home_dark = ResourceIds.bdpapp_m_titlebar_home_dark;
    public static final int bdpapp_m_titlebar_loading_dark = ResourceIds.bdpapp_m_titlebar_loading_dark;
    public static final int bdpapp_m_titlebar_loading_light = ResourceIds.bdpapp_m_titlebar_loading_light;
    public static final int bdpapp_m_titlebar_menu_more_dark = ResourceIds.bdpapp_m_titlebar_menu_more_dark;
    public static final int bdpapp_m_titlebar_menu_more_light = ResourceIds.bdpapp_m_titlebar_menu_more_light;
    public static final int bdpapp_m_toast_fail = ResourceIds.bdpapp_m_toast_fail;
    public static final int bdpapp_m_toast_loading = ResourceIds.bdpapp_m_toast_loading;
    public static final int bdpapp_m_toast_success = ResourceIds.bdpapp_m_toast_success;
    public static final int bdpapp_titlebar_bg_dark = ResourceIds.bdpapp_titlebar_bg_dark;
    public static final int bdpapp_titlebar_bg_light = ResourceIds.bdpapp_titlebar_bg_light;
    /**
     * Follows the same copy pattern as every other field; it is the only entry with this prefix.
     */
    public static final int commerce_ic_commerce_float_video_close = ResourceIds.commerce_ic_commerce_float_video_close;
    /**
     * The microapp_g_ entries share several suffixes with microapp_m_ entries (bg_slide_hint,
     * scroll_indicator, shape_round_corner_4dp_white) but read separate ResourceIds fields, so the
     * two sets are not interchangeable by name.
     */
    public static final int microapp_g_bg_slide_hint = ResourceIds.microapp_g_bg_slide_hint;
    public static final int microapp_g_scroll_indicator = ResourceIds.microapp_g_scroll_indicator;
    public static final int microapp_g_shape_round_corner_4dp_white = ResourceIds.microapp_g_shape_round_corner_4dp_white;
    public static final int microapp_g_volume_call = ResourceIds.microapp_g_volume_call;
    public static final int microapp_g_volume_music = ResourceIds.microapp_g_volume_music;
    public static final int microapp_g_volume_progress = ResourceIds.microapp_g_volume_progress;
    public static final int microapp_g_volume_progress_bg = ResourceIds.microapp_g_volume_progress_bg;
    public static final int microapp_g_volume_progress_fg = ResourceIds.microapp_g_volume_progress_fg;
    public static final int microapp_g_volume_thumb = ResourceIds.microapp_g_volume_thumb;
    /**
     * Several ids come in pairs where one name adds a _support_rtl suffix, as here and with
     * faq_list_more and ic_back. The two are independent fields, and nothing in this class picks
     * between them, so the calling code must select the variant it needs.
     */
    public static final int microapp_m_about_goto = ResourceIds.microapp_m_about_goto;
    public static final int microapp_m_about_goto_support_rtl = ResourceIds.microapp_m_about_goto_support_rtl;
    public static final int microapp_m_abp_ic_micro_close = ResourceIds.microapp_m_abp_ic_micro_close;
    public static final int microapp_m_action_btn = ResourceIds.microapp_m_action_btn;
    public static final int microapp_m_addimage_feedback = ResourceIds.microapp_m_addimage_feedback;
    public static final int microapp_m_address_clear_icon = ResourceIds.microapp_m_address_clear_icon;
    public static final int microapp_m_anchor_btn_add_icon = ResourceIds.microapp_m_anchor_btn_add_icon;
    public static final int microapp_m_anchor_btn_remove_icon = ResourceIds.microapp_m_anchor_btn_remove_icon;
    public static final int microapp_m_anchor_btn_shape = ResourceIds.microapp_m_anchor_btn_shape;
    public static final int microapp_m_bg_slide_hint = ResourceIds.microapp_m_bg_slide_hint;
    public static final int microapp_m_bg_subscription_item = ResourceIds.microapp_m_bg_subscription_item;
    public static final int microapp_m_black_asc_gradient = ResourceIds.microapp_m_black_asc_gradient;
    public static final int microapp_m_black_desc_gradient = ResourceIds.microapp_m_black_desc_gradient;
    public static final int microapp_m_btn_red_normal = ResourceIds.microapp_m_btn_red_normal;
    public static final int microapp_m_btn_selected = ResourceIds.microapp_m_btn_selected;
    public static final int microapp_m_btn_unselected = ResourceIds.microapp_m_btn_unselected;
    public static final int microapp_m_button_switch_all = ResourceIds.microapp_m_button_switch_all;
    /**
     * Names are kept exactly as ResourceIds spells them, here and in entries such as
     * microapp_m_map_destinaion and the _consonle_ menu items, so references must use this
     * spelling.
     */
    public static final int microapp_m_camer = ResourceIds.microapp_m_camer;
    public static final int microapp_m_cb_unchecked = ResourceIds.microapp_m_cb_unchecked;
    public static final int microapp_m_cb_unchecked_2 = ResourceIds.microapp_m_cb_unchecked_2;
    public static final int microapp_m_circle_question = ResourceIds.microapp_m_circle_question;
    public static final int microapp_m_circle_selected = ResourceIds.microapp_m_circle_selected;
    public static final int microapp_m_circle_unselect = ResourceIds.microapp_m_circle_unselect;
    public static final int microapp_m_confirmbar_boder = ResourceIds.microapp_m_confirmbar_boder;
    public static final int microapp_m_default_check = ResourceIds.microapp_m_default_check;
    public static final int microapp_m_default_image = ResourceIds.microapp_m_default_image;
    public static final int microapp_m_deleteimage_feedback = ResourceIds.microapp_m_deleteimage_feedback;
    public static final int microapp_m_dialog_bg = ResourceIds.microapp_m_dialog_bg;
    public static final int microapp_m_dialog_more_game_bg = ResourceIds.microapp_m_dialog_more_game_bg;
    public static final int microapp_m_dialog_more_game_btn_bg = ResourceIds.microapp_m_dialog_more_game_btn_bg;
    public static final int microapp_m_dialog_more_game_list_bg = ResourceIds.microapp_m_dialog_more_game_list_bg;
    public static final int microapp_m_dialog_more_game_list_scrollbar = ResourceIds.microapp_m_dialog_more_game_list_scrollbar;
    public static final int microapp_m_dialog_vi_et_bg = ResourceIds.microapp_m_dialog_vi_et_bg;
    public static final int microapp_m_dialog_vi_et_cursor = ResourceIds.microapp_m_dialog_vi_et_cursor;
    public static final int microapp_m_divider_menu_item = ResourceIds.microapp_m_divider_menu_item;
    public static final int microapp_m_faq_list_more = ResourceIds.microapp_m_faq_list_more;
    public static final int microapp_m_faq_list_more_support_rtl = ResourceIds.microapp_m_faq_list_more_support_rtl;
    public static final int microapp_m_favorite_close = ResourceIds.microapp_m_favorite_close;
    public static final int microapp_m_favorite_guide_add = ResourceIds.microapp_m_favorite_guide_add;
    public static final int microapp_m_favorite_guide_bar = ResourceIds.microapp_m_favorite_guide_bar;
    public static final int microapp_m_favorite_guide_close = ResourceIds.microapp_m_favorite_guide_close;
    public static final int microapp_m_feedback_add_icon = ResourceIds.microapp_m_feedback_add_icon;
    public static final int microapp_m_feedback_contact_error = ResourceIds.microapp_m_feedback_contact_error;
    public static final int microapp_m_feedback_delete = ResourceIds.microapp_m_feedback_delete;
    public static final int microapp_m_feedback_detail_useful = ResourceIds.microapp_m_feedback_detail_useful;
    public static final int microapp_m_feedback_detail_useful_red = ResourceIds.microapp_m_feedback_detail_useful_red;
    public static final int microapp_m_feedback_detail_useful_white = ResourceIds.microapp_m_feedback_detail_useful_white;
    public static final int microapp_m_feedback_load_image_gray_bg = ResourceIds.microapp_m_feedback_load_image_gray_bg;
    public static final int microapp_m_feedback_qa = ResourceIds.microapp_m_feedback_qa;
    public static final int microapp_m_game_follow_btn_bg = ResourceIds.microapp_m_game_follow_btn_bg;
    public static final int microapp_m_game_follow_dialog_bg = ResourceIds.microapp_m_game_follow_dialog_bg;
    public static final int microapp_m_game_icon_default = ResourceIds.microapp_m_game_icon_default;
    public static final int microapp_m_game_tip = ResourceIds.microapp_m_game_tip;
    public static final int microapp_m_guide_favourite_bubble_bg = ResourceIds.microapp_m_guide_favourite_bubble_bg;
    public static final int microapp_m_ic_back = ResourceIds.microapp_m_ic_back;
    public static final int microapp_m_ic_back_support_rtl = ResourceIds.microapp_m_ic_back_support_rtl;
    /**
     * The microapp_m_icon_*_menu_item entries match the bdpapp_m_icon_*_menu_item entries above
     * one for one, except for microapp_m_icon_map_mark, which has no bdpapp_ counterpart.
     */
    public static final int microapp_m_icon_about_menu_item = ResourceIds.microapp_m_icon_about_menu_item;
    public static final int microapp_m_icon_back_home_menu_item = ResourceIds.microapp_m_icon_back_home_menu_item;
    public static final int microapp_m_icon_badge_more = ResourceIds.microapp_m_icon_badge_more;
    public static final int microapp_m_icon_end_record_problem_menu_item = ResourceIds.microapp_m_icon_end_record_problem_menu_item;
    public static final int microapp_m_icon_favorite_miniapp_menu_item = ResourceIds.microapp_m_icon_favorite_miniapp_menu_item;
    public static final int microapp_m_icon_feedback_helper_menu_item = ResourceIds.microapp_m_icon_feedback_helper_menu_item;
    public static final int microapp_m_icon_map_mark = ResourceIds.microapp_m_icon_map_mark;
    public static final int microapp_m_icon_project_mode_menu_item = ResourceIds.microapp_m_icon_project_mode_menu_item;
    public static final int microapp_m_icon_remove_favorite_miniapp_menu_item = ResourceIds.microapp_m_icon_remove_favorite_miniapp_menu_item;
    public static final int microapp_m_icon_restart_miniapp_menu_item = ResourceIds.microapp_m_icon_restart_miniapp_menu_item;
    public static final int microapp_m_icon_see_profile_menu_item = ResourceIds.microapp_m_icon_see_profile_menu_item;
    public static final int microapp_m_icon_settings_menu_item = ResourceIds.microapp_m_icon_settings_menu_item;
    public static final int microapp_m_icon_share_menu_item = ResourceIds.microapp_m_icon_share_menu_item;
    public static final int microapp_m_icon_shortcut_menu_item = ResourceIds.microapp_m_icon_shortcut_menu_item;
    public static final int microapp_m_icon_start_record_problem_menu_item = ResourceIds.microapp_m_icon_start_record_problem_menu_item;
    public static final int microapp_m_icon_start_v_consonle_menu_item = ResourceIds.microapp_m_icon_start_v_consonle_menu_item;
    public static final int microapp_m_keyboard_edittext_bg = ResourceIds.microapp_m_keyboard_edittext_bg;
    public static final int microapp_m_keyboard_edittext_cursor = ResourceIds.microapp_m_keyboard_edittext_cursor;
    /**
     * The back-icon ids come in dark, light and light2 variants, each with its own field. Only the
     * light and light2 variants also have a _support_rtl form.
     */
    public static final int microapp_m_lefterbackicon_titlebar_dark = ResourceIds.microapp_m_lefterbackicon_titlebar_dark;
    public static final int microapp_m_lefterbackicon_titlebar_light = ResourceIds.microapp_m_lefterbackicon_titlebar_light;
    public static final int microapp_m_lefterbackicon_titlebar_light2 = ResourceIds.microapp_m_lefterbackicon_titlebar_light2;
    public static final int microapp_m_lefterbackicon_titlebar_light2_support_rtl = ResourceIds.microapp_m_lefterbackicon_titlebar_light2_support_rtl;
    public static final int microapp_m_lefterbackicon_titlebar_light_support_rtl = ResourceIds.microapp_m_lefterbackicon_titlebar_light_support_rtl;
    public static final int microapp_m_leftercloseicon_titlebar_light = ResourceIds.microapp_m_leftercloseicon_titlebar_light;
    public static final int microapp_m_list_item_back = ResourceIds.microapp_m_list_item_back;
    public static final int microapp_m_loading_progress = ResourceIds.microapp_m_loading_progress;
    public static final int microapp_m_map_bottom = ResourceIds.microapp_m_map_bottom;
    public static final int microapp_m_map_close = ResourceIds.microapp_m_map_close;
    public static final int microapp_m_map_destinaion = ResourceIds.microapp_m_map_destinaion;
    public static final int microapp_m_map_dialog = ResourceIds.microapp_m_map_dialog;
    public static final int microapp_m_map_location = ResourceIds.microapp_m_map_location;
    public static final int microapp_m_map_nav = ResourceIds.microapp_m_map_nav;
    public static final int microapp_m_map_sentinel = ResourceIds.microapp_m_map_sentinel;
    public static final int microapp_m_map_sentinel_select = ResourceIds.microapp_m_map_sentinel_select;
    /**
     * The material ids have separate bottom_, fullscreen_ and plain variants for pause, play and
     * replay. Switching a control between these states means swapping among distinct ids, not
     * changing a single one.
     */
    public static final int microapp_m_material_bottom_pause = ResourceIds.microapp_m_material_bottom_pause;
    public static final int microapp_m_material_bottom_play = ResourceIds.microapp_m_material_bottom_play;
    public static final int microapp_m_material_bottom_replay = ResourceIds.microapp_m_material_bottom_replay;
    public static final int microapp_m_material_fullscreen = ResourceIds.microapp_m_material_fullscreen;
    public static final int microapp_m_material_fullscreen_exit = ResourceIds.microapp_m_material_fullscreen_exit;
    public static final int microapp_m_material_fullscreen_pause = ResourceIds.microapp_m_material_fullscreen_pause;
    public static final int microapp_m_material_fullscreen_play = ResourceIds.microapp_m_material_fullscreen_play;
    public static final int microapp_m_material_fullscreen_replay = ResourceIds.microapp_m_material_fullscreen_replay;
    public static final int microapp_m_material_pause = ResourceIds.microapp_m_material_pause;
    public static final int microapp_m_material_play = ResourceIds.microapp_m_material_play;
    public static final int microapp_m_material_replay = ResourceIds.microapp_m_material_replay;
    public static final int microapp_m_material_video_retry_bg = ResourceIds.microapp_m_material_video_retry_bg;
    public static final int microapp_m_material_video_retry_bg_fullscreen = ResourceIds.microapp_m_material_video_retry_bg_fullscreen;
    public static final int microapp_m_more_game_close = ResourceIds.microapp_m_more_game_close;
    public static final int microapp_m_notification_icon = ResourceIds.microapp_m_notification_icon;
    public static final int microapp_m_off_switch_all = ResourceIds.microapp_m_off_switch_all;
    public static final int microapp_m_on_switch_all = ResourceIds.microapp_m_on_switch_all;
    public static final int microapp_m_permission_privacy_policy_icon = ResourceIds.microapp_m_permission_privacy_policy_icon;
    public static final int microapp_m_scroll_indicator = ResourceIds.microapp_m_scroll_indicator;
    public static final int microapp_m_secrecy_location = ResourceIds.microapp_m_secrecy_location;
    public static final int microapp_m_secrecy_microphone = ResourceIds.microapp_m_secrecy_microphone;
    public static final int microapp_m_secrecy_tip_loc = ResourceIds.microapp_m_secrecy_tip_loc;
    public static final int microapp_m_secrecy_tip_mic = ResourceIds.microapp_m_secrecy_tip_mic;
    public static final int microapp_m_selector_bt_shade = ResourceIds.microapp_m_selector_bt_shade;
    public static final int microapp_m_shadow_left = ResourceIds.microapp_m_shadow_left;
    public static final int microapp_m_shadow_right = ResourceIds.microapp_m_shadow_right;
    public static final int microapp_m_shape_bt_circular_corner_4dp_black_8 = ResourceIds.microapp_m_shape_bt_circular_corner_4dp_black_8;
    public static final int microapp_m_shape_bt_circular_corner_4dp_red = ResourceIds.microapp_m_shape_bt_circular_corner_4dp_red;
    public static final int microapp_m_shape_permission_dialog_circular_corner_4dp_white = ResourceIds.microapp_m_shape_permission_dialog_circular_corner_4dp_white;
    public static final int microapp_m_shape_round_corner_4dp_white = ResourceIds.microapp_m_shape_round_corner_4dp_white;
    public static final int microapp_m_start_game_bg = ResourceIds.microapp_m_start_game_bg;
    public static final int microapp_m_switch_track = ResourceIds.microapp_m_switch_track;
    public static final int microapp_m_text_indicator = ResourceIds.microapp_m_text_indicator;
    /**
     * Titlebar ids are split by dark and light variants for back, bg, close, loading and
     * menu_more. Only microapp_m_titlebar_home has no variant suffix.
     */
    public static final int microapp_m_titlebar_back_dark = ResourceIds.microapp_m_titlebar_back_dark;
    public static final int microapp_m_titlebar_bg_dark = ResourceIds.microapp_m_titlebar_bg_dark;
    public static final int microapp_m_titlebar_bg_light = ResourceIds.microapp_m_titlebar_bg_light;
    public static final int microapp_m_titlebar_close_dark = ResourceIds.microapp_m_titlebar_close_dark;
    public static final int microapp_m_titlebar_close_light = ResourceIds.microapp_m_titlebar_close_light;
    public static final int microapp_m_titlebar_home = ResourceIds.microapp_m_titlebar_home;
    public static final int microapp_m_titlebar_loading_dark = ResourceIds.microapp_m_titlebar_loading_dark;
    public static final int microapp_m_titlebar_loading_light = ResourceIds.microapp_m_titlebar_loading_light;
    public static final int microapp_m_titlebar_menu_fav_light = ResourceIds.microapp_m_titlebar_menu_fav_light;
    public static final int microapp_m_titlebar_menu_faved_light = ResourceIds.microapp_m_titlebar_menu_faved_light;
    public static final int microapp_m_titlebar_menu_more_dark = ResourceIds.microapp_m_titlebar_menu_more_dark;
    public static final int microapp_m_titlebar_menu_more_light = ResourceIds.microapp_m_titlebar_menu_more_light;
    public static final int microapp_m_toast_fail = ResourceIds.microapp_m_toast_fail;
    public static final int microapp_m_toast_loading = ResourceIds.microapp_m_toast_loading;
    public static final int microapp_m_toast_success = ResourceIds.microapp_m_toast_success;
    public static final int microapp_m_ued_checkbox_ok = ResourceIds.microapp_m_ued_checkbox_ok;
    public static final int microapp_m_ued_phone = ResourceIds.microapp_m_ued_phone;
    public static final int microapp_m_vconsole = ResourceIds.microapp_m_vconsole;
    public static final int microapp_m_video = ResourceIds.microapp_m_video;
    public static final int microapp_m_video_loading = ResourceIds.microapp_m_video_loading;
    public static final int microapp_m_video_loading_fullscreen = ResourceIds.microapp_m_video_loading_fullscreen;
    /**
     * The video seek bar has separate ids for the bar itself, its background, progress, secondary
     * progress and thumb. A caller styling the bar must reference each part on its own.
     */
    public static final int microapp_m_video_progress_bar = ResourceIds.microapp_m_video_progress_bar;
    public static final int microapp_m_video_seek_bar = ResourceIds.microapp_m_video_seek_bar;
    public static final int microapp_m_video_seek_bar_background = ResourceIds.microapp_m_video_seek_bar_background;
    public static final int microapp_m_video_seek_bar_progress = ResourceIds.microapp_m_video_seek_bar_progress;
    public static final int microapp_m_video_seek_bar_secondary_progress = ResourceIds.microapp_m_video_seek_bar_secondary_progress;
    public static final int microapp_m_video_seek_bar_thumb = ResourceIds.microapp_m_video_seek_bar_thumb;
}
