/*
 * Shows a full-screen, non-cancellable dialog from the permission_dialog layout with agree and
 * cancel buttons, and passes the choice to a PermissionDialogListener. The two-argument
 * constructor does all the setup: it inflates the layout, binds clicks through ButterKnife and
 * sizes a transparent window. Closing is left to the caller, since neither back press, outside
 * touch nor a button click dismisses the dialog.
 */
package com.torsavio.security.clean.earnmoney.flow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;

public class PermissionDialog extends Dialog {
    public final Context context;
    /**
     * Set only by showIfAlive; no code in this class reads it.
     */
    public Activity activity;

    public interface PermissionDialogListener {
        void onAgree(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * Per instance: setListener replaces the callback for this dialog only.
     */
    public PermissionDialogListener listener;

    public PermissionDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    /**
     * Every setup step lives here; the one-argument constructor only supplies the dialogNoBg
     * theme.
     */
    public PermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.permission_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Color 0 is fully transparent, and MATCH_PARENT in both directions makes the window cover
        // the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Returns without showing when the activity is null or finishing, so no show() is attempted
     * for an activity that is going away.
     */
    public void showIfAlive(Activity activity) {
        if (activity == null) return;
        if (activity.isFinishing()) return;
        this.activity = activity;
        show();
    }

    public PermissionDialog setListener(PermissionDialogListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Both ids share this handler, and the view id picks the callback. A null listener turns a
     * click into a no-op, leaving the dialog on screen.
     */
    @OnClick({R.id.tv_agree, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                if (listener != null) listener.onAgree(this);
                break;
            case R.id.tv_cancel:
                if (listener != null) listener.onCancel(this);
                break;
        }
    }
}
