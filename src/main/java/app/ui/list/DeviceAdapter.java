package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsPingMonitoring;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * TermoNetwork's rows: one pinged device each, its name, address, place and last check, its status in green while it
 * answers ("Up") and in red otherwise. The list is TermoNetwork's own, refilled in place.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    public final Context context;
    public final List<ClsPingMonitoring> items;

    public DeviceAdapter(Context context, List<ClsPingMonitoring> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_termo_device, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        ClsPingMonitoring device = items.get(position);
        holder.nameText.setText(device.getDevice_name());
        holder.ipText.setText(device.getIp_address());
        holder.locationText.setText(device.getLocation());
        holder.checkText.setText(device.getLast_check());
        holder.statusText.setText(device.getStatus());
        holder.statusText.setTextColor(ContextCompat.getColor(context,
                "Up".equalsIgnoreCase(device.getStatus()) ? R.color.approved : R.color.rejected));
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, ipText, locationText, checkText, statusText;

        public DeviceViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txt_device_name);
            ipText = view.findViewById(R.id.txt_device_ip);
            locationText = view.findViewById(R.id.txt_device_location);
            checkText = view.findViewById(R.id.txt_device_check);
            statusText = view.findViewById(R.id.txt_device_status);
        }
    }
}
