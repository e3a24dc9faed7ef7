// Stand-in for the ad SDK's copy of an image library's request options under its lost name (the
// options builder ImageOptions extends; not Glide's own RequestBuilder): each setter records its
// value and returns the options.
package unnamed;

import com.bumptech.glide.load.Transformation;

public class RequestBuilder<T extends RequestBuilder<T>> {
    public Transformation<?> transformation;
    public DataSource dataSource;
    public Class<?> resourceClass = Object.class;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T transform(Transformation<?> transformation) {
        this.transformation = transformation;
        return self();
    }

    public T dataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        return self();
    }

    public T resourceClass(Class<?> resourceClass) {
        this.resourceClass = resourceClass;
        return self();
    }
}
