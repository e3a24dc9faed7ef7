// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served): maps a
// layout to the binding class data binding generated for it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract int getLayoutId(String tag);
}
