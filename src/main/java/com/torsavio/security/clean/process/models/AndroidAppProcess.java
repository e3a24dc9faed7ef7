package com.torsavio.security.clean.process.models;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;

/**
 * An app's process as /proc shows it: its pid, its process name (the package name, with a
 * ":suffix" for an app's extra processes) and its Linux uid. Anything else under /proc (kernel
 * threads, native daemons, system servers) is not an app process.
 */
public class AndroidAppProcess {

    /** Apps get uids from 10000 to 19999 within each user (a user adds 100000 per user id). */
    private static final int FIRST_APPLICATION_UID = 10000;
    private static final int LAST_APPLICATION_UID = 19999;
    private static final int PER_USER_RANGE = 100000;

    public final int pid;
    public final String name;
    public final int uid;

    public AndroidAppProcess(int pid) throws IOException, NotAndroidAppProcessException {
        this.pid = pid;
        this.name = readCmdline(pid);
        // An app's process name is its package name: dotted, with no path in it.
        if (name.isEmpty() || name.contains("/") || !name.contains(".")) {
            throw new NotAndroidAppProcessException(pid);
        }
        this.uid = readUid(pid);
        int appId = uid % PER_USER_RANGE;
        if (appId < FIRST_APPLICATION_UID || appId > LAST_APPLICATION_UID) {
            throw new NotAndroidAppProcessException(pid);
        }
    }

    public String getPackageName() {
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(0, colon);
    }

    /** The command line up to its first NUL: for an app, the process name. */
    private static String readCmdline(int pid) throws IOException {
        byte[] buffer = new byte[512];
        int length = 0;
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            int read;
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
        }
        int end = 0;
        while (end < length && buffer[end] != 0) {
            end++;
        }
        return new String(buffer, 0, end, "UTF-8").trim();
    }

    /** The real uid from the "Uid:" line of the status file. */
    private static int readUid(int pid) throws IOException, NotAndroidAppProcessException {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Uid:")) {
                    String[] fields = line.substring(4).trim().split("\\s+");
                    try {
                        return Integer.parseInt(fields[0]);
                    } catch (NumberFormatException e) {
                        break;
                    }
                }
            }
        }
        throw new NotAndroidAppProcessException(pid);
    }

    public static class NotAndroidAppProcessException extends Exception {
        public NotAndroidAppProcessException(int pid) {
            super("The process " + pid + " does not belong to an app");
        }
    }
}
