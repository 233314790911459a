package app.core.common.feature.transport.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.activity.RefuelingSaranaDetail;
import com.calnovik.general.model.ClsRefuelingSarana;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The refuelings of RefuelingSaranaList: hull number, plate, day, current odometer and status of each; a row opens
 * RefuelingSaranaDetail with its pid and the list's approver flag ("1" for an approver).
 */
public class RefuelingSaranaAdapter extends RecyclerView.Adapter<RefuelingSaranaAdapter.ViewHolder> {
    public Context context;
    public List<ClsRefuelingSarana.ClsData> items;
    public String approver;

    public RefuelingSaranaAdapter(Context context, List<ClsRefuelingSarana.ClsData> items, String approver) {
        this.context = context;
        this.items = items;
        this.approver = approver;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_refueling, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsRefuelingSarana.ClsData item = items.get(position);
        holder.lambungText.setText(item.getNomor_lambung());
        holder.polisiText.setText(item.getNo_polisi());
        holder.dateText.setText(item.getTanggal());
        holder.odometerText.setText(String.valueOf(item.getOdometer_current()));
        holder.statusText.setText(item.getIssued_status_desc());
        // Waiting (2) amber, rejected (3) red, the others (success, approved) green.
        int colour = item.getIssued_status() == 2 ? R.color.transport_refuel_waiting
                : item.getIssued_status() == 3 ? R.color.rejected : R.color.approved;
        holder.statusText.setTextColor(ContextCompat.getColor(context, colour));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, RefuelingSaranaDetail.class);
            intent.putExtra("pid", item.getPid());
            intent.putExtra("header", "Detail Refueling");
            intent.putExtra("approver", approver);
            context.startActivity(intent);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lambungText, polisiText, dateText, odometerText, statusText;

        public ViewHolder(View itemView) {
            super(itemView);
            lambungText = itemView.findViewById(R.id.txv_refuel_lambung);
            polisiText = itemView.findViewById(R.id.txv_refuel_polisi);
            dateText = itemView.findViewById(R.id.txv_refuel_tanggal);
            odometerText = itemView.findViewById(R.id.txv_refuel_odometer);
            statusText = itemView.findViewById(R.id.txv_refuel_status);
        }
    }
}
