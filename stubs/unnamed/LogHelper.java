// Stand-in for the JD ad SDK: builds and writes a log line.
package unnamed;

public class LogHelper {
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }

    public static void appendAndLog(StringBuilder builder, String end) {
        Logger.info(builder.append(end).toString());
    }
}
