/*
 * Shows the about screen: a toolbar with up navigation, a fixed version label, and underlined
 * terms and privacy links whose clicks are passed to ConfigManager along with this activity.
 */
package com.torsavio.security.clean.ui.settings;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.BaseActivity;

import unnamed.ConfigManager;

public class AboutActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_about);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // getSupportActionBar returns the toolbar installed on the line above, so it is not null here.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getResources().getString(R.string.activity_about_us_label));

    final TextView versionView = findViewById(R.id.version_text);
    versionView.setText("1.0.8");

    final TextView termText = findViewById(R.id.terms);
    // The label is wrapped in u tags so that Html.fromHtml renders it underlined.
    termText.setText(Html.fromHtml(new StringBuffer("<u>").append(getResources().getString(R.string.term_text_label)).append("</u>").toString()));
    termText.setTextColor(getResources().getColor(R.color.colorPrimary));
    termText.setClickable(true);
    termText.setOnClickListener(v -> {
      // Clicks that arrive while the activity is finishing are ignored, so no page opens from a
      // closing screen.
      if (!isFinishing()) {
        ConfigManager.getInstance(getApplicationContext()).openUserAgreement(AboutActivity.this);
      }
    });

    final TextView privacyText = findViewById(R.id.privacy_policy);
    privacyText.setText(Html.fromHtml(new StringBuffer("<u>").append(getResources().getString(R.string.privacy_text_label)).append("</u>").toString()));
    privacyText.setTextColor(getResources().getColor(R.color.colorPrimary));
    privacyText.setClickable(true);
    privacyText.setOnClickListener(v -> {
      if (!isFinishing()) {
        ConfigManager.getInstance(getApplicationContext()).openPrivacyPolicy(AboutActivity.this);
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home arrow closes the screen; if the screen is already finishing, the item falls through
    // to the superclass.
    if (item.getItemId() == android.R.id.home) {
      if (!isFinishing()) {
        finish();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }
}
