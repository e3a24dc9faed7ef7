/*
 * Hosts ScratchCardFragment in scratch_card_container and makes the fragment's back arrow close
 * this activity.
 */
package com.torsavio.security.clean.earnmoney.act;

import android.os.Bundle;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;
import com.torsavio.security.clean.earnmoney.fragment.ScratchCardFragment;

/** The scratch-card screen: hosts ScratchCardFragment; the fragment's back arrow closes it. */
public class ScratchCardActivity extends _BaseActivity {

    /**
     * Kept so onPostCreate can reach the fragment's back arrow.
     */
    public ScratchCardFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card);
        fragment = new ScratchCardFragment();
        // commitNow adds the fragment synchronously, so it is already attached when onStart brings
        // up its views and onPostCreate reads imgBack.
        getSupportFragmentManager().beginTransaction().replace(R.id.scratch_card_container, fragment).commitNow();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragment's views exist from onStart on.
        fragment.imgBack.setOnClickListener(v -> finish());
    }
}
