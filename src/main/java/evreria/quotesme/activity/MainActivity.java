package evreria.quotesme.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import evreria.quotesme.R;
import evreria.quotesme.adapters.CategoryAdapter;
import evreria.quotesme.helper.MyDatabase;
import evreria.quotesme.helper.Utils;

/**
 * Lists the categories.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CategoryAdapter adapter = new CategoryAdapter(new MyDatabase(this).getCategories(), this);
        adapter.setOnItemClickListener(new CategoryAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v, String type) {
                startActivity(quotes(type).putExtra("category", type));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private Intent quotes(String title) {
        return new Intent(this, QuotesActivity.class).putExtra(Utils.TYPE, title);
    }
}
