package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.data.stream.save.support.tool.R;

/**
 * The binding of dialog_quick_withdrawn, as data binding generates it: one field per view with an
 * id (agreement_text, close_button, withdraw_button, agree_checkbox).
 */
public class QuickWithdrawnBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreementText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView withdrawButton;
    @NonNull
    public final ImageView agreeCheckbox;

    public QuickWithdrawnBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.agreementText = root.findViewById(R.id.agreement_text);
        this.closeButton = root.findViewById(R.id.close_button);
        this.withdrawButton = root.findViewById(R.id.withdraw_button);
        this.agreeCheckbox = root.findViewById(R.id.agree_checkbox);
    }
}
