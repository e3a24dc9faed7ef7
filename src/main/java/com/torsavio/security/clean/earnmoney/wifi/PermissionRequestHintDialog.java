/*
 * Builds a modal hint dialog with content text and agree and disagree buttons; the caller sets the
 * texts and an AgreeListener, and the listener hears only the agree choice. Clicks on both buttons
 * reach onViewClicked through the ButterKnife binding made in the constructor.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;

/**
 * 在申请权限前弹出的提示对话框
 *
 */
public class PermissionRequestHintDialog extends Dialog {
    public PermissionRequestHintDialog(@NonNull Context context) {
        // Uses a fixed dialog style from resources.
        this(context, R.style.dialogNoBg_dark_0_9);
    }

    public TextView disagreeTv;
    public TextView agreeTv;
    public TextView contentTv;

    /**
     * The text views are found in the constructor, so these setters can be called any time after
     * construction.
     */
    public void setAgreeText(String text){
        agreeTv.setText(text);
    }

    public void setDisagreeText(String text){
        disagreeTv.setText(text);
    }

    public void setListener(AgreeListener listener) {
        this.listener = listener;
    }

    public void setContentText(String text) {
        contentTv.setText(text);
    }

    public interface AgreeListener {
        void onAgree();
    }

    public AgreeListener listener;

    public PermissionRequestHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View rootView = LayoutInflater.from(context).inflate(R.layout.permissionrequesthintdialog_layout, null);
        setContentView(rootView);
        // Binding here wires the two button clicks to onViewClicked; the text view fields are then
        // looked up directly with findViewById.
        ButterKnife.bind(this, rootView);
        // With both cancel paths off, only the two buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        disagreeTv = findViewById(R.id.disagree_tv);
        agreeTv = findViewById(R.id.agree_tv);
        contentTv = findViewById(R.id.content_tv);
    }

    @OnClick({R.id.disagree_tv, R.id.agree_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.disagree_tv:
                dismiss();
                break;
            case R.id.agree_tv:
                // Dismissed before the callback runs; with no listener set, agree just closes the
                // dialog the same way disagree does.
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
                break;
        }
    }
}
