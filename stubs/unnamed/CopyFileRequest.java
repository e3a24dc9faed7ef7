// Stand-in for the mini-app engine's copy request (name lost; CopyFileRequest in unnamed/CopyFileApi).
package unnamed;

public class CopyFileRequest {
    public final String srcPath;
    public final String destPath;

    public CopyFileRequest(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }
}
