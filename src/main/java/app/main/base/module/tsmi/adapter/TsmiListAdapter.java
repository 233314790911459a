package app.main.base.module.tsmi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.tsmi.model.ClsListTSMIReturn;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The TSMI entries the server holds for the user (ListTSMIActivity, shown after a submit): each row
 * shows the TSMI id, its inspection date and when it was created.
 */
public class TsmiListAdapter extends RecyclerView.Adapter<TsmiListAdapter.TsmiViewHolder> {
    public final List<ClsListTSMIReturn.ClsItemTSMI> items;
    public final Context context;

    public TsmiListAdapter(List<ClsListTSMIReturn.ClsItemTSMI> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public TsmiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_tsmi_list, parent, false);
        return new TsmiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TsmiViewHolder holder, int position) {
        ClsListTSMIReturn.ClsItemTSMI item = items.get(position);
        holder.idText.setText(item.getID_TSMI());
        holder.dateText.setText(item.getTANGGAL());
        holder.createdDateText.setText(item.getCREATED_DATE());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TsmiViewHolder extends RecyclerView.ViewHolder {
        public final TextView idText, dateText, createdDateText;

        public TsmiViewHolder(@NonNull View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.tv_id_tsmi);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            createdDateText = itemView.findViewById(R.id.tv_created_date);
        }
    }
}
