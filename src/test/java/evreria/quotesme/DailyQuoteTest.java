/*
 * Follows the daily quote end to end. The test reads the alarm that app start registered and fires
 * its saved intent into NotifyService twice, first with the setting off and then on. It then opens
 * the posted notification's intent.
 */
package evreria.quotesme;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import evreria.quotesme.activity.MainActivity;
import evreria.quotesme.activity.SingleQuoteActivity;
import evreria.quotesme.helper.NotifyService;

import static evreria.quotesme.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Daily quote: the alarm set at start, its notification, the setting, the quote it opens. */
@RunWith(RobolectricTestRunner.class)
public class DailyQuoteTest {

    @Test
    public void theDailyAlarmPostsTheStoredQuoteOnlyWithTheSettingOn() {
        MainActivity main = show(MainActivity.class, null);
        // Creating MainActivity also creates the application, whose onCreate sets this alarm.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Only the hour is checked; the interval above makes the alarm repeat daily.
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        // The trigger lies in the future because a 09:00 already past is moved to the next day.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);

        Robolectric.buildService(NotifyService.class, fired).create().startCommand(0, 1);
        // With the setting never set, nothing is posted, yet the service still stores an "id"
        // preference.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(preferences.contains("id"));

        // Toggling the menu item stores prefNotification as true.
        choose(main, R.id.notification);
        Robolectric.buildService(NotifyService.class, fired).create().startCommand(0, 2);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        String text = posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        String id = String.valueOf(preferences.getInt("id", 0));
        // The posted text must equal the quote whose _id was stored, which ties the notification
        // to that id.
        assertEquals(select("SELECT quote FROM quotes WHERE _id = ?", id), Collections.singletonList(text));

        Intent[] opens = shadowOf(posted.get(0).contentIntent).getSavedIntents();
        // The last saved intent is the one started on top, the quote screen.
        SingleQuoteActivity single = show(SingleQuoteActivity.class, opens[opens.length - 1]);
        assertEquals("Zitat des Tages", single.getTitle());
        assertEquals(text, text(single, R.id.quote));
    }
}
