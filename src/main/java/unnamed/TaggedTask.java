/*
 * A BaseApi request with a fixed tag, returned by getTag, whose runTask just calls execute.
 */
package unnamed;

public class TaggedTask extends BaseApi {

    public final String tag;

    public TaggedTask(String tag, String url, int methodType, ApiParams params) {
        super(url, methodType, params);
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public void runTask() {
        execute();
    }
}
