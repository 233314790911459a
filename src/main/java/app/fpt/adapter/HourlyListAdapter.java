/*
 * Shows ClsListGeff records in a RecyclerView, one rv_list_geff_hourly row each. Each row shows
 * the record's jam, last update, operator, location, unit and effective and non-effective minutes.
 * items is what is shown and allItems the full list, both starting as the constructor's list.
 * HourlyFilter searches allItems by unit or lokasi on a worker thread, and publishResults swaps
 * items before redrawing. Rows have no click handling, and the adapter keeps no Context.
 */
package app.fpt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.fpt.model.ClsListGeff;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class HourlyListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Replaced by publishResults. getItemCount and onBindViewHolder both read it, so they stay on
     * the same list.
     */
    public List<ClsListGeff> items;
    /**
     * Full list kept so each search starts from every record.
     */
    public List<ClsListGeff> allItems;
    public View rootView;

    /**
     * Both constructors call ViewUtils.createTwoDates and store one list reference in items and
     * allItems.
     */
    public HourlyListAdapter(Context context, List<ClsListGeff> items, String tanggal, Callback listener) {
        ViewUtils.createTwoDates();
        this.items = items;
        this.allItems = items;
    }

    public HourlyListAdapter(Context context, List<ClsListGeff> items) {
        ViewUtils.createTwoDates();
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new HourlyFilter(this);
    }

    public class HourlyFilter extends Filter{
        public final HourlyListAdapter adapter;
        public HourlyFilter(HourlyListAdapter adapter){
            super();
            this.adapter=adapter;
        }
        /**
         * Runs off the UI thread. An empty query returns allItems unchanged. Otherwise the
         * lower-cased query is matched as a substring of unit or lokasi. A record whose unit is
         * empty or null is tested on lokasi only, so "ab" keeps lokasi "PIT AB".
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsListGeff> result;
            if(charString.isEmpty()) {
                result = allItems;
            } else {
                List<ClsListGeff> filteredList = new ArrayList<>();
                for(ClsListGeff item : allItems){
                    if(TextUtils.isEmpty(item.getUnit())) {
                        if(item.getLokasi().toLowerCase().contains(charString.toLowerCase())){
                            filteredList.add(item);
                        }
                    } else {
                        if(item.getUnit().toLowerCase().contains(charString.toLowerCase()) ||
                                item.getLokasi().toLowerCase().contains(charString.toLowerCase())){

                            filteredList.add(item);

                        }

                    }
                }
                // items is changed only on the UI thread when the results are published.
                result = filteredList;

            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adapter.items = (ArrayList<ClsListGeff>) filterResults.values;
            // Calling this after the swap makes RecyclerView recount and rebind all visible rows.
            adapter.notifyDataSetChanged();
        }
    }

    public interface Callback{

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HourlyViewHolder geffViewHolder=(HourlyViewHolder)holder;

        // The tanggal view is reused to show the record's jam under a "Jam : " label.
        try {
            geffViewHolder.tanggal.setText("Jam : "+items.get(position).getJam());
        } catch (Exception e){

        }

        try {
            // On a parse failure the view shows the label without a value.
            String strLastUpdate = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd-MMM-yyyy HH:mm",items.get(position).getLastupdate());
            geffViewHolder.lastUpdate.setText("Last Update : "+strLastUpdate);
        } catch (Exception e){

        }

        geffViewHolder.operator.setText(items.get(position).getNrp()+" - "+items.get(position).getNama());

        geffViewHolder.lokasi.setText(items.get(position).getLokasi());
        geffViewHolder.unit.setText(ViewUtils.newBuilder("Unit : ").append(items.get(position).getUnit()).toString());

        // Values here carry a " menit" suffix, while the same fields in GeffListAdapter are shown
        // with " jam".
        geffViewHolder.whEfektif.setText(items.get(position).getWhefektif() + " menit");
        geffViewHolder.whNonEfektif.setText(items.get(position).getWhnonefektif() + " menit");

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each call overwrites rootView with the newest inflated row.
        rootView = ViewUtils.inflateLayout(parent,R.layout.rv_list_geff_hourly,parent,false);
        RecyclerView.ViewHolder holder = new HourlyViewHolder(rootView);
        return holder;
    }



    /**
     * Caches the row's seven text views; this holder has no clickable container field.
     */
    public class HourlyViewHolder extends RecyclerView.ViewHolder{

        public TextView operator,unit,lokasi,tanggal,lastUpdate,whEfektif,whNonEfektif;

        public HourlyViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            operator = itemView.findViewById(R.id.txt_operator);
            unit = itemView.findViewById(R.id.txt_unit);
            lokasi = itemView.findViewById(R.id.txt_lokasi);
            whEfektif = itemView.findViewById(R.id.txt_wh_efektif);
            whNonEfektif = itemView.findViewById(R.id.txt_wh_non_efektif);
            tanggal = itemView.findViewById(R.id.txt_tanggal);
            lastUpdate = itemView.findViewById(R.id.txt_last_update);
        }

    }

}
