/*
 * Declares a red-packet dialog that holds four view fields: an open button, a title, a bonus coin
 * text and a close button.
 */
package com.torsavio.security.clean.acts.sign;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.data.stream.save.support.tool.R;

public class SignRedPacketDialog extends Dialog {


    @BindView(R.id.btn_open)
    public ImageView btnOpen;
    @BindView(R.id.sign_title)
    public TextView signTitle;
    @BindView(R.id.bonus_coin)
    public TextView bonusCoin;
    @BindView(R.id.close_btn)
    public View closeBtn;


    protected SignRedPacketDialog(Context context) {
        super(context);
    }
}
