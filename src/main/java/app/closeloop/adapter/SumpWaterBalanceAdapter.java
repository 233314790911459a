/*
 * A read-only list of sump water balance records using item_closeloop_pump_close, showing only
 * sump name and work-order number per row. No click listeners are attached and no context is kept,
 * so the adapter needs only the list.
 */
package app.closeloop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_sump_water_balance_mtbu;

import java.util.List;

public class SumpWaterBalanceAdapter extends RecyclerView.Adapter {
    public List<tbl_t_dewatering_sump_water_balance_mtbu> balances;
    /**
     * Holds only the row inflated most recently; each onCreateViewHolder call replaces it.
     */
    public View rowView;

    public SumpWaterBalanceAdapter(List<tbl_t_dewatering_sump_water_balance_mtbu> balances) {
        this.balances = balances;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        rowView = ViewUtils.inflateLayout(viewGroup, R.layout.item_closeloop_pump_close, viewGroup, false);
        return new SumpViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only returns this holder class.
        SumpViewHolder sumpViewHolder = (SumpViewHolder) holder;
        sumpViewHolder.sumpName.setText(balances.get(i).getNAMA_SUMP());
        sumpViewHolder.woNumber.setText(balances.get(i).getWO_NUMBER());
    }

    @Override
    public int getItemCount() {
        return this.balances.size();
    }

    /**
     * An inner class separate from SumpAdapter.SumpViewHolder despite the shared name; it keeps
     * only the two text views that bind writes.
     */
    public class SumpViewHolder extends RecyclerView.ViewHolder {
        public TextView sumpName, woNumber;

        public SumpViewHolder(View itemView) {
            super(itemView);
            TextView pumpName = itemView.findViewById(R.id.tv_nama_pump);
            sumpName = itemView.findViewById(R.id.tv_nama_sump);
            woNumber = itemView.findViewById(R.id.tv_wo_number);
            TextView date = itemView.findViewById(R.id.tv_tanggal);
            TextView time = itemView.findViewById(R.id.tv_jam);
            LinearLayout lnr_wo_number = itemView.findViewById(R.id.lnr_wo_number);
        }
    }
}
