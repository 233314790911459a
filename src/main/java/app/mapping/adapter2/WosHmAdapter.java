/*
 * Shows hour-meter rows, each with date, unit and shift, planned work hours, an actual hour value
 * and its deviation from plan. The actual value is hmakhir minus hmawal, shown in both the work
 * order and timesheet columns. Deviation is estwh minus that difference. If that computation
 * throws, actualhm is shown instead and deviation is "-". WosHmFilter swaps filteredItems in and
 * out, while allItems keeps the full list.
 */
package app.mapping.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.general.R;

import java.text.DecimalFormat;
import java.util.List;

public class WosHmAdapter extends RecyclerView.Adapter<WosHmAdapter.HmViewHolder> implements Filterable {
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View view;
    // Items currently shown (replaced by the filter)
    public List<ClsWosListProgg> filteredItems;
    // Full, unfiltered item list
    public List<ClsWosListProgg> allItems;

    /**
     * Only the list is kept; context, statusAps and listener are accepted but not stored. Both
     * constructors point filteredItems and allItems at the same list object.
     */
    public WosHmAdapter(Context context, List<ClsWosListProgg> items, String statusAps, WosHmListener listener) {
        ViewUtils.createDates();
        filteredItems = items;
        allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new WosHmFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final HmViewHolder holder, final int position) {
        holder.dateText.setText(filteredItems.get(position).getTanggal());
        holder.unitText.setText(filteredItems.get(position).getUnitact()+" ("+filteredItems.get(position).getShift()+")");
        holder.planWhText.setText(filteredItems.get(position).getEstwh());
        try{
            // Example: hmawal 100.5 and hmakhir 108.25 give 7.75, and an estwh of "10" gives a
            // deviation of 2.25. The "##.##" pattern prints at most two decimals and drops
            // trailing zeros, so 8.0 shows as "8".
            Float hmWo=(filteredItems.get(position).getHmakhir()-filteredItems.get(position).getHmawal());
            holder.hmWoText.setText(new DecimalFormat("##.##").format(hmWo).toString());
            holder.hmTimesheetText.setText(new DecimalFormat("##.##").format(hmWo).toString());
            Double deviasi=(Double.parseDouble(filteredItems.get(position).getEstwh())-hmWo.floatValue());
            holder.deviationText.setText(new DecimalFormat("##.##").format(deviasi).toString());
        }catch (Exception e){
            // This runs when unboxing a null hour-meter value or parsing estwh throws. It parses
            // actualhm, so that field must hold a number or the exception leaves onBindViewHolder.
            holder.hmWoText.setText(new DecimalFormat("##.##").format(Double.parseDouble(filteredItems.get(position).getActualhm())));
            holder.hmTimesheetText.setText(new DecimalFormat("##.##").format(Double.parseDouble(filteredItems.get(position).getActualhm())));
            holder.deviationText.setText("-");
        }
    }

    @NonNull
    @Override
    public HmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = ViewUtils.inflateLayout(parent,R.layout.rv_list_wos_hm,parent,false);
        return new HmViewHolder(view);
    }

    public WosHmAdapter(Context context, List<ClsWosListProgg> items) {
        ViewUtils.createDates();
        filteredItems = items;
        allItems = items;
    }

    /**
     * Declares no methods and appears here only as a constructor parameter type.
     */
    public interface WosHmListener {
    }

    public class HmViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;

        public TextView unitText;

        public TextView planWhText;

        public TextView hmWoText;

        public TextView hmTimesheetText;

        public TextView deviationText;

        public HmViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            dateText = itemView.findViewById(R.id.tanggal);
            unitText = itemView.findViewById(R.id.unit);
            planWhText = itemView.findViewById(R.id.planwh);
            hmWoText = itemView.findViewById(R.id.aktualhmwo);
            hmTimesheetText = itemView.findViewById(R.id.aktualhmtimesheet);
            deviationText = itemView.findViewById(R.id.deviasi);

        }
    }
}
