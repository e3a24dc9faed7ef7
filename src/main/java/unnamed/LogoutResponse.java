package unnamed;

/** Answer of a logout; the account no longer exists on the server. */
public class LogoutResponse extends BaseResponse {
}
