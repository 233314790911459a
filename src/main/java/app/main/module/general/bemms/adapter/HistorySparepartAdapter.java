package app.main.module.general.bemms.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsHistorySparepart;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

/**
 * The sparepart transaction log (LogHistorySparepartZaldara): per transaction the sparepart and quantity, what was
 * done (taken, used) and for which job, the technician and the date.
 */
public class HistorySparepartAdapter extends RecyclerView.Adapter<HistorySparepartAdapter.HistoryViewHolder> {
    public final Context context;
    public final List<ClsHistorySparepart.Datum> history;

    public HistorySparepartAdapter(Context context, List<ClsHistorySparepart.Datum> history) {
        this.context = context;
        this.history = history;
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_zaldara_maintenance, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        ClsHistorySparepart.Datum item = history.get(position);
        holder.part.setText(item.sparepart_name + " (" + item.quantity + ")");
        holder.type.setText(TextUtils.isEmpty(item.pid_job_task) ? item.transaction_type : item.transaction_type + " - " + item.pid_job_task);
        holder.technician.setText(item.technician_nrp + " - " + item.technician_name);
        holder.date.setText(item.transaction_date);
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView part, type, technician, date;

        public HistoryViewHolder(View v) {
            super(v);
            part = v.findViewById(R.id.tv_type_radio);
            type = v.findViewById(R.id.tv_noasset);
            technician = v.findViewById(R.id.tv_location);
            date = v.findViewById(R.id.tv_tgl_created);
        }
    }
}
