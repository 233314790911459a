package app.transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsUpdateRoster;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The roster days of one UpdateRosterActivity tab (FullMonitoringFragment): each row shows the person, the date,
 * the unit, the working day and the working status, and opens the day's update screen (RosterDetailClickListener);
 * the tab's name field narrows the rows by name or unit.
 */
public class RosterAdapter extends RecyclerView.Adapter<RosterAdapter.RosterViewHolder> implements Filterable {

    /** What the rows hand their taps to; RosterItemListener carries the fragment. */
    public interface RosterAdapterListener {
    }

    public Context context;
    public List<ClsUpdateRoster.Datum> allItems = new ArrayList<>();
    public List<ClsUpdateRoster.Datum> items = new ArrayList<>();
    public int page, transportType;
    public RosterAdapterListener listener;

    public RosterAdapter(Context context) {
        this.context = context;
    }

    /** The whole list of a tab (page: the tab type) for the role (transportType: 1 driver, 2 other). */
    public void setItems(List<ClsUpdateRoster.Datum> list, int page, int transportType) {
        allItems = list;
        items = list;
        this.page = page;
        this.transportType = transportType;
        notifyDataSetChanged();
    }

    /** The working status code as the update screen's spinner names it. */
    public static String statusName(String code) {
        if (code == null) return "-";
        switch (code.toUpperCase(Locale.ROOT)) {
            case "D": return "Day (Pagi)";
            case "N": return "Night (Malam)";
            case "I": return "Ijin";
            case "Z": return "Sakit";
            case "O": return "Off";
            case "R": return "Resign";
            default: return code;
        }
    }

    @Override
    public RosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RosterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_roster, parent, false));
    }

    @Override
    public void onBindViewHolder(RosterViewHolder holder, int position) {
        ClsUpdateRoster.Datum item = items.get(position);
        holder.name.setText(item.getNama() == null ? "-" : item.getNama());
        holder.date.setText(item.getTrx_date());
        holder.unit.setText("Unit : " + (item.getUnit() == null ? "-" : item.getUnit()));
        holder.roster.setText("Roster : " + (item.getWorking_day() == null ? "-" : item.getWorking_day()));
        holder.status.setText(statusName(item.getStatus_working()));
        holder.itemView.setOnClickListener(new RosterDetailClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String wanted = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
                List<ClsUpdateRoster.Datum> found = new ArrayList<>();
                for (ClsUpdateRoster.Datum item : allItems) {
                    if (wanted.isEmpty() || contains(item.getNama(), wanted) || contains(item.getUnit(), wanted)) found.add(item);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                items = (List<ClsUpdateRoster.Datum>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String value, String wanted) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(wanted);
    }

    public class RosterViewHolder extends RecyclerView.ViewHolder {
        public TextView name, date, unit, roster, status;

        public RosterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txv_roster_name);
            date = itemView.findViewById(R.id.txv_roster_date);
            unit = itemView.findViewById(R.id.txv_roster_unit);
            roster = itemView.findViewById(R.id.txv_roster_day);
            status = itemView.findViewById(R.id.txv_roster_status);
        }
    }
}
