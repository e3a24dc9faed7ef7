package com.torsavio.security.clean.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import unnamed.NotificationCleaner;

/**
 * The notification listener the user grants access to. Once connected it hands what is in the shade,
 * and each notification posted later, to the NotificationCleaner, which takes in those of the apps
 * switched on in the settings and removes them from the shade.
 */
public class NotificationListener extends NotificationListenerService {

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        NotificationCleaner.getInstance(this).onListenerConnected(this);
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        NotificationCleaner.getInstance(this).onListenerDisconnected(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        NotificationCleaner.getInstance(this).onNotificationPosted(this, sbn);
    }

    @Override
    public void onDestroy() {
        NotificationCleaner.getInstance(this).onListenerDisconnected(this);
        super.onDestroy();
    }
}
