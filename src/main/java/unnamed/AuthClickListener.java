/*
 * Click handler that turns a map of per-key authorization flags into result strings, hands the
 * filled result map to the callback, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AuthClickListener implements View.OnClickListener {
    public final LinkedHashMap authStates;
    public final ResultCallback2 callback;
    public final Dialog dialog;
    public final LinkedHashMap resultMap;

    public AuthClickListener(ViewContext viewContext, LinkedHashMap authStates, LinkedHashMap resultMap, ResultCallback2 callback, Dialog dialog) {
        this.authStates = authStates;
        this.resultMap = resultMap;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        for (Map.Entry entry : (Set<Map.Entry>) this.authStates.entrySet()) {
            // A missing (null) or false flag counts as denied, so every key in authStates ends up
            // mapped to "ok" or "auth deny". An entry already in resultMap under the same key is
            // replaced.
            if (entry.getValue() != null && ((Boolean) entry.getValue()).booleanValue()) {
                this.resultMap.put(entry.getKey(), "ok");
            } else {
                this.resultMap.put(entry.getKey(), "auth deny");
            }
        }

        // The callback runs before the dismiss, so it sees the results while the dialog is still
        // showing.
        this.callback.onResult(this.resultMap);
        this.dialog.dismiss();
    }
}
