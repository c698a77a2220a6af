package evreria.quotesme;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import evreria.quotesme.helper.MyDatabase;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: drives the app's screens as Robolectric hosts them, and reads store.db with plain SQL.
 */
final class Screens {

    /** Builds the activity as Android would (create, start, resume, visible) and lets it lay out. */
    static <T extends Activity> T show(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the activity that the given one started last. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Chooses this item of the activity's options menu. */
    static void choose(Activity activity, int itemId) {
        activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, itemId, 0);
        idle();
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Taps the list row on screen at this position where a finger lands: its container, if it has one. */
    static void tap(Activity activity, int position) {
        View row = list(activity).findViewHolderForAdapterPosition(position).itemView;
        View container = row.findViewById(R.id.container);
        (container != null ? container : row).performClick();
        idle();
    }

    /** The text of the view with this id in each row on screen. */
    static List<String> rows(Activity activity, int textId) {
        RecyclerView list = list(activity);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(text(list.getChildAt(i), textId));
        return texts;
    }

    static String text(Activity activity, int textId) {
        return text(activity.getWindow().getDecorView(), textId);
    }

    static String text(View parent, int textId) {
        return ((TextView) parent.findViewById(textId)).getText().toString();
    }

    /** The first column of each row that the SQL selects from store.db. */
    static List<String> select(String sql, String... args) {
        List<String> values = new ArrayList<>();
        Cursor cursor = new MyDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext())
            values.add(cursor.getString(0));
        cursor.close();
        return values;
    }
}
