package app.pac.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.pac.model.ClsPACDashboard;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The PAC dashboard's rows (PacDashboardCallback): one card per location's last PAC reading, with its
 * date, status, the AP, client and summary indexes and who entered it.
 */
public class PacDashboardAdapter extends RecyclerView.Adapter<PacDashboardAdapter.ViewHolder> {

    /** What the dashboard's caller hands in with the rows. */
    public interface ItemClickListener {
    }

    public final List<ClsPACDashboard> items;
    public final ItemClickListener listener;

    public PacDashboardAdapter(List<ClsPACDashboard> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pac_dashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsPACDashboard item = items.get(position);
        holder.locationText.setText(item.getMaplocation());
        holder.statusText.setText(item.getStatus());
        holder.dateText.setText(item.getTanggal());
        holder.indexText.setText("Index AP: " + item.getIndexap() + " | Client: " + item.getIndexclient()
                + " | Summary: " + item.getIndexsummary());
        holder.inputText.setText("Input: " + item.getInputby() + " (" + item.getInputdate() + ")");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView locationText, statusText, dateText, indexText, inputText;

        public ViewHolder(View itemView) {
            super(itemView);
            locationText = itemView.findViewById(R.id.tv_pac_location);
            statusText = itemView.findViewById(R.id.tv_pac_status);
            dateText = itemView.findViewById(R.id.tv_pac_date);
            indexText = itemView.findViewById(R.id.tv_pac_index);
            inputText = itemView.findViewById(R.id.tv_pac_input);
        }
    }
}
