// Stand-in for an analytics SDK's pending upload under its lost name: its data and, after a
// failed check, the failure code.
package unnamed;

public class UploadItem {
    public String data;
    public int code;
}
