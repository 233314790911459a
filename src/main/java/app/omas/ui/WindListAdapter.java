/*
 * Lists wind readings in a RecyclerView, one row per item showing its date_rain, hour and wind
 * speed as stored, and lets callers narrow them by a text query on date_rain. allItems and
 * filteredList start as the same list. The adapter reads filteredList for counting and binding,
 * while WindFilter searches allItems and publishResults replaces filteredList with the matches and
 * rebinds every row.
 */
package app.omas.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsWind;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

public class WindListAdapter extends RecyclerView.Adapter implements Filterable {
    public View rootView;
    public List<ClsWind> filteredList;
    public List<ClsWind> allItems;
    public WindItemClickListener itemClickListener;
    public interface WindItemClickListener {
        void onItemClick(ClsWind item);
    }

    /**
     * Leaves itemClickListener null, which onBindViewHolder then passes to every row's
     * WindClickListener.
     */
    public WindListAdapter(Context context, List<ClsWind> list){
        ViewUtils.createDates();
        this.filteredList = list;
        this.allItems = list;
    }

    public WindListAdapter(Context context, List<ClsWind> list, WindItemClickListener itemClickListener) {
        ViewUtils.createDates();
        this.filteredList = list;
        this.allItems = list;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Filter getFilter(){
        // A new WindFilter is made on every call, so separate callers hold separate filter
        // instances.
        return new WindFilter(this);
    }

    @Override
    public int getItemCount(){
        return filteredList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_list_wind, parent, false);
        return new WindListAdapter.WindViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        WindViewHolder holders = (WindViewHolder) holder;
        // Values are set exactly as stored on ClsWind, with no date reformatting.
        holders.tanggalText.setText(filteredList.get(position).getDate_rain());
        holders.jamText.setText(filteredList.get(position).getJam());
        holders.windSpeedText.setText(filteredList.get(position).getWind_speed());

        // The click listener is set on the holder's own row view.
        holders.itemView.setOnClickListener(new WindClickListener(this, this.itemClickListener,filteredList.get(position)));

    }

    public class WindFilter extends Filter {
        private final WindListAdapter adapter;

        public WindFilter(WindListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // The constraint must be non-null since toString() is called on it; an empty query
            // returns allItems itself.
            String charString = constraint.toString();
            List<ClsWind> result;

            if (charString.isEmpty()) {
                result = adapter.allItems;
            } else {
                ArrayList<ClsWind> filteredList = new ArrayList<>();
                for (ClsWind item : adapter.allItems) {

                    try{
                        // TextUtils.isEmpty is true for null or "". A null date_rain throws on
                        // toLowerCase and the catch drops the item, and "" never contains a
                        // non-empty query, so only items with a non-empty date_rain can match.
                        if (TextUtils.isEmpty(item.getDate_rain())) {
                            if (item.getDate_rain().toLowerCase().contains(charString.toLowerCase()) ) {
                                filteredList.add(item);
                            }
                        }else {
                            // Both operands test date_rain, so a match is a case-insensitive
                            // substring of it; for example "05" keeps any item whose date_rain
                            // contains "05".
                            if (item.getDate_rain().toLowerCase().contains(charString.toLowerCase()) ||
                                    item.getDate_rain().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(item);
                            }
                        }} catch (Exception ignored) {
                    }



                }
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // For an empty query the values are allItems, so this cast succeeds only if the
            // constructor's list is an ArrayList.
            adapter.filteredList = (ArrayList<ClsWind>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

    public class WindViewHolder extends RecyclerView.ViewHolder {
        public TextView tanggalText, jamText, windSpeedText;

        /**
         * Finds the three TextViews once per inflated row for reuse on each bind.
         */
        public WindViewHolder(View view){
            super(view);
            Context context = itemView.getContext();
            tanggalText = view.findViewById(R.id.tanggal);
            jamText = view.findViewById(R.id.jam);
            windSpeedText = view.findViewById(R.id.wind_speed);
        }
    }
}
