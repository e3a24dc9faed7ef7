// Stand-in for the OAID helper SDK's one-shot service call under its lost name: binds the service
// of an intent and lets a resolver read the answer. No vendor id service runs here, so nothing is
// bound and execute() answers null.
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ServiceBinder {
    public interface Resolver<SERVICE, RESULT> {
    }

    public ServiceBinder(Context context, Intent intent, Resolver<?, ?> resolver) {
    }

    public Object execute() {
        return null;
    }
}
