/*
 * Holds the settings for a dialog: texts, icon, custom view, style, cancel flag and a listener for
 * show, cancel and dismiss events. Callers fill a Builder through chained setters, and create()
 * copies its fields into a new DialogParams. After that, the two objects keep their own field
 * values, but the Drawable, View, Context and listener are shared references.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DialogParams {

    /**
     * Callbacks for the dialog's lifecycle; each receives the DialogInterface the event came from.
     */
    public static interface DialogListener {
        void onShow(DialogInterface dialog);

        void onCancel(DialogInterface dialog);

        void onDismiss(DialogInterface dialog);
    }

    public Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    /**
     * The true initializer never holds after construction, because the constructor always
     * overwrites it with the builder's flag, which is false unless setCancelable(true) was called.
     */
    public boolean cancelable = true;
    public DialogListener listener;
    public Drawable icon;
    public View customView;
    public int style;

    /**
     * Copies each builder field once. Most are read through the Builder's static getters, while
     * customView and style are read directly from its public fields.
     */
    public DialogParams(Builder builder) {
        context = Builder.getContext(builder);
        title = Builder.getTitle(builder);
        message = Builder.getMessage(builder);
        positiveText = Builder.getPositiveText(builder);
        negativeText = Builder.getNegativeText(builder);
        cancelable = Builder.isCancelable(builder);
        icon = Builder.getIcon(builder);
        listener = Builder.getListener(builder);
        customView = builder.customView;
        style = builder.style;
    }

    /**
     * Each setter returns the same builder so calls can be chained. No setter exists for
     * customView, so it is set only by assigning the public field before create().
     */
    public static final class Builder {
        public Context context;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public boolean cancelable;
        public DialogListener listener;
        public Drawable icon;
        public View customView;
        public int style;

        /**
         * Only the context is required up front; any other field left unset stays null, false or 0
         * in the created params.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Static accessors taking the builder as an argument; the DialogParams constructor reads
         * the builder through them.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static String getPositiveText(Builder builder) {
            return builder.positiveText;
        }

        public static String getNegativeText(Builder builder) {
            return builder.negativeText;
        }

        public static Drawable getIcon(Builder builder) {
            return builder.icon;
        }

        public static DialogListener getListener(Builder builder) {
            return builder.listener;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        /**
         * The style is stored as a plain int and passed through unchanged.
         */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setCancelable(boolean b) {
            this.cancelable = b;
            return this;
        }

        /**
         * Each call builds a new, independent DialogParams from the builder's current values, so
         * one builder can produce several param sets.
         */
        public DialogParams create() {
            return new DialogParams(this);
        }

    }
}
