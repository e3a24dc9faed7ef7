package com.torsavio.security.clean.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.ui.main.view.HomeToolsFragment;

import java.util.HashMap;


/**
 * Toolbar screen that hosts HomeToolsFragment, whose own toolbar is hidden so that only this
 * activity's toolbar shows.
 */
public final class HotToolActivity extends ToolBarActivity {
  public HashMap _$_findViewCache;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hot_tool);
    setupToolbar(((Toolbar) _$_findCachedViewById(R.id.toolbar)), getString(R.string.title_hot_tool));
  }

  @Override public void onResume() {
    super.onResume();
      // Runs on every resume, so the fragment's toolbar is hidden again each time the activity
      // returns; the lookup is null when the layout holds no such fragment.
      HomeToolsFragment toolsFragment = ((HomeToolsFragment) getSupportFragmentManager()
        .findFragmentById(R.id.homeToolFragment));
    if (toolsFragment != null) {
        toolsFragment.hideToolbar();
    }
  }

  // Looks up a view by id, caching the result for later calls.
  public View _$_findCachedViewById(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View view = (View) this._$_findViewCache.get(i);
    // A missing view is cached as null, so it is looked up again on every call.
    if (view == null) {
      view = findViewById(i);
      this._$_findViewCache.put(i, view);
    }
    return view;
  }
}
