/*
 * Maps the one data-bound layout to its binding. getDataBinder builds the binding for an inflated
 * view whose tag matches, and getLayoutId turns that same tag back into the layout id.
 */
package com.data.stream.save.support.tool;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.QuickWithdrawnBinding;

/**
 * The layouts of the app that use data binding and their binding classes, as data binding
 * generates it: dialog_quick_withdrawn -> QuickWithdrawnBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.dialog_quick_withdrawn) {
            // The root view's tag must be exactly this string. Any other tag for this layout id
            // throws instead of binding the view.
            if ("layout/dialog_quick_withdrawn_0".equals(view.getTag())) {
                return new QuickWithdrawnBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_quick_withdrawn is invalid. Received: " + view.getTag());
        }
        // Null for any other layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_quick_withdrawn_0".equals(tag)) {
            return R.layout.dialog_quick_withdrawn;
        }
        // 0 means the tag names no known layout.
        return 0;
    }
}
