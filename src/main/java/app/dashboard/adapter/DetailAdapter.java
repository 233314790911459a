package app.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedo;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * DashboardRedo's rows: each mechanic's redo index of the section and period (written from its callers,
 * DashboardRedo and DetailClickListener, which reads context and items): name, index, service, redo and not-redo
 * counts, the indicator amber below an index of 1 and green from 1 up; a row opens the mechanic's redo work orders
 * (DetailDashboardRedo) through DetailClickListener.
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailViewHolder> {

    public final Context context;
    public final List<ClsDashboardRedo> items;

    public DetailAdapter(Context context, List<ClsDashboardRedo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_dashboard_redo, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        ClsDashboardRedo row = items.get(position);
        holder.txt_nrpnama.setText(row.getNrp() + " - " + row.getNama());
        holder.txt_si.setText("Index - " + row.getSi());
        holder.txt_qty_ps.setText("Service = " + row.getQty_ps());
        holder.txt_redo.setText("Redo = " + row.getQty_redo());
        holder.txt_not_redo.setText("Not Redo = " + row.getWty_not_redo());
        holder.v_indicator.setBackgroundResource(Double.valueOf(row.getSi()) < 1 ? R.drawable.background17 : R.drawable.background16);
        holder.lnr_master.setOnClickListener(new DetailClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        final TextView txt_nrpnama, txt_si, txt_qty_ps, txt_redo, txt_not_redo;
        final LinearLayout lnr_master;
        final View v_indicator;

        DetailViewHolder(View itemView) {
            super(itemView);
            txt_nrpnama = itemView.findViewById(R.id.txt_nrpnama);
            txt_si = itemView.findViewById(R.id.txt_si);
            txt_qty_ps = itemView.findViewById(R.id.txt_qty_ps);
            txt_redo = itemView.findViewById(R.id.txt_redo);
            txt_not_redo = itemView.findViewById(R.id.txt_not_redo);
            lnr_master = itemView.findViewById(R.id.lnr_master);
            v_indicator = itemView.findViewById(R.id.v_indicator);
        }
    }
}
