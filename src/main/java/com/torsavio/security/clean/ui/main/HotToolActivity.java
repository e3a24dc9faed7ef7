/*
 * Hosts the hot-tools screen: onCreate inflates the layout and sets up the toolbar with a title
 * from resources. Each onResume finds the tools fragment declared in that layout and calls its
 * hideToolbar. Views are looked up through an id-to-view map that is created on first use.
 */
package com.torsavio.security.clean.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.ui.main.view.HomeToolsFragment;

import java.util.HashMap;


public final class HotToolActivity extends ToolBarActivity {
  public HashMap viewCache;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hot_tool);
    setupToolbar(((Toolbar) findCachedViewById(R.id.toolbar)), getString(R.string.title_hot_tool));
  }

  @Override public void onResume() {
    super.onResume();
      HomeToolsFragment toolsFragment = ((HomeToolsFragment) getSupportFragmentManager()
        .findFragmentById(R.id.homeToolFragment));
    // The lookup returns null when the layout holds no fragment with this id, so the call is
    // skipped then.
    if (toolsFragment != null) {
        toolsFragment.hideToolbar();
    }
  }

  // Looks up a view by id, caching the result for later calls.
  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    // A null result is stored too, but the next get still returns null, so a missing view is
    // looked up again.
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }
}
