/*
 * Kotlin Function type taking one P1 argument and returning R.
 */
package unnamed;

import kotlin.Function;

public interface ResultFunction<P1, R> extends Function<R> {
    R invoke(P1 paramP1);
}
