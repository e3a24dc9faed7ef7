/*
 * Asks for Android runtime permissions from a dedicated activity and reports the outcome through
 * one static callback. launchPermissionRequest drops permissions that are already granted and
 * starts the activity with the rest. onCreate asks the system, and onRequestPermissionsResult
 * sorts the answers into granted and denied lists. If a denied permission has no rationale to
 * show, a dialog offers the settings screen before the result is reported. The paths that reach
 * the callback do so through deliverResultAndFinish, which calls the callback if one is set and
 * then finishes without an animation. setCallback must be called before launching.
 */
package com.torsavio.security.clean.act;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.data.stream.save.support.tool.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.Logger2;

public class PermissionUI extends FragmentActivity {

    /**
     * A single static slot shared by every request; a later setCallback replaces it, and when it
     * is null, results are dropped.
     */
    public static PermissionCallback callback;

    /**
     * Holds only the still-missing permissions passed in by launchPermissionRequest.
     */
    public List<String> permissions = null;

    /**
     * If the context or list is null or empty, the callback gets (null, null, false) and nothing
     * starts. If every permission is already granted, the whole list is passed in the first slot
     * and no activity is started. For example, with [CAMERA, RECORD_AUDIO] where CAMERA is
     * granted, only RECORD_AUDIO goes into the extra.
     */
    public static void launchPermissionRequest(Context context, List<String> list) {
        Intent intent;
        if (context == null || list == null || list.isEmpty()) {
            if (getCallback() != null)
                getCallback().onResult(null, null, false);
            return;
        }
        intent = new Intent(context, PermissionUI.class);
        // Setting the package limits the Intent to this app's own component.
        intent.setPackage(context.getPackageName());
        ArrayList<String> filterList = new ArrayList<>(list.size());
        for (String permission : list) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                filterList.add(permission);
            }
        }
        if (filterList.isEmpty()) {
            if (getCallback() != null)
                getCallback().onResult(list, null, false);
            return;
        }
        try {
            intent.putStringArrayListExtra("extra_permissions", filterList);
            context.startActivity(intent);
        } catch (Exception e) {
            if (getCallback() != null)
                getCallback().onResult(list, null, false);
        }
    }

    public static void setCallback(PermissionCallback permissionCallback) {
        callback = permissionCallback;
    }

    /**
     * Cancels the exit transition, so every path that finishes this activity closes without
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle bundle) {
        boolean requestFailed;
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            this.permissions = intent.getStringArrayListExtra("extra_permissions");
        }
        // An extra that is missing or empty ends the activity right away with (null, null, false).
        if (this.permissions == null || this.permissions.isEmpty()) {
            deliverResultAndFinish(null, null, false);
            return;
        }
        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);
        try {
            // Request code 291 must match the check in onRequestPermissionsResult. Results
            // carrying any other code skip classification and are reported with empty lists.
            ActivityCompat.requestPermissions(this, permissionArray, 291);
            requestFailed = false;
        } catch (Exception|Error e) {
            requestFailed = true;
        }
        if (requestFailed) {
            onPermissionResult(null, null);
        }
        // This goes through the override below, which logs and swallows any failure.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] requested, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // When the code does not match, or the API is below M, both lists are reported empty
        // rather than null.
        if (requestCode == 291) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A denial without rationale means the user asked not to be asked again
                boolean permanentlyDenied = false;
                // Each permission's state is re-read with checkSelfPermission instead of taken
                // from grantResults.
                for (String permission : requested) {
                    if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permission);
                    } else if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                        denied.add(permission);
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            permanentlyDenied = true;
                        }
                    }
                }
                // For example, suppose CAMERA is granted and RECORD_AUDIO is denied with no
                // rationale: the dialog opens with granted=[CAMERA] and denied=[RECORD_AUDIO]. If
                // RECORD_AUDIO still had a rationale, the result would be delivered immediately.
                if (permanentlyDenied) {
                    showRationaleDialog(granted, denied);
                } else {
                    onPermissionResult(granted, denied);
                }
            } else {
                onPermissionResult(granted, denied);
            }
        } else {
            onPermissionResult(granted, denied);
        }
    }

    public final void onPermissionResult(List<String> granted, List<String> denied) {
        deliverResultAndFinish(granted, denied, false);
    }

    /**
     * fromSettings is true only on the dialog's settings path; every other path passes false.
     */
    public final void deliverResultAndFinish(List<String> granted, List<String> denied, boolean fromSettings) {
        if (getCallback() != null) {
            getCallback().onResult(granted, denied, fromSettings);
        }
        finish();
    }

    public static PermissionCallback getCallback() {
        return callback;
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so it closes only through its
     * two buttons. Each button reports the lists and finishes the activity.
     */
    public final void showRationaleDialog(List<String> granted, List<String> denied) {
        Dialog dialog = new Dialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.hbs_permission_tip, null);
        dialog.setContentView(contentView);
        setPermissionContent((TextView) dialog.findViewById(R.id.bs_permission_content));
        TextView prohibit = (TextView) contentView.findViewById(R.id.bs_cancel);
        prohibit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionUI.dispatchResult(PermissionUI.this, granted, denied);
            }
        });
        TextView settings = (TextView) contentView.findViewById(R.id.bs_settings);
        prohibit.setTextColor(getResources().getColor(R.color.bg_color_blue));
        settings.setTextColor(getResources().getColor(R.color.bg_color_blue));
        prohibit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizePx());
        settings.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizePx());
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this app's details page in system settings, ignoring any failure to launch
                // it. The result is reported with fromSettings=true and the activity finishes at
                // once, so the caller learns that settings was offered, not what the user then
                // changed.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
                dispatchResultWithRationale(PermissionUI.this, granted, denied, true);
            }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog is 85% of the screen width; for example, a 1080 px screen gives (int)(1080 ×
        // 0.85) = 918 px.
        layoutParams.width = (int) (((float) getResources().getDisplayMetrics().widthPixels) * 0.85f);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The app label is used when it can be loaded, otherwise the hbs_this_app string. Its first
     * occurrence in the formatted message is coloured. If the label does not appear, indexOf
     * returns -1 and setSpan throws; the catch then leaves builder null, so plain text is shown.
     */
    public final void setPermissionContent(TextView textView) {
        if (textView == null) {
            return;
        }
        String appName = null;
        try {
            PackageManager packageManager = getPackageManager();
            appName = packageManager.getApplicationInfo(this.getPackageName(), 0).loadLabel(packageManager).toString();
        } catch (Exception | Error e) {
        }
        if (TextUtils.isEmpty(appName)) {
            appName = getResources().getString(R.string.hbs_this_app);
        }
        String permissionStr = getResources().getString(R.string.hbs_permission_content, appName);
        SpannableStringBuilder builder = null;
        try {
            int index = permissionStr.indexOf(appName);
            int length = appName.length();
            builder = new SpannableStringBuilder(permissionStr);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_color_blue)), index, index + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        if (builder != null) {
            textView.setText(builder);
        } else {
            textView.setText(permissionStr);
        }
    }

    /**
     * Reads textSize from the device-default theme, with a default of 16 dp converted by
     * AppUtils.dp2px. The same 16 dp value is returned if the attribute lookup throws.
     */
    public final float getTextSizePx() {
        try {
            return obtainStyledAttributes(android.R.style.Theme_DeviceDefault, new int[]{android.R.attr.textSize}).getDimension(0, AppUtils.dp2px(this, 16.0f));
        } catch (Exception e) {
        }
        return AppUtils.dp2px(this, 16.0f);
    }

    /**
     * Static bridges that let the dialog's click listeners reach the instance methods.
     */
    public static void dispatchResult(PermissionUI permissionUI, List granted, List denied) {
        permissionUI.onPermissionResult(granted, denied);
    }

    public static void dispatchResultWithRationale(PermissionUI permissionUI, List granted, List denied, boolean fromSettings) {
        permissionUI.deliverResultAndFinish(granted, denied, fromSettings);
    }

    /**
     * Failures are logged under the "turbo" tag and do not propagate out of onCreate.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (Exception | Error e) {
            Logger2.error("turbo", "error : " + e);
        }
    }

    /**
     * granted and denied may be null, for example when the request could not be made or the input
     * was empty.
     */
    public interface PermissionCallback {
        void onResult(List<String> granted, List<String> denied, boolean fromSettings);
    }
}
