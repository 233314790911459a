/*
 * Lists pump-performance records as clickable RecyclerView rows showing pump name, sump name and
 * work-order number. onCreateViewHolder inflates the row and PumpViewHolder finds its views;
 * onBindViewHolder fills them from items and attaches an OpenDetailClickListener, which reads
 * context and items back from this adapter to open the detail screen.
 */
package app.closeloop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_pump_performance_mtbu;

import app.text.ViewUtils;

import java.util.List;

public class PumpListAdapter extends RecyclerView.Adapter {

    /**
     * Kept for OpenDetailClickListener, which starts the detail activity from it.
     */
    public Context context;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call replaces it.
     */
    public View rootView;
    public List<tbl_t_dewatering_pump_performance_mtbu> items;

    public PumpListAdapter(Context context, List<tbl_t_dewatering_pump_performance_mtbu> pumps) {
        this.context = context;
        this.items = pumps;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        PumpViewHolder holder = (PumpViewHolder) viewholder;

        holder.pumpName.setText(this.items.get(position).getNAMA_POMPA());
        holder.sumpName.setText(this.items.get(position).getNAMA_SUMP());
        holder.woNumber.setText(this.items.get(position).getWO_NUMBER());

        // A fresh listener is attached on every bind, so a recycled row always carries the
        // position it currently shows rather than the one it was first bound to.
        holder.layout.setOnClickListener(new OpenDetailClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.rootView = ViewUtils.inflateLayout(parent, R.layout.item_closeloop_pump_close, parent, false);

        return new PumpViewHolder(this.rootView);
    }

    public class PumpViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public TextView pumpName;
        public TextView sumpName;
        public TextView woNumber;

        public PumpViewHolder(View view) {
            super(view);

            this.pumpName = view.findViewById(R.id.tv_nama_pump);
            this.sumpName = view.findViewById(R.id.tv_nama_sump);
            this.woNumber = view.findViewById(R.id.tv_wo_number);
            TextView date = view.findViewById(R.id.tv_tanggal);
            TextView time = view.findViewById(R.id.tv_jam);
            LinearLayout woNumberLayout = view.findViewById(R.id.lnr_wo_number);
            this.layout = view.findViewById(R.id.linear);
        }
    }
}
