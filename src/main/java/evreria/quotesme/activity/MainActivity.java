/*
 * Builds the category list from MyDatabase and sends every choice to QuotesActivity through
 * quotes(), which puts the screen title under Utils.TYPE. A category or author choice adds its own
 * extra, which QuotesActivity uses to pick its query; favourites add none, so that query is the
 * fallback. The notification checkbox mirrors the "prefNotification" preference in TinyDB: it is
 * read when the menu is built and written on every toggle.
 */
package evreria.quotesme.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import evreria.quotesme.R;
import evreria.quotesme.adapters.CategoryAdapter;
import evreria.quotesme.helper.Authors;
import evreria.quotesme.helper.MyDatabase;
import evreria.quotesme.helper.TinyDB;
import evreria.quotesme.helper.Utils;

/**
 * Lists the categories. The menu opens the favourites and the authors, and turns the daily
 * notification on and off.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CategoryAdapter adapter = new CategoryAdapter(new MyDatabase(this).getCategories(), this);
        adapter.setOnItemClickListener(new CategoryAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v, String type) {
                // The category name serves as both the title and the "category" extra; without
                // that extra QuotesActivity would fall through to the author or favourites query.
                startActivity(quotes(type).putExtra("category", type));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private Intent quotes(String title) {
        return new Intent(this, QuotesActivity.class).putExtra(Utils.TYPE, title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // A preference that was never set reads false, so on first run the item starts unchecked.
        menu.findItem(R.id.notification).setChecked(new TinyDB(this).getBoolean("prefNotification"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favourites) {
            startActivity(quotes(getString(R.string.favourites)));
        } else if (item.getItemId() == R.id.authors) {
            List<Authors> authors = new MyDatabase(this).getAllAuthors();
            // The names array keeps the list's order, so the index "which" picks the author the
            // dialog showed.
            final String[] names = new String[authors.size()];
            for (int i = 0; i < names.length; i++)
                names[i] = authors.get(i).getName();
            new AlertDialog.Builder(this)
                    .setTitle(R.string.authors)
                    .setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(quotes(names[which]).putExtra("author", names[which]));
                        }
                    })
                    .show();
        } else if (item.getItemId() == R.id.notification) {
            // Checkable menu items do not flip their own state, so it is flipped here and then
            // stored.
            item.setChecked(!item.isChecked());
            new TinyDB(this).putBoolean("prefNotification", item.isChecked());
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Returning true marks the item as handled.
        return true;
    }
}
