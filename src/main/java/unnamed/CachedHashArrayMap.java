package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * 继承 ArrayMap 带缓存的 hashCode 方法
 */
public final class CachedHashArrayMap<K, V> extends ArrayMap<K, V> {

    /**
     * 0 means not yet computed. A map whose real hash is 0, such as an empty one, recomputes on
     * every call, which is still correct.
     */
    public int cachedHash;

    @Override
    public void clear() {
        //参考原方法拓展：清除原有的 hash 缓存标记
        cachedHash = 0;
        super.clear();
    }

    /**
     * The cached value comes from super.hashCode, so equal maps still hash equal.
     */
    @Override
    public int hashCode() {
        //读取 hash 缓存，只有当第一次获取 hash 时才执行原 hashCode 方法
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public V put(K key, V value) {
        //参考原方法拓展：更新原有的 hash 缓存标记
        cachedHash = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        //参考原方法拓展：更新原有的 hash 缓存标记
        cachedHash = 0;
        super.putAll(array);
    }

    @Override
    public V removeAt(int index) {
        //参考原方法拓展：更新原有的 hash 缓存标记
        cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public V setValueAt(int index, V value) {
        //参考原方法拓展：更新原有的 hash 缓存标记
        cachedHash = 0;
        return super.setValueAt(index, value);
    }
}
