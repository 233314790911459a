/*
 * Shows a searchable list of ObjekPerubahanTahap2.Data rows in a RecyclerView, each row bound as
 * its NRP_OBJEK and NAMA_OBJEK joined by " - ". The constructor stores one caller list as both the
 * full set and the displayed set. The Filter from getFilter matches names against the full set and
 * replaces only the displayed set, so getItemCount and onBindViewHolder read the last published
 * result, or the caller's list before any filter runs.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.ObjekPerubahanTahap2;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ObjekPerubahanTahap2.Data> filteredData = new ArrayList<>();
    public List<ObjekPerubahanTahap2.Data> allData = new ArrayList<>();

    public int kind = 1;
    public int selectedPosition = -1;
    public int mode = 0;
    public String key = "";

    public SelectAdapter(Context context, List<ObjekPerubahanTahap2.Data> data, int selectedKind,
                         int selectedIndex, int mode, String key) {
        this.context = context;
        // Both fields point at the same caller list, so until a filter runs the adapter shows
        // exactly what the caller passed.
        this.filteredData = data;
        this.allData = data;
        this.kind = selectedKind;
        this.mode = mode;
        this.selectedPosition = selectedIndex;
        this.key = key;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ObjekPerubahanTahap2.Data> result;
                // An empty query hands back allData itself, which restores the full list once a
                // search is cleared.
                if (charString.isEmpty()) {
                    result = allData;
                } else {
                    ArrayList<ObjekPerubahanTahap2.Data> filteredList = new ArrayList<>();
                    for (ObjekPerubahanTahap2.Data row : allData) {
                        // Both sides are lowercased, so this is a case-insensitive substring test:
                        // the query "Ab" keeps a row named "SAbc" because "sabc" contains "ab".
                        if (row.getNAMA_OBJEK().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    // filteredData is set only in publishResults on the main thread.
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering finishes, so the displayed list
                // is swapped and the whole view redrawn in one step.
                filteredData = (ArrayList<ObjekPerubahanTahap2.Data>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemView = (ItemHolder) holder;

        // position indexes the filtered list, so with 2 matches out of 10 rows, position 1 is the
        // second match, not allData entry 1. The listener receives that filtered position.
        ObjekPerubahanTahap2.Data data = filteredData.get(position);
        itemView.textView.setText(data.getNRP_OBJEK()+" - "+data.getNAMA_OBJEK());

        itemView.itemView.setOnClickListener(new EvaluasiAddListener(this, data, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View listItemLayout = layoutInflater.inflate(R.layout.item_select_bottom, parent, false);
        return new ItemHolder(listItemLayout);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tvKaryawan);
        }
    }
}
