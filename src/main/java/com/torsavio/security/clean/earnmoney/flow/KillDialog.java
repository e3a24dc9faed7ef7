/*
 * Shows a full-screen dialog with agree and cancel buttons and reports the choice through a
 * KillDialogListener. The constructor inflates kill_dialog and binds its clicks with ButterKnife.
 * It also turns off cancelling by back press or outside touch, so the dialog stays up until some
 * code dismisses it, for example the callback, which receives the dialog.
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

public class KillDialog extends Dialog{
    public final Context context;
    /**
     * Set only by showIfAlive; no code in this class reads it.
     */
    public Activity activity;
    /**
     * Per instance: setListener replaces the callback for this dialog only.
     */
    public KillDialogListener listener;
    public interface KillDialogListener {
        void onAgree(Dialog dialog);

        void onCancel(Dialog dialog);
    }
    public KillDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }
    /**
     * Skips showing when the activity is null or already finishing, so show() is not called for
     * one on its way out. The window still belongs to the context given at construction.
     */
    public void showIfAlive(Activity activity) {
        if (activity == null) return;
        if (activity.isFinishing()) return;
        this.activity = activity;
        show();
    }
    public KillDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.kill_dialog, null);
        setContentView(view);
        // Binds against the inflated view, where tv_agree and tv_cancel are looked up and routed
        // to onViewClicked.
        ButterKnife.bind(this, view);

        // Color 0 is fully transparent, so only the layout's own content draws. MATCH_PARENT makes
        // the window fill the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public KillDialog setListener(KillDialogListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Neither branch dismisses the dialog. With no listener set, a click does nothing and the
     * dialog stays open, since it cannot be cancelled.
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
