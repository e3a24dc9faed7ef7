/*
 * Full-screen alert with a title, message, done button and cancel icon, which the user can close
 * only through those two buttons. The constructor inflates and binds the layout, then gives done a
 * plain dismiss handler. The chained setters fill in text and visibility and may replace that
 * handler.
 */
package com.torsavio.security.clean.earnmoney.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

public class MessageDialog extends Dialog {
    public MessageDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);

    }

    /**
     * Declared final because the constructor calls it. It must run before any setter, since it
     * fills the bound view fields those setters use.
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_message_dialog, null);
        this.setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ButterKnife.bind(this, view);
        // Back presses and outside touches are ignored, so done and cancel are the only ways to
        // close the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        cancelBtn.setOnClickListener(view1 -> dismiss());
    }

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
        // Default done action, replaced if setDoneClickListener is called later.
        doneBtn.setOnClickListener(view -> dismiss());
    }

    @BindView(R.id.alert_message_title_text)
    public TextView titleText;

    @BindView(R.id.alert_message_content_text)
    public TextView contentText;

    @BindView(R.id.alert_message_done_btn)
    public Button doneBtn;

    @BindView(R.id.alert_message_cancel_btn)
    public ImageView cancelBtn;

    public MessageDialog setCancelVisible(boolean visible) {
        cancelBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public MessageDialog setTitleText(String title) {
        titleText.setText(title);
        return this;
    }

    public MessageDialog setContent(String content) {
        contentText.setText(content);
        return this;
    }

    public MessageDialog setDoneText(String text) {
        doneBtn.setText(text);
        return this;
    }

    /**
     * Replaces the default done handler. The dialog is dismissed before the listener runs, and a
     * null listener keeps the plain dismiss behaviour.
     */
    public MessageDialog setDoneClickListener(View.OnClickListener listener) {
        doneBtn.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        });
        return this;
    }
}
