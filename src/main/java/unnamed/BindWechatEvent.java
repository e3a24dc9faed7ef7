package unnamed;

/**
 * EventBus event: the user asked to bind a WeChat account; the Me tab starts the binding.
 */
public class BindWechatEvent {
}
