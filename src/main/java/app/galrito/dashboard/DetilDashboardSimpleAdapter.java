/*
 * Lists the same kind of production detail records as DetilDashboardAdapter, with the same row
 * layout and view ids. Each row shows "loader - shift", "mat / prodty" and the jam value. items
 * keeps the full list and filteredItems the visible one, and DetilDashboardSimpleFilter replaces
 * filteredItems. Rows get an EmptyClickListener, so tapping one starts nothing.
 */
package app.galrito.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.sensitivityindex.model.ClsGalritoProduksiDetilDashboard;
import com.calnovik.onepama.general.R;

import java.util.List;

public class DetilDashboardSimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<ClsGalritoProduksiDetilDashboard> items;
    public List<ClsGalritoProduksiDetilDashboard> filteredItems;
    /**
     * The context argument is accepted but not stored; nothing in this class reads it.
     */
    public DetilDashboardSimpleAdapter(Context context, List<ClsGalritoProduksiDetilDashboard> items) {
        this.items = items;
        // Sharing one list object means no rows are hidden until a filter result arrives.
        this.filteredItems = items;
    }
    @Override
    public Filter getFilter() {
        return new DetilDashboardSimpleFilter(this);
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if (filteredItems != null) {
            return filteredItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetilDashboardSimpleViewHolder h = (DetilDashboardSimpleViewHolder) holder;
        // String concatenation prints "null" for any missing loader or shift instead of failing.
        h.loaderText.setText(filteredItems.get(position).getLoader()+" - "+ filteredItems.get(position).getShift());
        h.infoText.setText(filteredItems.get(position).getMat()+" / "+ filteredItems.get(position).getProdty());
        h.percentageText.setText(filteredItems.get(position).getJam());
        // A fresh no-op listener is attached on every bind.
        h.rootLayout.setOnClickListener(new EmptyClickListener(this));

        // The last row hides its divider, and every other row sets it back to visible, because
        // holders are recycled between positions.
        if (position == (filteredItems.size()-1)) {
            h.dividerView.setVisibility(View.GONE);
        } else {
            h.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This reuses the layout from DetilDashboardAdapter, so the ids looked up in the holder
        // below exist in it.
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_cnm_list_gl_summarry, parent, false);
        return new DetilDashboardSimpleViewHolder(itemView);
    }

    public  class DetilDashboardSimpleViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView loaderText, infoText, percentageText;
        public View dividerView;

        public DetilDashboardSimpleViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlt_master);
            loaderText = itemView.findViewById(R.id.tv_nama);
            infoText = itemView.findViewById(R.id.tv_info);
            percentageText = itemView.findViewById(R.id.tv_presentage);
            dividerView = itemView.findViewById(R.id.v_body);
        }
    }
}
