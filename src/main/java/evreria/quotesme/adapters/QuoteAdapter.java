/*
 * Binds quote records to RecyclerView rows that show the quote text, and gives each row press
 * feedback and click handling. While a finger is down, the row container turns the primary color
 * with white text; on release or cancel it returns to white with black text. A tap on the
 * container is forwarded to the row's itemView. The holder then reports the adapter position to
 * one listener kept in a static field shared by all QuoteAdapter instances, which must be set
 * before the first tap.
 */
package evreria.quotesme.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import evreria.quotesme.R;
import evreria.quotesme.helper.QuotesHelper;

public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.QuotesHolder> {

    /**
     * Static: setting it on one adapter replaces it for every adapter and every holder.
     */
    private static MyClickListener myClickListener;
    private List<QuotesHelper> mDataset;
    private Context context;

    public void setOnItemClickListener(MyClickListener myClickListener) {
        QuoteAdapter.myClickListener = myClickListener;
    }

    public QuoteAdapter(List<QuotesHelper> mDataset, Context context) {
        this.mDataset = mDataset;
        this.context = context;
    }

    @NonNull
    @Override
    public QuotesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quote_item, parent, false);
        return new QuotesHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull QuotesHolder holder, int position) {
        holder.quotes.setText(mDataset.get(position).getQuote());

        AssetManager assetManager = context.getAssets();
        try {
            // Builds a path of the form "authors/" + trimmed image name + ".jpg"; a failure to
            // open it is ignored and binding carries on.
            InputStream ims = assetManager.open("authors/" + mDataset.get(position).getAuthorImage().trim() + ".jpg");
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            ims.close();
        } catch (IOException ignored) {

        }

        // A fresh touch listener is attached on every bind, replacing the one left from whatever
        // item this recycled holder showed before.
        holder.container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    holder.container.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.quotes.setTextColor(context.getResources().getColor(R.color.text_white));
                }
                // Both ACTION_UP and ACTION_CANCEL restore the colors, so a press that turns into
                // a scroll does not leave the row highlighted.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    holder.container.setBackgroundColor(context.getResources().getColor(R.color.text_white));
                    holder.quotes.setTextColor(context.getResources().getColor(R.color.text_black));
                }
                // Returning false leaves the event unconsumed, so the view still processes it and
                // fires the click listener set below.
                return false;
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Redirects the container's click to itemView, whose listener is the holder
                // itself, so container taps reach MyClickListener through QuotesHolder.onClick.
                holder.itemView.performClick();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }

    public static class QuotesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView quotes;
        RelativeLayout container;

        public QuotesHolder(View itemView) {
            super(itemView);
            quotes = itemView.findViewById(R.id.quote_tv);
            container = itemView.findViewById(R.id.container);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            myClickListener.onItemClick(getAdapterPosition(), v);
        }

    }
}
