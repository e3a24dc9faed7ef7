/*
 * Lists the running app processes by scanning the numeric directories under /proc and wrapping
 * each one in an AndroidAppProcess. Read failures go to logError, which, like logDebug, writes to
 * the Android log only while debugEnabled is true.
 */
package unnamed;

import android.util.Log;

import com.torsavio.security.clean.process.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AndroidProcessUtils {

    /**
     * Gates both logging methods. It is false by default, so nothing is logged until a caller sets
     * it.
     */
    public static boolean debugEnabled = false;

    public static List<AndroidAppProcess> listProcesses() {
        List<AndroidAppProcess> processes = new ArrayList<>();
        File[] subFolders = new File("/proc").listFiles();
        // listFiles() returns null when /proc cannot be listed: then no process is found.
        if (subFolders == null) {
            return processes;
        }
        for (File file : subFolders) {
            if (file.isDirectory()) {
                int pid;
                try {
                    // Entries such as "self" fail to parse and are skipped. Only numeric names are
                    // process ids.
                    pid = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    // not a process directory
                    continue;
                }
                try {
                    // The constructor throws NotAndroidAppProcessException for pids that are not
                    // app processes. Those pids are dropped without logging.
                    AndroidAppProcess process = new AndroidAppProcess(pid);
                    processes.add(process);
                } catch (AndroidAppProcess.NotAndroidAppProcessException e) {
                    // not an app process, skip it
                } catch (IOException e) {
                    logError(e, "Error reading from /proc/%d.", pid);
                }
            }
        }
        return processes;
    }

    public static void logDebug(String message, Object... args) {
        if (debugEnabled) {
            if (args.length != 0) {
                // Formatting happens only when arguments are given, so a message holding a literal
                // % but no arguments reaches the log unchanged.
                message = String.format(message, args);
            }
            Log.d("AndroidProcesses", message);
        }
    }

    public static void logError(Throwable throwable, String message, Object... args) {
        if (debugEnabled) {
            if (args.length != 0) {
                message = String.format(message, args);
            }
            // Errors are written at debug level under the same tag as logDebug, with the throwable
            // attached.
            Log.d("AndroidProcesses", message, throwable);
        }
    }
}
