/*
 * Runs once per process start, before any screen opens, so the daily alarm and the push handler
 * exist whichever way the app is entered.
 */
package evreria.quotesme;

import android.app.Application;

import com.onesignal.OneSignal;

import java.util.Calendar;

import evreria.quotesme.helper.AlarmTask;
import evreria.quotesme.helper.MyNotificationOpenedHandler;

/**
 * Sets the daily quote's alarm for the next 09:00 and registers the handler for opened pushes.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 9);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        // Example: started at 10:15, today's 09:00 is already past, so the alarm goes to 09:00
        // tomorrow; started at 08:30, it stays today.
        if (date.before(Calendar.getInstance()))
            date.add(Calendar.DAY_OF_MONTH, 1);
        new AlarmTask(this, date).run();

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new MyNotificationOpenedHandler(this))
                .init();
    }
}
