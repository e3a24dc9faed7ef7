/*
 * Reads the device's OAID by reflection. A static initializer looks up the implementation class,
 * creates an instance of it and finds its getOAID(Context) method; each OaidInterface call then
 * reuses these shared static fields. If any step fails, the fields stay null, isSupported reports
 * false and the OAID comes back null.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public final class OaidProvider implements OaidInterface {
    public static Class<?> implClass;
    public static Object implInstance;
    public static Method getOaidMethod;

    // Load the platform OAID provider reflectively; it is absent on most devices.
    static {
        try {
            implClass = Class.forName("com.android.id.impl.IdProviderImpl");
            implInstance = implClass.newInstance();
            getOaidMethod = implClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
            Logger2.error(OaidConstants.TAG, "Api#static reflect exception! " + e.getMessage());
        }
    }

    /**
     * True only when the class, the instance and the method were all found.
     */
    public static boolean isSupported() {
        return (implClass == null || implInstance == null || getOaidMethod == null) ? false : true;
    }

    @Override
    public boolean isSupported(Context context) {
        return isSupported();
    }

    /**
     * Returns null when there is no instance or method, when the call throws, or when it returns
     * null; a non-String result fails the cast inside the try and also yields null.
     */
    public static String invokeOaid(Context context, Method method) {
        Object instance = implInstance;
        if (instance != null && method != null) {
            try {
                Object result = method.invoke(instance, context);
                return result != null ? (String) result : null;
            } catch (Exception unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Normally returns a result object whose oaid may be null; the whole method returns null only
     * if building that result throws.
     */
    @Override
    public OaidResult getOaid(Context context) {
        try {
            OaidResult oaidResult = new OaidResult();
            oaidResult.oaid = invokeOaid(context, getOaidMethod);
            return oaidResult;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
