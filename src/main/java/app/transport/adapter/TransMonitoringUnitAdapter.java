package app.transport.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.activity.TransMonitoringDetail;
import com.calnovik.general.jiep.transport.model.ClsTransMonitoring;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The running units of TransMonitoring: hull number, route, driver, departure and arrival, the
 * estimate and the unit's status. A tap opens the unit's passengers (TransMonitoringDetail) with
 * the trip's pid_detail and its estimate.
 */
public class TransMonitoringUnitAdapter extends RecyclerView.Adapter<TransMonitoringUnitAdapter.UnitViewHolder> {
    public Context context;
    public List<ClsTransMonitoring.ClsUnit> units;

    public TransMonitoringUnitAdapter(Context context, List<ClsTransMonitoring.ClsUnit> units) {
        this.context = context;
        this.units = units;
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UnitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_unit, parent, false));
    }

    @Override
    public void onBindViewHolder(UnitViewHolder holder, int position) {
        ClsTransMonitoring.ClsUnit unit = units.get(position);
        holder.lambungText.setText(unit.getNomor_lambung());
        holder.ruteText.setText(unit.getRute());
        holder.driverText.setText(unit.getDriver());
        holder.timeText.setText(unit.getBerangkat() + " - " + unit.getTiba());
        holder.estimateText.setText(unit.getEstimate());
        holder.statusText.setText(unit.getStatus_unit());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TransMonitoringDetail.class);
            intent.putExtra("pid_detail", unit.getPid_detail());
            intent.putExtra("estimasi", unit.getEstimate());
            context.startActivity(intent);
        });
    }

    public static class UnitViewHolder extends RecyclerView.ViewHolder {
        public TextView lambungText, ruteText, driverText, timeText, estimateText, statusText;

        public UnitViewHolder(View itemView) {
            super(itemView);
            lambungText = itemView.findViewById(R.id.txv_lambung);
            ruteText = itemView.findViewById(R.id.txv_rute);
            driverText = itemView.findViewById(R.id.txv_driver);
            timeText = itemView.findViewById(R.id.txv_waktu);
            estimateText = itemView.findViewById(R.id.txv_estimate);
            statusText = itemView.findViewById(R.id.txv_status_unit);
        }
    }
}
