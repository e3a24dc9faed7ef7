package com.torsavio.security.clean.ui.clipboardmanager;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;

import unnamed.SettingsStore;

public class ClipboardSettingActivity extends ToolBarActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.clipboard_toggle)
    public SwitchCompat clipboard_switch;

    @BindView(R.id.tv_clipboard_enable_text)
    public TextView tv_clipboardEnableText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    public final void initView() {
        setContentView(R.layout.act_clipboard_setting);
        ButterKnife.bind(this);
        setupToolbar(toolbar,getString(R.string.clipboard_setting_activity_title));

        updateSwitchState(SettingsStore.getInstance().isClipboardRecordEnabled());
        clipboard_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SettingsStore.getInstance().setClipboardRecordEnabled(isChecked);
            updateSwitchState(isChecked);
        });
    }

    public final void updateSwitchState(boolean isChecked) {
        if (isChecked) {
            tv_clipboardEnableText.setText(R.string.clipboard_record_on);
            clipboard_switch.setChecked(true);
        } else {
            tv_clipboardEnableText.setText(R.string.clipboard_record_off);
            clipboard_switch.setChecked(false);
        }
    }

    public final void initData() {
    }

}
