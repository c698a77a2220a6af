/*
 * Binds a list of category records to RecyclerView rows, each showing the category name and a PNG
 * loaded from the app's assets. Clicks on a row go through its holder to one listener kept in a
 * static field. So setOnItemClickListener must be called before any row is tapped, and the last
 * listener set on any CategoryAdapter instance serves all of them. The listener receives the row
 * position, the tapped view and the category text shown in that row.
 */
package evreria.quotesme.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import evreria.quotesme.R;
import evreria.quotesme.helper.CategoriesHelper;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    /**
     * Static, so it is shared by every adapter instance and every holder; holders read it at click
     * time rather than at creation.
     */
    private static MyClickListener myClickListener;
    Context context;
    private List<CategoriesHelper> mDataset;

    public void setOnItemClickListener(MyClickListener myClickListener) {
        CategoryAdapter.myClickListener = myClickListener;
    }

    public CategoryAdapter(List<CategoriesHelper> mDataset, Context context) {
        this.mDataset = mDataset;
        this.context = context;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_single_item, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.category.setText(mDataset.get(position).getCategory());
        AssetManager assetManager = context.getAssets();
        try {
            // Builds a path such as "categories/" + trimmed image name + ".png"; trim drops stray
            // whitespace stored with the name. If the asset cannot be opened, the exception is
            // swallowed and the image view keeps whatever it showed before.
            InputStream ims = assetManager.open("categories/" + mDataset.get(position).getImage().trim() + ".png");
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            holder.ivCategory.setImageBitmap(bitmap);
            ims.close();
        } catch (IOException ignored) {

        }

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface MyClickListener {
        void onItemClick(int position, View v, String type);
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView category;
        ImageView ivCategory;

        public CategoryHolder(View itemView) {
            super(itemView);
            category = itemView.findViewById(R.id.category);
            ivCategory = itemView.findViewById(R.id.ivCategory);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The type passed on is the text currently displayed in the row, not a value read back
            // from the list.
            String type = String.valueOf(category.getText());
            // getAdapterPosition reports the item's current place in the adapter, which can differ
            // from the position it was bound at.
            myClickListener.onItemClick(getAdapterPosition(), v, type);
        }

    }
}
