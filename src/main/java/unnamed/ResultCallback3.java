/*
 * Callback with separate success and failure methods, each given a non-null CallbackResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback3 {

    void onSuccess(@NonNull CallbackResult result);

    void onFailure(@NonNull CallbackResult result);

}
