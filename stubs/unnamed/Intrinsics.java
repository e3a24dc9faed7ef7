// Stand-in for the one member of Kotlin's kotlin.jvm.internal.Intrinsics that TypeIntrinsicsKt
// calls and Kotlin keeps package-private: sanitizeStackTrace drops the stack frames up to and
// including the last frame of the named class, so the trace starts at the caller.
package unnamed;

import java.util.Arrays;

public class Intrinsics {
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIntrinsic = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, stackTrace.length));
        return throwable;
    }
}
