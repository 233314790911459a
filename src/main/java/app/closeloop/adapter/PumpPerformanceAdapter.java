/*
 * Binds pump performance records into the item_closeloop_pump row layout, filling in only the pump
 * and sump names. Each bind wires the process button and the whole row to click listeners that
 * receive this adapter and the row's position. Those listeners can then read the same context and
 * list later. The work-order block is made invisible and the take-up labels are removed on every
 * bind.
 */
package app.closeloop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_pump_performance_mtbu;

import java.util.List;

public class PumpPerformanceAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds only the most recently inflated row; each call to onCreateViewHolder overwrites it.
     */
    public View rowView;
    /**
     * Stored by reference from the constructor and read by size and by index, so the listeners see
     * the same list the adapter shows.
     */
    public List<tbl_t_dewatering_pump_performance_mtbu> pumps;

    public PumpPerformanceAdapter(Context context, List<tbl_t_dewatering_pump_performance_mtbu> pumps) {
        this.context = context;
        this.pumps = pumps;
    }

    @Override
    public int getItemCount() {
        return this.pumps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this holder type.
        PumpPerformanceViewHolder pumpPerformanceViewHolder = (PumpPerformanceViewHolder) holder;
        pumpPerformanceViewHolder.tv_nama_pump.setText(this.pumps.get(position).getNAMA_POMPA());
        pumpPerformanceViewHolder.tv_nama_sump.setText(this.pumps.get(position).getNAMA_SUMP());

        // A new listener is made on every bind, so a recycled row's button always points at its
        // current position.
        pumpPerformanceViewHolder.btn_process.setOnClickListener(new ProblemClickListener(this, position));
        // INVISIBLE keeps the work-order block's space in the layout, while GONE on the two
        // take-up labels collapses them.
        pumpPerformanceViewHolder.lnr_wo_number.setVisibility(View.INVISIBLE);
        pumpPerformanceViewHolder.take_up.setVisibility(View.GONE);
        pumpPerformanceViewHolder.tv_take_up_by.setVisibility(View.GONE);
        pumpPerformanceViewHolder.linear.setOnClickListener(new DetailClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.rowView = ViewUtils.inflateLayout(parent, R.layout.item_closeloop_pump, parent, false);
        return new PumpPerformanceViewHolder(this.rowView);
    }

    public class PumpPerformanceViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_nama_pump;
        public TextView tv_nama_sump;
        public TextView take_up;
        public TextView tv_take_up_by;
        public LinearLayout lnr_wo_number;
        public Button btn_process;
        public LinearLayout linear;

        /**
         * Looks up each view by id in the inflated row; only the fields kept here are written
         * during bind.
         */
        public PumpPerformanceViewHolder(View itemView) {
            super(itemView);
            this.tv_nama_pump = itemView.findViewById(R.id.tv_nama_pump);
            this.tv_nama_sump = itemView.findViewById(R.id.tv_nama_sump);
            TextView woNumberText = itemView.findViewById(R.id.tv_wo_number);
            TextView dateText = itemView.findViewById(R.id.tv_tanggal);
            TextView timeText = itemView.findViewById(R.id.tv_jam);
            this.take_up = itemView.findViewById(R.id.take_up);
            this.tv_take_up_by = itemView.findViewById(R.id.tv_take_up_by);
            this.lnr_wo_number = itemView.findViewById(R.id.lnr_wo_number);
            this.btn_process = itemView.findViewById(R.id.btn_process);
            this.linear = itemView.findViewById(R.id.linear);
        }
    }
}
