/*
 * Fires an opened notification through OneSignal.notificationOpened. It reaches a handler only
 * because the application's onCreate registered one when Robolectric built the application; that
 * handler must start SingleQuoteActivity with the pushed texts.
 */
package evreria.quotesme;

import android.view.View;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evreria.quotesme.activity.SingleQuoteActivity;

import static evreria.quotesme.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Push opened: the handler registered at start opens the pushed texts. */
@RunWith(RobolectricTestRunner.class)
public class PushOpenedTest {

    @Test
    public void anOpenedPushShowsItsTextsAsAQuote() throws Exception {
        // The non-null action id makes this an ActionTaken open instead of a plain tap.
        OneSignal.notificationOpened("Heinrich Heine", "Ich weiß nicht, was soll es bedeuten.",
                new JSONObject().put("key", "loreley"), "open");

        SingleQuoteActivity single = show(SingleQuoteActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Tägliche Nachrichten", single.getTitle());
        assertEquals("Ich weiß nicht, was soll es bedeuten.", text(single, R.id.quote));
        assertEquals("Heinrich Heine", text(single, R.id.author));
        // The texts arrive as extras with no id, so there is no row to mark as favourite.
        assertEquals(View.GONE, single.findViewById(R.id.favourite).getVisibility());
    }
}
