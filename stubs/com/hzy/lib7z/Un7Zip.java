// Stand-in for lib7z's Un7Zip (com.hzy.lib7z, a native 7-Zip wrapper no registry serves): it unpacks
// a 7z archive from the app's assets for real, through commons-compress and xz. The archive is
// unpacked into a sibling folder first and renamed to outPath at the end, so outPath exists only
// once every file is in it.
package com.hzy.lib7z;

import android.content.Context;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Un7Zip {

    /** Unpacks the asset archive assetPath into the folder outPath; false when it could not. */
    public static boolean extractAssets(Context context, String assetPath, String outPath) {
        File out = new File(outPath);
        File part = new File(outPath + ".part");
        try {
            byte[] archive;
            try (InputStream in = context.getAssets().open(assetPath)) {
                archive = IOUtils.toByteArray(in);
            }
            deleteAll(part);
            String root = part.getCanonicalPath() + File.separator;
            try (SevenZFile sevenZ = new SevenZFile(new SeekableInMemoryByteChannel(archive))) {
                SevenZArchiveEntry entry;
                while ((entry = sevenZ.getNextEntry()) != null) {
                    File target = new File(part, entry.getName());
                    if (!target.getCanonicalPath().startsWith(root)) {
                        throw new IOException("entry outside the target folder: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    target.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = sevenZ.read(buffer)) > 0) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
            }
            deleteAll(out);
            return part.renameTo(out);
        } catch (IOException e) {
            deleteAll(part);
            return false;
        }
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
