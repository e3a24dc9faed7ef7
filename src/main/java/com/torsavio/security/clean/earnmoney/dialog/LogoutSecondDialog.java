/*
 * Final confirmation step of logout. Agree closes the dialog and then calls the registered
 * LogoutConfirmListener, while disagree only closes it. LogoutDialog opens this dialog and relays
 * its confirmation to its own listener.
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

public class LogoutSecondDialog extends Dialog {
    public LogoutSecondDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg_dark_0_9);
    }

    public LogoutSecondDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View contentView = LayoutInflater.from(context).inflate(R.layout.logoutseconddialog_layout, null);
        setContentView(contentView);
        ButterKnife.bind(this,contentView);
    }

    public LogoutConfirmListener confirmListener;

    public void setConfirmListener(LogoutConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @OnClick({R.id.disagree_tv, R.id.agree_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree_tv:
                // The dialog is dismissed before the listener is notified, so it is already
                // closing when the listener runs. With no listener set, agree behaves like
                // disagree.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirmed();
                }
                break;
            case R.id.disagree_tv:
                dismiss();
                break;
        }
    }

    /**
     * Single callback shared by both logout dialogs to report a completed confirmation.
     */
    public interface LogoutConfirmListener {
        void onConfirmed();
    }
}
