/*
 * Lists units in a RecyclerView with a plate-number search, and on tap copies the chosen unit into
 * the BreakdownReport form before closing the picker screen. items is what the list shows and
 * allItems is the full set passed in. UnitFilter rebuilds items from allItems on each query, and
 * publishResults refreshes the list. Binding and the click handler both read items by position, so
 * they see whatever list the last filter left in place.
 */
package app.cps.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.cps.activity.BreakdownReport;
import com.calnovik.general.jiep.cps.model.ClsUnitCps.ClsUnitItem;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class UnitListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Both start as the same list object given to the constructor; filtering only reassigns items
     * and never changes allItems.
     */
    public List<ClsUnitItem> items, allItems;
    public Context context;

    public UnitListAdapter(Context context, List<ClsUnitItem> myDataSet) {
        this.context = context;
        this.items = myDataSet;
        allItems = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UnitViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_unit_cps, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h_, int pos) {
        UnitViewHolder h = ((UnitViewHolder) h_);

        h.lambungText.setText(items.get(pos).getNomor_lambung());
        h.polText.setText(items.get(pos).getNopol());
        h.jenisText.setText(items.get(pos).getJenis_unit());
        // The click writes into the static BreakdownReport.instans, so that screen must already
        // exist. The odometer field is cleared because a new unit was picked, then this screen
        // finishes.
        h.body.setOnClickListener(v -> {
            BreakdownReport.instans.edtNoLambung.setText(
                    items.get(pos).getNomor_lambung());
            BreakdownReport.instans.edtNoPolisi.setText(
                    items.get(pos).getNopol());
            BreakdownReport.instans.edtUnit.setText(
                    items.get(pos).getJenis_unit());
            BreakdownReport.instans.edtSupplier.setText(
                    items.get(pos).getSupplier());
            BreakdownReport.instans.edtOdometer.setText("");
            ((Activity) context).finish();
        });
    }



    @Override
    public int getItemCount() { return items.size(); }

    public class UnitViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout body;
        public TextView lambungText, polText, jenisText;
        public UnitViewHolder(@NonNull View itemView) {
            super(itemView);
            // Replaces the adapter's context with this view's context, which the click handler
            // casts to Activity in order to finish it.
            context = itemView.getContext();
            body = itemView.findViewById(R.id.lnr_body);
            lambungText = itemView.findViewById(R.id.tv_no_lambung);
            polText = itemView.findViewById(R.id.tv_no_pol);
            jenisText = itemView.findViewById(R.id.tv_jenis);
        }
    }

    @Override
    public Filter getFilter() {
        return new UnitFilter(this);
    }

    public class UnitFilter extends Filter {
        private final UnitListAdapter adapter;

        public UnitFilter(UnitListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String newText = charSequence.toString();
            // An empty query restores the full list.
            if (newText.isEmpty()) {
                adapter.items = allItems;
            } else {
                ArrayList<ClsUnitItem> filteredList = new ArrayList<>();
                // Keeps rows whose lowercased plate number contains the query as typed, and skips
                // rows with no plate. Example: query "b 12" keeps "B 1234 XY" and drops "D 5512
                // AB".
                for (ClsUnitItem row : allItems) {
                    if(row.getNopol() != null)
                        if (row.getNopol().toLowerCase().contains(newText))
                            filteredList.add(row);
                }
                adapter.items = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = adapter.items;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Installs the list chosen in performFiltering and redraws every row.
            adapter.items = (ArrayList<ClsUnitItem>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
