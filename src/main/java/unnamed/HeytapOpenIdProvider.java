/*
 * Obtains an OAID by binding to the com.heytap.openid IdentifyService and asking it for an "OUID"
 * id, passing this app's package name and the SHA-1 of its signing certificate. heytapChecker
 * reports whether that package is installed. When it is not installed and a fallback provider was
 * given, both isSupported and getOaid defer to the fallback. Without a fallback, getOaid still
 * tries the service, and the result's oaid stays null if the query yields nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * The type Heytap open id provider.
 * oaid获取Provider
 */
public final class HeytapOpenIdProvider implements OaidInterface {

    /**
     * Optional; null means no second provider is consulted.
     */
    public final OaidInterface fallback;

    public HeytapOpenIdProvider() {
        this(null);
    }

    public HeytapOpenIdProvider(OaidInterface fallback) {
        this.fallback = fallback;
    }

    // 是否可用
    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        final boolean hasOpenId = heytapChecker.get(context).booleanValue();
        // An installed service gives true even when a fallback exists. A missing service with a
        // fallback gives the fallback's answer, and without a fallback it gives false.
        return (fallback != null && !hasOpenId)
                ? fallback.isSupported(context) : hasOpenId;
    }

    // 获取OAID
    @Override
    public OaidResult getOaid(final Context context) {
        if (fallback != null && !heytapChecker.get(context).booleanValue()) {
            return fallback.getOaid(context);
        }

        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        // The callback converts the binder through the AIDL stub and runs the query. A null
        // service or an empty signature makes it return null.
        String oaid = new ServiceConnector<String>(context, intent, new ServiceConnector.Callback<OpenIdService, String>() {
            @Override
            public OpenIdService asService(IBinder service) {
                return OpenIdService.Stub.asInterface(service);
            }

            @Override
            public String call(OpenIdService service) throws RemoteException {
                if (service == null) {
                    return null;
                }
                String pkgName = context.getPackageName();
                String sign = getSignatureSha1(context);
                if (!TextUtils.isEmpty(sign)) {
                    return service.getId(pkgName, sign, "OUID");
                }
                return null;
            }
        }).getResult();
        OaidResult result = new OaidResult();
        result.oaid = oaid;
        return result;
    }

    /**
     * Hashes only the first signing certificate. It returns null when the package info or
     * signatures cannot be read or SHA1 is unavailable, and otherwise 40 lowercase hex characters.
     */
    public final String getSignatureSha1(Context context) {
        Signature[] signatures = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (pi != null) {
                signatures = pi.signatures;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (signatures == null || signatures.length <= 0) {
            return null;
        }

        byte[] cert = signatures[0].toByteArray();
        String sha1Code = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            if (md != null) {
                byte[] publicKey = md.digest(cert);
                StringBuilder hexString = new StringBuilder();
                for (byte aPublicKey : publicKey) {
                    // Because & binds tighter than |, the byte is masked to 0..255, and 0x100
                    // forces three hex digits before the leading 1 is cut. For example, 0x0A gives
                    // "10a" then "0a", and byte -1 gives "1ff" then "ff".
                    String appendString = Integer.toHexString(0xFF & aPublicKey | 0x100).substring(1, 3);
                    hexString.append(appendString);
                }
                sha1Code = hexString.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sha1Code;
    }

    /**
     * Caches whether com.heytap.openid is installed; create expects a Context in params[0].
     */
    public CachedValue<Boolean> heytapChecker = new CachedValue<Boolean>() {

        @Override
        public Boolean create(Object... params) {
            try {
                PackageManager pm = ((Context) params[0]).getPackageManager();

                // getPackageInfo throws NameNotFoundException when the package is absent, and the
                // catch turns that into false.
                PackageInfo pi = pm.getPackageInfo("com.heytap.openid", 0);
                if (pi == null) {
                    return false;
                }

                long versionCode;
                // getLongVersionCode exists from API 28; older releases read the int versionCode
                // field. Any version of 1 or more counts as available.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = pi.getLongVersionCode();
                } else {
                    versionCode = pi.versionCode;
                }

                return versionCode >= 1;
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return false;
        }
    };

}
