/*
 * Reacts to a push notification being opened by logging its payload and opening
 * SingleQuoteActivity with the notification's title and body. Because it holds an Application
 * rather than an Activity, the launch needs FLAG_ACTIVITY_NEW_TASK.
 */
package evreria.quotesme.helper;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import evreria.quotesme.activity.SingleQuoteActivity;

public class MyNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private Application application;

    public MyNotificationOpenedHandler(Application application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;

        String customKey;

        if (data != null) {
            // optString with a null fallback yields null when "key" is absent, so only present
            // values are logged.
            customKey = data.optString("key", null);
            if (customKey != null)
                Log.e("myCustomData", customKey);

        }

        String  notificationTitle           = result.notification.payload.title;
        String notificationBody             = result.notification.payload.body;
        Log.e("notification",notificationTitle +" : " +notificationBody);

        // Button presses are only logged; every open, with or without an action, goes on to
        // startApp.
        if (result.action.type == OSNotificationAction.ActionType.ActionTaken)
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);

        startApp(notificationTitle,notificationBody);
    }


    private void startApp(String notificationTitle, String notificationBody) {
        // The title travels under "Authors" and the body under "Zitate", next to a fixed type
        // label. REORDER_TO_FRONT brings an already running SingleQuoteActivity forward instead of
        // stacking another.
        Intent intent = new Intent(application, SingleQuoteActivity.class)
                .putExtra(Utils.TYPE,"Tägliche Nachrichten")
        .putExtra("Authors",notificationTitle)
                .putExtra("Zitate", notificationBody)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        application.startActivity(intent);
    }
}
