/*
 * Each test starts MainActivity through Screens and reaches the screen under test by tapping rows.
 * It then compares what the rows show with SQL run directly on store.db, so the expected lists
 * follow the data instead of being written out. openCategory combines the first two steps, and its
 * position picks a category by list order.
 */
package evreria.quotesme;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import evreria.quotesme.activity.MainActivity;
import evreria.quotesme.activity.QuotesActivity;
import evreria.quotesme.activity.SingleQuoteActivity;

import static evreria.quotesme.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start and browse: categories, a category's quotes, one quote. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void categoriesAreListedWithTheirPictures() {
        MainActivity main = show(MainActivity.class, null);
        // rows reads only the children on screen, so this equality also requires every category to
        // fit on one screen, in the order the table returns them.
        assertEquals(select("SELECT name FROM categories"), rows(main, R.id.category));
        RecyclerView list = list(main);
        for (int i = 0; i < list.getChildCount(); i++)
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.ivCategory)).getDrawable());
    }

    @Test
    public void aCategoryListsOnlyItsQuotesAndAQuoteOpensWithItsAuthor() throws Exception {
        QuotesActivity quotes = openCategory(1);
        assertEquals("Liebe", quotes.getTitle());
        assertEquals(select("SELECT quote FROM quotes WHERE category = ?", "Liebe"), rows(quotes, R.id.quote_tv));

        String first = rows(quotes, R.id.quote_tv).get(0);
        tap(quotes, 0);
        // next shows the started activity with the same intent, so extras such as the id pass
        // through.
        SingleQuoteActivity single = (SingleQuoteActivity) next(quotes);
        // The single quote's title is the list's title, passed on under Utils.TYPE.
        assertEquals("Liebe", single.getTitle());
        assertEquals(first, text(single, R.id.quote));
        // The author is found by the quote text, taking the first match, so a duplicated text
        // would compare against the first row's author.
        assertEquals(select("SELECT author FROM quotes WHERE quote = ?", first).get(0), text(single, R.id.author));
    }

    @Test
    public void quoteRowsAreHighlightedOnlyWhilePressed() throws Exception {
        QuotesActivity quotes = openCategory(1);
        View row = list(quotes).getChildAt(0);
        View container = row.findViewById(R.id.container);
        TextView quote = row.findViewById(R.id.quote_tv);
        int primary = quotes.getResources().getColor(R.color.colorPrimary);
        int white = quotes.getResources().getColor(R.color.text_white);
        int black = quotes.getResources().getColor(R.color.text_black);
        // The row's colours must come back after both ways a touch can end, a lift and a cancel;
        // each loop pass presses and then releases.
        for (int release : new int[]{MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL}) {
            // The colours are read without idling, so the listener must change them during
            // dispatch.
            container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            assertEquals(primary, ((ColorDrawable) container.getBackground()).getColor());
            assertEquals(white, quote.getCurrentTextColor());
            container.dispatchTouchEvent(MotionEvent.obtain(0, 0, release, 1, 1, 0));
            assertEquals(white, ((ColorDrawable) container.getBackground()).getColor());
            assertEquals(black, quote.getCurrentTextColor());
        }
    }

    @Test
    public void smoothScrollBringsAFarQuoteIntoView() throws Exception {
        QuotesActivity quotes = openCategory(2);
        RecyclerView list = list(quotes);
        int last = list.getAdapter().getItemCount() - 1;
        // Precondition: the last row starts off screen, so no view holder exists for it yet.
        assertNull(list.findViewHolderForAdapterPosition(last));

        list.smoothScrollToPosition(last);
        // A minute of main-looper time lets the smooth scroll run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        View row = list.findViewHolderForAdapterPosition(last).itemView;
        assertTrue(row.getTop() >= 0 && row.getBottom() <= list.getHeight());
    }

    private static QuotesActivity openCategory(int position) throws Exception {
        MainActivity main = show(MainActivity.class, null);
        tap(main, position);
        return (QuotesActivity) next(main);
    }
}
