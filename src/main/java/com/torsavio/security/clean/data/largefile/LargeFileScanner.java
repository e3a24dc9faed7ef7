package com.torsavio.security.clean.data.largefile;

import com.torsavio.security.clean.data.largefile.base.BaseLargeFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Finds the files over a size under a folder, each as a BaseLargeFile with its type, and deletes
 * chosen ones. The types are BaseLargeFile's file types 0 to 4.
 */
public class LargeFileScanner {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_DOCUMENT = 3;
    public static final int TYPE_OTHER = 4;

    /** Files of this size or more count as large: 10 MB. */
    public static final long MIN_SIZE = 10L * 1024 * 1024;

    /** The files under root of at least minSize, largest first. */
    public static List<BaseLargeFile> scan(File root, long minSize) {
        List<BaseLargeFile> result = new ArrayList<>();
        collect(root, minSize, result);
        Collections.sort(result, (a, b) -> Long.compare(b.getFileSize(), a.getFileSize()));
        return result;
    }

    private static void collect(File dir, long minSize, List<BaseLargeFile> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, minSize, out);
            } else if (child.isFile() && child.length() >= minSize) {
                out.add(toLargeFile(child));
            }
        }
    }

    public static BaseLargeFile toLargeFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.US) : "";
        BaseLargeFile largeFile = new BaseLargeFile();
        largeFile.setPath(file.getAbsolutePath());
        largeFile.setFileName(name);
        largeFile.setExtension(extension);
        largeFile.setFileSize(file.length());
        largeFile.setModifiedTime(file.lastModified());
        largeFile.setFileType(typeOf(extension));
        return largeFile;
    }

    /** By the MIME type BaseLargeFile opens the extension with; archives and the unknown are other. */
    public static int typeOf(String extension) {
        String mimeType = BaseLargeFile.mimeTypes.get(extension);
        if (mimeType == null) {
            return TYPE_OTHER;
        }
        if (mimeType.startsWith("video/")) {
            return TYPE_VIDEO;
        }
        if (mimeType.startsWith("audio/")) {
            return TYPE_AUDIO;
        }
        if (mimeType.startsWith("image/")) {
            return TYPE_IMAGE;
        }
        if (mimeType.contains("zip") || mimeType.contains("tar") || mimeType.contains("compressed")) {
            return TYPE_OTHER;
        }
        return TYPE_DOCUMENT;
    }

    /** Deletes the files and returns the bytes freed by those that are gone. */
    public static long delete(Collection<BaseLargeFile> files) {
        long freed = 0;
        for (BaseLargeFile file : files) {
            file.deleteFile();
            if (!new File(file.getPath()).exists()) {
                freed += file.getFileSize();
            }
        }
        return freed;
    }
}
