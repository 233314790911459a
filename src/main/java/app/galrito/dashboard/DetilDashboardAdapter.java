/*
 * Shows production detail records in a RecyclerView, one row per entry of filteredItems, with the
 * loader, "shift / date" and the data count. items holds the full list and filteredItems the list
 * on screen. Both start as the same list, and DetilDashboardFilter later swaps filteredItems and
 * refreshes the view. Tapping a row goes through HourlyDetailClickListener, which reads this
 * adapter's public context and items fields to open the hourly screen.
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

public class DetilDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    public List<ClsGalritoProduksiDetilDashboard> items;
    public List<ClsGalritoProduksiDetilDashboard> filteredItems;
    /**
     * Both fields refer to the same list object until a filter result is published, so every
     * record is shown at first.
     */
    public DetilDashboardAdapter(Context context, List<ClsGalritoProduksiDetilDashboard> items) {
        this.context = context;
        this.items = items;
        this.filteredItems = items;
    }
    @Override
    public Filter getFilter() {
        // Each call builds a new filter that only holds a reference to this adapter, so it reads
        // items and writes filteredItems directly.
        return new DetilDashboardFilter(this);
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never asks to bind into it.
        if (filteredItems != null) {
            return filteredItems.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetilDashboardViewHolder h = (DetilDashboardViewHolder) holder;
        h.loaderText.setText(filteredItems.get(position).getLoader());
        h.infoText.setText(filteredItems.get(position).getShift()+" / "+ filteredItems.get(position).getTanggal());
        h.percentageText.setText(String.valueOf(filteredItems.get(position).getJml_data()));
        // The position is captured when the row is bound, so the listener uses the index the row
        // had at bind time.
        h.rootLayout.setOnClickListener(new HourlyDetailClickListener(this,position));

        // Only the final row hides its divider; with 3 rows, position 2 gets GONE and positions 0
        // and 1 get VISIBLE. The else branch matters because a recycled holder keeps the
        // visibility of the row it showed last.
        if (position == (filteredItems.size()-1)) {
            h.dividerView.setVisibility(View.GONE);
        } else {
            h.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder is built the same way whatever viewType is, which is what lets
        // onBindViewHolder cast without checking.
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_cnm_list_gl_summarry, parent, false);
        return new DetilDashboardViewHolder(itemView);
    }

    public class DetilDashboardViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public TextView loaderText, infoText, percentageText;
        public View dividerView;

        public DetilDashboardViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rlt_master);
            loaderText = itemView.findViewById(R.id.tv_nama);
            infoText = itemView.findViewById(R.id.tv_info);
            percentageText = itemView.findViewById(R.id.tv_presentage);
            dividerView = itemView.findViewById(R.id.v_body);
        }
    }
}
