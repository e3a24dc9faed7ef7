/*
 * Shows the opened new-user red packet. start() packs the entry point and the coin count into the
 * intent, and onCreate reads them back, reports the show event tagged with that entry, and fills
 * the coin and cash texts. Both buttons end this screen. Withdraw first reports its own event and
 * opens the withdraw screen.
 */
package com.torsavio.security.clean.earnmoney.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;
import com.torsavio.security.clean.act.WithdrawActivity;

import java.util.Locale;

import unnamed.AdTrackerReporter;

/**
 * The opened new-user red packet: the coins just credited and what they are worth (10000 coins a
 * yuan). "Withdraw" opens the withdraw screen; the close button returns.
 */
public class NewRedPackageActivity extends _BaseActivity {

    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_COIN = "extra_coin";

    /**
     * The caller's from string travels only into the show event, and coin is the number both texts
     * are built from.
     */
    public static void start(Activity activity, String from, int coin) {
        Intent intent = new Intent(activity, NewRedPackageActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_COIN, coin);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_red_package);
        // A missing coin extra shows as 0 coins and 0.00.
        int coin = getIntent().getIntExtra(EXTRA_COIN, 0);
        String from = getIntent().getStringExtra(EXTRA_FROM);
        AdTrackerReporter.getInstance().reportEventWithEntry("new_red_package_show", from);
        ((TextView) findViewById(R.id.new_red_package_coin)).setText(getString(R.string.new_red_package_coin, coin));
        ((TextView) findViewById(R.id.new_red_package_cash)).setText(
                getString(R.string.new_red_package_cash, String.format(Locale.getDefault(), "%.2f", coin / 10000f)));
        // Finishing after opening the withdraw screen means Back from there does not return to the
        // packet.
        findViewById(R.id.new_red_package_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdTrackerReporter.getInstance().reportEvent("new_red_package_withdraw");
                WithdrawActivity.start(NewRedPackageActivity.this);
                finish();
            }
        });
        findViewById(R.id.new_red_package_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
