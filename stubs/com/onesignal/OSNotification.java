/*
 * Stand-in for OneSignal's push SDK (see OneSignal.java): a received notification.
 */
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload = new OSNotificationPayload();
}
