/*
 * Shows alert history rows in a RecyclerView, each with the alert text, a condition colored by its
 * value, who updated it and when. Both constructors point allAlerts and filteredAlerts at the same
 * list. getFilter hands out an AlertKlasterFilter that searches allAlerts and swaps in a new
 * filteredAlerts before notifying. As a result getItemCount and onBindViewHolder read the filtered
 * view while allAlerts stays the full source.
 */
package app.peltenex.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.peltenex.model.ClsRtsAlertKlasterHistory;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class AlertKlasterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full source list for searching; the filter reads it but never replaces it.
     */
    public List<ClsRtsAlertKlasterHistory> allAlerts;
    public List<ClsRtsAlertKlasterHistory> filteredAlerts;

    public View rootView;
    public interface AlertKlasterCallback {}

    /**
     * dataObjects must not be null, because getItemCount calls size() on filteredAlerts without a
     * check. The context, timeRange and callback are not kept.
     */
    public AlertKlasterAdapter(Context context, List<ClsRtsAlertKlasterHistory> dataObjects, String timeRange, AlertKlasterCallback callback) {
        ViewUtils.createTwoDates();
        this.filteredAlerts = dataObjects;
        this.allAlerts = dataObjects;
    }

    public AlertKlasterAdapter(Context context, List<ClsRtsAlertKlasterHistory> dataObjects) {
        ViewUtils.createTwoDates();
        this.filteredAlerts = dataObjects;
        this.allAlerts = dataObjects;
    }

    @Override
    public Filter getFilter() {
        // A fresh filter is made per call, but it works on this adapter's fields directly, so
        // every filter shares the same two lists.
        return new AlertKlasterFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredAlerts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlertViewHolder itemViewHolder = (AlertViewHolder) holder;
        itemViewHolder.alertText.setText(filteredAlerts.get(position).getAlert());

        try {
            // A null condition throws here and the catch skips coloring, so the text keeps
            // whatever color the recycled view last had. WASPADA gives orange, EVAKUASI red, and
            // any other value green.
            if (filteredAlerts.get(position).getKondisi().equals("WASPADA")) {
                itemViewHolder.kondisiText.setTextColor(Color.parseColor("#FF6600"));
            } else if (filteredAlerts.get(position).getKondisi().equals("EVAKUASI")) {
                itemViewHolder.kondisiText.setTextColor(Color.parseColor("#FF0000"));
            } else {
                itemViewHolder.kondisiText.setTextColor(Color.parseColor("#4CBB17"));
            }
        } catch (Exception ignored) {}

        itemViewHolder.kondisiText.setText(filteredAlerts.get(position).getKondisi());
        itemViewHolder.updateByText.setText(filteredAlerts.get(position).getUpdateby());

        try {
            String oldFormat = "yyyy-MM-dd'T'HH:mm:ss";
            String newFormat = "dd-MMM-yyyy HH:mm";
            // Turns the server timestamp pattern into day, short month name, year, hours and
            // minutes; any exception from the conversion shows "-" instead.
            String date = ApiContainer.reformatDate(oldFormat, newFormat, filteredAlerts.get(position).getUpdateat());
            itemViewHolder.updateAtText.setText(date);
        } catch (Exception ignored) {
            itemViewHolder.updateAtText.setText("-");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // rootView keeps only the most recently inflated row.
        rootView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_list_rts_alert_klaster, viewGroup, false);
        return new AlertViewHolder(rootView);
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder {

        public TextView alertText;
        public TextView kondisiText;
        public TextView updateByText;
        public TextView updateAtText;

        public AlertViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            alertText = itemView.findViewById(R.id.txt_alert);
            kondisiText = itemView.findViewById(R.id.txt_kondisi);
            updateByText = itemView.findViewById(R.id.txt_updateby);
            updateAtText = itemView.findViewById(R.id.txt_updateat);
            LinearLayout masterLayout = itemView.findViewById(R.id.rv_master);
        }
    }
}
