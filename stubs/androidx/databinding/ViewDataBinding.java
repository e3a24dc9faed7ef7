// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime; no version of
// androidx.databinding:databinding-runtime that Maven serves links here): the base of the binding
// classes data binding generates; it keeps the bound layout's root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
