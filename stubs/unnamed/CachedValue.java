// Stand-in for the OAID helper SDK's lazy value under its lost name: get() creates the value from
// its arguments on the first call and returns that value from then on.
package unnamed;

public abstract class CachedValue<T> {
    private T value;
    private boolean created;

    public abstract T create(Object... params);

    public synchronized T get(Object... params) {
        if (!created) {
            value = create(params);
            created = true;
        }
        return value;
    }
}
