// Stand-in for the mini-app engine's obfuscated service locator nd3: o() the instance, s() its
// registry, a(type) the service of that type.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class nd3 {
    private static final nd3 INSTANCE = new nd3();
    private final Registry registry = new Registry();

    public static nd3 o() {
        return INSTANCE;
    }

    public Registry s() {
        return registry;
    }

    public static class Registry {
        private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public synchronized <T> T a(Class<T> type) {
            Object service = services.get(type);
            if (service == null) {
                try {
                    service = type.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                services.put(type, service);
            }
            return (T) service;
        }
    }
}
