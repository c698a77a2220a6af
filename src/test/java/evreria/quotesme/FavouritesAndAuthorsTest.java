/*
 * Both tests use the main screen's menu through choose and read lists back with rows and select.
 * The favourites test keeps one single-quote screen alive across two favourites lists, so each
 * list reflects the mark as stored at that moment.
 */
package evreria.quotesme;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

import evreria.quotesme.activity.MainActivity;

import static evreria.quotesme.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Favourites and authors, through the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndAuthorsTest {

    @Test
    public void aMarkedQuoteIsListedUnderFavouritesUntilTheMarkIsTakenOff() throws Exception {
        MainActivity main = show(MainActivity.class, null);
        tap(main, 0);
        Activity quotes = next(main);
        // Opens the second quote of the first category.
        tap(quotes, 1);
        Activity single = next(quotes);
        Button favourite = single.findViewById(R.id.favourite);
        assertEquals("Als Favorit markieren", favourite.getText().toString());

        favourite.performClick();
        assertEquals("Favorit entfernen", favourite.getText().toString());
        // A newly opened favourites screen runs its query in onResume, so it sees the fresh mark.
        choose(main, R.id.favourites);
        Activity favourites = next(main);
        assertEquals("Favoriten", favourites.getTitle());
        assertEquals(Collections.singletonList(text(single, R.id.quote)), rows(favourites, R.id.quote_tv));

        favourite.performClick();
        assertEquals("Als Favorit markieren", favourite.getText().toString());
        choose(main, R.id.favourites);
        // After the second click the mark is 0, so the list is empty.
        assertEquals(Collections.emptyList(), rows(next(main), R.id.quote_tv));
    }

    @Test
    public void authorsAreOfferedByNameAndOneListsOnlyTheirQuotes() throws Exception {
        MainActivity main = show(MainActivity.class, null);
        choose(main, R.id.authors);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        CharSequence[] names = dialog.getItems();
        // The dialog must list the names alphabetically.
        assertEquals(select("SELECT name FROM authors ORDER BY name"), Arrays.asList(names).stream().map(String::valueOf).toList());

        dialog.clickOnItem(4);
        // Lets the dialog click start its activity before next reads it.
        idle();
        Activity quotes = next(main);
        // The author's name serves as both the title and the "author" extra.
        assertEquals(names[4], quotes.getTitle());
        assertEquals(select("SELECT quote FROM quotes WHERE author = ?", names[4].toString()), rows(quotes, R.id.quote_tv));
    }
}
