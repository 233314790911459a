package app.transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsValidasiPassenger;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The passenger observations of ValidasiPassenger's Tasklist and Validated tabs: driver, unit, observer, date and
 * district per row. The fragments' search and period fields filter it (a row stays when its driver, unit, observer,
 * pid or date holds the text, ignoring case); a tap hands the row to the listener the fragment sets.
 */
public class PassengerAdapter extends RecyclerView.Adapter<PassengerAdapter.PassengerViewHolder> implements Filterable {
    public Context context;
    public List<ClsValidasiPassenger.Data> all;
    public List<ClsValidasiPassenger.Data> items;
    public AdapterItemClickListener listener;

    public PassengerAdapter(Context context, List<ClsValidasiPassenger.Data> data) {
        this.context = context;
        this.all = data == null ? new ArrayList<>() : data;
        this.items = this.all;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PassengerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_observation, parent, false));
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {
        ClsValidasiPassenger.Data data = items.get(position);
        holder.driverText.setText(data.getDriver_name());
        holder.unitText.setText(data.getUnit());
        holder.observerText.setText("Observer : " + data.getObserver_name());
        holder.dateText.setText(data.getTanggal() + " - " + data.getDstrct_code());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(data);
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.US).trim();
                List<ClsValidasiPassenger.Data> found = new ArrayList<>();
                for (ClsValidasiPassenger.Data data : all) {
                    String row = (data.getDriver_name() + " " + data.getUnit() + " " + data.getObserver_name() + " "
                            + data.getPid() + " " + data.getTanggal()).toLowerCase(Locale.US);
                    if (text.isEmpty() || row.contains(text)) found.add(data);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                items = (List<ClsValidasiPassenger.Data>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class PassengerViewHolder extends RecyclerView.ViewHolder {
        public TextView driverText, unitText, observerText, dateText;

        public PassengerViewHolder(View itemView) {
            super(itemView);
            driverText = itemView.findViewById(R.id.txv_obs_driver);
            unitText = itemView.findViewById(R.id.txv_obs_unit);
            observerText = itemView.findViewById(R.id.txv_obs_observer);
            dateText = itemView.findViewById(R.id.txv_obs_date);
        }
    }
}
