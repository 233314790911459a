package app.main.base.module.tsmi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.tsmi.activity.HistoryTSMI;
import com.calnovik.general.jiep.tsmi.model.ClsHistoryTSMIReturn;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The TSMI entries of the chosen period: id, area, location, who created it and when, and its
 * status.
 */
public class TsmiHistoryAdapter extends RecyclerView.Adapter<TsmiHistoryAdapter.HistoryViewHolder> {
    public final HistoryTSMI activity;
    public final List<ClsHistoryTSMIReturn.ClsHistoryTSMI> items;

    public TsmiHistoryAdapter(HistoryTSMI activity, List<ClsHistoryTSMIReturn.ClsHistoryTSMI> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_tsmi_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        ClsHistoryTSMIReturn.ClsHistoryTSMI item = items.get(position);
        holder.idText.setText(item.getID_TSMI());
        holder.areaText.setText(item.getAREA());
        holder.lokasiText.setText(item.getLOKASI());
        holder.createdByText.setText(item.getCREATED_BY());
        holder.createdDateText.setText(item.getCREATED_DATE());
        holder.statusText.setText(item.getSTATUS());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView idText, areaText, lokasiText, createdByText, createdDateText, statusText;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.tv_id_tsmi);
            areaText = itemView.findViewById(R.id.tv_area);
            lokasiText = itemView.findViewById(R.id.tv_lokasi);
            createdByText = itemView.findViewById(R.id.tv_created_by);
            createdDateText = itemView.findViewById(R.id.tv_created_date);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
