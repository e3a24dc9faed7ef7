/*
 * Maps a fixed set of names to int identifiers, one public static final int per name, grouped by
 * name prefix and sorted by character code within the class. The class has no methods and no
 * mutable state, so callers simply read the constants. Each field is a compile-time constant, and
 * the Java compiler copies its value into every class that references it, so changing a value here
 * reaches those classes only after they are recompiled. Values rise strictly in declaration order
 * and no two fields share a value, so a plain int comparison tells any two identifiers apart.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed; fields are read statically, for example
 * StringResources.abc_search_hint, which evaluates to 2131886110.
 */
public final class StringResources {
    /**
     * The first block has 27 constants numbered consecutively from 2131886092 to 2131886118 (26
     * steps, so 27 values). A new value placed inside this block would collide with an existing
     * one unless every later value in the block were shifted.
     */
    public static final int abc_action_bar_home_description = 2131886092;
    public static final int abc_action_bar_up_description = 2131886093;
    public static final int abc_action_menu_overflow_description = 2131886094;
    public static final int abc_action_mode_done = 2131886095;
    /**
     * Names are ordered by character code rather than by word, so
     * abc_activity_chooser_view_see_all precedes abc_activitychooserview_choose_application: at
     * the first difference, '_' (95) sorts before 'c' (99).
     */
    public static final int abc_activity_chooser_view_see_all = 2131886096;
    public static final int abc_activitychooserview_choose_application = 2131886097;
    /**
     * The capital_off and capital_on pair takes adjacent values 2131886098 and 2131886099, and 'f'
     * sorts before 'n'.
     */
    public static final int abc_capital_off = 2131886098;
    public static final int abc_capital_on = 2131886099;
    /**
     * The nine menu_*_shortcut_label entries run consecutively from 2131886100 to 2131886108,
     * ordered alt, ctrl, delete, enter, function, meta, shift, space, sym; prepend_shortcut_label
     * follows at 2131886109 because "prepend" sorts after "menu".
     */
    public static final int abc_menu_alt_shortcut_label = 2131886100;
    public static final int abc_menu_ctrl_shortcut_label = 2131886101;
    public static final int abc_menu_delete_shortcut_label = 2131886102;
    public static final int abc_menu_enter_shortcut_label = 2131886103;
    public static final int abc_menu_function_shortcut_label = 2131886104;
    public static final int abc_menu_meta_shortcut_label = 2131886105;
    public static final int abc_menu_shift_shortcut_label = 2131886106;
    public static final int abc_menu_space_shortcut_label = 2131886107;
    public static final int abc_menu_sym_shortcut_label = 2131886108;
    public static final int abc_prepend_shortcut_label = 2131886109;
    /**
     * search_hint sorts ahead of the searchview_* entries because '_' (95) comes before 'v' (118),
     * which gives it 2131886110 and the five searchview descriptions 2131886111 to 2131886115.
     */
    public static final int abc_search_hint = 2131886110;
    public static final int abc_searchview_description_clear = 2131886111;
    public static final int abc_searchview_description_query = 2131886112;
    public static final int abc_searchview_description_search = 2131886113;
    public static final int abc_searchview_description_submit = 2131886114;
    public static final int abc_searchview_description_voice = 2131886115;
    /**
     * The two share-with entries differ only by the _application suffix; the shorter name sorts
     * first and takes 2131886116, and the longer one takes 2131886117.
     */
    public static final int abc_shareactionprovider_share_with = 2131886116;
    public static final int abc_shareactionprovider_share_with_application = 2131886117;
    public static final int abc_toolbar_collapse_description = 2131886118;
    /**
     * No field between the previous block and this one uses any of the 89 values 2131886119
     * through 2131886207. The bdpapp_m block then holds 80 consecutive constants, 2131886208 to
     * 2131886287, and its upper-case REQUEST_PERMISSION names come first because 'R' (82) sorts
     * before every lower-case letter.
     */
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA = 2131886208;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT = 2131886209;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = 2131886210;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION = 2131886211;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = 2131886212;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = 2131886213;
    /**
     * Many bdpapp_m names reappear with a microapp_m prefix, but the values are not related by a
     * fixed offset. bdpapp_m_about is 2131886214 and microapp_m_about is 2131886616, a gap of 402,
     * while the acquire_album pair, 2131886215 and 2131886626, is 411 apart. Each counterpart must
     * therefore be looked up by name, never computed.
     */
    public static final int bdpapp_m_about = 2131886214;
    public static final int bdpapp_m_acquire_album = 2131886215;
    public static final int bdpapp_m_acquire_camera = 2131886216;
    public static final int bdpapp_m_acquire_geo_info = 2131886217;
    public static final int bdpapp_m_acquire_microphone = 2131886218;
    public static final int bdpapp_m_acquire_public_info = 2131886219;
    /**
     * binding_phonenum sorts before phonenum, and phonenum before receive_address, so these three
     * acquire_your_* entries take 2131886220, 2131886221 and 2131886222 in that order.
     */
    public static final int bdpapp_m_acquire_your_binding_phonenum = 2131886220;
    public static final int bdpapp_m_acquire_your_phonenum = 2131886221;
    public static final int bdpapp_m_acquire_your_receive_address = 2131886222;
    public static final int bdpapp_m_ad_site_phone_number_permission_hint = 2131886223;
    public static final int bdpapp_m_add_short_cut = 2131886224;
    public static final int bdpapp_m_added_desktop = 2131886225;
    /**
     * The prefix and suffix pair takes consecutive values 2131886226 and 2131886227; they are
     * separate identifiers, and a caller needing both must read both.
     */
    public static final int bdpapp_m_address_authorize_description_prefix = 2131886226;
    public static final int bdpapp_m_address_authorize_description_suffix = 2131886227;
    public static final int bdpapp_m_address_receive_mail = 2131886228;
    public static final int bdpapp_m_album = 2131886229;
    public static final int bdpapp_m_album_authorize_description = 2131886230;
    public static final int bdpapp_m_backhome = 2131886231;
    /**
     * Four brand_* entries run consecutively from 2131886232 to 2131886235: no_permission_tip,
     * permission_ok, permission_tip, then title_permission_cancel.
     */
    public static final int bdpapp_m_brand_no_permission_tip = 2131886232;
    public static final int bdpapp_m_brand_permission_ok = 2131886233;
    public static final int bdpapp_m_brand_permission_tip = 2131886234;
    public static final int bdpapp_m_brand_title_permission_cancel = 2131886235;
    public static final int bdpapp_m_camera_authorize_description = 2131886236;
    public static final int bdpapp_m_city_area = 2131886237;
    public static final int bdpapp_m_click_back_live_room = 2131886238;
    public static final int bdpapp_m_close_debug = 2131886239;
    public static final int bdpapp_m_collect = 2131886240;
    public static final int bdpapp_m_create_timeline_diagram = 2131886241;
    public static final int bdpapp_m_debug_mode = 2131886242;
    public static final int bdpapp_m_endandupload = 2131886243;
    /**
     * facial_verify, facial_verify_desc and facial_verify_protocol_text take 2131886244 to
     * 2131886246; as elsewhere, the bare name sorts before its longer extensions.
     */
    public static final int bdpapp_m_facial_verify = 2131886244;
    public static final int bdpapp_m_facial_verify_desc = 2131886245;
    public static final int bdpapp_m_facial_verify_protocol_text = 2131886246;
    public static final int bdpapp_m_feedback_faq_list_title = 2131886247;
    public static final int bdpapp_m_geo_location = 2131886248;
    public static final int bdpapp_m_know = 2131886249;
    public static final int bdpapp_m_live_finished = 2131886250;
    public static final int bdpapp_m_miniapp_request_permission = 2131886251;
    public static final int bdpapp_m_miniapp_request_your_permission = 2131886252;
    public static final int bdpapp_m_more_menu_cancel = 2131886253;
    public static final int bdpapp_m_open_debug = 2131886254;
    /**
     * Eight permission_* entries in this block stretch from 2131886255 to 2131886264 and are
     * interleaved with permission_cancel, permission_go_to_settings and permission_request, so the
     * *_tip values are not contiguous.
     */
    public static final int bdpapp_m_permission_camera_tip = 2131886255;
    public static final int bdpapp_m_permission_cancel = 2131886256;
    public static final int bdpapp_m_permission_contacts_tip = 2131886257;
    public static final int bdpapp_m_permission_device_id_tip = 2131886258;
    public static final int bdpapp_m_permission_go_to_settings = 2131886259;
    public static final int bdpapp_m_permission_location_tip = 2131886260;
    public static final int bdpapp_m_permission_microphone_tip = 2131886261;
    public static final int bdpapp_m_permission_multi_tip = 2131886262;
    public static final int bdpapp_m_permission_request = 2131886263;
    public static final int bdpapp_m_permission_storage_tip = 2131886264;
    public static final int bdpapp_m_phone_number = 2131886265;
    public static final int bdpapp_m_protocol_detail = 2131886266;
    public static final int bdpapp_m_record_authorize_description = 2131886267;
    public static final int bdpapp_m_record_problem = 2131886268;
    public static final int bdpapp_m_remove_collect = 2131886269;
    public static final int bdpapp_m_restart_program = 2131886270;
    public static final int bdpapp_m_screen_record = 2131886271;
    public static final int bdpapp_m_screen_record_tip = 2131886272;
    /**
     * setting (2131886273) and settings (2131886274) differ by one letter but are distinct
     * identifiers, so using one name in place of the other yields a different value.
     */
    public static final int bdpapp_m_setting = 2131886273;
    public static final int bdpapp_m_settings = 2131886274;
    public static final int bdpapp_m_share = 2131886275;
    public static final int bdpapp_m_short_cut_more = 2131886276;
    /**
     * short_cut_tip1 and short_cut_tip2 sit at 2131886277 and 2131886278, while shortcut_tutorial,
     * written without the underscore, sorts after both at 2131886279.
     */
    public static final int bdpapp_m_short_cut_tip1 = 2131886277;
    public static final int bdpapp_m_short_cut_tip2 = 2131886278;
    public static final int bdpapp_m_shortcut_tutorial = 2131886279;
    /**
     * In this block, subscribe_message is followed by subscribe_message_permission and
     * subscribe_message_permission_desc (2131886280 to 2131886282). The microapp_m block has no
     * subscribe_message_permission entry and adds others, so the two families do not mirror name
     * for name.
     */
    public static final int bdpapp_m_subscribe_message = 2131886280;
    public static final int bdpapp_m_subscribe_message_permission = 2131886281;
    public static final int bdpapp_m_subscribe_message_permission_desc = 2131886282;
    public static final int bdpapp_m_try_add_short_cut = 2131886283;
    public static final int bdpapp_m_user_info = 2131886284;
    public static final int bdpapp_m_user_location_authorize_description = 2131886285;
    /**
     * This prefix and suffix pair closes the block at 2131886286 and 2131886287; the next field
     * jumps to 2131886571.
     */
    public static final int bdpapp_m_your_toutiao_account_prefix = 2131886286;
    public static final int bdpapp_m_your_toutiao_account_suffix = 2131886287;
    /**
     * No field uses the 283 values 2131886288 through 2131886570. The microapp_g block then has 39
     * constants from 2131886571 to 2131886609, and because "g" sorts before "m" the microapp_m
     * block continues directly at 2131886610 with no gap.
     */
    public static final int microapp_g_game_stuck_continue = 2131886571;
    public static final int microapp_g_game_stuck_msg = 2131886572;
    public static final int microapp_g_game_stuck_restart = 2131886573;
    public static final int microapp_g_generating_share_content = 2131886574;
    /**
     * The health_* entries fall into sub-groups by the segment after "health_": op (2131886575 to
     * 2131886578), ot (2131886579 to 2131886582), vg (2131886583 to 2131886587) and vi (2131886588
     * to 2131886601). The ot_btn entry sorts before the ot_desc and ot_title entries.
     */
    public static final int microapp_g_health_op_btn_cancel = 2131886575;
    public static final int microapp_g_health_op_btn_known = 2131886576;
    public static final int microapp_g_health_op_failed = 2131886577;
    public static final int microapp_g_health_op_tip = 2131886578;
    public static final int microapp_g_health_ot_btn = 2131886579;
    /**
     * desc_1 and desc_2 are ordered by their trailing digit and take 2131886580 and 2131886581.
     */
    public static final int microapp_g_health_ot_desc_1 = 2131886580;
    public static final int microapp_g_health_ot_desc_2 = 2131886581;
    public static final int microapp_g_health_ot_title = 2131886582;
    public static final int microapp_g_health_vg_btn_exit = 2131886583;
    public static final int microapp_g_health_vg_btn_l = 2131886584;
    public static final int microapp_g_health_vg_btn_v = 2131886585;
    public static final int microapp_g_health_vg_desc = 2131886586;
    public static final int microapp_g_health_vg_title = 2131886587;
    public static final int microapp_g_health_vi_btn_help = 2131886588;
    /**
     * btn_submit (2131886589) precedes btn_submit_now (2131886590) because a name that is a prefix
     * of another sorts first.
     */
    public static final int microapp_g_health_vi_btn_submit = 2131886589;
    public static final int microapp_g_health_vi_btn_submit_now = 2131886590;
    public static final int microapp_g_health_vi_card_empty = 2131886591;
    public static final int microapp_g_health_vi_card_ill = 2131886592;
    public static final int microapp_g_health_vi_desc = 2131886593;
    public static final int microapp_g_health_vi_name_empty = 2131886594;
    public static final int microapp_g_health_vi_name_ill = 2131886595;
    /**
     * The five vi_res_* outcomes run from 2131886596 to 2131886600 in the order exp, failed,
     * network, other, succeed.
     */
    public static final int microapp_g_health_vi_res_exp = 2131886596;
    public static final int microapp_g_health_vi_res_failed = 2131886597;
    public static final int microapp_g_health_vi_res_network = 2131886598;
    public static final int microapp_g_health_vi_res_other = 2131886599;
    public static final int microapp_g_health_vi_res_succeed = 2131886600;
    public static final int microapp_g_health_vi_title = 2131886601;
    /**
     * Five more_game_* entries follow at 2131886602 to 2131886606, then startgame at 2131886607
     * and the two volume entries at 2131886608 and 2131886609, which end the microapp_g block.
     */
    public static final int microapp_g_more_game_btn = 2131886602;
    public static final int microapp_g_more_game_default_desc = 2131886603;
    public static final int microapp_g_more_game_guide = 2131886604;
    public static final int microapp_g_more_game_loading = 2131886605;
    public static final int microapp_g_more_game_title = 2131886606;
    public static final int microapp_g_startgame = 2131886607;
    public static final int microapp_g_volume_call = 2131886608;
    public static final int microapp_g_volume_music = 2131886609;
    /**
     * The microapp_m block is the largest: 244 consecutive constants from 2131886610 to 2131886853
     * (243 steps).
     */
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA = 2131886610;
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT = 2131886611;
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = 2131886612;
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION = 2131886613;
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = 2131886614;
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = 2131886615;
    /**
     * The about_* entries from 2131886617 to 2131886624 have no bdpapp_m counterparts. Because
     * they sit early in this block, they shift every later microapp_m value further from its
     * bdpapp_m namesake.
     */
    public static final int microapp_m_about = 2131886616;
    public static final int microapp_m_about_back_miniapp = 2131886617;
    public static final int microapp_m_about_developer = 2131886618;
    public static final int microapp_m_about_headline_platform = 2131886619;
    public static final int microapp_m_about_service_category = 2131886620;
    public static final int microapp_m_about_subject_information = 2131886621;
    public static final int microapp_m_about_update_time = 2131886622;
    public static final int microapp_m_about_url = 2131886623;
    public static final int microapp_m_about_version_info = 2131886624;
    /**
     * accept_send_message sorts after the about_* names and before acquire_*, since "acc" precedes
     * "acq".
     */
    public static final int microapp_m_accept_send_message = 2131886625;
    public static final int microapp_m_acquire_album = 2131886626;
    public static final int microapp_m_acquire_camera = 2131886627;
    public static final int microapp_m_acquire_geo_info = 2131886628;
    public static final int microapp_m_acquire_microphone = 2131886629;
    public static final int microapp_m_acquire_public_info = 2131886630;
    public static final int microapp_m_acquire_your_binding_phonenum = 2131886631;
    public static final int microapp_m_acquire_your_phonenum = 2131886632;
    public static final int microapp_m_acquire_your_receive_address = 2131886633;
    public static final int microapp_m_ad_site_phone_number_permission_hint = 2131886634;
    public static final int microapp_m_add_short_cut = 2131886635;
    public static final int microapp_m_added_desktop = 2131886636;
    public static final int microapp_m_address_authorize_description_prefix = 2131886637;
    public static final int microapp_m_address_authorize_description_suffix = 2131886638;
    public static final int microapp_m_address_receive_mail = 2131886639;
    public static final int microapp_m_agreement_dialog_cancel = 2131886640;
    public static final int microapp_m_agreement_dialog_confirm = 2131886641;
    public static final int microapp_m_album = 2131886642;
    public static final int microapp_m_album_authorize_description = 2131886643;
    /**
     * all_dir_name, all_image and all_video take 2131886644 to 2131886646, and allow_send_message
     * follows at 2131886647 because "all_" sorts before "allo".
     */
    public static final int microapp_m_all_dir_name = 2131886644;
    public static final int microapp_m_all_image = 2131886645;
    public static final int microapp_m_all_video = 2131886646;
    public static final int microapp_m_allow_send_message = 2131886647;
    public static final int microapp_m_always_keep_choice = 2131886648;
    public static final int microapp_m_anchor_add = 2131886649;
    public static final int microapp_m_anchor_remove = 2131886650;
    public static final int microapp_m_anchor_request_share_info_fail = 2131886651;
    public static final int microapp_m_backhome = 2131886652;
    public static final int microapp_m_basebundle_update_success = 2131886653;
    public static final int microapp_m_brand_no_permission_tip = 2131886654;
    public static final int microapp_m_brand_permission_ok = 2131886655;
    public static final int microapp_m_brand_permission_tip = 2131886656;
    public static final int microapp_m_brand_title_permission_cancel = 2131886657;
    public static final int microapp_m_camera_authorize_description = 2131886658;
    public static final int microapp_m_choose_file_need_upload = 2131886659;
    public static final int microapp_m_city_area = 2131886660;
    public static final int microapp_m_click_back_live_room = 2131886661;
    public static final int microapp_m_click_restart = 2131886662;
    public static final int microapp_m_click_to_retry = 2131886663;
    public static final int microapp_m_close_debug = 2131886664;
    public static final int microapp_m_close_profile = 2131886665;
    /**
     * confirm (2131886666) and confirm_upload (2131886667) are adjacent, with the shorter name
     * first.
     */
    public static final int microapp_m_confirm = 2131886666;
    public static final int microapp_m_confirm_upload = 2131886667;
    public static final int microapp_m_count_string = 2131886668;
    public static final int microapp_m_current_device_in_blacklist = 2131886669;
    public static final int microapp_m_current_device_lower_then_miniversion = 2131886670;
    /**
     * The time-unit names day (2131886671), hour (2131886713), minute (2131886741), month
     * (2131886742), second (2131886805) and year (2131886851) are spread through the block by
     * alphabetical order, so no unit's value can be derived from another's.
     */
    public static final int microapp_m_day = 2131886671;
    public static final int microapp_m_debug_mode = 2131886672;
    public static final int microapp_m_determine = 2131886673;
    public static final int microapp_m_done = 2131886674;
    public static final int microapp_m_endandupload = 2131886675;
    public static final int microapp_m_facial_verify = 2131886676;
    public static final int microapp_m_facial_verify_desc = 2131886677;
    public static final int microapp_m_facial_verify_protocol_text = 2131886678;
    /**
     * The favorite_* entries run from 2131886679 to 2131886684 and are matched later by
     * remove_favorite_* entries at 2131886781 to 2131886783.
     */
    public static final int microapp_m_favorite_fail = 2131886679;
    public static final int microapp_m_favorite_guide_add = 2131886680;
    public static final int microapp_m_favorite_guide_tip = 2131886681;
    public static final int microapp_m_favorite_miniapp_need_after_login = 2131886682;
    public static final int microapp_m_favorite_success = 2131886683;
    public static final int microapp_m_favorite_to_my_favorite_list = 2131886684;
    /**
     * The feedback_* entries span 2131886685 to 2131886707, with feedback_commit_* first, then
     * feedback_faq_*, then feedback_loading and the entries after it.
     */
    public static final int microapp_m_feedback_commit_contact_information = 2131886685;
    public static final int microapp_m_feedback_commit_contact_information_hint = 2131886686;
    public static final int microapp_m_feedback_commit_hint = 2131886687;
    public static final int microapp_m_feedback_commit_submit_feedback_title = 2131886688;
    public static final int microapp_m_feedback_faq_commit_send = 2131886689;
    public static final int microapp_m_feedback_faq_contact_error_message = 2131886690;
    public static final int microapp_m_feedback_faq_detail_feedback = 2131886691;
    public static final int microapp_m_feedback_faq_detail_feedback_prefix = 2131886692;
    public static final int microapp_m_feedback_faq_detail_related_question_tip = 2131886693;
    public static final int microapp_m_feedback_faq_detail_thanks = 2131886694;
    public static final int microapp_m_feedback_faq_detail_title = 2131886695;
    public static final int microapp_m_feedback_faq_detail_useful = 2131886696;
    public static final int microapp_m_feedback_faq_detail_useless = 2131886697;
    public static final int microapp_m_feedback_faq_list_tip = 2131886698;
    public static final int microapp_m_feedback_faq_list_title = 2131886699;
    public static final int microapp_m_feedback_faq_report_title = 2131886700;
    public static final int microapp_m_feedback_faq_scene = 2131886701;
    public static final int microapp_m_feedback_faq_select_scene = 2131886702;
    public static final int microapp_m_feedback_loading = 2131886703;
    public static final int microapp_m_feedback_number_counts = 2131886704;
    public static final int microapp_m_feedback_posting = 2131886705;
    public static final int microapp_m_feedback_submit_feedback_error_toast = 2131886706;
    public static final int microapp_m_feedback_submit_feedback_success_toast = 2131886707;
    public static final int microapp_m_follow = 2131886708;
    public static final int microapp_m_game_has_banned = 2131886709;
    public static final int microapp_m_generating_publish_content = 2131886710;
    public static final int microapp_m_geo_location = 2131886711;
    public static final int microapp_m_has_banned = 2131886712;
    public static final int microapp_m_hour = 2131886713;
    public static final int microapp_m_isopening_sth = 2131886714;
    /**
     * Five keyboard_* entries run consecutively from 2131886715 to 2131886719 in the order done,
     * go, next, search, send.
     */
    public static final int microapp_m_keyboard_done = 2131886715;
    public static final int microapp_m_keyboard_go = 2131886716;
    public static final int microapp_m_keyboard_next = 2131886717;
    public static final int microapp_m_keyboard_search = 2131886718;
    public static final int microapp_m_keyboard_send = 2131886719;
    public static final int microapp_m_know = 2131886720;
    public static final int microapp_m_launch_to_app = 2131886721;
    public static final int microapp_m_little_app_debug_info = 2131886722;
    public static final int microapp_m_little_app_load_failed_retry_late = 2131886723;
    public static final int microapp_m_live_finished = 2131886724;
    /**
     * load_failed (2131886725) precedes load_failed_no_permission (2131886726) and
     * load_failed_preview_expired (2131886727), keeping the rule that a name sorts before its
     * extensions.
     */
    public static final int microapp_m_load_failed = 2131886725;
    public static final int microapp_m_load_failed_no_permission = 2131886726;
    public static final int microapp_m_load_failed_preview_expired = 2131886727;
    public static final int microapp_m_location = 2131886728;
    public static final int microapp_m_location_params_error = 2131886729;
    /**
     * Six map_dialog_* entries take 2131886730 to 2131886735. show_lines and show_lines_close fall
     * between the other names purely by alphabetical order.
     */
    public static final int microapp_m_map_dialog_baidu = 2131886730;
    public static final int microapp_m_map_dialog_cancel = 2131886731;
    public static final int microapp_m_map_dialog_gaode = 2131886732;
    public static final int microapp_m_map_dialog_show_lines = 2131886733;
    public static final int microapp_m_map_dialog_show_lines_close = 2131886734;
    public static final int microapp_m_map_dialog_tencent = 2131886735;
    public static final int microapp_m_microapp = 2131886736;
    public static final int microapp_m_microgame = 2131886737;
    public static final int microapp_m_miniapp_request = 2131886738;
    public static final int microapp_m_miniapp_request_permission = 2131886739;
    public static final int microapp_m_miniapp_request_your_permission = 2131886740;
    public static final int microapp_m_minute = 2131886741;
    public static final int microapp_m_month = 2131886742;
    public static final int microapp_m_more_menu_cancel = 2131886743;
    /**
     * msg_amount_limit and msg_size_limit are adjacent at 2131886744 and 2131886745.
     */
    public static final int microapp_m_msg_amount_limit = 2131886744;
    public static final int microapp_m_msg_size_limit = 2131886745;
    public static final int microapp_m_network_bad_check = 2131886746;
    public static final int microapp_m_network_fail = 2131886747;
    public static final int microapp_m_network_request_failed = 2131886748;
    public static final int microapp_m_offline = 2131886749;
    public static final int microapp_m_open_debug = 2131886750;
    public static final int microapp_m_pay = 2131886751;
    /**
     * Ten performance_* entries run consecutively from 2131886752 to 2131886761.
     */
    public static final int microapp_m_performance_cpu = 2131886752;
    public static final int microapp_m_performance_miniapp_download_time = 2131886753;
    public static final int microapp_m_performance_miniapp_launch_time = 2131886754;
    public static final int microapp_m_performance_page_fps = 2131886755;
    public static final int microapp_m_performance_page_re_render = 2131886756;
    public static final int microapp_m_performance_page_render = 2131886757;
    public static final int microapp_m_performance_page_router = 2131886758;
    public static final int microapp_m_performance_set_storage_size = 2131886759;
    public static final int microapp_m_performance_title = 2131886760;
    public static final int microapp_m_performance_total_memory = 2131886761;
    public static final int microapp_m_permission_camera_tip = 2131886762;
    public static final int microapp_m_permission_cancel = 2131886763;
    public static final int microapp_m_permission_contacts_tip = 2131886764;
    public static final int microapp_m_permission_device_id_tip = 2131886765;
    public static final int microapp_m_permission_go_to_settings = 2131886766;
    public static final int microapp_m_permission_location_tip = 2131886767;
    public static final int microapp_m_permission_microphone_tip = 2131886768;
    public static final int microapp_m_permission_multi_tip = 2131886769;
    /**
     * permission_privacy_policy (2131886770) sorts before permission_privacy_policy_title
     * (2131886771) and splits the permission_* run, so permission_request lands at 2131886772.
     */
    public static final int microapp_m_permission_privacy_policy = 2131886770;
    public static final int microapp_m_permission_privacy_policy_title = 2131886771;
    public static final int microapp_m_permission_request = 2131886772;
    public static final int microapp_m_permission_storage_tip = 2131886773;
    public static final int microapp_m_personal = 2131886774;
    public static final int microapp_m_phone_number = 2131886775;
    public static final int microapp_m_preview = 2131886776;
    public static final int microapp_m_protocol_detail = 2131886777;
    public static final int microapp_m_record_authorize_description = 2131886778;
    public static final int microapp_m_record_problem = 2131886779;
    public static final int microapp_m_reject_no_ask = 2131886780;
    public static final int microapp_m_remove_favorite_fail = 2131886781;
    public static final int microapp_m_remove_favorite_from_favorite_list = 2131886782;
    public static final int microapp_m_remove_favorite_success = 2131886783;
    /**
     * The report_* entries cover 2131886784 to 2131886797. report_title comes last because 't'
     * sorts after every other letter that follows "report_" here.
     */
    public static final int microapp_m_report_desc_hint = 2131886784;
    public static final int microapp_m_report_desc_title = 2131886785;
    public static final int microapp_m_report_error_img_uploading = 2131886786;
    public static final int microapp_m_report_error_original_link = 2131886787;
    public static final int microapp_m_report_evidence_desc = 2131886788;
    public static final int microapp_m_report_evidence_title = 2131886789;
    public static final int microapp_m_report_original_help = 2131886790;
    public static final int microapp_m_report_original_hint = 2131886791;
    public static final int microapp_m_report_original_title = 2131886792;
    public static final int microapp_m_report_submit_failed = 2131886793;
    public static final int microapp_m_report_submit_succeed = 2131886794;
    public static final int microapp_m_report_tip_infringement_desc = 2131886795;
    public static final int microapp_m_report_tip_plagiarize_desc = 2131886796;
    public static final int microapp_m_report_title = 2131886797;
    public static final int microapp_m_requesting_paying = 2131886798;
    public static final int microapp_m_require_following_permission_with_appname = 2131886799;
    public static final int microapp_m_restart_game = 2131886800;
    public static final int microapp_m_restart_program = 2131886801;
    public static final int microapp_m_retry_later = 2131886802;
    public static final int microapp_m_screen_record = 2131886803;
    public static final int microapp_m_screen_record_tip = 2131886804;
    public static final int microapp_m_second = 2131886805;
    public static final int microapp_m_secrecy_tip = 2131886806;
    public static final int microapp_m_see_profile = 2131886807;
    /**
     * select is 2131886808, and its extensions select_image_title, select_null, select_title and
     * select_video_title follow in order up to 2131886812.
     */
    public static final int microapp_m_select = 2131886808;
    public static final int microapp_m_select_image_title = 2131886809;
    public static final int microapp_m_select_null = 2131886810;
    public static final int microapp_m_select_title = 2131886811;
    public static final int microapp_m_select_video_title = 2131886812;
    /**
     * As in the bdpapp_m block, setting (2131886813) and settings (2131886814) are separate
     * identifiers one apart.
     */
    public static final int microapp_m_setting = 2131886813;
    public static final int microapp_m_settings = 2131886814;
    public static final int microapp_m_share = 2131886815;
    public static final int microapp_m_share_fail = 2131886816;
    public static final int microapp_m_short_cut_more = 2131886817;
    public static final int microapp_m_short_cut_tip1 = 2131886818;
    public static final int microapp_m_short_cut_tip2 = 2131886819;
    public static final int microapp_m_shortcut_tutorial = 2131886820;
    public static final int microapp_m_string_following = 2131886821;
    public static final int microapp_m_string_has_followed = 2131886822;
    public static final int microapp_m_string_loading_dialog = 2131886823;
    /**
     * The six subscribe_message_* entries take 2131886824 to 2131886829; permission_desc precedes
     * permission_title because 'd' sorts before 't'.
     */
    public static final int microapp_m_subscribe_message = 2131886824;
    public static final int microapp_m_subscribe_message_manager = 2131886825;
    public static final int microapp_m_subscribe_message_notify = 2131886826;
    public static final int microapp_m_subscribe_message_permission_desc = 2131886827;
    public static final int microapp_m_subscribe_message_permission_title = 2131886828;
    public static final int microapp_m_subscribe_message_update_no_network = 2131886829;
    public static final int microapp_m_take_picture = 2131886830;
    public static final int microapp_m_take_video = 2131886831;
    public static final int microapp_m_tip_localtest_jssdk_upgrade_info = 2131886832;
    public static final int microapp_m_tip_localtest_jssdk_upgrade_restart = 2131886833;
    public static final int microapp_m_try_add_short_cut = 2131886834;
    public static final int microapp_m_trying_loading = 2131886835;
    public static final int microapp_m_unknown = 2131886836;
    public static final int microapp_m_upload_failed_retry = 2131886837;
    public static final int microapp_m_upload_success_thanks = 2131886838;
    public static final int microapp_m_user_info = 2131886839;
    public static final int microapp_m_user_location_authorize_description = 2131886840;
    public static final int microapp_m_userd_for_littleapp_pay_notification = 2131886841;
    public static final int microapp_m_vdom_version_code_switch = 2131886842;
    public static final int microapp_m_video = 2131886843;
    public static final int microapp_m_video_dir_name = 2131886844;
    /**
     * The video_* entries run from 2131886843 to 2131886850. The four retry_tips variants (plain,
     * in_small_size, neterror, neterror_in_small_size) occupy 2131886847 to 2131886850.
     */
    public static final int microapp_m_video_exception_deleted = 2131886845;
    public static final int microapp_m_video_exception_transcode = 2131886846;
    public static final int microapp_m_video_retry_tips = 2131886847;
    public static final int microapp_m_video_retry_tips_in_small_size = 2131886848;
    public static final int microapp_m_video_retry_tips_neterror = 2131886849;
    public static final int microapp_m_video_retry_tips_neterror_in_small_size = 2131886850;
    public static final int microapp_m_year = 2131886851;
    /**
     * This prefix and suffix pair closes the microapp_m block at 2131886852 and 2131886853.
     */
    public static final int microapp_m_your_toutiao_account_prefix = 2131886852;
    public static final int microapp_m_your_toutiao_account_suffix = 2131886853;
    /**
     * No field uses the 145 values 2131886854 through 2131886998. This name and the next stand
     * alone, outside any prefixed block.
     */
    public static final int search_menu_title = 2131886999;
    /**
     * Another 37 values, 2131887000 through 2131887036, go unused before this one. At 2131887037
     * it is the largest value here and still lies 15596610 below Integer.MAX_VALUE (2147483647),
     * so the literal fits in an int.
     */
    public static final int status_bar_notification_info_overflow = 2131887037;
}
