// Stand-in for the mini-app engine's component base (name lost; BaseComponent in the unnamed
// files): a component bound to the context it was built with.
package unnamed;

public abstract class BaseComponent<T> {
    private final T context;

    public BaseComponent(T context) {
        this.context = context;
    }

    public T getContext() {
        return context;
    }
}
