package com.torsavio.security.clean.ui.wechatclean;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;
import com.torsavio.security.clean.ui.wechatclean.wecleanclean.WechatCleanFragment;
import com.torsavio.security.clean.ui.wechatclean.wecleandetail.WechatCleanDetailFragment;

import unnamed.MemoryUtils;

/**
 * WeChat clean: WechatCleanFragment scans WeChat's cache and junk folders and cleans the checked
 * sections; WechatCleanDetailFragment lists the files to pick from. After a clean the result page
 * opens in its WeChat mode (5).
 */
public class WeChatCleanActivity extends ToolBarActivity {
    public static final String TAG = WeChatCleanActivity.class.getSimpleName();

    public Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wechat_clean);
        mToolbar = findViewById(R.id.toolbar);
        setupToolbar(mToolbar, getString(R.string.str_wechat_clean_title));
        if (savedInstanceState == null) {
            showCleanFragment();
        }
    }

    public final void showCleanFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, WechatCleanFragment.newInstance(), WechatCleanFragment.TAG)
                .commit();
    }

    /** Opens the file list with the given kind unfolded; Back returns to the scan page. */
    public final void showDetailFragment(int kindIndex) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, WechatCleanDetailFragment.newInstance(kindIndex), WechatCleanDetailFragment.TAG)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /** Opens the result page with the bytes freed (0: nothing to clean) and closes this screen. */
    public void launchCleanResult(long freed) {
        String info = "";
        if (freed > 0) {
            String[] size = MemoryUtils.formatSize(freed);
            info = size[0] + size[1];
        }
        Intent intent = new Intent(this, CleanResultActivity.class);
        intent.putExtra("extra_clean_mode", 5);
        intent.putExtra("extra_junk_clean_info", info);
        intent.putExtra("extra_clean_coin", getIntent().getIntExtra("extra_clean_coin", 0));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        finish();
    }
}
