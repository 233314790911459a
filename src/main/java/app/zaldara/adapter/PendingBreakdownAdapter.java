package app.zaldara.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.zaldara_tbl_t_new_breakdown;

import java.util.List;

import app.text.ViewUtils;

/**
 * The new breakdowns of the breakdown sync (SyncNewBreakDown): those saved on the phone and not uploaded yet
 * (PendingBreakdownFragment) and those the server holds (UploadBreakdownFragment); each row shows the unit, the
 * location, the complaint and when it was reported.
 */
public class PendingBreakdownAdapter extends RecyclerView.Adapter<PendingBreakdownAdapter.BreakdownViewHolder> {
    public final List<zaldara_tbl_t_new_breakdown> breakdowns;
    public final Context context;

    public PendingBreakdownAdapter(List<zaldara_tbl_t_new_breakdown> breakdowns, Context context) {
        this.breakdowns = breakdowns;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return breakdowns.size();
    }

    @Override
    public BreakdownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BreakdownViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_maintenance, parent, false));
    }

    @Override
    public void onBindViewHolder(BreakdownViewHolder holder, int position) {
        zaldara_tbl_t_new_breakdown breakdown = breakdowns.get(position);
        holder.unit.setText(breakdown.getBreakdown_unit());
        holder.reporter.setText("Pelapor : " + breakdown.getNrp_pelapor());
        holder.location.setText(breakdown.breakdown_location);
        holder.complaint.setText("Keluhan : " + breakdown.getKeluhan());
        holder.date.setText(breakdown.create_date);
    }

    public static class BreakdownViewHolder extends RecyclerView.ViewHolder {
        public final TextView unit, reporter, location, complaint, date;

        public BreakdownViewHolder(View v) {
            super(v);
            unit = v.findViewById(R.id.tv_type_radio);
            reporter = v.findViewById(R.id.tv_noasset);
            location = v.findViewById(R.id.tv_location);
            complaint = v.findViewById(R.id.tv_keluhan);
            date = v.findViewById(R.id.tv_tgl_created);
        }
    }
}
