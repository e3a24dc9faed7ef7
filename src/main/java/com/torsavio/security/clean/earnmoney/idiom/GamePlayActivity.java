/*
 * Hosts the idiom game screen. It sets the layout, places a new GamePlayFragment into the content
 * container on every creation, and keeps the navigation bar hidden in sticky immersive mode.
 */
package com.torsavio.security.clean.earnmoney.idiom;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;

public class GamePlayActivity extends _BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(cn.udesk.R.id.content, GamePlayFragment.newInstance()).commit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are reapplied each time the window regains focus, such as after a dialog
        // closes, so the bar stays hidden.
        if (hasFocus) {
            View decor = this.getWindow().getDecorView();
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
