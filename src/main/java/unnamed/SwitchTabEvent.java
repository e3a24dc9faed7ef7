package unnamed;

/**
 * EventBus event: the main screen should show a tab of the earn-money part, named by tab
 * ("EARNMONEY_LIST_TAB", "SCRATCH_TAB", "TURNTABLE_TAB").
 */
public class SwitchTabEvent {
    public String tab;
}
