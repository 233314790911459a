package app.lanrenex.listener.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lanrenex.listener.HistoryListener;
import com.calnovik.general.model.ClsHistory3CI;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The records of a 3CI inspection kept on the phone: date, shift (or week), observation period, the
 * inspected code and whether it reached the server; a tapped record goes to the history listener (which
 * reopens it in its form).
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

    public final Context context;
    public final List<ClsHistory3CI> items;
    public final HistoryListener listener;

    public HistoryAdapter(Context context, List<ClsHistory3CI> items, HistoryListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_three_ci_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ClsHistory3CI item = items.get(position);
        holder.date.setText(item.getTangal());
        holder.shift.setText(item.getShift());
        holder.period.setText(item.getPengamatan());
        holder.code.setText(item.getKode());
        // SYNCSTATUS: 0 kept on the phone until a sync succeeds, 1 on the server
        holder.status.setText(item.getStatus() == 1 ? "Synced" : "Draft");
        holder.itemView.setOnClickListener(view -> listener.onHistory(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView date, shift, period, code, status;

        public Holder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_history_tanggal);
            shift = itemView.findViewById(R.id.tv_history_shift);
            period = itemView.findViewById(R.id.tv_history_pengamatan);
            code = itemView.findViewById(R.id.tv_history_kode);
            status = itemView.findViewById(R.id.tv_history_status);
        }
    }
}
