// Stand-in for the mini-app engine's file picker loader (name lost; FileLoaderCallbacks in
// unnamed/PickerLoaderStarter): the LoaderManager callbacks for the picker screen's file list.
package unnamed;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;

import com.tt.miniapp.chooser.PickerActivity;

public class FileLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    public final Context context;
    public final PickerActivity picker;

    public FileLoaderCallbacks(Context context, PickerActivity picker) {
        this.context = context;
        this.picker = picker;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new Loader<>(context);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
