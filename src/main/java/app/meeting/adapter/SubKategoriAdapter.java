/*
 * Lists subcategories in a RecyclerView and narrows them with a text filter. allItems keeps the
 * full list, and filteredItems is what is counted and bound. SubKategoriFilter builds a new match
 * list in the background, then publishResults swaps it into filteredItems and refreshes the list.
 * Each bound row gets a SubCategoryClickListener holding its index in the current filtered list.
 */
package app.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.presensi_mobile.model.ClsSubKategori;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class SubKategoriAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    public List<ClsSubKategori> allItems, filteredItems;

    public SubKategoriAdapter(Context context, List<ClsSubKategori> subKategoriList) {
        this.filteredItems = subKategoriList;
        // Both fields start as the same list reference; they only diverge once a non-empty query
        // is published.
        this.allItems = subKategoriList;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        // A new filter object is returned on every call; it keeps no state apart from the adapter
        // reference.
        return new SubKategoriFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubKategoriViewHolder viewHolder = (SubKategoriViewHolder) holder;
        viewHolder.headerText.setText(filteredItems.get(position).getSub_kategory_desc());

        // The index given here refers to filteredItems as it was at bind time, not to allItems.
        viewHolder.master.setOnClickListener(new SubCategoryClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent,R.layout.rv_list_data,parent,false);
        return new SubKategoriViewHolder(v);
    }

    public class SubKategoriViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout master;
        public TextView headerText;

        public SubKategoriViewHolder(View view) {
            super(view);

            master = view.findViewById(R.id.lnr_master);
            headerText = view.findViewById(R.id.tv_header);
            TextView subHeaderText = view.findViewById(R.id.tv_sub_header);
        }
    }

    public class SubKategoriFilter extends Filter {

        public final SubKategoriAdapter adapter;

        public SubKategoriFilter(SubKategoriAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String query = constraint.toString();
            List<ClsSubKategori> result;
            // An empty query restores the full list without copying it.
            if (query.isEmpty()) {
                // The result is built here on the filtering thread; filteredItems is
                // assigned only in publishResults.
                result = adapter.allItems;
            } else {
                ArrayList<ClsSubKategori> filteredList = new ArrayList<>();
                for (ClsSubKategori subKategori : adapter.allItems) {
                    // The match is a case-insensitive substring test on the description; for
                    // example the query "ab" matches "xAbc".
                    if (subKategori.getSub_kategory_desc().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(subKategori);
                    }
                }
                result = filteredList;
            }
            FilterResults results = new FilterResults();
            results.values = result;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filteredItems = (ArrayList<ClsSubKategori>) results.values;
            // The whole list is rebound because the filtered rows may differ entirely from the
            // previous ones.
            adapter.notifyDataSetChanged();
        }
    }

}
