/*
 * Stand-in for OneSignal's push SDK (see OneSignal.java): what a notification carries.
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String title, body;
    public JSONObject additionalData;
}
