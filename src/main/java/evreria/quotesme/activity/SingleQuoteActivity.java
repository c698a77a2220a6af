package evreria.quotesme.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

import evreria.quotesme.R;
import evreria.quotesme.helper.MyDatabase;
import evreria.quotesme.helper.QuotesHelper;
import evreria.quotesme.helper.Utils;

/**
 * Shows the quote whose id is given under "id".
 */
public class SingleQuoteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_quote);
        setTitle(getIntent().getStringExtra(Utils.TYPE));
        TextView quoteText = (TextView) findViewById(R.id.quote);
        TextView authorText = (TextView) findViewById(R.id.author);

        final MyDatabase db = new MyDatabase(this);
        List<QuotesHelper> quotes = db.getQuotebyId(getIntent().getIntExtra("id", 0));
        if (quotes.isEmpty())
            return;
        final QuotesHelper quote = quotes.get(0);
        quoteText.setText(quote.getQuote());
        authorText.setText(quote.getAuthor());
    }
}
