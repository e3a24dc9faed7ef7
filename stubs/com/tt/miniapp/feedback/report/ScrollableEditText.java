// Stand-in for the mini-app engine's feedback text field
// (com.tt.miniapp.feedback.report.ScrollableEditText): its text-watcher base `a`.
package com.tt.miniapp.feedback.report;

import android.text.Editable;
import android.text.TextWatcher;

public class ScrollableEditText {
    public abstract static class a implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
