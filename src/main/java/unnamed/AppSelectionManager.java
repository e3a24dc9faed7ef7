package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The apps selected in the app manager, in the order they were selected. The uninstall sequence
 * takes the first one; its outcome takes it off the selection, and the list (the listener) drops
 * an uninstalled app or unchecks one whose uninstall was declined.
 */
public class AppSelectionManager {

    public interface SelectionListener {
        void onUninstalled(String packageName);

        void onSelectionChanged(String packageName);
    }

    private static AppSelectionManager instance;

    private final Context context;
    private final LinkedHashSet<String> selected = new LinkedHashSet<>();
    private SelectionListener listener;

    private AppSelectionManager(Context context) {
        this.context = context;
    }

    /** A new Application (a new process, or each Robolectric test) gets its own selection. */
    public static synchronized AppSelectionManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new AppSelectionManager(appContext);
        }
        return instance;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /** Clears the selection and drops the listener, if it is still this one. */
    public void release(SelectionListener listener) {
        if (this.listener == listener) {
            this.listener = null;
            selected.clear();
        }
    }

    public boolean isSelected(String packageName) {
        return selected.contains(packageName);
    }

    public void setSelected(String packageName, boolean select) {
        if (select) {
            selected.add(packageName);
        } else {
            selected.remove(packageName);
        }
    }

    /** A copy, in selection order. */
    public ArrayList<String> getSelectedPackages() {
        return new ArrayList<>(selected);
    }

    public void onUninstalled(String packageName) {
        selected.remove(packageName);
        if (listener != null) {
            listener.onUninstalled(packageName);
        }
    }

    public void onUninstallCanceled(String packageName) {
        selected.remove(packageName);
        if (listener != null) {
            listener.onSelectionChanged(packageName);
        }
    }
}
