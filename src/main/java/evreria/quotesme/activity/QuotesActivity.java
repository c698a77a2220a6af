package evreria.quotesme.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import evreria.quotesme.R;
import evreria.quotesme.adapters.QuoteAdapter;
import evreria.quotesme.helper.MyDatabase;
import evreria.quotesme.helper.QuotesHelper;
import evreria.quotesme.helper.SpeedyLinearLayoutManager;
import evreria.quotesme.helper.Utils;

/**
 * Lists the quotes of the category or the author given as an extra, or else the favourites.
 */
public class QuotesActivity extends Activity {

    private RecyclerView recyclerView;
    private MyDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(getIntent().getStringExtra(Utils.TYPE));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new SpeedyLinearLayoutManager(this));
        db = new MyDatabase(this);
    }

    /**
     * Loads the list on every return, so a favourite taken off on its own screen is gone, and sets
     * the adapters' shared click listener to this screen's.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String category = getIntent().getStringExtra("category");
        String author = getIntent().getStringExtra("author");
        final List<QuotesHelper> quotes = category != null ? db.getCategoryQuotes(category)
                : author != null ? db.getAuthorQuotes(author) : db.getFavouriteQuotes();
        QuoteAdapter adapter = new QuoteAdapter(quotes, this);
        adapter.setOnItemClickListener(new QuoteAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                startActivity(new Intent(QuotesActivity.this, SingleQuoteActivity.class)
                        .putExtra("id", quotes.get(position).getQuoteId())
                        .putExtra(Utils.TYPE, getTitle().toString()));
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
