/*
 * Stand-in for OneSignal's push SDK, which no registry here serves. It keeps the handler that the
 * app registers and, standing for the push service, hands an opened notification to it.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    private static NotificationOpenedHandler openedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }

    /**
     * The push service's part: the user opened a notification, by tapping it or, when actionID is
     * given, one of its buttons. Nothing happens before a handler is registered.
     */
    public static void notificationOpened(String title, String body, JSONObject additionalData, String actionID) {
        if (openedHandler == null)
            return;
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification.payload.title = title;
        result.notification.payload.body = body;
        result.notification.payload.additionalData = additionalData;
        result.action.actionID = actionID;
        result.action.type = actionID == null ? OSNotificationAction.ActionType.Opened
                : OSNotificationAction.ActionType.ActionTaken;
        openedHandler.notificationOpened(result);
    }
}
