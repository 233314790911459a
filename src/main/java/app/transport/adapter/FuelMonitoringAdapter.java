package app.transport.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.activity.DetailListMonitoringActivity;
import com.calnovik.general.jiep.transport.model.ClsReturnPostFuelMonitoring;
import com.calnovik.onepama.general.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The fuel deviation records of FuelMonitoringFragment: hull number, unit type, supplier, district, odometer and fuel
 * ratio of each; a row opens their follow-up, DetailListMonitoringActivity, with the record as JSON under
 * "detailData", the extra that screen reads.
 */
public class FuelMonitoringAdapter extends RecyclerView.Adapter<FuelMonitoringAdapter.ViewHolder> {
    public Context context;
    public List<ClsReturnPostFuelMonitoring.Datum> items = new ArrayList<>();
    public FuelMonitoringListener listener;

    /** The fragment's listener (FuelMonitoringAdapterListener), which holds the fragment. */
    public interface FuelMonitoringListener {
    }

    public FuelMonitoringAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_fuel_monitoring, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsReturnPostFuelMonitoring.Datum item = items.get(position);
        holder.lambungText.setText(item.getEquipment_number());
        holder.unitText.setText(item.getEquip_type() + " - " + item.getSupplier());
        holder.districtText.setText(item.getDstrct_code());
        holder.odometerText.setText("Odometer: " + item.getOdometer());
        holder.ratioText.setText("Fuel ratio: " + item.getFuel_ratio());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, DetailListMonitoringActivity.class);
            intent.putExtra("detailData", new Gson().toJson(item));
            context.startActivity(intent);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lambungText, unitText, districtText, odometerText, ratioText;

        public ViewHolder(View itemView) {
            super(itemView);
            lambungText = itemView.findViewById(R.id.txv_fuel_lambung);
            unitText = itemView.findViewById(R.id.txv_fuel_unit);
            districtText = itemView.findViewById(R.id.txv_fuel_distrik);
            odometerText = itemView.findViewById(R.id.txv_fuel_odometer);
            ratioText = itemView.findViewById(R.id.txv_fuel_ratio);
        }
    }
}
