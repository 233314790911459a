/*
 * Shows one row per category group, each with a title and a nested vertical list of that group's
 * detail entries run by its own DetailAdapter. The shared selectedKategori and blank fields are
 * handed to every nested adapter when a row is bound. Each nested adapter gets a
 * CategorySelectionBridge, through which a detail tap writes the new selection back here and
 * rebinds all groups, so each nested list recomputes its checked row from that selection.
 */
package app.cnm.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.cnm.model.ClsGroup;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnm_blank;
import com.calnovik.onepama.table.general.tbl_kategori_cnc;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsGroup> groups;
    /**
     * Last detail entry tapped in any group, null until DetailClickListener sets it; every nested
     * DetailAdapter checks the row whose kategori_detail matches it.
     */
    public tbl_kategori_cnc selectedKategori = null;
    /**
     * Record whose kategori_detail marks the preselected row when selectedKategori is null or has
     * no match in a group; a detail tap replaces it with a new empty tbl_cnm_blank.
     */
    public tbl_cnm_blank blank;

    public CategoryAdapter(Context context, List<ClsGroup> groups, tbl_cnm_blank blank) {
        this.context = context;
        this.groups = groups;
        this.blank = blank;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_kategori, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        holder.titleView.setText(groups.get(position).getKategori());

        // A new DetailAdapter is built on every bind, so the checked row is derived again from
        // selectedKategori and blank instead of being kept in the recycled holder.
        holder.detailAdapter = new DetailAdapter(context, groups.get(holder.getAdapterPosition()).getList(), blank, selectedKategori);
        holder.detailAdapter.listener = new CategorySelectionBridge(this);

        holder.detailList.setAdapter(holder.detailAdapter);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_kategori);
            detailList = itemView.findViewById(R.id.rv_subKatagori);
            // Nested scrolling is turned off so the inner list moves with the outer list rather
            // than scrolling on its own.
            detailList.setHasFixedSize(true);
            detailList.setLayoutManager(new LinearLayoutManager(context));
            detailList.setNestedScrollingEnabled(false);
        }

        public TextView titleView;
        public RecyclerView detailList;
        public DetailAdapter detailAdapter;
    }
}
