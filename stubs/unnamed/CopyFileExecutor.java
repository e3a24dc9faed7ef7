// Stand-in for the mini-app engine's file copier (name lost; CopyFileExecutor in
// unnamed/CopyFileApi): copies the source file to the destination path.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CopyFileExecutor {
    public static OperationResult execute(CopyFileRequest request) {
        File src = new File(request.srcPath);
        if (!src.isFile()) {
            return new OperationResult(OperationResult.Status.NO_SUCH_FILE, null);
        }
        File dest = new File(request.destPath);
        if (dest.getParentFile() != null && !dest.getParentFile().isDirectory()) {
            return new OperationResult(OperationResult.Status.PARENT_NOT_FOUND, null);
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new OperationResult(OperationResult.Status.SUCCESS, null);
        } catch (IOException e) {
            return new OperationResult(OperationResult.Status.FAIL, e);
        }
    }
}
