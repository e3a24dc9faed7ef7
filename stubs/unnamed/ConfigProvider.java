// Stand-in for an analytics SDK's settings under their lost name: the upload interval in ms.
package unnamed;

public interface ConfigProvider {
    long getUploadInterval();
}
