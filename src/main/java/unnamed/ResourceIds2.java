/*
 * Holds fifteen int constants; the ten in the bdpapp_ and microapp_ groups are blank finals set in
 * the static block, and the other five are initialised where they are declared.
 */
package unnamed;

public final class ResourceIds2 {
    public static final int bdpapp_m_modal_dialog_base_max_height;

    public static final int bdpapp_m_modal_dialog_base_max_width;

    public static final int bdpapp_m_modal_dialog_base_screen_width;

    public static final int bdpapp_m_permission_dialog_base_max_height;

    public static final int bdpapp_m_permission_dialog_base_max_width;

    public static final int cancel_button_image_alpha = 2131427337;

    public static final int config_tooltipAnimTime = 2131427338;

    public static final int microapp_m_modal_dialog_base_max_height;

    public static final int microapp_m_modal_dialog_base_max_width;

    public static final int microapp_m_modal_dialog_base_screen_width;

    public static final int microapp_m_permission_dialog_base_max_height;

    public static final int microapp_m_permission_dialog_base_max_width;

    public static final int status_bar_notification_info_maxnum = 2131427353;

    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;

    static {
        // Because these ten are assigned here and not in their declarations, they are not
        // compile-time constants: other classes read them at run time instead of inlining the
        // number, and they cannot serve as switch case labels.
        bdpapp_m_modal_dialog_base_max_height = 2131427331;
        bdpapp_m_modal_dialog_base_max_width = 2131427332;
        bdpapp_m_modal_dialog_base_screen_width = 2131427333;
        bdpapp_m_permission_dialog_base_max_height = 2131427334;
        bdpapp_m_permission_dialog_base_max_width = 2131427335;
        microapp_m_modal_dialog_base_max_height = 2131427343;
        microapp_m_modal_dialog_base_max_width = 2131427344;
        microapp_m_modal_dialog_base_screen_width = 2131427345;
        microapp_m_permission_dialog_base_max_height = 2131427346;
        microapp_m_permission_dialog_base_max_width = 2131427347;
    }
}
