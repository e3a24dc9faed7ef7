/*
 * First step of a two-step logout confirmation. Tapping agree closes this dialog and opens a
 * LogoutSecondDialog, and only that second dialog's agree reaches the listener set here. Disagree
 * in either step just closes that dialog.
 */
package com.torsavio.security.clean.earnmoney.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;

public class LogoutDialog extends Dialog {
    public LogoutDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark_0_9);
    }

    public LogoutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View contentView = LayoutInflater.from(context).inflate(R.layout.logoutdialog_layout, null);
        setContentView(contentView);
        ButterKnife.bind(this,contentView);
    }

    public LogoutSecondDialog.LogoutConfirmListener confirmListener;

    public void setConfirmListener(LogoutSecondDialog.LogoutConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @OnClick({R.id.disagree_tv, R.id.agree_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree_tv:
                dismiss();
                LogoutSecondDialog secondDialog = new LogoutSecondDialog(getContext());
                // The callback reads confirmListener when the second dialog is confirmed, not when
                // it is created, so a listener set later still receives it. If the listener is
                // null, confirming only closes both dialogs.
                secondDialog.setConfirmListener(new LogoutSecondDialog.LogoutConfirmListener() {
                    @Override
                    public void onConfirmed() {
                        if (confirmListener != null) {
                            confirmListener.onConfirmed();
                        }
                    }
                });
                secondDialog.show();
                break;
            case R.id.disagree_tv:
                dismiss();
                break;
        }
    }
}
