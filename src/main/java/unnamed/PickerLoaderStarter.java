/*
 * Starts the picker loader chosen by the intent's select_mode extra. 101, which is also the
 * default when the extra is missing, uses ImageLoaderCallbacks, 100 uses VideoLoaderCallbacks and
 * 102 uses FileLoaderCallbacks, each given the activity twice. Any other value returns without
 * starting a loader.
 */
package unnamed;

import android.app.LoaderManager;

import com.tt.miniapp.chooser.PickerActivity;

public class PickerLoaderStarter extends BaseCommand {
    public final PickerActivity activity;

    public PickerLoaderStarter(PickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(String message) {
    }

    @Override
    public void execute() {
        int selectMode = activity.intent.getIntExtra("select_mode", 101);
        LoaderManager loaderManager;
        LoaderManager.LoaderCallbacks callbacks;
        if (selectMode == 101) {
            loaderManager = activity.getLoaderManager();
            callbacks = new ImageLoaderCallbacks(activity,
                    activity);
        } else if (selectMode == 100) {
            loaderManager = activity.getLoaderManager();
            callbacks = new VideoLoaderCallbacks(activity,
                    activity);
        } else if (selectMode == 102) {
            loaderManager = activity.getLoaderManager();
            callbacks = new FileLoaderCallbacks(activity,
                    activity);
        } else {
            return;
        }
        // The mode doubles as the loader id, so initLoader reuses an existing loader with that id
        // instead of creating a new one.
        loaderManager.initLoader(selectMode, null, callbacks);
    }
}
