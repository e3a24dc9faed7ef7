package unnamed;

import okhttp3.Cookie;

/**
 * Provides an iterator over {@link Cookie} instances.
 */
public interface CookieIterable extends Iterable<Cookie> {
}
