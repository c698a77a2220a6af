/*
 * Looks the quote up by its id extra. When no row comes back, as for an opened push that carries
 * texts instead of an id, it shows the extras' texts and hides the favourite button. Otherwise the
 * button switches the quote's isFavorite between 0 and 1, writes it with markFavorite and relabels
 * itself through showFavourite.
 */
package evreria.quotesme.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import evreria.quotesme.R;
import evreria.quotesme.helper.MyDatabase;
import evreria.quotesme.helper.QuotesHelper;
import evreria.quotesme.helper.Utils;

/**
 * Shows the quote whose id is given under "id", and marks it as a favourite or takes the mark off.
 * An opened push gives no id but its texts under "Zitate" and "Authors".
 */
public class SingleQuoteActivity extends Activity {

    private Button favourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_quote);
        setTitle(getIntent().getStringExtra(Utils.TYPE));
        TextView quoteText = findViewById(R.id.quote);
        TextView authorText = findViewById(R.id.author);
        favourite = findViewById(R.id.favourite);

        final MyDatabase db = new MyDatabase(this);
        // A missing id reads as 0.
        List<QuotesHelper> quotes = db.getQuotebyId(getIntent().getIntExtra("id", 0));
        if (quotes.isEmpty()) {
            quoteText.setText(getIntent().getStringExtra("Zitate"));
            authorText.setText(getIntent().getStringExtra("Authors"));
            favourite.setVisibility(View.GONE);
            // Returning here leaves the favourite button without a listener, since there is no row
            // to update.
            return;
        }
        final QuotesHelper quote = quotes.get(0);
        quoteText.setText(quote.getQuote());
        authorText.setText(quote.getAuthor());
        showFavourite(quote);
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 1 counts as not favourite, so a stored 2 becomes 1 on the
                // next tap.
                quote.setIsFavorite(quote.getIsFavorite() == 1 ? 0 : 1);
                db.markFavorite(quote.getQuoteId(), quote.getIsFavorite());
                showFavourite(quote);
            }
        });
    }

    private void showFavourite(QuotesHelper quote) {
        favourite.setText(quote.getIsFavorite() == 1 ? R.string.unmark_favourite : R.string.mark_favourite);
    }
}
