/*
 * Shows a vertical list of blank-sheet groups, each row a department code above its own nested
 * list of detail entries. RecyclerView calls onCreateViewHolder to inflate a row and build a
 * CategoryViewHolder, whose constructor prepares the inner list. onBindViewHolder then sets the
 * title and hands that sheet's detail list to a new CncSummaryAdapter.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.mds_ocr.model.ClsCNCSummary;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class BlankSheetCategoryAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * The constructor replaces this with the caller's list, which is held by reference rather than
     * copied, so a null argument makes getItemCount throw.
     */
    public List<ClsCNCSummary.BlankSheet> sheets= new ArrayList<>();

    public BlankSheetCategoryAdapter(Context context, List<ClsCNCSummary.BlankSheet> sheets) {
        this.context = context;
        this.sheets = sheets;
    }

    @Override
    public int getItemCount() {
        return sheets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder pHolder, int i) {
        CategoryViewHolder holder = (CategoryViewHolder) pHolder;
        holder.titleView.setText(sheets.get(i).getDept_code());

        // A new inner adapter is built on every bind, so a recycled holder shows the new sheet's
        // details and does not keep the previous ones.
        holder.detailAdapter = new CncSummaryAdapter(context, sheets.get(holder.getAdapterPosition()).getDetail());
        holder.detailList.setAdapter(holder.detailAdapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.item_view_kategori, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView detailList;
        public CncSummaryAdapter detailAdapter;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_kategori);
            detailList = itemView.findViewById(R.id.rv_subKatagori);
            // Fixed size lets the inner list skip resizing itself when only its adapter content
            // changes. With nested scrolling off, the inner list does not scroll on its own and
            // the outer list scrolls as one piece.
            detailList.setHasFixedSize(true);

            detailList.setLayoutManager(new LinearLayoutManager(context));
            detailList.setNestedScrollingEnabled(false);
        }
    }
}
