/*
 * Asks a device service for an OAID by binding to it. isSupported checks once, through a cache,
 * whether a service answering serviceAction exists. getOaid takes the intent and resolver that a
 * subclass supplies, passes both to ServiceBinder, runs it, and wraps the returned string with
 * toResult. Subclasses implement only createIntent and createResolver; serviceAction is fixed in
 * the constructor and read by the cached check.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class AbstractServiceProbe<SERVICE> implements OaidInterface{

    public final String serviceAction;

    public AbstractServiceProbe(String action) {
        this.serviceAction = action;
    }

    /**
     * create casts its first argument to Context, so every get call must pass a Context first, as
     * isSupported does.
     */
    public CachedValue<Boolean> availabilityCheck = new CachedValue<Boolean>() {
        @Override
        public Boolean create(Object... contexts) {
            Context context = (Context) contexts[0];
            return ServiceUtils.isServiceAvailable(context, serviceAction);
        }
    };

    @Override
    public boolean isSupported(Context context) {
        // A null context returns false before the cache is touched, because create could not cast
        // or use it.
        if (context == null) {
            return false;
        }
        return availabilityCheck.get(context);
    }

    @Override
    public OaidResult getOaid(Context context) {
        Intent serviceIntent = createIntent(context);
        ServiceBinder.Resolver<SERVICE, String> serviceResolver = createResolver();
        // execute returns an Object that is cast to String; a null or empty value becomes a null
        // result in toResult.
        String oaid = (String) new ServiceBinder(context, serviceIntent, serviceResolver).execute();
        return toResult(oaid);
    }

    public final OaidResult toResult(String oaid) {
        // Null and empty strings both give null rather than an OaidResult without an oaid, so
        // callers of getOaid must check for null.
        if (TextUtils.isEmpty(oaid)) {
            return null;
        }
        OaidResult result = new OaidResult();
        result.oaid = oaid;
        return result;
    }

    public abstract Intent createIntent(Context context);

    public abstract ServiceBinder.Resolver<SERVICE, String> createResolver();
}
