// Stand-in for the mini-app engine's authorisation result callback (name lost; ResultCallback2 in
// unnamed/AuthClickListener and SetCameraZoomApi): the per-permission results, granted or denied.
package unnamed;

import java.util.LinkedHashMap;

public abstract class ResultCallback2 {
    public void onResult(LinkedHashMap results) {
    }

    public void onGranted(LinkedHashMap<Integer, String> authMap) {
    }

    public void onDenied(LinkedHashMap<Integer, String> authMap) {
    }
}
