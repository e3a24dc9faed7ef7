/*
 * Runtime cast checks for Kotlin collection and function types: asMutableList and asFunction
 * reject objects whose marker interfaces or function arity don't fit. Every failure goes through
 * throwCceMessage and throwClassCastException, so the ClassCastException is thrown only after
 * sanitizeStackTrace has passed it, with this class's name, to Intrinsics.
 */
package unnamed;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;

public class TypeIntrinsicsKt {
    public static List asMutableList(Object param) {
        // Rejected even when the object implements List, when the markers flag it as read-only.
        if (param instanceof KMappedMarker && !(param instanceof KMutableList)) {
            throwCastException(param, "kotlin.collections.MutableList");
        }

        return asList(param);
    }

    /**
     * null passes unchecked; otherwise, e.g. asFunction("x", 2) fails with "java.lang.String
     * cannot be cast to kotlin.jvm.functions.Function2".
     */
    public static Object asFunction(Object param, int arity) {
        if (param != null && !isFunctionOfArity(param, arity)) {
            throwCastException(param, "kotlin.jvm.functions.Function" + arity);
        }

        return param;
    }

    /**
     * A non-List fails the cast and the exception is rethrown after sanitizing, while null comes
     * back as null; throwClassCastException always throws, so the trailing return is there only
     * because Java can't see that.
     */
    public static List asList(Object param) {
        try {
            return (List) param;
        } catch (ClassCastException e) {
            throwClassCastException(e);
        }
        return null;
    }

    /**
     * FunctionBase is checked first, so its own getArity wins; otherwise the interfaces are tested
     * from 0 up to 22, returning the lowest match, or -1 when none matches.
     */
    public static int getFunctionArity(Object object) {
        if (object instanceof FunctionBase) {
            return ((FunctionBase) object).getArity();
        }
        if (object instanceof Function0) {
            return 0;
        }
        if (object instanceof Function1) {
            return 1;
        }
        if (object instanceof Function2) {
            return 2;
        }
        if (object instanceof Function3) {
            return 3;
        }
        if (object instanceof Function4) {
            return 4;
        }
        if (object instanceof Function5) {
            return 5;
        }
        if (object instanceof Function6) {
            return 6;
        }
        if (object instanceof Function7) {
            return 7;
        }
        if (object instanceof Function8) {
            return 8;
        }
        if (object instanceof Function9) {
            return 9;
        }
        if (object instanceof Function10) {
            return 10;
        }
        if (object instanceof Function11) {
            return 11;
        }
        if (object instanceof Function12) {
            return 12;
        }
        if (object instanceof Function13) {
            return 13;
        }
        if (object instanceof Function14) {
            return 14;
        }
        if (object instanceof Function15) {
            return 15;
        }
        if (object instanceof Function16) {
            return 16;
        }
        if (object instanceof Function17) {
            return 17;
        }
        if (object instanceof Function18) {
            return 18;
        }
        if (object instanceof Function19) {
            return 19;
        }
        if (object instanceof Function20) {
            return 20;
        }
        if (object instanceof Function21) {
            return 21;
        }
        if (object instanceof Function22) {
            return 22;
        }
        return -1;
    }

    public static boolean isFunctionOfArity(Object obj, int i) {
        // Both the kotlin.Function marker and a matching arity are required.
        return (obj instanceof Function) && getFunctionArity(obj) == i;
    }

    public static <T extends Throwable> T sanitizeStackTrace(T exception) {
        Intrinsics.sanitizeStackTrace(exception, TypeIntrinsicsKt.class.getName());
        return exception;
    }

    /**
     * Declared to return so that callers can write throw throwClassCastException(...), but it
     * always throws.
     */
    public static ClassCastException throwClassCastException(ClassCastException exception) {
        throw (ClassCastException) sanitizeStackTrace(exception);
    }

    public static void throwCastException(Object obj, String str) {
        // A null object is named as "null" in the message.
        throwCceMessage((obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + str);
    }

    public static void throwCceMessage(String message) {
        throw throwClassCastException(new ClassCastException(message));
    }
}
