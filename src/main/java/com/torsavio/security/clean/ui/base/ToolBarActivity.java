/*
 * Toolbar-based variant of BaseActivity: setupToolbar installs a Toolbar as the support action bar
 * with a title and Up arrow, and a home press finishes the screen unless it is already finishing
 * or stopped.
 */
package com.torsavio.security.clean.ui.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import unnamed.Logger2;

public class ToolBarActivity extends BaseActivity {
    public ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same rule as BaseActivity: only a home press on a live, started screen finishes it;
        // anything else goes to the superclass.
        if ((item.getItemId() != android.R.id.home) || isFinishing() || stopped) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /** Called by a screen at the end of its onCreate, once its views and work are set up. */
    public void onCreateFinished() {
        Logger2.d(simpleName, "onCreate finished");
    }

    /**
     * getSupportActionBar can return null, in which case the title and Up arrow are left unset.
     */
    public void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
