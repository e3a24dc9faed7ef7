/*
 * Re-exports string resource ids: every field is a public static final int set from the field of
 * the same name in StringResources, so callers can read an id here without naming StringResources.
 * Three runs of fields follow: bdpapp_m_ ids with no per-field docs, then microapp_g_ ids, then
 * microapp_m_ ids, each of the latter two carrying a @see link to its source. The class has no
 * methods and no mutable state. An id's value can only be changed in StringResources, because this
 * class only copies what is there.
 */
package unnamed;

/**
 * 存放小程序相关资源文件
 */
public final class MiniAppResourceIds {

    /**
     * This is the first of the bdpapp_m_ run, which ends at the account suffix field. Each field
     * copies the int from its namesake in StringResources. If those sources are compile-time
     * constants, Java inlines the values into the classes that use them, so a changed id in
     * StringResources is only seen after those users are recompiled.
     */
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT;
    /**
     * Shares its suffix with microapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE further down.
     * The two are read from different source fields, so whether they hold the same id is decided
     * in StringResources.
     */
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO;
    /**
     * The lowercase bdpapp_m_ names begin here and run in alphabetical order. New entries should
     * be added in that order so each one can be matched against its microapp_m_ counterpart.
     */
    public static final int bdpapp_m_about = StringResources.bdpapp_m_about;
    public static final int bdpapp_m_acquire_album = StringResources.bdpapp_m_acquire_album;
    public static final int bdpapp_m_acquire_camera = StringResources.bdpapp_m_acquire_camera;
    public static final int bdpapp_m_acquire_geo_info = StringResources.bdpapp_m_acquire_geo_info;
    public static final int bdpapp_m_acquire_microphone = StringResources.bdpapp_m_acquire_microphone;
    public static final int bdpapp_m_acquire_public_info = StringResources.bdpapp_m_acquire_public_info;
    /**
     * The binding-phone id and the plain phone id on the next line come from two separate source
     * fields. Code that picks one of them gets whatever id StringResources assigns to that name,
     * even if the two happen to be equal.
     */
    public static final int bdpapp_m_acquire_your_binding_phonenum = StringResources.bdpapp_m_acquire_your_binding_phonenum;
    public static final int bdpapp_m_acquire_your_phonenum = StringResources.bdpapp_m_acquire_your_phonenum;
    public static final int bdpapp_m_acquire_your_receive_address = StringResources.bdpapp_m_acquire_your_receive_address;
    /**
     * Copied as is, like every field here; this class does no lookup, check or fallback. A missing
     * source field is a compile error, not a runtime default.
     */
    public static final int bdpapp_m_ad_site_phone_number_permission_hint = StringResources.bdpapp_m_ad_site_phone_number_permission_hint;
    public static final int bdpapp_m_add_short_cut = StringResources.bdpapp_m_add_short_cut;
    public static final int bdpapp_m_added_desktop = StringResources.bdpapp_m_added_desktop;
    /**
     * The prefix and suffix ids here and on the next line are separate values. Any text built from
     * both has to resolve each id on its own.
     */
    public static final int bdpapp_m_address_authorize_description_prefix = StringResources.bdpapp_m_address_authorize_description_prefix;
    public static final int bdpapp_m_address_authorize_description_suffix = StringResources.bdpapp_m_address_authorize_description_suffix;
    public static final int bdpapp_m_address_receive_mail = StringResources.bdpapp_m_address_receive_mail;
    public static final int bdpapp_m_album = StringResources.bdpapp_m_album;
    public static final int bdpapp_m_album_authorize_description = StringResources.bdpapp_m_album_authorize_description;
    public static final int bdpapp_m_backhome = StringResources.bdpapp_m_backhome;
    /**
     * Four brand permission ids start here: a no-permission tip, an OK, a tip and a cancel title.
     * Each is copied from its own source field, so renaming one in StringResources breaks only
     * that line.
     */
    public static final int bdpapp_m_brand_no_permission_tip = StringResources.bdpapp_m_brand_no_permission_tip;
    public static final int bdpapp_m_brand_permission_ok = StringResources.bdpapp_m_brand_permission_ok;
    public static final int bdpapp_m_brand_permission_tip = StringResources.bdpapp_m_brand_permission_tip;
    /**
     * Unlike most of the run, this name puts the word title before permission_cancel. It must keep
     * matching the source field name exactly, because the initializer refers to that field by
     * name.
     */
    public static final int bdpapp_m_brand_title_permission_cancel = StringResources.bdpapp_m_brand_title_permission_cancel;
    public static final int bdpapp_m_camera_authorize_description = StringResources.bdpapp_m_camera_authorize_description;
    public static final int bdpapp_m_city_area = StringResources.bdpapp_m_city_area;
    public static final int bdpapp_m_click_back_live_room = StringResources.bdpapp_m_click_back_live_room;
    /**
     * The close and open debug ids are separate fields; the open one appears further down because
     * of the alphabetical order. Neither holds any on/off state.
     */
    public static final int bdpapp_m_close_debug = StringResources.bdpapp_m_close_debug;
    /**
     * Has no microapp_m_ field of the same suffix in this class; the microapp_m_ run uses favorite
     * names instead. The same holds for the remove-collect field further down.
     */
    public static final int bdpapp_m_collect = StringResources.bdpapp_m_collect;
    /**
     * Another bdpapp_m_ name with no microapp_m_ counterpart in this class.
     */
    public static final int bdpapp_m_create_timeline_diagram = StringResources.bdpapp_m_create_timeline_diagram;
    public static final int bdpapp_m_debug_mode = StringResources.bdpapp_m_debug_mode;
    public static final int bdpapp_m_endandupload = StringResources.bdpapp_m_endandupload;
    /**
     * Three facial-verify ids (the base, a description and a protocol text) sit together here.
     * Each is an independent copy from its source.
     */
    public static final int bdpapp_m_facial_verify = StringResources.bdpapp_m_facial_verify;
    public static final int bdpapp_m_facial_verify_desc = StringResources.bdpapp_m_facial_verify_desc;
    public static final int bdpapp_m_facial_verify_protocol_text = StringResources.bdpapp_m_facial_verify_protocol_text;
    /**
     * The only feedback id in the bdpapp_m_ run. The microapp_m_ run has this same suffix as well
     * as many other feedback ids.
     */
    public static final int bdpapp_m_feedback_faq_list_title = StringResources.bdpapp_m_feedback_faq_list_title;
    public static final int bdpapp_m_geo_location = StringResources.bdpapp_m_geo_location;
    public static final int bdpapp_m_know = StringResources.bdpapp_m_know;
    public static final int bdpapp_m_live_finished = StringResources.bdpapp_m_live_finished;
    /**
     * The request-permission id here and the request-your-permission id on the next line are
     * different source fields, even though their names differ by one word.
     */
    public static final int bdpapp_m_miniapp_request_permission = StringResources.bdpapp_m_miniapp_request_permission;
    public static final int bdpapp_m_miniapp_request_your_permission = StringResources.bdpapp_m_miniapp_request_your_permission;
    public static final int bdpapp_m_more_menu_cancel = StringResources.bdpapp_m_more_menu_cancel;
    public static final int bdpapp_m_open_debug = StringResources.bdpapp_m_open_debug;
    public static final int bdpapp_m_permission_camera_tip = StringResources.bdpapp_m_permission_camera_tip;
    public static final int bdpapp_m_permission_cancel = StringResources.bdpapp_m_permission_cancel;
    public static final int bdpapp_m_permission_contacts_tip = StringResources.bdpapp_m_permission_contacts_tip;
    public static final int bdpapp_m_permission_device_id_tip = StringResources.bdpapp_m_permission_device_id_tip;
    public static final int bdpapp_m_permission_go_to_settings = StringResources.bdpapp_m_permission_go_to_settings;
    public static final int bdpapp_m_permission_location_tip = StringResources.bdpapp_m_permission_location_tip;
    public static final int bdpapp_m_permission_microphone_tip = StringResources.bdpapp_m_permission_microphone_tip;
    /**
     * The multi tip sits among the single-permission tips (camera, contacts, device id, location,
     * microphone, storage). It is still just one copied int.
     */
    public static final int bdpapp_m_permission_multi_tip = StringResources.bdpapp_m_permission_multi_tip;
    public static final int bdpapp_m_permission_request = StringResources.bdpapp_m_permission_request;
    public static final int bdpapp_m_permission_storage_tip = StringResources.bdpapp_m_permission_storage_tip;
    public static final int bdpapp_m_phone_number = StringResources.bdpapp_m_phone_number;
    public static final int bdpapp_m_protocol_detail = StringResources.bdpapp_m_protocol_detail;
    public static final int bdpapp_m_record_authorize_description = StringResources.bdpapp_m_record_authorize_description;
    public static final int bdpapp_m_record_problem = StringResources.bdpapp_m_record_problem;
    public static final int bdpapp_m_remove_collect = StringResources.bdpapp_m_remove_collect;
    public static final int bdpapp_m_restart_program = StringResources.bdpapp_m_restart_program;
    public static final int bdpapp_m_screen_record = StringResources.bdpapp_m_screen_record;
    public static final int bdpapp_m_screen_record_tip = StringResources.bdpapp_m_screen_record_tip;
    /**
     * Both setting and settings exist as separate ids, here and on the next line, and both also
     * appear in the microapp_m_ run. Callers have to pick the exact name, because nothing here
     * maps one to the other.
     */
    public static final int bdpapp_m_setting = StringResources.bdpapp_m_setting;
    public static final int bdpapp_m_settings = StringResources.bdpapp_m_settings;
    public static final int bdpapp_m_share = StringResources.bdpapp_m_share;
    public static final int bdpapp_m_short_cut_more = StringResources.bdpapp_m_short_cut_more;
    /**
     * The numbered tips here and on the next line are two ids, not an indexed set. There is no
     * array or count, so adding a third tip means adding a new field by name.
     */
    public static final int bdpapp_m_short_cut_tip1 = StringResources.bdpapp_m_short_cut_tip1;
    public static final int bdpapp_m_short_cut_tip2 = StringResources.bdpapp_m_short_cut_tip2;
    public static final int bdpapp_m_shortcut_tutorial = StringResources.bdpapp_m_shortcut_tutorial;
    public static final int bdpapp_m_subscribe_message = StringResources.bdpapp_m_subscribe_message;
    /**
     * The microapp_m_ run has only the _desc and _title forms of this name, so this id has no
     * exact counterpart with that prefix.
     */
    public static final int bdpapp_m_subscribe_message_permission = StringResources.bdpapp_m_subscribe_message_permission;
    public static final int bdpapp_m_subscribe_message_permission_desc = StringResources.bdpapp_m_subscribe_message_permission_desc;
    public static final int bdpapp_m_try_add_short_cut = StringResources.bdpapp_m_try_add_short_cut;
    public static final int bdpapp_m_user_info = StringResources.bdpapp_m_user_info;
    public static final int bdpapp_m_user_location_authorize_description = StringResources.bdpapp_m_user_location_authorize_description;
    /**
     * The last pair of the bdpapp_m_ run, again a separate prefix id and suffix id. After this
     * line the class switches to the documented microapp_g_ and microapp_m_ fields, which follow
     * the same copy-by-name rule.
     */
    public static final int bdpapp_m_your_toutiao_account_prefix = StringResources.bdpapp_m_your_toutiao_account_prefix;
    /**
     * Ends the bdpapp_m_ run. Like every field in the class, it is assigned once during class
     * initialization from StringResources and cannot be reassigned, because it is final.
     */
    public static final int bdpapp_m_your_toutiao_account_suffix = StringResources.bdpapp_m_your_toutiao_account_suffix;

    /**
     * @see StringResources#microapp_g_game_stuck_continue
     */
    public static final int microapp_g_game_stuck_continue = StringResources.microapp_g_game_stuck_continue;
    /**
     * @see StringResources#microapp_g_game_stuck_msg
     */
    public static final int microapp_g_game_stuck_msg = StringResources.microapp_g_game_stuck_msg;
    /**
     * @see StringResources#microapp_g_game_stuck_restart
     */
    public static final int microapp_g_game_stuck_restart = StringResources.microapp_g_game_stuck_restart;
    /**
     * @see StringResources#microapp_g_generating_share_content
     */
    public static final int microapp_g_generating_share_content = StringResources.microapp_g_generating_share_content;
    /**
     * @see StringResources#microapp_g_health_op_btn_cancel
     */
    public static final int microapp_g_health_op_btn_cancel = StringResources.microapp_g_health_op_btn_cancel;
    /**
     * @see StringResources#microapp_g_health_op_btn_known
     */
    public static final int microapp_g_health_op_btn_known = StringResources.microapp_g_health_op_btn_known;
    /**
     * @see StringResources#microapp_g_health_op_failed
     */
    public static final int microapp_g_health_op_failed = StringResources.microapp_g_health_op_failed;
    /**
     * @see StringResources#microapp_g_health_op_tip
     */
    public static final int microapp_g_health_op_tip = StringResources.microapp_g_health_op_tip;
    /**
     * @see StringResources#microapp_g_health_ot_btn
     */
    public static final int microapp_g_health_ot_btn = StringResources.microapp_g_health_ot_btn;
    /**
     * @see StringResources#microapp_g_health_ot_desc_1
     */
    public static final int microapp_g_health_ot_desc_1 = StringResources.microapp_g_health_ot_desc_1;
    /**
     * @see StringResources#microapp_g_health_ot_desc_2
     */
    public static final int microapp_g_health_ot_desc_2 = StringResources.microapp_g_health_ot_desc_2;
    /**
     * @see StringResources#microapp_g_health_ot_title
     */
    public static final int microapp_g_health_ot_title = StringResources.microapp_g_health_ot_title;
    /**
     * @see StringResources#microapp_g_health_vg_btn_exit
     */
    public static final int microapp_g_health_vg_btn_exit = StringResources.microapp_g_health_vg_btn_exit;
    /**
     * @see StringResources#microapp_g_health_vg_btn_l
     */
    public static final int microapp_g_health_vg_btn_l = StringResources.microapp_g_health_vg_btn_l;
    /**
     * @see StringResources#microapp_g_health_vg_btn_v
     */
    public static final int microapp_g_health_vg_btn_v = StringResources.microapp_g_health_vg_btn_v;
    /**
     * @see StringResources#microapp_g_health_vg_desc
     */
    public static final int microapp_g_health_vg_desc = StringResources.microapp_g_health_vg_desc;
    /**
     * @see StringResources#microapp_g_health_vg_title
     */
    public static final int microapp_g_health_vg_title = StringResources.microapp_g_health_vg_title;
    /**
     * @see StringResources#microapp_g_health_vi_btn_help
     */
    public static final int microapp_g_health_vi_btn_help = StringResources.microapp_g_health_vi_btn_help;
    /**
     * @see StringResources#microapp_g_health_vi_btn_submit
     */
    public static final int microapp_g_health_vi_btn_submit = StringResources.microapp_g_health_vi_btn_submit;
    /**
     * @see StringResources#microapp_g_health_vi_btn_submit_now
     */
    public static final int microapp_g_health_vi_btn_submit_now = StringResources.microapp_g_health_vi_btn_submit_now;
    /**
     * @see StringResources#microapp_g_health_vi_card_empty
     */
    public static final int microapp_g_health_vi_card_empty = StringResources.microapp_g_health_vi_card_empty;
    /**
     * @see StringResources#microapp_g_health_vi_card_ill
     */
    public static final int microapp_g_health_vi_card_ill = StringResources.microapp_g_health_vi_card_ill;
    /**
     * @see StringResources#microapp_g_health_vi_desc
     */
    public static final int microapp_g_health_vi_desc = StringResources.microapp_g_health_vi_desc;
    /**
     * @see StringResources#microapp_g_health_vi_name_empty
     */
    public static final int microapp_g_health_vi_name_empty = StringResources.microapp_g_health_vi_name_empty;
    /**
     * @see StringResources#microapp_g_health_vi_name_ill
     */
    public static final int microapp_g_health_vi_name_ill = StringResources.microapp_g_health_vi_name_ill;
    /**
     * @see StringResources#microapp_g_health_vi_res_exp
     */
    public static final int microapp_g_health_vi_res_exp = StringResources.microapp_g_health_vi_res_exp;
    /**
     * @see StringResources#microapp_g_health_vi_res_failed
     */
    public static final int microapp_g_health_vi_res_failed = StringResources.microapp_g_health_vi_res_failed;
    /**
     * @see StringResources#microapp_g_health_vi_res_network
     */
    public static final int microapp_g_health_vi_res_network = StringResources.microapp_g_health_vi_res_network;
    /**
     * @see StringResources#microapp_g_health_vi_res_other
     */
    public static final int microapp_g_health_vi_res_other = StringResources.microapp_g_health_vi_res_other;
    /**
     * @see StringResources#microapp_g_health_vi_res_succeed
     */
    public static final int microapp_g_health_vi_res_succeed = StringResources.microapp_g_health_vi_res_succeed;
    /**
     * @see StringResources#microapp_g_health_vi_title
     */
    public static final int microapp_g_health_vi_title = StringResources.microapp_g_health_vi_title;
    /**
     * @see StringResources#microapp_g_more_game_btn
     */
    public static final int microapp_g_more_game_btn = StringResources.microapp_g_more_game_btn;
    /**
     * @see StringResources#microapp_g_more_game_default_desc
     */
    public static final int microapp_g_more_game_default_desc = StringResources.microapp_g_more_game_default_desc;
    /**
     * @see StringResources#microapp_g_more_game_guide
     */
    public static final int microapp_g_more_game_guide = StringResources.microapp_g_more_game_guide;
    /**
     * @see StringResources#microapp_g_more_game_loading
     */
    public static final int microapp_g_more_game_loading = StringResources.microapp_g_more_game_loading;
    /**
     * @see StringResources#microapp_g_more_game_title
     */
    public static final int microapp_g_more_game_title = StringResources.microapp_g_more_game_title;
    /**
     * @see StringResources#microapp_g_startgame
     */
    public static final int microapp_g_startgame = StringResources.microapp_g_startgame;
    /**
     * @see StringResources#microapp_g_volume_call
     */
    public static final int microapp_g_volume_call = StringResources.microapp_g_volume_call;
    /**
     * @see StringResources#microapp_g_volume_music
     */
    public static final int microapp_g_volume_music = StringResources.microapp_g_volume_music;

    /**
     * @see StringResources#microapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA
     */
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA;
    /**
     * @see StringResources#microapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT
     */
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT;
    /**
     * @see StringResources#microapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE
     */
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE;
    /**
     * @see StringResources#microapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION
     */
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION;
    /**
     * @see StringResources#microapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE
     */
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE;
    /**
     * @see StringResources#microapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO
     */
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO;
    /**
     * @see StringResources#microapp_m_about
     */
    public static final int microapp_m_about = StringResources.microapp_m_about;
    /**
     * @see StringResources#microapp_m_about_back_miniapp
     */
    public static final int microapp_m_about_back_miniapp = StringResources.microapp_m_about_back_miniapp;
    /**
     * @see StringResources#microapp_m_about_developer
     */
    public static final int microapp_m_about_developer = StringResources.microapp_m_about_developer;
    /**
     * @see StringResources#microapp_m_about_headline_platform
     */
    public static final int microapp_m_about_headline_platform = StringResources.microapp_m_about_headline_platform;
    /**
     * @see StringResources#microapp_m_about_service_category
     */
    public static final int microapp_m_about_service_category = StringResources.microapp_m_about_service_category;
    /**
     * @see StringResources#microapp_m_about_subject_information
     */
    public static final int microapp_m_about_subject_information = StringResources.microapp_m_about_subject_information;
    /**
     * @see StringResources#microapp_m_about_update_time
     */
    public static final int microapp_m_about_update_time = StringResources.microapp_m_about_update_time;
    /**
     * @see StringResources#microapp_m_about_url
     */
    public static final int microapp_m_about_url = StringResources.microapp_m_about_url;
    /**
     * @see StringResources#microapp_m_about_version_info
     */
    public static final int microapp_m_about_version_info = StringResources.microapp_m_about_version_info;
    /**
     * @see StringResources#microapp_m_accept_send_message
     */
    public static final int microapp_m_accept_send_message = StringResources.microapp_m_accept_send_message;
    /**
     * @see StringResources#microapp_m_acquire_album
     */
    public static final int microapp_m_acquire_album = StringResources.microapp_m_acquire_album;
    /**
     * @see StringResources#microapp_m_acquire_camera
     */
    public static final int microapp_m_acquire_camera = StringResources.microapp_m_acquire_camera;
    /**
     * @see StringResources#microapp_m_acquire_geo_info
     */
    public static final int microapp_m_acquire_geo_info = StringResources.microapp_m_acquire_geo_info;
    /**
     * @see StringResources#microapp_m_acquire_microphone
     */
    public static final int microapp_m_acquire_microphone = StringResources.microapp_m_acquire_microphone;
    /**
     * @see StringResources#microapp_m_acquire_public_info
     */
    public static final int microapp_m_acquire_public_info = StringResources.microapp_m_acquire_public_info;
    /**
     * @see StringResources#microapp_m_acquire_your_binding_phonenum
     */
    public static final int microapp_m_acquire_your_binding_phonenum = StringResources.microapp_m_acquire_your_binding_phonenum;
    /**
     * @see StringResources#microapp_m_acquire_your_phonenum
     */
    public static final int microapp_m_acquire_your_phonenum = StringResources.microapp_m_acquire_your_phonenum;
    /**
     * @see StringResources#microapp_m_acquire_your_receive_address
     */
    public static final int microapp_m_acquire_your_receive_address = StringResources.microapp_m_acquire_your_receive_address;
    /**
     * @see StringResources#microapp_m_ad_site_phone_number_permission_hint
     */
    public static final int microapp_m_ad_site_phone_number_permission_hint = StringResources.microapp_m_ad_site_phone_number_permission_hint;
    /**
     * @see StringResources#microapp_m_add_short_cut
     */
    public static final int microapp_m_add_short_cut = StringResources.microapp_m_add_short_cut;
    /**
     * @see StringResources#microapp_m_added_desktop
     */
    public static final int microapp_m_added_desktop = StringResources.microapp_m_added_desktop;
    /**
     * @see StringResources#microapp_m_address_authorize_description_prefix
     */
    public static final int microapp_m_address_authorize_description_prefix = StringResources.microapp_m_address_authorize_description_prefix;
    /**
     * @see StringResources#microapp_m_address_authorize_description_suffix
     */
    public static final int microapp_m_address_authorize_description_suffix = StringResources.microapp_m_address_authorize_description_suffix;
    /**
     * @see StringResources#microapp_m_address_receive_mail
     */
    public static final int microapp_m_address_receive_mail = StringResources.microapp_m_address_receive_mail;
    /**
     * @see StringResources#microapp_m_agreement_dialog_cancel
     */
    public static final int microapp_m_agreement_dialog_cancel = StringResources.microapp_m_agreement_dialog_cancel;
    /**
     * @see StringResources#microapp_m_agreement_dialog_confirm
     */
    public static final int microapp_m_agreement_dialog_confirm = StringResources.microapp_m_agreement_dialog_confirm;
    /**
     * @see StringResources#microapp_m_album
     */
    public static final int microapp_m_album = StringResources.microapp_m_album;
    /**
     * @see StringResources#microapp_m_album_authorize_description
     */
    public static final int microapp_m_album_authorize_description = StringResources.microapp_m_album_authorize_description;
    /**
     * @see StringResources#microapp_m_all_dir_name
     */
    public static final int microapp_m_all_dir_name = StringResources.microapp_m_all_dir_name;
    /**
     * @see StringResources#microapp_m_all_image
     */
    public static final int microapp_m_all_image = StringResources.microapp_m_all_image;
    /**
     * @see StringResources#microapp_m_all_video
     */
    public static final int microapp_m_all_video = StringResources.microapp_m_all_video;
    /**
     * @see StringResources#microapp_m_allow_send_message
     */
    public static final int microapp_m_allow_send_message = StringResources.microapp_m_allow_send_message;
    /**
     * @see StringResources#microapp_m_always_keep_choice
     */
    public static final int microapp_m_always_keep_choice = StringResources.microapp_m_always_keep_choice;
    /**
     * @see StringResources#microapp_m_anchor_add
     */
    public static final int microapp_m_anchor_add = StringResources.microapp_m_anchor_add;
    /**
     * @see StringResources#microapp_m_anchor_remove
     */
    public static final int microapp_m_anchor_remove = StringResources.microapp_m_anchor_remove;
    /**
     * @see StringResources#microapp_m_anchor_request_share_info_fail
     */
    public static final int microapp_m_anchor_request_share_info_fail = StringResources.microapp_m_anchor_request_share_info_fail;
    /**
     * @see StringResources#microapp_m_backhome
     */
    public static final int microapp_m_backhome = StringResources.microapp_m_backhome;
    /**
     * @see StringResources#microapp_m_basebundle_update_success
     */
    public static final int microapp_m_basebundle_update_success = StringResources.microapp_m_basebundle_update_success;
    /**
     * @see StringResources#microapp_m_brand_no_permission_tip
     */
    public static final int microapp_m_brand_no_permission_tip = StringResources.microapp_m_brand_no_permission_tip;
    /**
     * @see StringResources#microapp_m_brand_permission_ok
     */
    public static final int microapp_m_brand_permission_ok = StringResources.microapp_m_brand_permission_ok;
    /**
     * @see StringResources#microapp_m_brand_permission_tip
     */
    public static final int microapp_m_brand_permission_tip = StringResources.microapp_m_brand_permission_tip;
    /**
     * @see StringResources#microapp_m_brand_title_permission_cancel
     */
    public static final int microapp_m_brand_title_permission_cancel = StringResources.microapp_m_brand_title_permission_cancel;
    /**
     * @see StringResources#microapp_m_camera_authorize_description
     */
    public static final int microapp_m_camera_authorize_description = StringResources.microapp_m_camera_authorize_description;
    /**
     * @see StringResources#microapp_m_choose_file_need_upload
     */
    public static final int microapp_m_choose_file_need_upload = StringResources.microapp_m_choose_file_need_upload;
    /**
     * @see StringResources#microapp_m_city_area
     */
    public static final int microapp_m_city_area = StringResources.microapp_m_city_area;
    /**
     * @see StringResources#microapp_m_click_back_live_room
     */
    public static final int microapp_m_click_back_live_room = StringResources.microapp_m_click_back_live_room;
    /**
     * @see StringResources#microapp_m_click_restart
     */
    public static final int microapp_m_click_restart = StringResources.microapp_m_click_restart;
    /**
     * @see StringResources#microapp_m_click_to_retry
     */
    public static final int microapp_m_click_to_retry = StringResources.microapp_m_click_to_retry;
    /**
     * @see StringResources#microapp_m_close_debug
     */
    public static final int microapp_m_close_debug = StringResources.microapp_m_close_debug;
    /**
     * @see StringResources#microapp_m_close_profile
     */
    public static final int microapp_m_close_profile = StringResources.microapp_m_close_profile;
    /**
     * @see StringResources#microapp_m_confirm
     */
    public static final int microapp_m_confirm = StringResources.microapp_m_confirm;
    /**
     * @see StringResources#microapp_m_confirm_upload
     */
    public static final int microapp_m_confirm_upload = StringResources.microapp_m_confirm_upload;
    /**
     * @see StringResources#microapp_m_count_string
     */
    public static final int microapp_m_count_string = StringResources.microapp_m_count_string;
    /**
     * @see StringResources#microapp_m_current_device_in_blacklist
     */
    public static final int microapp_m_current_device_in_blacklist = StringResources.microapp_m_current_device_in_blacklist;
    /**
     * @see StringResources#microapp_m_current_device_lower_then_miniversion
     */
    public static final int microapp_m_current_device_lower_then_miniversion = StringResources.microapp_m_current_device_lower_then_miniversion;
    /**
     * @see StringResources#microapp_m_day
     */
    public static final int microapp_m_day = StringResources.microapp_m_day;
    /**
     * @see StringResources#microapp_m_debug_mode
     */
    public static final int microapp_m_debug_mode = StringResources.microapp_m_debug_mode;
    /**
     * @see StringResources#microapp_m_determine
     */
    public static final int microapp_m_determine = StringResources.microapp_m_determine;
    /**
     * @see StringResources#microapp_m_done
     */
    public static final int microapp_m_done = StringResources.microapp_m_done;
    /**
     * @see StringResources#microapp_m_endandupload
     */
    public static final int microapp_m_endandupload = StringResources.microapp_m_endandupload;
    /**
     * @see StringResources#microapp_m_facial_verify
     */
    public static final int microapp_m_facial_verify = StringResources.microapp_m_facial_verify;
    /**
     * @see StringResources#microapp_m_facial_verify_desc
     */
    public static final int microapp_m_facial_verify_desc = StringResources.microapp_m_facial_verify_desc;
    /**
     * @see StringResources#microapp_m_facial_verify_protocol_text
     */
    public static final int microapp_m_facial_verify_protocol_text = StringResources.microapp_m_facial_verify_protocol_text;
    /**
     * @see StringResources#microapp_m_favorite_fail
     */
    public static final int microapp_m_favorite_fail = StringResources.microapp_m_favorite_fail;
    /**
     * @see StringResources#microapp_m_favorite_guide_add
     */
    public static final int microapp_m_favorite_guide_add = StringResources.microapp_m_favorite_guide_add;
    /**
     * @see StringResources#microapp_m_favorite_guide_tip
     */
    public static final int microapp_m_favorite_guide_tip = StringResources.microapp_m_favorite_guide_tip;
    /**
     * @see StringResources#microapp_m_favorite_miniapp_need_after_login
     */
    public static final int microapp_m_favorite_miniapp_need_after_login = StringResources.microapp_m_favorite_miniapp_need_after_login;
    /**
     * @see StringResources#microapp_m_favorite_success
     */
    public static final int microapp_m_favorite_success = StringResources.microapp_m_favorite_success;
    /**
     * @see StringResources#microapp_m_favorite_to_my_favorite_list
     */
    public static final int microapp_m_favorite_to_my_favorite_list = StringResources.microapp_m_favorite_to_my_favorite_list;
    /**
     * @see StringResources#microapp_m_feedback_commit_contact_information
     */
    public static final int microapp_m_feedback_commit_contact_information = StringResources.microapp_m_feedback_commit_contact_information;
    /**
     * @see StringResources#microapp_m_feedback_commit_contact_information_hint
     */
    public static final int microapp_m_feedback_commit_contact_information_hint = StringResources.microapp_m_feedback_commit_contact_information_hint;
    /**
     * @see StringResources#microapp_m_feedback_commit_hint
     */
    public static final int microapp_m_feedback_commit_hint = StringResources.microapp_m_feedback_commit_hint;
    /**
     * @see StringResources#microapp_m_feedback_commit_submit_feedback_title
     */
    public static final int microapp_m_feedback_commit_submit_feedback_title = StringResources.microapp_m_feedback_commit_submit_feedback_title;
    /**
     * @see StringResources#microapp_m_feedback_faq_commit_send
     */
    public static final int microapp_m_feedback_faq_commit_send = StringResources.microapp_m_feedback_faq_commit_send;
    /**
     * @see StringResources#microapp_m_feedback_faq_contact_error_message
     */
    public static final int microapp_m_feedback_faq_contact_error_message = StringResources.microapp_m_feedback_faq_contact_error_message;
    /**
     * @see StringResources#microapp_m_feedback_faq_detail_feedback
     */
    public static final int microapp_m_feedback_faq_detail_feedback = StringResources.microapp_m_feedback_faq_detail_feedback;
    /**
     * @see StringResources#microapp_m_feedback_faq_detail_feedback_prefix
     */
    public static final int microapp_m_feedback_faq_detail_feedback_prefix = StringResources.microapp_m_feedback_faq_detail_feedback_prefix;
    /**
     * @see StringResources#microapp_m_feedback_faq_detail_related_question_tip
     */
    public static final int microapp_m_feedback_faq_detail_related_question_tip = StringResources.microapp_m_feedback_faq_detail_related_question_tip;
    /**
     * @see StringResources#microapp_m_feedback_faq_detail_thanks
     */
    public static final int microapp_m_feedback_faq_detail_thanks = StringResources.microapp_m_feedback_faq_detail_thanks;
    /**
     * @see StringResources#microapp_m_feedback_faq_detail_title
     */
    public static final int microapp_m_feedback_faq_detail_title = StringResources.microapp_m_feedback_faq_detail_title;
    /**
     * @see StringResources#microapp_m_feedback_faq_detail_useful
     */
    public static final int microapp_m_feedback_faq_detail_useful = StringResources.microapp_m_feedback_faq_detail_useful;
    /**
     * @see StringResources#microapp_m_feedback_faq_detail_useless
     */
    public static final int microapp_m_feedback_faq_detail_useless = StringResources.microapp_m_feedback_faq_detail_useless;
    /**
     * @see StringResources#microapp_m_feedback_faq_list_tip
     */
    public static final int microapp_m_feedback_faq_list_tip = StringResources.microapp_m_feedback_faq_list_tip;
    /**
     * @see StringResources#microapp_m_feedback_faq_list_title
     */
    public static final int microapp_m_feedback_faq_list_title = StringResources.microapp_m_feedback_faq_list_title;
    /**
     * @see StringResources#microapp_m_feedback_faq_report_title
     */
    public static final int microapp_m_feedback_faq_report_title = StringResources.microapp_m_feedback_faq_report_title;
    /**
     * @see StringResources#microapp_m_feedback_faq_scene
     */
    public static final int microapp_m_feedback_faq_scene = StringResources.microapp_m_feedback_faq_scene;
    /**
     * @see StringResources#microapp_m_feedback_faq_select_scene
     */
    public static final int microapp_m_feedback_faq_select_scene = StringResources.microapp_m_feedback_faq_select_scene;
    /**
     * @see StringResources#microapp_m_feedback_loading
     */
    public static final int microapp_m_feedback_loading = StringResources.microapp_m_feedback_loading;
    /**
     * @see StringResources#microapp_m_feedback_number_counts
     */
    public static final int microapp_m_feedback_number_counts = StringResources.microapp_m_feedback_number_counts;
    /**
     * @see StringResources#microapp_m_feedback_posting
     */
    public static final int microapp_m_feedback_posting = StringResources.microapp_m_feedback_posting;
    /**
     * @see StringResources#microapp_m_feedback_submit_feedback_error_toast
     */
    public static final int microapp_m_feedback_submit_feedback_error_toast = StringResources.microapp_m_feedback_submit_feedback_error_toast;
    /**
     * @see StringResources#microapp_m_feedback_submit_feedback_success_toast
     */
    public static final int microapp_m_feedback_submit_feedback_success_toast = StringResources.microapp_m_feedback_submit_feedback_success_toast;
    /**
     * @see StringResources#microapp_m_follow
     */
    public static final int microapp_m_follow = StringResources.microapp_m_follow;
    /**
     * @see StringResources#microapp_m_game_has_banned
     */
    public static final int microapp_m_game_has_banned = StringResources.microapp_m_game_has_banned;
    /**
     * @see StringResources#microapp_m_generating_publish_content
     */
    public static final int microapp_m_generating_publish_content = StringResources.microapp_m_generating_publish_content;
    /**
     * @see StringResources#microapp_m_geo_location
     */
    public static final int microapp_m_geo_location = StringResources.microapp_m_geo_location;
    /**
     * @see StringResources#microapp_m_has_banned
     */
    public static final int microapp_m_has_banned = StringResources.microapp_m_has_banned;
    /**
     * @see StringResources#microapp_m_hour
     */
    public static final int microapp_m_hour = StringResources.microapp_m_hour;
    /**
     * @see StringResources#microapp_m_isopening_sth
     */
    public static final int microapp_m_isopening_sth = StringResources.microapp_m_isopening_sth;
    /**
     * @see StringResources#microapp_m_keyboard_done
     */
    public static final int microapp_m_keyboard_done = StringResources.microapp_m_keyboard_done;
    /**
     * @see StringResources#microapp_m_keyboard_go
     */
    public static final int microapp_m_keyboard_go = StringResources.microapp_m_keyboard_go;
    /**
     * @see StringResources#microapp_m_keyboard_next
     */
    public static final int microapp_m_keyboard_next = StringResources.microapp_m_keyboard_next;
    /**
     * @see StringResources#microapp_m_keyboard_search
     */
    public static final int microapp_m_keyboard_search = StringResources.microapp_m_keyboard_search;
    /**
     * @see StringResources#microapp_m_keyboard_send
     */
    public static final int microapp_m_keyboard_send = StringResources.microapp_m_keyboard_send;
    /**
     * @see StringResources#microapp_m_know
     */
    public static final int microapp_m_know = StringResources.microapp_m_know;
    /**
     * @see StringResources#microapp_m_launch_to_app
     */
    public static final int microapp_m_launch_to_app = StringResources.microapp_m_launch_to_app;
    /**
     * @see StringResources#microapp_m_little_app_debug_info
     */
    public static final int microapp_m_little_app_debug_info = StringResources.microapp_m_little_app_debug_info;
    /**
     * @see StringResources#microapp_m_little_app_load_failed_retry_late
     */
    public static final int microapp_m_little_app_load_failed_retry_late = StringResources.microapp_m_little_app_load_failed_retry_late;
    /**
     * @see StringResources#microapp_m_live_finished
     */
    public static final int microapp_m_live_finished = StringResources.microapp_m_live_finished;
    /**
     * @see StringResources#microapp_m_load_failed
     */
    public static final int microapp_m_load_failed = StringResources.microapp_m_load_failed;
    /**
     * @see StringResources#microapp_m_load_failed_no_permission
     */
    public static final int microapp_m_load_failed_no_permission = StringResources.microapp_m_load_failed_no_permission;
    /**
     * @see StringResources#microapp_m_load_failed_preview_expired
     */
    public static final int microapp_m_load_failed_preview_expired = StringResources.microapp_m_load_failed_preview_expired;
    /**
     * @see StringResources#microapp_m_location
     */
    public static final int microapp_m_location = StringResources.microapp_m_location;
    /**
     * @see StringResources#microapp_m_location_params_error
     */
    public static final int microapp_m_location_params_error = StringResources.microapp_m_location_params_error;
    /**
     * @see StringResources#microapp_m_map_dialog_baidu
     */
    public static final int microapp_m_map_dialog_baidu = StringResources.microapp_m_map_dialog_baidu;
    /**
     * @see StringResources#microapp_m_map_dialog_cancel
     */
    public static final int microapp_m_map_dialog_cancel = StringResources.microapp_m_map_dialog_cancel;
    /**
     * @see StringResources#microapp_m_map_dialog_gaode
     */
    public static final int microapp_m_map_dialog_gaode = StringResources.microapp_m_map_dialog_gaode;
    /**
     * @see StringResources#microapp_m_map_dialog_show_lines
     */
    public static final int microapp_m_map_dialog_show_lines = StringResources.microapp_m_map_dialog_show_lines;
    /**
     * @see StringResources#microapp_m_map_dialog_show_lines_close
     */
    public static final int microapp_m_map_dialog_show_lines_close = StringResources.microapp_m_map_dialog_show_lines_close;
    /**
     * @see StringResources#microapp_m_map_dialog_tencent
     */
    public static final int microapp_m_map_dialog_tencent = StringResources.microapp_m_map_dialog_tencent;
    /**
     * @see StringResources#microapp_m_microapp
     */
    public static final int microapp_m_microapp = StringResources.microapp_m_microapp;
    /**
     * @see StringResources#microapp_m_microgame
     */
    public static final int microapp_m_microgame = StringResources.microapp_m_microgame;
    /**
     * @see StringResources#microapp_m_miniapp_request
     */
    public static final int microapp_m_miniapp_request = StringResources.microapp_m_miniapp_request;
    /**
     * @see StringResources#microapp_m_miniapp_request_permission
     */
    public static final int microapp_m_miniapp_request_permission = StringResources.microapp_m_miniapp_request_permission;
    /**
     * @see StringResources#microapp_m_miniapp_request_your_permission
     */
    public static final int microapp_m_miniapp_request_your_permission = StringResources.microapp_m_miniapp_request_your_permission;
    /**
     * @see StringResources#microapp_m_minute
     */
    public static final int microapp_m_minute = StringResources.microapp_m_minute;
    /**
     * @see StringResources#microapp_m_month
     */
    public static final int microapp_m_month = StringResources.microapp_m_month;
    /**
     * @see StringResources#microapp_m_more_menu_cancel
     */
    public static final int microapp_m_more_menu_cancel = StringResources.microapp_m_more_menu_cancel;
    /**
     * @see StringResources#microapp_m_msg_amount_limit
     */
    public static final int microapp_m_msg_amount_limit = StringResources.microapp_m_msg_amount_limit;
    /**
     * @see StringResources#microapp_m_msg_size_limit
     */
    public static final int microapp_m_msg_size_limit = StringResources.microapp_m_msg_size_limit;
    /**
     * @see StringResources#microapp_m_network_bad_check
     */
    public static final int microapp_m_network_bad_check = StringResources.microapp_m_network_bad_check;
    /**
     * @see StringResources#microapp_m_network_fail
     */
    public static final int microapp_m_network_fail = StringResources.microapp_m_network_fail;
    /**
     * @see StringResources#microapp_m_network_request_failed
     */
    public static final int microapp_m_network_request_failed = StringResources.microapp_m_network_request_failed;
    /**
     * @see StringResources#microapp_m_offline
     */
    public static final int microapp_m_offline = StringResources.microapp_m_offline;
    /**
     * @see StringResources#microapp_m_open_debug
     */
    public static final int microapp_m_open_debug = StringResources.microapp_m_open_debug;
    /**
     * @see StringResources#microapp_m_pay
     */
    public static final int microapp_m_pay = StringResources.microapp_m_pay;
    /**
     * @see StringResources#microapp_m_performance_cpu
     */
    public static final int microapp_m_performance_cpu = StringResources.microapp_m_performance_cpu;
    /**
     * @see StringResources#microapp_m_performance_miniapp_download_time
     */
    public static final int microapp_m_performance_miniapp_download_time = StringResources.microapp_m_performance_miniapp_download_time;
    /**
     * @see StringResources#microapp_m_performance_miniapp_launch_time
     */
    public static final int microapp_m_performance_miniapp_launch_time = StringResources.microapp_m_performance_miniapp_launch_time;
    /**
     * @see StringResources#microapp_m_performance_page_fps
     */
    public static final int microapp_m_performance_page_fps = StringResources.microapp_m_performance_page_fps;
    /**
     * @see StringResources#microapp_m_performance_page_re_render
     */
    public static final int microapp_m_performance_page_re_render = StringResources.microapp_m_performance_page_re_render;
    /**
     * @see StringResources#microapp_m_performance_page_render
     */
    public static final int microapp_m_performance_page_render = StringResources.microapp_m_performance_page_render;
    /**
     * @see StringResources#microapp_m_performance_page_router
     */
    public static final int microapp_m_performance_page_router = StringResources.microapp_m_performance_page_router;
    /**
     * @see StringResources#microapp_m_performance_set_storage_size
     */
    public static final int microapp_m_performance_set_storage_size = StringResources.microapp_m_performance_set_storage_size;
    /**
     * @see StringResources#microapp_m_performance_title
     */
    public static final int microapp_m_performance_title = StringResources.microapp_m_performance_title;
    /**
     * @see StringResources#microapp_m_performance_total_memory
     */
    public static final int microapp_m_performance_total_memory = StringResources.microapp_m_performance_total_memory;
    /**
     * @see StringResources#microapp_m_permission_camera_tip
     */
    public static final int microapp_m_permission_camera_tip = StringResources.microapp_m_permission_camera_tip;
    /**
     * @see StringResources#microapp_m_permission_cancel
     */
    public static final int microapp_m_permission_cancel = StringResources.microapp_m_permission_cancel;
    /**
     * @see StringResources#microapp_m_permission_contacts_tip
     */
    public static final int microapp_m_permission_contacts_tip = StringResources.microapp_m_permission_contacts_tip;
    /**
     * @see StringResources#microapp_m_permission_device_id_tip
     */
    public static final int microapp_m_permission_device_id_tip = StringResources.microapp_m_permission_device_id_tip;
    /**
     * @see StringResources#microapp_m_permission_go_to_settings
     */
    public static final int microapp_m_permission_go_to_settings = StringResources.microapp_m_permission_go_to_settings;
    /**
     * @see StringResources#microapp_m_permission_location_tip
     */
    public static final int microapp_m_permission_location_tip = StringResources.microapp_m_permission_location_tip;
    /**
     * @see StringResources#microapp_m_permission_microphone_tip
     */
    public static final int microapp_m_permission_microphone_tip = StringResources.microapp_m_permission_microphone_tip;
    /**
     * @see StringResources#microapp_m_permission_multi_tip
     */
    public static final int microapp_m_permission_multi_tip = StringResources.microapp_m_permission_multi_tip;
    /**
     * @see StringResources#microapp_m_permission_privacy_policy
     */
    public static final int microapp_m_permission_privacy_policy = StringResources.microapp_m_permission_privacy_policy;
    /**
     * @see StringResources#microapp_m_permission_privacy_policy_title
     */
    public static final int microapp_m_permission_privacy_policy_title = StringResources.microapp_m_permission_privacy_policy_title;
    /**
     * @see StringResources#microapp_m_permission_request
     */
    public static final int microapp_m_permission_request = StringResources.microapp_m_permission_request;
    /**
     * @see StringResources#microapp_m_permission_storage_tip
     */
    public static final int microapp_m_permission_storage_tip = StringResources.microapp_m_permission_storage_tip;
    /**
     * @see StringResources#microapp_m_personal
     */
    public static final int microapp_m_personal = StringResources.microapp_m_personal;
    /**
     * @see StringResources#microapp_m_phone_number
     */
    public static final int microapp_m_phone_number = StringResources.microapp_m_phone_number;
    /**
     * @see StringResources#microapp_m_preview
     */
    public static final int microapp_m_preview = StringResources.microapp_m_preview;
    /**
     * @see StringResources#microapp_m_protocol_detail
     */
    public static final int microapp_m_protocol_detail = StringResources.microapp_m_protocol_detail;
    /**
     * @see StringResources#microapp_m_record_authorize_description
     */
    public static final int microapp_m_record_authorize_description = StringResources.microapp_m_record_authorize_description;
    /**
     * @see StringResources#microapp_m_record_problem
     */
    public static final int microapp_m_record_problem = StringResources.microapp_m_record_problem;
    /**
     * @see StringResources#microapp_m_reject_no_ask
     */
    public static final int microapp_m_reject_no_ask = StringResources.microapp_m_reject_no_ask;
    /**
     * @see StringResources#microapp_m_remove_favorite_fail
     */
    public static final int microapp_m_remove_favorite_fail = StringResources.microapp_m_remove_favorite_fail;
    /**
     * @see StringResources#microapp_m_remove_favorite_from_favorite_list
     */
    public static final int microapp_m_remove_favorite_from_favorite_list = StringResources.microapp_m_remove_favorite_from_favorite_list;
    /**
     * @see StringResources#microapp_m_remove_favorite_success
     */
    public static final int microapp_m_remove_favorite_success = StringResources.microapp_m_remove_favorite_success;
    /**
     * @see StringResources#microapp_m_report_desc_hint
     */
    public static final int microapp_m_report_desc_hint = StringResources.microapp_m_report_desc_hint;
    /**
     * @see StringResources#microapp_m_report_desc_title
     */
    public static final int microapp_m_report_desc_title = StringResources.microapp_m_report_desc_title;
    /**
     * @see StringResources#microapp_m_report_error_img_uploading
     */
    public static final int microapp_m_report_error_img_uploading = StringResources.microapp_m_report_error_img_uploading;
    /**
     * @see StringResources#microapp_m_report_error_original_link
     */
    public static final int microapp_m_report_error_original_link = StringResources.microapp_m_report_error_original_link;
    /**
     * @see StringResources#microapp_m_report_evidence_desc
     */
    public static final int microapp_m_report_evidence_desc = StringResources.microapp_m_report_evidence_desc;
    /**
     * @see StringResources#microapp_m_report_evidence_title
     */
    public static final int microapp_m_report_evidence_title = StringResources.microapp_m_report_evidence_title;
    /**
     * @see StringResources#microapp_m_report_original_help
     */
    public static final int microapp_m_report_original_help = StringResources.microapp_m_report_original_help;
    /**
     * @see StringResources#microapp_m_report_original_hint
     */
    public static final int microapp_m_report_original_hint = StringResources.microapp_m_report_original_hint;
    /**
     * @see StringResources#microapp_m_report_original_title
     */
    public static final int microapp_m_report_original_title = StringResources.microapp_m_report_original_title;
    /**
     * @see StringResources#microapp_m_report_submit_failed
     */
    public static final int microapp_m_report_submit_failed = StringResources.microapp_m_report_submit_failed;
    /**
     * @see StringResources#microapp_m_report_submit_succeed
     */
    public static final int microapp_m_report_submit_succeed = StringResources.microapp_m_report_submit_succeed;
    /**
     * @see StringResources#microapp_m_report_tip_infringement_desc
     */
    public static final int microapp_m_report_tip_infringement_desc = StringResources.microapp_m_report_tip_infringement_desc;
    /**
     * @see StringResources#microapp_m_report_tip_plagiarize_desc
     */
    public static final int microapp_m_report_tip_plagiarize_desc = StringResources.microapp_m_report_tip_plagiarize_desc;
    /**
     * @see StringResources#microapp_m_report_title
     */
    public static final int microapp_m_report_title = StringResources.microapp_m_report_title;
    /**
     * @see StringResources#microapp_m_requesting_paying
     */
    public static final int microapp_m_requesting_paying = StringResources.microapp_m_requesting_paying;
    /**
     * @see StringResources#microapp_m_require_following_permission_with_appname
     */
    public static final int microapp_m_require_following_permission_with_appname = StringResources.microapp_m_require_following_permission_with_appname;
    /**
     * @see StringResources#microapp_m_restart_game
     */
    public static final int microapp_m_restart_game = StringResources.microapp_m_restart_game;
    /**
     * @see StringResources#microapp_m_restart_program
     */
    public static final int microapp_m_restart_program = StringResources.microapp_m_restart_program;
    /**
     * @see StringResources#microapp_m_retry_later
     */
    public static final int microapp_m_retry_later = StringResources.microapp_m_retry_later;
    /**
     * @see StringResources#microapp_m_screen_record
     */
    public static final int microapp_m_screen_record = StringResources.microapp_m_screen_record;
    /**
     * @see StringResources#microapp_m_screen_record_tip
     */
    public static final int microapp_m_screen_record_tip = StringResources.microapp_m_screen_record_tip;
    /**
     * @see StringResources#microapp_m_second
     */
    public static final int microapp_m_second = StringResources.microapp_m_second;
    /**
     * @see StringResources#microapp_m_secrecy_tip
     */
    public static final int microapp_m_secrecy_tip = StringResources.microapp_m_secrecy_tip;
    /**
     * @see StringResources#microapp_m_see_profile
     */
    public static final int microapp_m_see_profile = StringResources.microapp_m_see_profile;
    /**
     * @see StringResources#microapp_m_select
     */
    public static final int microapp_m_select = StringResources.microapp_m_select;
    /**
     * @see StringResources#microapp_m_select_image_title
     */
    public static final int microapp_m_select_image_title = StringResources.microapp_m_select_image_title;
    /**
     * @see StringResources#microapp_m_select_null
     */
    public static final int microapp_m_select_null = StringResources.microapp_m_select_null;
    /**
     * @see StringResources#microapp_m_select_title
     */
    public static final int microapp_m_select_title = StringResources.microapp_m_select_title;
    /**
     * @see StringResources#microapp_m_select_video_title
     */
    public static final int microapp_m_select_video_title = StringResources.microapp_m_select_video_title;
    /**
     * @see StringResources#microapp_m_setting
     */
    public static final int microapp_m_setting = StringResources.microapp_m_setting;
    /**
     * @see StringResources#microapp_m_settings
     */
    public static final int microapp_m_settings = StringResources.microapp_m_settings;
    /**
     * @see StringResources#microapp_m_share
     */
    public static final int microapp_m_share = StringResources.microapp_m_share;
    /**
     * @see StringResources#microapp_m_share_fail
     */
    public static final int microapp_m_share_fail = StringResources.microapp_m_share_fail;
    /**
     * @see StringResources#microapp_m_short_cut_more
     */
    public static final int microapp_m_short_cut_more = StringResources.microapp_m_short_cut_more;
    /**
     * @see StringResources#microapp_m_short_cut_tip1
     */
    public static final int microapp_m_short_cut_tip1 = StringResources.microapp_m_short_cut_tip1;
    /**
     * @see StringResources#microapp_m_short_cut_tip2
     */
    public static final int microapp_m_short_cut_tip2 = StringResources.microapp_m_short_cut_tip2;
    /**
     * @see StringResources#microapp_m_shortcut_tutorial
     */
    public static final int microapp_m_shortcut_tutorial = StringResources.microapp_m_shortcut_tutorial;
    /**
     * @see StringResources#microapp_m_string_following
     */
    public static final int microapp_m_string_following = StringResources.microapp_m_string_following;
    /**
     * @see StringResources#microapp_m_string_has_followed
     */
    public static final int microapp_m_string_has_followed = StringResources.microapp_m_string_has_followed;
    /**
     * @see StringResources#microapp_m_string_loading_dialog
     */
    public static final int microapp_m_string_loading_dialog = StringResources.microapp_m_string_loading_dialog;
    /**
     * @see StringResources#microapp_m_subscribe_message
     */
    public static final int microapp_m_subscribe_message = StringResources.microapp_m_subscribe_message;
    /**
     * @see StringResources#microapp_m_subscribe_message_manager
     */
    public static final int microapp_m_subscribe_message_manager = StringResources.microapp_m_subscribe_message_manager;
    /**
     * @see StringResources#microapp_m_subscribe_message_notify
     */
    public static final int microapp_m_subscribe_message_notify = StringResources.microapp_m_subscribe_message_notify;
    /**
     * @see StringResources#microapp_m_subscribe_message_permission_desc
     */
    public static final int microapp_m_subscribe_message_permission_desc = StringResources.microapp_m_subscribe_message_permission_desc;
    /**
     * @see StringResources#microapp_m_subscribe_message_permission_title
     */
    public static final int microapp_m_subscribe_message_permission_title = StringResources.microapp_m_subscribe_message_permission_title;
    /**
     * @see StringResources#microapp_m_subscribe_message_update_no_network
     */
    public static final int microapp_m_subscribe_message_update_no_network = StringResources.microapp_m_subscribe_message_update_no_network;
    /**
     * @see StringResources#microapp_m_take_picture
     */
    public static final int microapp_m_take_picture = StringResources.microapp_m_take_picture;
    /**
     * @see StringResources#microapp_m_take_video
     */
    public static final int microapp_m_take_video = StringResources.microapp_m_take_video;
    /**
     * @see StringResources#microapp_m_tip_localtest_jssdk_upgrade_info
     */
    public static final int microapp_m_tip_localtest_jssdk_upgrade_info = StringResources.microapp_m_tip_localtest_jssdk_upgrade_info;
    /**
     * @see StringResources#microapp_m_tip_localtest_jssdk_upgrade_restart
     */
    public static final int microapp_m_tip_localtest_jssdk_upgrade_restart = StringResources.microapp_m_tip_localtest_jssdk_upgrade_restart;
    /**
     * @see StringResources#microapp_m_try_add_short_cut
     */
    public static final int microapp_m_try_add_short_cut = StringResources.microapp_m_try_add_short_cut;
    /**
     * @see StringResources#microapp_m_trying_loading
     */
    public static final int microapp_m_trying_loading = StringResources.microapp_m_trying_loading;
    /**
     * @see StringResources#microapp_m_unknown
     */
    public static final int microapp_m_unknown = StringResources.microapp_m_unknown;
    /**
     * @see StringResources#microapp_m_upload_failed_retry
     */
    public static final int microapp_m_upload_failed_retry = StringResources.microapp_m_upload_failed_retry;
    /**
     * @see StringResources#microapp_m_upload_success_thanks
     */
    public static final int microapp_m_upload_success_thanks = StringResources.microapp_m_upload_success_thanks;
    /**
     * @see StringResources#microapp_m_user_info
     */
    public static final int microapp_m_user_info = StringResources.microapp_m_user_info;
    /**
     * @see StringResources#microapp_m_user_location_authorize_description
     */
    public static final int microapp_m_user_location_authorize_description = StringResources.microapp_m_user_location_authorize_description;
    /**
     * @see StringResources#microapp_m_userd_for_littleapp_pay_notification
     */
    public static final int microapp_m_userd_for_littleapp_pay_notification = StringResources.microapp_m_userd_for_littleapp_pay_notification;
    /**
     * @see StringResources#microapp_m_vdom_version_code_switch
     */
    public static final int microapp_m_vdom_version_code_switch = StringResources.microapp_m_vdom_version_code_switch;
    /**
     * @see StringResources#microapp_m_video
     */
    public static final int microapp_m_video = StringResources.microapp_m_video;
    /**
     * @see StringResources#microapp_m_video_dir_name
     */
    public static final int microapp_m_video_dir_name = StringResources.microapp_m_video_dir_name;
    /**
     * @see StringResources#microapp_m_video_exception_deleted
     */
    public static final int microapp_m_video_exception_deleted = StringResources.microapp_m_video_exception_deleted;
    /**
     * @see StringResources#microapp_m_video_exception_transcode
     */
    public static final int microapp_m_video_exception_transcode = StringResources.microapp_m_video_exception_transcode;
    /**
     * @see StringResources#microapp_m_video_retry_tips
     */
    public static final int microapp_m_video_retry_tips = StringResources.microapp_m_video_retry_tips;
    /**
     * @see StringResources#microapp_m_video_retry_tips_in_small_size
     */
    public static final int microapp_m_video_retry_tips_in_small_size = StringResources.microapp_m_video_retry_tips_in_small_size;
    /**
     * @see StringResources#microapp_m_video_retry_tips_neterror
     */
    public static final int microapp_m_video_retry_tips_neterror = StringResources.microapp_m_video_retry_tips_neterror;
    /**
     * @see StringResources#microapp_m_video_retry_tips_neterror_in_small_size
     */
    public static final int microapp_m_video_retry_tips_neterror_in_small_size = StringResources.microapp_m_video_retry_tips_neterror_in_small_size;
    /**
     * @see StringResources#microapp_m_year
     */
    public static final int microapp_m_year = StringResources.microapp_m_year;
    /**
     * @see StringResources#microapp_m_your_toutiao_account_prefix
     */
    public static final int microapp_m_your_toutiao_account_prefix = StringResources.microapp_m_your_toutiao_account_prefix;
    /**
     * @see StringResources#microapp_m_your_toutiao_account_suffix
     */
    public static final int microapp_m_your_toutiao_account_suffix = StringResources.microapp_m_your_toutiao_account_suffix;
}
