package evreria.quotesme.helper;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import java.util.ArrayList;

import evreria.quotesme.R;
import evreria.quotesme.activity.SingleQuoteActivity;

/**
 * Started by the daily alarm. It picks a random quote, stores its id and, if enabled, posts the
 * quote-of-the-day notification.
 */
public class NotifyService extends Service {

    // This is the object that receives interactions from clients
    private final IBinder mBinder = new ServiceBinder();
    // Extra flag telling the service to show the daily notification
    public static final String INTENT_NOTIFY = "com.evreria.quotesme.INTENT_NOTIFY";

    // Constant for the notification
    private static final int NOTIFICATION = 1243;

    private ArrayList<QuotesHelper> quotes = new ArrayList<>();
    private QuotesHelper quote;
    private MyDatabase db;
    TinyDB tinyDB;

    @Override
    public void onCreate() {
        Log.i("NotifyService", "onCreate()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("LocalService", "Received start id " + startId + ": " + intent);

        // Only starts carrying INTENT_NOTIFY set to true reach showNotification.
        if (intent.getBooleanExtra(INTENT_NOTIFY, false))
            showNotification();

        // We don't care if this service is stopped as we have already delivered our notification
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Show a notification while this service is running.
     */
    private void showNotification() {
        tinyDB = new TinyDB(getApplicationContext());
        db = new MyDatabase(getApplicationContext());
        // Requires at least one quote, because get(0) on the empty list returned for an empty
        // table throws.
        quotes = db.getRandomQuotes(1);
        quote = quotes.get(0);
        // The id is stored under "id" even when notifications are turned off.
        tinyDB.putInt("id", quote.getQuoteId());
        if (tinyDB.getBoolean("prefNotification")) {
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(getResources().getString(R.string.quote_of_the_day))
                            .setContentText(quote.getQuote())
                            .setAutoCancel(true);

            // Create the intent that fires when the user taps the notification

            Intent resultIntent = new Intent(getApplicationContext(), SingleQuoteActivity.class);
            resultIntent.putExtra("id", this.quote.getQuoteId());
            // This TYPE and the id mark this source. The push path sends a different TYPE with
            // author and quote text instead.
            resultIntent.putExtra(Utils.TYPE,"Zitat des Tages");

            TaskStackBuilder resultStackBuilder = TaskStackBuilder.create(this);
            // Adds the parent activities declared for SingleQuoteActivity, so Back from the opened
            // quote leads into the app instead of out of it.
            resultStackBuilder.addParentStack(SingleQuoteActivity.class);
            resultStackBuilder.addNextIntent(resultIntent);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so a tap opens
            // today's id rather than an older one.
            PendingIntent pIntent = resultStackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pIntent);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A fixed id of 1243 means each new notification replaces the previous one instead of
            // piling up.
            mNotificationManager.notify(NOTIFICATION, mBuilder.build());

        }
        // Stop the service when we are finished
        stopSelf();
    }

    /**
     * Class for clients to access.  Because we know this service always runs in
     * the same process as its clients, we don't need to deal with IPC.
     */
    public class ServiceBinder extends Binder {
        NotifyService getService() {
            return NotifyService.this;
        }


    }
}
