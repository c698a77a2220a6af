/*
 * Reads and updates a prepackaged SQLite database of quotes, categories and authors through
 * SQLiteAssetHelper, which supplies the database file from the app's assets. Each query method
 * runs raw SQL, walks the cursor from the first row, copies named columns into fresh helper
 * objects, closes the cursor and returns the list. The list is empty when no rows match.
 * markFavorite is the only write; it sets the favourite flag of one quote, which
 * getFavouriteQuotes later filters on. Column names come from the KEY_ constants, so a schema
 * change in the asset file must be mirrored there.
 */
package evreria.quotesme.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class MyDatabase extends SQLiteAssetHelper {
    /**
     * Name of the asset database file and of the copy kept on the device.
     */
    private static String DB_NAME = "store.db";
    private static int DB_VERSION = 12;
    private static final String TABLE_CATEGORY = "categories";
    private static final String TABLE_QUOTES = "quotes";
    private static final String TABLE_AUTHORS = "authors";
    private static final String KEY_ID = "_id";
    private static final String KEY_IS_FAVORITE = "is_favourite";
    private static final String KEY_AUTHOR = "author";
    private static final String KEY_QUOTE = "quote";
    private static final String KEY_CATEGORY_NAME = "category";

    private static final String KEY_NAME = "name";
    private static final String KEY_Image = "image";


    /**
     * Shared by most query methods, each of which overwrites it and closes it before returning;
     * getAllAuthors uses its own local cursor instead.
     */
    private Cursor cursor;

    public MyDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Forced upgrade makes a version increase replace the stored database with the asset copy,
        // so values written on the device, such as favourite flags, do not carry over a version
        // bump.
        setForcedUpgrade();
    }

    public List<Authors> getAllAuthors() {
        List<Authors> authors = new ArrayList<>();

        // Sorted by the name column, so callers receive authors in alphabetical order.
        String selectQuery = "SELECT * FROM " + TABLE_AUTHORS + " ORDER BY name";
        Log.e("Authors", selectQuery);
        Cursor cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

        // moveToFirst returns false for an empty result, so the do-while body never runs and an
        // empty list comes back.
        if (cursor.moveToFirst()) {
            do {
                Authors a = new Authors();
                a.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                a.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                a.setImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));
                authors.add(a);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return authors;
    }

    public List<QuotesHelper> getAuthorQuotes(String author) {
        List<QuotesHelper> quotesHelper = new ArrayList<>();

        // The author is bound as a ? argument, so quote marks or other characters in the name are
        // passed as data, not as SQL.
        String selectQuery = "SELECT * FROM " + TABLE_QUOTES + " WHERE " + KEY_AUTHOR + " = ?";
        Log.e("Quotes", selectQuery);
        cursor = this.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(author)});

        if (cursor.moveToFirst()) {
            do {
                QuotesHelper q = new QuotesHelper();
                q.setQuoteId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                q.setIsFavorite(cursor.getInt(cursor.getColumnIndex(KEY_IS_FAVORITE)));
                q.setQuote(cursor.getString(cursor.getColumnIndex(KEY_QUOTE)));
                q.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
                q.setAuthorImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));
                // The author is taken from the argument rather than the row; the exact-match WHERE
                // clause makes the two equal.
                q.setAuthor(author);
                quotesHelper.add(q);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quotesHelper;
    }

    public ArrayList<QuotesHelper> getRandomQuotes(int limit) {
        ArrayList<QuotesHelper> quotesRandom = new ArrayList<>();
        // RANDOM() shuffles all rows and LIMIT keeps the first n. For example, limit 1 returns at
        // most one random quote and 0 returns an empty list.
        String selectQuery = "SELECT * FROM " + TABLE_QUOTES + " ORDER BY RANDOM() LIMIT " + limit;
        Log.e("Quotes", selectQuery);
        cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                QuotesHelper q = new QuotesHelper();
                q.setQuoteId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                q.setQuote(cursor.getString(cursor.getColumnIndex(KEY_QUOTE)));
                q.setIsFavorite(cursor.getInt(cursor.getColumnIndex(KEY_IS_FAVORITE)));
                q.setAuthor(cursor.getString(cursor.getColumnIndex(KEY_AUTHOR)));
                q.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
                q.setAuthorImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));

                quotesRandom.add(q);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return quotesRandom;
    }

    public List<CategoriesHelper> getCategories() {
        List<CategoriesHelper> categories = new ArrayList<>();

        // No ORDER BY, so rows come back in whatever order SQLite scans them.
        String selectQuery = "SELECT * FROM " + TABLE_CATEGORY;
        Log.e("Quotes", selectQuery);
        cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                CategoriesHelper c = new CategoriesHelper();
                c.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                // A category's display text comes from the name column of the categories table,
                // whereas quotes store their category under the category column.
                c.setCategory(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                c.setImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));
                categories.add(c);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return categories;
    }

    public List<QuotesHelper> getCategoryQuotes(String category) {
        List<QuotesHelper> quotesHelper = new ArrayList<>();
        // Matches with SQL equality on the quotes' category column, so the argument must equal the
        // stored value exactly, including case, under SQLite's default comparison.
        String selectQuery = "SELECT * FROM " + TABLE_QUOTES + " WHERE " + KEY_CATEGORY_NAME + " = ?";
        Log.e("Quotes", selectQuery);
        cursor = this.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(category)});

        if (cursor.moveToFirst()) {
            do {
                QuotesHelper q = new QuotesHelper();
                q.setQuoteId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                q.setQuote(cursor.getString(cursor.getColumnIndex(KEY_QUOTE)));
                q.setIsFavorite(cursor.getInt(cursor.getColumnIndex(KEY_IS_FAVORITE)));
                q.setAuthor(cursor.getString(cursor.getColumnIndex(KEY_AUTHOR)));
                q.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
                q.setAuthorImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));

                quotesHelper.add(q);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quotesHelper;
    }

    public List<QuotesHelper> getFavouriteQuotes() {
        List<QuotesHelper> favourites = new ArrayList<>();
        // Favourites are rows whose flag is exactly 1; calling markFavorite with any other value,
        // such as 0, removes a quote from this list.
        String selectQuery = "SELECT * FROM " + TABLE_QUOTES + " WHERE " + KEY_IS_FAVORITE + " = " +1 ;
        Log.e("Quotes", selectQuery);
        cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                QuotesHelper q = new QuotesHelper();
                q.setQuoteId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                q.setQuote(cursor.getString(cursor.getColumnIndex(KEY_QUOTE)));
                q.setIsFavorite(cursor.getInt(cursor.getColumnIndex(KEY_IS_FAVORITE)));
                q.setAuthor(cursor.getString(cursor.getColumnIndex(KEY_AUTHOR)));
                q.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
                q.setAuthorImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));

                favourites.add(q);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return favourites;
    }

    public ArrayList<QuotesHelper> getQuotebyId(int id) {
        ArrayList<QuotesHelper> quotesHelpers = new ArrayList<>();

        // Matches on the _id column, so for a unique id the list holds one quote, or none when the
        // id does not exist.
        String selectQuery = "SELECT * FROM " + TABLE_QUOTES + " WHERE " + KEY_ID + " = " + id ;
        Log.e("Quotes", selectQuery);
        cursor = this.getReadableDatabase().rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                QuotesHelper q = new QuotesHelper();
                q.setQuoteId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                q.setAuthor(cursor.getString(cursor.getColumnIndex(KEY_AUTHOR)));
                q.setQuote(cursor.getString(cursor.getColumnIndex(KEY_QUOTE)));
                q.setAuthorImage(cursor.getString(cursor.getColumnIndex(KEY_Image)));
                q.setCategoryName(cursor.getString(cursor.getColumnIndex(KEY_CATEGORY_NAME)));
                q.setIsFavorite(cursor.getInt(cursor.getColumnIndex(KEY_IS_FAVORITE)));

                quotesHelpers.add(q);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quotesHelpers;
    }

    /**
     * synchronized, so concurrent calls on the same instance run one at a time. Returns the number
     * of rows changed: 1 when a quote has this id, 0 otherwise.
     */
    public synchronized int markFavorite(int id, int favourite) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_IS_FAVORITE, favourite);

        return db.update(TABLE_QUOTES, values, KEY_ID + " = " + id, null);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Drops all three tables, then calls onCreate on the same connection to rebuild them.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_QUOTES);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_AUTHORS);
        onCreate(sqLiteDatabase);
    }
}
