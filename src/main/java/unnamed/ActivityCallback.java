/*
 * Callback contract for asking an activity to run an authorisation step.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    public void requestAuth(Activity context, String mAuthorisationMethod, String mAuthorizationName, boolean isAuthorized, AuthCallback callback);
}
