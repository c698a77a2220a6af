/*
 * Calls MyDatabase directly, with no screen, to pin down what its queries return at the edges:
 * unknown keys, and favourite values other than 1.
 */
package evreria.quotesme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import evreria.quotesme.helper.MyDatabase;
import evreria.quotesme.helper.QuotesHelper;

import static org.junit.Assert.*;

/** MyDatabase's rules over the shipped store.db that the screens' tests do not reach. */
@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

    private final MyDatabase db = new MyDatabase(RuntimeEnvironment.getApplication());

    @Test
    public void unknownKeysSelectNothing() {
        assertTrue(db.getQuotebyId(999).isEmpty());
        assertTrue(db.getCategoryQuotes(null).isEmpty());
        assertTrue(db.getAuthorQuotes("Niemand").isEmpty());
        // markFavorite returns the number of rows changed: 0 for an id with no row.
        assertEquals(0, db.markFavorite(999, 1));
        // A random pick needs no key and returns exactly the count asked for.
        assertEquals(1, db.getRandomQuotes(1).size());
    }

    @Test
    public void onlyRowsMarkedOneAreFavourites() {
        assertTrue(db.getFavouriteQuotes().isEmpty());
        assertEquals(1, db.markFavorite(3, 1));
        // Storing 2 still changes one row, but getFavouriteQuotes lists only rows marked 1.
        assertEquals(1, db.markFavorite(5, 2));
        List<QuotesHelper> favourites = db.getFavouriteQuotes();
        assertEquals(1, favourites.size());
        assertEquals(3, favourites.get(0).getQuoteId());
        assertEquals(1, favourites.get(0).getIsFavorite());
    }
}
