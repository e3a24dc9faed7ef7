/*
 * Callbacks that receive a non-null SubscriptionResult on subscribe and unsubscribe.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface SubscriptionListener {
    void onSubscribed(@NonNull SubscriptionResult r);

    void onUnsubscribed(@NonNull SubscriptionResult r);
}
