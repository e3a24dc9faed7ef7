/*
 * Holds a base directory, a file-name generator and three other collaborators that this class only
 * stores. fileFor maps a key to a file inside the directory by passing the key through the name
 * generator.
 */
package unnamed;

import java.io.File;

public class FileResolver {

    public final File directory;

    public final FileNameGenerator nameGenerator;

    public final CacheStrategy memoryCache;

    public final TaskExecutor diskCache;

    public final Downloader downloader;

    public FileResolver(File directory, FileNameGenerator nameGenerator, CacheStrategy memoryCache, TaskExecutor diskCache, Downloader downloader) {
        this.directory = directory;
        this.nameGenerator = nameGenerator;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.downloader = downloader;
    }

    /**
     * Only builds the path; nothing is created or checked on disk.
     */
    public File fileFor(String key) {
        File baseDir = directory;
        String fileName = nameGenerator.generate(key);
        return new File(baseDir, fileName);
    }
}
