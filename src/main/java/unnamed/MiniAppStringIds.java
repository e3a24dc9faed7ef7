/*
 * Gathers a set of int resource IDs under one class by copying them from StringResources. Each of
 * the 324 public static final fields takes the value of the StringResources field with exactly the
 * same name, and nothing is computed or checked. The fields form two runs by prefix: 80 start with
 * bdpapp_m_ and 244 with microapp_m_. The whole list, both runs included, is sorted by character
 * code. There are no methods, no instance state and no required call order, so callers just read
 * the fields statically.
 */
package unnamed;

/**
 * The class is final, so it cannot be subclassed, yet it keeps a public constructor, so instances
 * can still be created. If every StringResources field used here is a constant variable (static
 * final with a constant initializer), each field here is one too. Java then copies the values into
 * every class that reads them at compile time, and a change in StringResources only reaches those
 * classes after they are recompiled. If any source field is not constant, its copy is filled in
 * when this class is initialized, which first initializes StringResources.
 */
public final class MiniAppStringIds {
    /**
     * The six fields whose suffix starts REQUEST_PERMISSION_DESCRIPT_ sit at the head of each run
     * because upper-case letters have lower character codes than lower-case ones. Any new
     * upper-case suffix belongs in this block to keep the list sorted.
     */
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE;
    public static final int bdpapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = StringResources.bdpapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO;
    /**
     * Each left-hand name mirrors a StringResources field name character for character, case
     * included. Renaming one side alone stops this class compiling. Pointing a field at a
     * different source name compiles, but it silently changes the ID every reader gets.
     */
    public static final int bdpapp_m_about = StringResources.bdpapp_m_about;
    /**
     * The eight acquire_ entries stay together only because they share a stem. Within them,
     * acquire_your_binding_phonenum precedes acquire_your_phonenum because b sorts before p.
     */
    public static final int bdpapp_m_acquire_album = StringResources.bdpapp_m_acquire_album;
    public static final int bdpapp_m_acquire_camera = StringResources.bdpapp_m_acquire_camera;
    public static final int bdpapp_m_acquire_geo_info = StringResources.bdpapp_m_acquire_geo_info;
    public static final int bdpapp_m_acquire_microphone = StringResources.bdpapp_m_acquire_microphone;
    public static final int bdpapp_m_acquire_public_info = StringResources.bdpapp_m_acquire_public_info;
    public static final int bdpapp_m_acquire_your_binding_phonenum = StringResources.bdpapp_m_acquire_your_binding_phonenum;
    public static final int bdpapp_m_acquire_your_phonenum = StringResources.bdpapp_m_acquire_your_phonenum;
    public static final int bdpapp_m_acquire_your_receive_address = StringResources.bdpapp_m_acquire_your_receive_address;
    /**
     * ad_site_phone_number_permission_hint sorts ahead of add_short_cut because the underscore in
     * ad_ has a lower code than the second d in add.
     */
    public static final int bdpapp_m_ad_site_phone_number_permission_hint = StringResources.bdpapp_m_ad_site_phone_number_permission_hint;
    /**
     * add_short_cut precedes added_desktop because underscore (code 95) is lower than e (code
     * 101). Names that share a stem are placed by the character after the stem.
     */
    public static final int bdpapp_m_add_short_cut = StringResources.bdpapp_m_add_short_cut;
    public static final int bdpapp_m_added_desktop = StringResources.bdpapp_m_added_desktop;
    /**
     * The _prefix and _suffix entries are two separate IDs read from two separate source fields.
     * Nothing in this class combines them.
     */
    public static final int bdpapp_m_address_authorize_description_prefix = StringResources.bdpapp_m_address_authorize_description_prefix;
    public static final int bdpapp_m_address_authorize_description_suffix = StringResources.bdpapp_m_address_authorize_description_suffix;
    public static final int bdpapp_m_address_receive_mail = StringResources.bdpapp_m_address_receive_mail;
    /**
     * album sorts before album_authorize_description because a name that is a prefix of another
     * comes first.
     */
    public static final int bdpapp_m_album = StringResources.bdpapp_m_album;
    public static final int bdpapp_m_album_authorize_description = StringResources.bdpapp_m_album_authorize_description;
    public static final int bdpapp_m_backhome = StringResources.bdpapp_m_backhome;
    /**
     * The four brand_ entries keep the same suffixes under both prefixes.
     */
    public static final int bdpapp_m_brand_no_permission_tip = StringResources.bdpapp_m_brand_no_permission_tip;
    public static final int bdpapp_m_brand_permission_ok = StringResources.bdpapp_m_brand_permission_ok;
    public static final int bdpapp_m_brand_permission_tip = StringResources.bdpapp_m_brand_permission_tip;
    public static final int bdpapp_m_brand_title_permission_cancel = StringResources.bdpapp_m_brand_title_permission_cancel;
    public static final int bdpapp_m_camera_authorize_description = StringResources.bdpapp_m_camera_authorize_description;
    public static final int bdpapp_m_city_area = StringResources.bdpapp_m_city_area;
    public static final int bdpapp_m_click_back_live_room = StringResources.bdpapp_m_click_back_live_room;
    public static final int bdpapp_m_close_debug = StringResources.bdpapp_m_close_debug;
    /**
     * collect and, further down, create_timeline_diagram and remove_collect exist only under
     * bdpapp_m_. The microapp_m_ run has no field with those suffixes, so matching fields across
     * the two prefixes by suffix is not one-to-one.
     */
    public static final int bdpapp_m_collect = StringResources.bdpapp_m_collect;
    public static final int bdpapp_m_create_timeline_diagram = StringResources.bdpapp_m_create_timeline_diagram;
    public static final int bdpapp_m_debug_mode = StringResources.bdpapp_m_debug_mode;
    public static final int bdpapp_m_endandupload = StringResources.bdpapp_m_endandupload;
    public static final int bdpapp_m_facial_verify = StringResources.bdpapp_m_facial_verify;
    public static final int bdpapp_m_facial_verify_desc = StringResources.bdpapp_m_facial_verify_desc;
    public static final int bdpapp_m_facial_verify_protocol_text = StringResources.bdpapp_m_facial_verify_protocol_text;
    /**
     * feedback_faq_list_title is the only feedback_ entry in the bdpapp_m_ run. The microapp_m_
     * run carries it as well, among 23 feedback_ fields.
     */
    public static final int bdpapp_m_feedback_faq_list_title = StringResources.bdpapp_m_feedback_faq_list_title;
    public static final int bdpapp_m_geo_location = StringResources.bdpapp_m_geo_location;
    public static final int bdpapp_m_know = StringResources.bdpapp_m_know;
    public static final int bdpapp_m_live_finished = StringResources.bdpapp_m_live_finished;
    /**
     * miniapp_request_permission precedes miniapp_request_your_permission because p sorts before y
     * after the shared stem.
     */
    public static final int bdpapp_m_miniapp_request_permission = StringResources.bdpapp_m_miniapp_request_permission;
    public static final int bdpapp_m_miniapp_request_your_permission = StringResources.bdpapp_m_miniapp_request_your_permission;
    public static final int bdpapp_m_more_menu_cancel = StringResources.bdpapp_m_more_menu_cancel;
    public static final int bdpapp_m_open_debug = StringResources.bdpapp_m_open_debug;
    /**
     * The ten permission_ entries here are sorted by the word after permission_. camera comes
     * before cancel because m precedes n.
     */
    public static final int bdpapp_m_permission_camera_tip = StringResources.bdpapp_m_permission_camera_tip;
    public static final int bdpapp_m_permission_cancel = StringResources.bdpapp_m_permission_cancel;
    public static final int bdpapp_m_permission_contacts_tip = StringResources.bdpapp_m_permission_contacts_tip;
    public static final int bdpapp_m_permission_device_id_tip = StringResources.bdpapp_m_permission_device_id_tip;
    public static final int bdpapp_m_permission_go_to_settings = StringResources.bdpapp_m_permission_go_to_settings;
    public static final int bdpapp_m_permission_location_tip = StringResources.bdpapp_m_permission_location_tip;
    public static final int bdpapp_m_permission_microphone_tip = StringResources.bdpapp_m_permission_microphone_tip;
    public static final int bdpapp_m_permission_multi_tip = StringResources.bdpapp_m_permission_multi_tip;
    public static final int bdpapp_m_permission_request = StringResources.bdpapp_m_permission_request;
    public static final int bdpapp_m_permission_storage_tip = StringResources.bdpapp_m_permission_storage_tip;
    public static final int bdpapp_m_phone_number = StringResources.bdpapp_m_phone_number;
    public static final int bdpapp_m_protocol_detail = StringResources.bdpapp_m_protocol_detail;
    public static final int bdpapp_m_record_authorize_description = StringResources.bdpapp_m_record_authorize_description;
    public static final int bdpapp_m_record_problem = StringResources.bdpapp_m_record_problem;
    /**
     * remove_collect is one of the four bdpapp_m_ suffixes with no microapp_m_ counterpart.
     */
    public static final int bdpapp_m_remove_collect = StringResources.bdpapp_m_remove_collect;
    public static final int bdpapp_m_restart_program = StringResources.bdpapp_m_restart_program;
    public static final int bdpapp_m_screen_record = StringResources.bdpapp_m_screen_record;
    public static final int bdpapp_m_screen_record_tip = StringResources.bdpapp_m_screen_record_tip;
    /**
     * setting and settings are two distinct fields, each copied from its own source field. The
     * shorter name sorts first.
     */
    public static final int bdpapp_m_setting = StringResources.bdpapp_m_setting;
    public static final int bdpapp_m_settings = StringResources.bdpapp_m_settings;
    public static final int bdpapp_m_share = StringResources.bdpapp_m_share;
    /**
     * short_cut_more, short_cut_tip1 and short_cut_tip2 sort ahead of shortcut_tutorial because
     * underscore is lower than c.
     */
    public static final int bdpapp_m_short_cut_more = StringResources.bdpapp_m_short_cut_more;
    public static final int bdpapp_m_short_cut_tip1 = StringResources.bdpapp_m_short_cut_tip1;
    public static final int bdpapp_m_short_cut_tip2 = StringResources.bdpapp_m_short_cut_tip2;
    public static final int bdpapp_m_shortcut_tutorial = StringResources.bdpapp_m_shortcut_tutorial;
    public static final int bdpapp_m_subscribe_message = StringResources.bdpapp_m_subscribe_message;
    /**
     * subscribe_message_permission has no exact counterpart under microapp_m_, which instead has
     * subscribe_message_permission_desc and subscribe_message_permission_title. Only the _desc
     * suffix exists under both prefixes.
     */
    public static final int bdpapp_m_subscribe_message_permission = StringResources.bdpapp_m_subscribe_message_permission;
    public static final int bdpapp_m_subscribe_message_permission_desc = StringResources.bdpapp_m_subscribe_message_permission_desc;
    public static final int bdpapp_m_try_add_short_cut = StringResources.bdpapp_m_try_add_short_cut;
    public static final int bdpapp_m_user_info = StringResources.bdpapp_m_user_info;
    public static final int bdpapp_m_user_location_authorize_description = StringResources.bdpapp_m_user_location_authorize_description;
    public static final int bdpapp_m_your_toutiao_account_prefix = StringResources.bdpapp_m_your_toutiao_account_prefix;
    /**
     * This is the last bdpapp_m_ field. Because b sorts before m, every bdpapp_m_ field stays
     * above every microapp_m_ field. New bdpapp_m_ entries go above this boundary.
     */
    public static final int bdpapp_m_your_toutiao_account_suffix = StringResources.bdpapp_m_your_toutiao_account_suffix;
    /**
     * The microapp_m_ run starts here. It repeats 76 of the 80 bdpapp_m_ suffixes and adds 168 of
     * its own. The shared suffixes appear in the same relative order, interleaved with the extra
     * ones.
     */
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_CAMERA;
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_CONTACT;
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE;
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_LOCATION;
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE;
    public static final int microapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = StringResources.microapp_m_REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO;
    /**
     * about comes before the eight about_ entries that extend it, which run from
     * about_back_miniapp to about_version_info.
     */
    public static final int microapp_m_about = StringResources.microapp_m_about;
    public static final int microapp_m_about_back_miniapp = StringResources.microapp_m_about_back_miniapp;
    public static final int microapp_m_about_developer = StringResources.microapp_m_about_developer;
    public static final int microapp_m_about_headline_platform = StringResources.microapp_m_about_headline_platform;
    public static final int microapp_m_about_service_category = StringResources.microapp_m_about_service_category;
    public static final int microapp_m_about_subject_information = StringResources.microapp_m_about_subject_information;
    public static final int microapp_m_about_update_time = StringResources.microapp_m_about_update_time;
    public static final int microapp_m_about_url = StringResources.microapp_m_about_url;
    public static final int microapp_m_about_version_info = StringResources.microapp_m_about_version_info;
    /**
     * accept_send_message and allow_send_message (further down) are separate fields. They are kept
     * apart by the sort, not grouped by meaning.
     */
    public static final int microapp_m_accept_send_message = StringResources.microapp_m_accept_send_message;
    public static final int microapp_m_acquire_album = StringResources.microapp_m_acquire_album;
    public static final int microapp_m_acquire_camera = StringResources.microapp_m_acquire_camera;
    public static final int microapp_m_acquire_geo_info = StringResources.microapp_m_acquire_geo_info;
    public static final int microapp_m_acquire_microphone = StringResources.microapp_m_acquire_microphone;
    public static final int microapp_m_acquire_public_info = StringResources.microapp_m_acquire_public_info;
    public static final int microapp_m_acquire_your_binding_phonenum = StringResources.microapp_m_acquire_your_binding_phonenum;
    public static final int microapp_m_acquire_your_phonenum = StringResources.microapp_m_acquire_your_phonenum;
    public static final int microapp_m_acquire_your_receive_address = StringResources.microapp_m_acquire_your_receive_address;
    public static final int microapp_m_ad_site_phone_number_permission_hint = StringResources.microapp_m_ad_site_phone_number_permission_hint;
    public static final int microapp_m_add_short_cut = StringResources.microapp_m_add_short_cut;
    public static final int microapp_m_added_desktop = StringResources.microapp_m_added_desktop;
    public static final int microapp_m_address_authorize_description_prefix = StringResources.microapp_m_address_authorize_description_prefix;
    public static final int microapp_m_address_authorize_description_suffix = StringResources.microapp_m_address_authorize_description_suffix;
    public static final int microapp_m_address_receive_mail = StringResources.microapp_m_address_receive_mail;
    /**
     * agreement_dialog_cancel and agreement_dialog_confirm exist only under microapp_m_.
     */
    public static final int microapp_m_agreement_dialog_cancel = StringResources.microapp_m_agreement_dialog_cancel;
    public static final int microapp_m_agreement_dialog_confirm = StringResources.microapp_m_agreement_dialog_confirm;
    public static final int microapp_m_album = StringResources.microapp_m_album;
    public static final int microapp_m_album_authorize_description = StringResources.microapp_m_album_authorize_description;
    /**
     * all_dir_name, all_image and all_video sort ahead of allow_send_message because underscore is
     * lower than o.
     */
    public static final int microapp_m_all_dir_name = StringResources.microapp_m_all_dir_name;
    public static final int microapp_m_all_image = StringResources.microapp_m_all_image;
    public static final int microapp_m_all_video = StringResources.microapp_m_all_video;
    public static final int microapp_m_allow_send_message = StringResources.microapp_m_allow_send_message;
    public static final int microapp_m_always_keep_choice = StringResources.microapp_m_always_keep_choice;
    /**
     * anchor_add, anchor_remove and anchor_request_share_info_fail are microapp_m_-only. add and
     * remove differ in their first letter, so a sort keeps them adjacent only because nothing else
     * shares the anchor_ stem.
     */
    public static final int microapp_m_anchor_add = StringResources.microapp_m_anchor_add;
    public static final int microapp_m_anchor_remove = StringResources.microapp_m_anchor_remove;
    public static final int microapp_m_anchor_request_share_info_fail = StringResources.microapp_m_anchor_request_share_info_fail;
    public static final int microapp_m_backhome = StringResources.microapp_m_backhome;
    public static final int microapp_m_basebundle_update_success = StringResources.microapp_m_basebundle_update_success;
    public static final int microapp_m_brand_no_permission_tip = StringResources.microapp_m_brand_no_permission_tip;
    public static final int microapp_m_brand_permission_ok = StringResources.microapp_m_brand_permission_ok;
    public static final int microapp_m_brand_permission_tip = StringResources.microapp_m_brand_permission_tip;
    public static final int microapp_m_brand_title_permission_cancel = StringResources.microapp_m_brand_title_permission_cancel;
    public static final int microapp_m_camera_authorize_description = StringResources.microapp_m_camera_authorize_description;
    public static final int microapp_m_choose_file_need_upload = StringResources.microapp_m_choose_file_need_upload;
    public static final int microapp_m_city_area = StringResources.microapp_m_city_area;
    public static final int microapp_m_click_back_live_room = StringResources.microapp_m_click_back_live_room;
    /**
     * click_restart and click_to_retry are microapp_m_-only neighbours of the shared
     * click_back_live_room.
     */
    public static final int microapp_m_click_restart = StringResources.microapp_m_click_restart;
    public static final int microapp_m_click_to_retry = StringResources.microapp_m_click_to_retry;
    public static final int microapp_m_close_debug = StringResources.microapp_m_close_debug;
    public static final int microapp_m_close_profile = StringResources.microapp_m_close_profile;
    /**
     * confirm and confirm_upload are distinct fields. determine and done, a few entries below, are
     * separate names with no link to confirm in this class.
     */
    public static final int microapp_m_confirm = StringResources.microapp_m_confirm;
    public static final int microapp_m_confirm_upload = StringResources.microapp_m_confirm_upload;
    public static final int microapp_m_count_string = StringResources.microapp_m_count_string;
    /**
     * The two current_device_ names are used exactly as spelled in StringResources.
     */
    public static final int microapp_m_current_device_in_blacklist = StringResources.microapp_m_current_device_in_blacklist;
    public static final int microapp_m_current_device_lower_then_miniversion = StringResources.microapp_m_current_device_lower_then_miniversion;
    /**
     * The time-unit names day, hour, minute, month, second and year are spread across the run by
     * the alphabetical sort rather than grouped. Editing them as a set means searching for each by
     * name.
     */
    public static final int microapp_m_day = StringResources.microapp_m_day;
    public static final int microapp_m_debug_mode = StringResources.microapp_m_debug_mode;
    public static final int microapp_m_determine = StringResources.microapp_m_determine;
    public static final int microapp_m_done = StringResources.microapp_m_done;
    public static final int microapp_m_endandupload = StringResources.microapp_m_endandupload;
    public static final int microapp_m_facial_verify = StringResources.microapp_m_facial_verify;
    public static final int microapp_m_facial_verify_desc = StringResources.microapp_m_facial_verify_desc;
    public static final int microapp_m_facial_verify_protocol_text = StringResources.microapp_m_facial_verify_protocol_text;
    /**
     * The six favorite_ entries and the three remove_favorite_ entries further down occur only
     * under microapp_m_. The bdpapp_m_ run uses collect and remove_collect suffixes instead.
     */
    public static final int microapp_m_favorite_fail = StringResources.microapp_m_favorite_fail;
    public static final int microapp_m_favorite_guide_add = StringResources.microapp_m_favorite_guide_add;
    public static final int microapp_m_favorite_guide_tip = StringResources.microapp_m_favorite_guide_tip;
    public static final int microapp_m_favorite_miniapp_need_after_login = StringResources.microapp_m_favorite_miniapp_need_after_login;
    public static final int microapp_m_favorite_success = StringResources.microapp_m_favorite_success;
    public static final int microapp_m_favorite_to_my_favorite_list = StringResources.microapp_m_favorite_to_my_favorite_list;
    /**
     * The feedback block holds 23 fields: four feedback_commit_ entries, fourteen feedback_faq_
     * entries, then feedback_loading, feedback_number_counts, feedback_posting and the two
     * feedback_submit_ entries.
     */
    public static final int microapp_m_feedback_commit_contact_information = StringResources.microapp_m_feedback_commit_contact_information;
    public static final int microapp_m_feedback_commit_contact_information_hint = StringResources.microapp_m_feedback_commit_contact_information_hint;
    public static final int microapp_m_feedback_commit_hint = StringResources.microapp_m_feedback_commit_hint;
    public static final int microapp_m_feedback_commit_submit_feedback_title = StringResources.microapp_m_feedback_commit_submit_feedback_title;
    public static final int microapp_m_feedback_faq_commit_send = StringResources.microapp_m_feedback_faq_commit_send;
    public static final int microapp_m_feedback_faq_contact_error_message = StringResources.microapp_m_feedback_faq_contact_error_message;
    public static final int microapp_m_feedback_faq_detail_feedback = StringResources.microapp_m_feedback_faq_detail_feedback;
    public static final int microapp_m_feedback_faq_detail_feedback_prefix = StringResources.microapp_m_feedback_faq_detail_feedback_prefix;
    public static final int microapp_m_feedback_faq_detail_related_question_tip = StringResources.microapp_m_feedback_faq_detail_related_question_tip;
    public static final int microapp_m_feedback_faq_detail_thanks = StringResources.microapp_m_feedback_faq_detail_thanks;
    public static final int microapp_m_feedback_faq_detail_title = StringResources.microapp_m_feedback_faq_detail_title;
    public static final int microapp_m_feedback_faq_detail_useful = StringResources.microapp_m_feedback_faq_detail_useful;
    public static final int microapp_m_feedback_faq_detail_useless = StringResources.microapp_m_feedback_faq_detail_useless;
    public static final int microapp_m_feedback_faq_list_tip = StringResources.microapp_m_feedback_faq_list_tip;
    public static final int microapp_m_feedback_faq_list_title = StringResources.microapp_m_feedback_faq_list_title;
    public static final int microapp_m_feedback_faq_report_title = StringResources.microapp_m_feedback_faq_report_title;
    public static final int microapp_m_feedback_faq_scene = StringResources.microapp_m_feedback_faq_scene;
    public static final int microapp_m_feedback_faq_select_scene = StringResources.microapp_m_feedback_faq_select_scene;
    public static final int microapp_m_feedback_loading = StringResources.microapp_m_feedback_loading;
    public static final int microapp_m_feedback_number_counts = StringResources.microapp_m_feedback_number_counts;
    public static final int microapp_m_feedback_posting = StringResources.microapp_m_feedback_posting;
    public static final int microapp_m_feedback_submit_feedback_error_toast = StringResources.microapp_m_feedback_submit_feedback_error_toast;
    public static final int microapp_m_feedback_submit_feedback_success_toast = StringResources.microapp_m_feedback_submit_feedback_success_toast;
    public static final int microapp_m_follow = StringResources.microapp_m_follow;
    /**
     * game_has_banned and has_banned are separate fields that the sort places apart.
     */
    public static final int microapp_m_game_has_banned = StringResources.microapp_m_game_has_banned;
    public static final int microapp_m_generating_publish_content = StringResources.microapp_m_generating_publish_content;
    public static final int microapp_m_geo_location = StringResources.microapp_m_geo_location;
    public static final int microapp_m_has_banned = StringResources.microapp_m_has_banned;
    public static final int microapp_m_hour = StringResources.microapp_m_hour;
    public static final int microapp_m_isopening_sth = StringResources.microapp_m_isopening_sth;
    /**
     * The five keyboard_ entries sort by their final word: done, go, next, search, send.
     */
    public static final int microapp_m_keyboard_done = StringResources.microapp_m_keyboard_done;
    public static final int microapp_m_keyboard_go = StringResources.microapp_m_keyboard_go;
    public static final int microapp_m_keyboard_next = StringResources.microapp_m_keyboard_next;
    public static final int microapp_m_keyboard_search = StringResources.microapp_m_keyboard_search;
    public static final int microapp_m_keyboard_send = StringResources.microapp_m_keyboard_send;
    public static final int microapp_m_know = StringResources.microapp_m_know;
    public static final int microapp_m_launch_to_app = StringResources.microapp_m_launch_to_app;
    /**
     * little_app_ sorts before live_finished because t precedes v, and live_finished before
     * load_failed because i precedes o.
     */
    public static final int microapp_m_little_app_debug_info = StringResources.microapp_m_little_app_debug_info;
    public static final int microapp_m_little_app_load_failed_retry_late = StringResources.microapp_m_little_app_load_failed_retry_late;
    public static final int microapp_m_live_finished = StringResources.microapp_m_live_finished;
    /**
     * load_failed has two extended variants, load_failed_no_permission and
     * load_failed_preview_expired, each with its own source field.
     */
    public static final int microapp_m_load_failed = StringResources.microapp_m_load_failed;
    public static final int microapp_m_load_failed_no_permission = StringResources.microapp_m_load_failed_no_permission;
    public static final int microapp_m_load_failed_preview_expired = StringResources.microapp_m_load_failed_preview_expired;
    public static final int microapp_m_location = StringResources.microapp_m_location;
    public static final int microapp_m_location_params_error = StringResources.microapp_m_location_params_error;
    /**
     * The six map_dialog_ entries include show_lines and show_lines_close. The longer name follows
     * the shorter one it extends.
     */
    public static final int microapp_m_map_dialog_baidu = StringResources.microapp_m_map_dialog_baidu;
    public static final int microapp_m_map_dialog_cancel = StringResources.microapp_m_map_dialog_cancel;
    public static final int microapp_m_map_dialog_gaode = StringResources.microapp_m_map_dialog_gaode;
    public static final int microapp_m_map_dialog_show_lines = StringResources.microapp_m_map_dialog_show_lines;
    public static final int microapp_m_map_dialog_show_lines_close = StringResources.microapp_m_map_dialog_show_lines_close;
    public static final int microapp_m_map_dialog_tencent = StringResources.microapp_m_map_dialog_tencent;
    /**
     * microapp_m_microapp and microapp_m_microgame repeat the prefix word inside the suffix. The
     * suffixes are microapp and microgame.
     */
    public static final int microapp_m_microapp = StringResources.microapp_m_microapp;
    public static final int microapp_m_microgame = StringResources.microapp_m_microgame;
    /**
     * miniapp_request comes first, then its two longer extensions. All three precede minute
     * because a precedes u after mini.
     */
    public static final int microapp_m_miniapp_request = StringResources.microapp_m_miniapp_request;
    public static final int microapp_m_miniapp_request_permission = StringResources.microapp_m_miniapp_request_permission;
    public static final int microapp_m_miniapp_request_your_permission = StringResources.microapp_m_miniapp_request_your_permission;
    public static final int microapp_m_minute = StringResources.microapp_m_minute;
    public static final int microapp_m_month = StringResources.microapp_m_month;
    public static final int microapp_m_more_menu_cancel = StringResources.microapp_m_more_menu_cancel;
    /**
     * msg_amount_limit and msg_size_limit are adjacent because a precedes s.
     */
    public static final int microapp_m_msg_amount_limit = StringResources.microapp_m_msg_amount_limit;
    public static final int microapp_m_msg_size_limit = StringResources.microapp_m_msg_size_limit;
    /**
     * The three network_ entries sort by the word after network_: bad, fail, request.
     */
    public static final int microapp_m_network_bad_check = StringResources.microapp_m_network_bad_check;
    public static final int microapp_m_network_fail = StringResources.microapp_m_network_fail;
    public static final int microapp_m_network_request_failed = StringResources.microapp_m_network_request_failed;
    public static final int microapp_m_offline = StringResources.microapp_m_offline;
    public static final int microapp_m_open_debug = StringResources.microapp_m_open_debug;
    public static final int microapp_m_pay = StringResources.microapp_m_pay;
    /**
     * The ten performance_ fields sort by the word after performance_: cpu, miniapp_, page_, set_,
     * title, total_. Within page_, re_render sorts ahead of render because underscore is lower
     * than n.
     */
    public static final int microapp_m_performance_cpu = StringResources.microapp_m_performance_cpu;
    public static final int microapp_m_performance_miniapp_download_time = StringResources.microapp_m_performance_miniapp_download_time;
    public static final int microapp_m_performance_miniapp_launch_time = StringResources.microapp_m_performance_miniapp_launch_time;
    public static final int microapp_m_performance_page_fps = StringResources.microapp_m_performance_page_fps;
    public static final int microapp_m_performance_page_re_render = StringResources.microapp_m_performance_page_re_render;
    public static final int microapp_m_performance_page_render = StringResources.microapp_m_performance_page_render;
    public static final int microapp_m_performance_page_router = StringResources.microapp_m_performance_page_router;
    public static final int microapp_m_performance_set_storage_size = StringResources.microapp_m_performance_set_storage_size;
    public static final int microapp_m_performance_title = StringResources.microapp_m_performance_title;
    public static final int microapp_m_performance_total_memory = StringResources.microapp_m_performance_total_memory;
    public static final int microapp_m_permission_camera_tip = StringResources.microapp_m_permission_camera_tip;
    public static final int microapp_m_permission_cancel = StringResources.microapp_m_permission_cancel;
    public static final int microapp_m_permission_contacts_tip = StringResources.microapp_m_permission_contacts_tip;
    public static final int microapp_m_permission_device_id_tip = StringResources.microapp_m_permission_device_id_tip;
    public static final int microapp_m_permission_go_to_settings = StringResources.microapp_m_permission_go_to_settings;
    public static final int microapp_m_permission_location_tip = StringResources.microapp_m_permission_location_tip;
    public static final int microapp_m_permission_microphone_tip = StringResources.microapp_m_permission_microphone_tip;
    public static final int microapp_m_permission_multi_tip = StringResources.microapp_m_permission_multi_tip;
    /**
     * permission_privacy_policy and permission_privacy_policy_title exist only under microapp_m_,
     * sorted between permission_multi_tip and permission_request.
     */
    public static final int microapp_m_permission_privacy_policy = StringResources.microapp_m_permission_privacy_policy;
    public static final int microapp_m_permission_privacy_policy_title = StringResources.microapp_m_permission_privacy_policy_title;
    public static final int microapp_m_permission_request = StringResources.microapp_m_permission_request;
    public static final int microapp_m_permission_storage_tip = StringResources.microapp_m_permission_storage_tip;
    /**
     * personal follows the permission_ entries because m in perm precedes s in pers.
     */
    public static final int microapp_m_personal = StringResources.microapp_m_personal;
    public static final int microapp_m_phone_number = StringResources.microapp_m_phone_number;
    public static final int microapp_m_preview = StringResources.microapp_m_preview;
    public static final int microapp_m_protocol_detail = StringResources.microapp_m_protocol_detail;
    public static final int microapp_m_record_authorize_description = StringResources.microapp_m_record_authorize_description;
    public static final int microapp_m_record_problem = StringResources.microapp_m_record_problem;
    /**
     * reject_no_ask is a microapp_m_-only name between record_problem and the remove_favorite_
     * entries.
     */
    public static final int microapp_m_reject_no_ask = StringResources.microapp_m_reject_no_ask;
    public static final int microapp_m_remove_favorite_fail = StringResources.microapp_m_remove_favorite_fail;
    public static final int microapp_m_remove_favorite_from_favorite_list = StringResources.microapp_m_remove_favorite_from_favorite_list;
    public static final int microapp_m_remove_favorite_success = StringResources.microapp_m_remove_favorite_success;
    /**
     * The fourteen report_ entries cover the desc_, error_, evidence_, original_, submit_ and tip_
     * stems. report_title comes last because p in tip precedes t in title.
     */
    public static final int microapp_m_report_desc_hint = StringResources.microapp_m_report_desc_hint;
    public static final int microapp_m_report_desc_title = StringResources.microapp_m_report_desc_title;
    public static final int microapp_m_report_error_img_uploading = StringResources.microapp_m_report_error_img_uploading;
    public static final int microapp_m_report_error_original_link = StringResources.microapp_m_report_error_original_link;
    public static final int microapp_m_report_evidence_desc = StringResources.microapp_m_report_evidence_desc;
    public static final int microapp_m_report_evidence_title = StringResources.microapp_m_report_evidence_title;
    public static final int microapp_m_report_original_help = StringResources.microapp_m_report_original_help;
    public static final int microapp_m_report_original_hint = StringResources.microapp_m_report_original_hint;
    public static final int microapp_m_report_original_title = StringResources.microapp_m_report_original_title;
    public static final int microapp_m_report_submit_failed = StringResources.microapp_m_report_submit_failed;
    public static final int microapp_m_report_submit_succeed = StringResources.microapp_m_report_submit_succeed;
    public static final int microapp_m_report_tip_infringement_desc = StringResources.microapp_m_report_tip_infringement_desc;
    public static final int microapp_m_report_tip_plagiarize_desc = StringResources.microapp_m_report_tip_plagiarize_desc;
    public static final int microapp_m_report_title = StringResources.microapp_m_report_title;
    /**
     * requesting_paying sorts before require_following_permission_with_appname because e precedes
     * i after requ.
     */
    public static final int microapp_m_requesting_paying = StringResources.microapp_m_requesting_paying;
    public static final int microapp_m_require_following_permission_with_appname = StringResources.microapp_m_require_following_permission_with_appname;
    /**
     * restart_game and restart_program are separate fields. Only restart_program also exists under
     * bdpapp_m_.
     */
    public static final int microapp_m_restart_game = StringResources.microapp_m_restart_game;
    public static final int microapp_m_restart_program = StringResources.microapp_m_restart_program;
    public static final int microapp_m_retry_later = StringResources.microapp_m_retry_later;
    public static final int microapp_m_screen_record = StringResources.microapp_m_screen_record;
    public static final int microapp_m_screen_record_tip = StringResources.microapp_m_screen_record_tip;
    /**
     * second, secrecy_tip and see_profile sort by their third or fourth letter: o before r, then c
     * before e.
     */
    public static final int microapp_m_second = StringResources.microapp_m_second;
    public static final int microapp_m_secrecy_tip = StringResources.microapp_m_secrecy_tip;
    public static final int microapp_m_see_profile = StringResources.microapp_m_see_profile;
    /**
     * The five select_ entries begin with plain select, then extend it with image_title, null,
     * title and video_title in that order.
     */
    public static final int microapp_m_select = StringResources.microapp_m_select;
    public static final int microapp_m_select_image_title = StringResources.microapp_m_select_image_title;
    public static final int microapp_m_select_null = StringResources.microapp_m_select_null;
    public static final int microapp_m_select_title = StringResources.microapp_m_select_title;
    public static final int microapp_m_select_video_title = StringResources.microapp_m_select_video_title;
    public static final int microapp_m_setting = StringResources.microapp_m_setting;
    public static final int microapp_m_settings = StringResources.microapp_m_settings;
    public static final int microapp_m_share = StringResources.microapp_m_share;
    /**
     * share_fail is microapp_m_-only and follows share, which both prefixes have.
     */
    public static final int microapp_m_share_fail = StringResources.microapp_m_share_fail;
    public static final int microapp_m_short_cut_more = StringResources.microapp_m_short_cut_more;
    public static final int microapp_m_short_cut_tip1 = StringResources.microapp_m_short_cut_tip1;
    public static final int microapp_m_short_cut_tip2 = StringResources.microapp_m_short_cut_tip2;
    public static final int microapp_m_shortcut_tutorial = StringResources.microapp_m_shortcut_tutorial;
    /**
     * The string_ stem in these three names is part of the field name only. Like every field here,
     * they are ints, not strings.
     */
    public static final int microapp_m_string_following = StringResources.microapp_m_string_following;
    public static final int microapp_m_string_has_followed = StringResources.microapp_m_string_has_followed;
    public static final int microapp_m_string_loading_dialog = StringResources.microapp_m_string_loading_dialog;
    /**
     * The microapp_m_ run has six subscribe_message_ fields against three in the bdpapp_m_ run.
     * Only subscribe_message and subscribe_message_permission_desc exist under both.
     */
    public static final int microapp_m_subscribe_message = StringResources.microapp_m_subscribe_message;
    public static final int microapp_m_subscribe_message_manager = StringResources.microapp_m_subscribe_message_manager;
    public static final int microapp_m_subscribe_message_notify = StringResources.microapp_m_subscribe_message_notify;
    public static final int microapp_m_subscribe_message_permission_desc = StringResources.microapp_m_subscribe_message_permission_desc;
    public static final int microapp_m_subscribe_message_permission_title = StringResources.microapp_m_subscribe_message_permission_title;
    public static final int microapp_m_subscribe_message_update_no_network = StringResources.microapp_m_subscribe_message_update_no_network;
    /**
     * take_picture and take_video are adjacent microapp_m_-only entries.
     */
    public static final int microapp_m_take_picture = StringResources.microapp_m_take_picture;
    public static final int microapp_m_take_video = StringResources.microapp_m_take_video;
    /**
     * The two tip_localtest_jssdk_upgrade_ entries differ only in their final word, info or
     * restart.
     */
    public static final int microapp_m_tip_localtest_jssdk_upgrade_info = StringResources.microapp_m_tip_localtest_jssdk_upgrade_info;
    public static final int microapp_m_tip_localtest_jssdk_upgrade_restart = StringResources.microapp_m_tip_localtest_jssdk_upgrade_restart;
    public static final int microapp_m_try_add_short_cut = StringResources.microapp_m_try_add_short_cut;
    /**
     * trying_loading follows try_add_short_cut because underscore is lower than i.
     */
    public static final int microapp_m_trying_loading = StringResources.microapp_m_trying_loading;
    public static final int microapp_m_unknown = StringResources.microapp_m_unknown;
    public static final int microapp_m_upload_failed_retry = StringResources.microapp_m_upload_failed_retry;
    public static final int microapp_m_upload_success_thanks = StringResources.microapp_m_upload_success_thanks;
    public static final int microapp_m_user_info = StringResources.microapp_m_user_info;
    public static final int microapp_m_user_location_authorize_description = StringResources.microapp_m_user_location_authorize_description;
    /**
     * userd_for_littleapp_pay_notification must keep exactly this spelling on both sides, because
     * the right-hand side names the StringResources field directly.
     */
    public static final int microapp_m_userd_for_littleapp_pay_notification = StringResources.microapp_m_userd_for_littleapp_pay_notification;
    public static final int microapp_m_vdom_version_code_switch = StringResources.microapp_m_vdom_version_code_switch;
    /**
     * The eight video_ entries run from plain video through video_dir_name, two video_exception_
     * names and four video_retry_tips variants. The variants are plain, _in_small_size, _neterror
     * and _neterror_in_small_size.
     */
    public static final int microapp_m_video = StringResources.microapp_m_video;
    public static final int microapp_m_video_dir_name = StringResources.microapp_m_video_dir_name;
    public static final int microapp_m_video_exception_deleted = StringResources.microapp_m_video_exception_deleted;
    public static final int microapp_m_video_exception_transcode = StringResources.microapp_m_video_exception_transcode;
    public static final int microapp_m_video_retry_tips = StringResources.microapp_m_video_retry_tips;
    public static final int microapp_m_video_retry_tips_in_small_size = StringResources.microapp_m_video_retry_tips_in_small_size;
    public static final int microapp_m_video_retry_tips_neterror = StringResources.microapp_m_video_retry_tips_neterror;
    public static final int microapp_m_video_retry_tips_neterror_in_small_size = StringResources.microapp_m_video_retry_tips_neterror_in_small_size;
    /**
     * year and the two your_ entries close the list. New microapp_m_ names that sort after your_
     * would go at the very end.
     */
    public static final int microapp_m_year = StringResources.microapp_m_year;
    public static final int microapp_m_your_toutiao_account_prefix = StringResources.microapp_m_your_toutiao_account_prefix;
    public static final int microapp_m_your_toutiao_account_suffix = StringResources.microapp_m_your_toutiao_account_suffix;

    /**
     * The public constructor sets nothing, because the class has no instance fields. Every
     * instance is interchangeable, and all values are read through the static fields regardless.
     */
    public MiniAppStringIds() {
        // The explicit super() runs Object's constructor, which Java would otherwise insert
        // implicitly.
        super();
    }
}
