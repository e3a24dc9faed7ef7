// Stand-in for the rewards SDK's notification screen
// (com.richox.sdk.core.notification.NotificationActivity).
package com.richox.sdk.core.notification;

import android.app.Activity;

public class NotificationActivity extends Activity {
}
