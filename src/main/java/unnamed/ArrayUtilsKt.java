/*
 * Helpers that check their argument for null in the Kotlin style. One widens a typed array to an
 * Object array, copying it unless it can be returned as is. The other wraps a single element in an
 * immutable one-element list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ArrayUtilsKt {
    public static final <T> Object[] toObjectArray(T[] array, boolean isVarargs) {
        Intrinsics.checkParameterIsNotNull(array, "$this$copyToArrayOfAny");
        // The array is reused only when varargs is set and its runtime class is exactly Object[];
        // a String[] is always copied, even for varargs.
        if (isVarargs && Intrinsics.areEqual(array.getClass(), Object[].class)) {
            return array;
        }
        Object[] copyOf = Arrays.copyOf(array, array.length, Object[].class);
        Intrinsics.checkExpressionValueIsNotNull(copyOf, "java.util.Arrays.copyOf(\u2026 Array<Any?>::class.java)");
        return copyOf;
    }

    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkExpressionValueIsNotNull(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }
}
