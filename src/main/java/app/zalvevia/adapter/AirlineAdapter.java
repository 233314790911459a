/*
 * Shows a searchable list of airline entries and hands the chosen row back to the calling
 * Activity. The adapter keeps two lists: allItems, the full list given at construction, and
 * filteredItems, the rows currently shown. Row count and binding read only filteredItems. The
 * filter from getFilter builds a new match list from allItems away from the UI thread, and
 * publishResults swaps it in and refreshes. Each bound row gets an AirlineSelectListener that
 * reads the holder's current position when it is tapped.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.surat_tugas.model.ClsPilihMaskapai;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AirlineAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Passed unchanged into the result Intent as "isBerangkat" by AirlineSelectListener.
     */
    public int berangkatFlag;

    public List<ClsPilihMaskapai> allItems;
    public List<ClsPilihMaskapai> filteredItems;

    /**
     * Must be an Activity, since AirlineSelectListener casts it to set a result and finish.
     */
    public Context context;

    public AirlineAdapter(Context _context, List<ClsPilihMaskapai> _filteredItems, int _berangkatFlag) {
        filteredItems = _filteredItems;
        // Both fields start as the same list object; filtering never changes allItems, it only
        // replaces filteredItems.
        allItems = filteredItems;
        context = _context;
        berangkatFlag = _berangkatFlag;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsPilihMaskapai> _filteredItems;
                // An empty query restores the full list by reference instead of copying it.
                if (charString.isEmpty()) {
                    _filteredItems = allItems;
                } else {
                    _filteredItems = new ArrayList<ClsPilihMaskapai>();
                    for (ClsPilihMaskapai row : allItems) {
                        // Case-insensitive substring match on the airline name: a query "AIR"
                        // matches a name "Alpha Air" because both sides are lowercased first.
                        if (row.getNama_airlines().toLowerCase().contains(charString.toLowerCase())) {
                            _filteredItems.add(row);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                // filteredItems is assigned only in publishResults on the UI thread, which then
                // refreshes.
                results.values = _filteredItems;
                return results;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults results) {
                filteredItems = (ArrayList<ClsPilihMaskapai>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AirlineViewHolder _holder = (AirlineViewHolder) holder;

        // The name is looked up by the holder's adapter position rather than the position
        // argument.
        _holder.nameView.setText(filteredItems.get(_holder.getAdapterPosition()).getNama_airlines());

        // A new listener is made on every bind; it keeps the holder, not a position, so the row it
        // acts on is resolved only when tapped.
        _holder.masterLayout.setOnClickListener(new AirlineSelectListener(this, _holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AirlineViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_surat_tugas_maskapai, parent, false));
    }

    public class AirlineViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public RelativeLayout masterLayout;

        public AirlineViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_maskapai);
            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }
}
