/*
 * Tests LargeFileScanner on a TemporaryFolder tree. scan must list only files at or above a size
 * threshold, each with a numeric type, ordered largest first. delete must remove the given entries
 * and return only the bytes of files that are actually gone. Files get their size from
 * RandomAccessFile.setLength, so large sizes are made without writing content.
 */
package com.torsavio.security.clean.data.largefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torsavio.security.clean.data.largefile.base.BaseLargeFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LargeFileScannerTest {
    /**
     * One mebibyte; the int product 1048576 fits in an int and is widened to long.
     */
    private static final long MB = 1024 * 1024;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File make(String path, long size) throws IOException {
        File file = new File(folder.getRoot(), path);
        // Creates parent directories such as Download/deep, so the scan must descend into nested
        // folders.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    private static String names(List<BaseLargeFile> files) {
        List<String> names = new ArrayList<>();
        for (BaseLargeFile file : files) {
            names.add(file.getFileName() + ":" + file.getFileType());
        }
        return names.toString();
    }

    @Test
    public void listsTheFilesOverTheSizeByTypeLargestFirst() throws IOException {
        make("Movies/movie.mp4", 12 * MB);
        make("Music/song.MP3", 11 * MB);
        make("DCIM/small.jpg", 1024);
        // A file of exactly MIN_SIZE is expected in the result, so the threshold is inclusive; the
        // 1 KB small.jpg must be left out.
        make("DCIM/photo.png", LargeFileScanner.MIN_SIZE);
        make("Documents/report.pdf", 20 * MB);
        make("Download/backup.zip", 15 * MB);
        make("Download/deep/data.bin", 30 * MB);

        List<BaseLargeFile> files = LargeFileScanner.scan(folder.getRoot(), LargeFileScanner.MIN_SIZE);

        // 0 video, 1 audio, 2 image, 3 document, 4 other (archives and unknown extensions)
        assertEquals("[data.bin:4, report.pdf:3, backup.zip:4, movie.mp4:0, song.MP3:1, photo.png:2]", names(files));
        // Index 3 is movie.mp4 and its path must be the file's absolute path.
        assertEquals(new File(folder.getRoot(), "Movies/movie.mp4").getAbsolutePath(), files.get(3).getPath());
    }

    @Test
    public void deletingRemovesTheChosenFilesAndCountsOnlyWhatIsGone() throws IOException {
        File movie = make("movie.mp4", 12 * MB);
        File report = make("report.pdf", 20 * MB);
        File kept = make("kept.mkv", 11 * MB);
        // A directory named like an image, used to check that delete does not count an entry that
        // is not a plain file.
        File dir = folder.newFolder("album.jpg");
        List<BaseLargeFile> files = LargeFileScanner.scan(folder.getRoot(), LargeFileScanner.MIN_SIZE);
        assertEquals(3, files.size());
        BaseLargeFile notAFile = LargeFileScanner.toLargeFile(dir);
        // The directory entry is given a size of 50 MB. The expected 32 MB (12 + 20) shows that
        // this size is not added, because the directory stays.
        notAFile.setFileSize(50 * MB);

        long freed = LargeFileScanner.delete(Arrays.asList(LargeFileScanner.toLargeFile(movie),
                LargeFileScanner.toLargeFile(report), notAFile));

        assertEquals(32 * MB, freed);
        assertFalse(movie.exists());
        assertFalse(report.exists());
        assertTrue(kept.exists());
        assertTrue(dir.exists());
    }
}
