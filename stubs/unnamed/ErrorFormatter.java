// Stand-in for the mini-app engine's stack formatter (name lost; ErrorFormatter in
// unnamed/CopyFileApi): the throwable and stack lines from..to.
package unnamed;

public final class ErrorFormatter {
    public static String format(Throwable throwable, int from, int to) {
        StringBuilder sb = new StringBuilder(String.valueOf(throwable));
        StackTraceElement[] trace = throwable.getStackTrace();
        for (int i = from; i < to && i < trace.length; i++) {
            sb.append("\n\tat ").append(trace[i]);
        }
        return sb.toString();
    }
}
