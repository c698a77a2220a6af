/*
 * Stand-in for OneSignal's push SDK (see OneSignal.java): an opened notification and how it was
 * opened.
 */
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification = new OSNotification();
    public OSNotificationAction action = new OSNotificationAction();
}
