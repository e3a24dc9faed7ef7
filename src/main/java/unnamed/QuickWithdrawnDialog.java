/*
 * Shows a quick-withdrawal dialog whose withdraw button opens the benefit screen only after the
 * user has ticked the agreement image, which flips the shared agreed flag. onCreate inflates and
 * binds the layout and wires the close, withdraw and checkbox listeners. It then calls
 * setupAgreementText, which needs the binding to exist. The dialog's showing and each tap on its
 * buttons are reported as named events through AdTrackerReporter.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.act.CommonWebActivity;
import com.torsavio.security.clean.earnmoney.act.Benefit_3Activity;
import com.torsavio.security.clean.ui.dialog.WithdrawnTipDialog;

public class QuickWithdrawnDialog extends Dialog {

    /**
     * Null until onCreate binds the inflated layout; setupAgreementText reads it, so it must not
     * run before that.
     */
    public QuickWithdrawnBinding binding;
    /**
     * Used for resources, for opening the link targets, and for the Activity check before
     * navigating.
     */
    public Context context;
    /**
     * Starts false for every new dialog and is flipped only by the checkbox listener; the withdraw
     * listener reads it.
     */
    public boolean agreed = false;

    public QuickWithdrawnDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    // Makes the rule and agreement titles inside the text clickable links.
    public final void setupAgreementText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String text = context.getResources().getString(R.string.s_draw_text_quick_withdrawn);
        // Each title must appear in the resource text: indexOf gives -1 when it is absent, and
        // setSpan then throws for the negative start.
        int index1 = text.indexOf("《提现规则》");
        int index2 = text.indexOf("《结算协议》");
        int index3 = text.indexOf("《隐私政策》");
        int index4 = text.indexOf("《用户协议》");
        spannableStringBuilder.append(text);

        ClickableLinkSpan rule = new ClickableLinkSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                WithdrawnTipDialog withdrawnTipDialog = new WithdrawnTipDialog(context);
                withdrawnTipDialog.show();
            }
        };

        ClickableLinkSpan settlement = new ClickableLinkSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebActivity.start(context, "结算协议", "https://policy.example/app/withdraw_agreement.html",
                        2);
            }
        };

        ClickableLinkSpan userAgreement = new ClickableLinkSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                ConfigManager.getInstance(context).openUserAgreement(context);
            }
        };

        ClickableLinkSpan privacy = new ClickableLinkSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                ConfigManager.getInstance(context).openPrivacyPolicy(context);
            }
        };
        // Each span ends at its start plus the title length, six characters including the
        // brackets, so a title found at 10 is linked over 10 to 16, not growing if text is
        // inserted at either edge.
        spannableStringBuilder.setSpan(rule, index1, index1 + "《提现规则》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(settlement, index2, index2 + "《结算协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(userAgreement, index4, index4 + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacy, index3, index3 + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableLinkSpan
        // onClick handlers.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementText.setText(spannableStringBuilder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_quick_withdrawn, null);
        setContentView(view);
        binding = DataBindingUtil.bind(view);

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                AdTrackerReporter.getInstance().reportEvent("quick_withdrawn_dialog_dismiss");
            }
        });

        binding.withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks withdrawal with a toast and an event while the box is unticked.
                if(!agreed){
                    ToastUtil.show("请先同意用户服务协议,隐私政策以及结算协议");
                    AdTrackerReporter.getInstance().reportEvent("quick_withdrawn_dialog_need_agreement");
                    return;
                }
                // With a non-Activity context the tap does nothing and reports nothing; the dialog
                // stays open in both cases.
                if(context instanceof Activity) {
                    Benefit_3Activity.start((Activity) context);
                    AdTrackerReporter.getInstance().reportEvent("quick_withdrawn_dialog_withdrawn");
                }
            }
        });

        binding.agreeCheckbox.setColorFilter(Color.WHITE);
        binding.agreeCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is swapped to mirror the flag, since the image view keeps no checked
                // state of its own.
                agreed = !agreed;
                if (agreed) {
                    binding.agreeCheckbox.setImageResource(R.drawable.read_select);
                } else {
                    binding.agreeCheckbox.setImageResource(R.drawable.read_unselect);
                }
            }
        });
        setupAgreementText();
        // A colour of zero has zero alpha, so the window background is fully transparent and only
        // the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        AdTrackerReporter.getInstance().reportEvent("show_quick_withdrawn_dialog");
    }

}
