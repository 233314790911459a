/*
 * Shows a searchable list of ClsListGeff records in a RecyclerView, one rv_list_geff row per
 * record, with date, last update, operator, location, unit and effective and non-effective work
 * hours. items is the list currently shown and allItems the full list; both start as the same list
 * passed to the constructor. getFilter builds a GeffFilter whose background search reads allItems
 * and whose result replaces items on the UI thread before notifyDataSetChanged redraws. Tapping a
 * row hands the adapter and row index to OpenGeffClickListener.
 */
package app.fpt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.fpt.model.ClsListGeff;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class GeffListAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * getItemCount and onBindViewHolder both read this field, and the filter reassigns it, so bind
     * positions index the filtered list.
     */
    public List<ClsListGeff> items;
    /**
     * Keeps the constructor's list so a later search starts from every record, not from the last
     * filtered subset.
     */
    public List<ClsListGeff> allItems;
    /**
     * Holds the view inflated by the most recent onCreateViewHolder call; each call overwrites it.
     */
    public View rootView;

    /**
     * Both constructors call ViewUtils.createTwoDates and store the same list reference in items
     * and allItems.
     */
    public GeffListAdapter(Context context, List<ClsListGeff> items,String tanggal,Callback listener) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    public GeffListAdapter(Context context, List<ClsListGeff> items) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new GeffFilter(this);
    }

    public class GeffFilter extends Filter{
        public final GeffListAdapter adapter;
        public GeffFilter(GeffListAdapter adapter){
            super();
            this.adapter=adapter;
        }
        /**
         * Runs on the Filter's worker thread. An empty query restores the full list. Otherwise a
         * record is kept when the lower-cased query is a substring of its lower-cased unit or
         * lokasi, so "ab" keeps a record with unit "XAB1". A record whose unit is empty or null is
         * tested on lokasi alone.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsListGeff> result;
            if(charString.isEmpty()) {
                // The full list is returned as is, not copied, so after publishing items and
                // allItems point at one list again.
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
                // items is assigned only in publishResults, on the UI thread, right before
                // notifyDataSetChanged runs.
                result = filteredList;

            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adapter.items = (ArrayList<ClsListGeff>) filterResults.values;
            // Calling this after the swap makes RecyclerView re-read getItemCount and rebind every
            // visible row from the new list.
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
        GeffViewHolder geffViewHolder=(GeffViewHolder)holder;
        try {
            // Turns a yyyyMMdd date into dd-MMM-yyyy, so "20240105" is shown as "05-Jan-2024";
            // when parsing fails the date is shown blank.
            String strTanggal=ApiContainer.reformatDate("yyyyMMdd","dd-MMM-yyyy",items.get(position).getTanggal());
            geffViewHolder.tanggal.setText("Tanggal : "+strTanggal);
        } catch (Exception e){

        }

        try {
            // The timestamp must be in the form yyyy-MM-dd'T'HH:mm:ss; on failure the line is left
            // with a blank time.
            String strLastUpdate = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd-MMM-yyyy HH:mm",items.get(position).getLastupdate());
            geffViewHolder.lastUpdate.setText("Last Update : "+strLastUpdate);
        } catch (Exception e){

        }

        // The operator line is the NRP and the name joined by " - ".
        geffViewHolder.operator.setText(items.get(position).getNrp()+" - "+items.get(position).getNama());

        geffViewHolder.lokasi.setText(items.get(position).getLokasi());
        geffViewHolder.unit.setText(ViewUtils.newBuilder("Unit : ").append(items.get(position).getUnit()).toString());

        // Work-hour values are shown as they come with a " jam" suffix, so 7.5 is shown as "7.5
        // jam".
        geffViewHolder.whEfektif.setText(items.get(position).getWhefektif() + " jam");
        geffViewHolder.whNonEfektif.setText(items.get(position).getWhnonefektif() + " jam");

        // A new listener is attached on every bind, so a recycled row clicks through with the
        // position it was last bound to.
        geffViewHolder.master.setOnClickListener(new OpenGeffClickListener(GeffListAdapter.this,position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        rootView = ViewUtils.inflateLayout(parent,R.layout.rv_list_geff,parent,false);
        RecyclerView.ViewHolder holder = new GeffViewHolder(rootView);
        return holder;
    }



    /**
     * Looks up each row view once, when the holder is created, so binding only sets text and the
     * click listener.
     */
    public class GeffViewHolder extends RecyclerView.ViewHolder{

        public TextView operator,unit,lokasi,tanggal,lastUpdate,whEfektif,whNonEfektif;
        public LinearLayout master;

        public GeffViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            operator = itemView.findViewById(R.id.txt_operator);
            unit = itemView.findViewById(R.id.txt_unit);
            lokasi = itemView.findViewById(R.id.txt_lokasi);
            whEfektif = itemView.findViewById(R.id.txt_wh_efektif);
            whNonEfektif = itemView.findViewById(R.id.txt_wh_non_efektif);
            tanggal = itemView.findViewById(R.id.txt_tanggal);
            lastUpdate = itemView.findViewById(R.id.txt_last_update);
            // master is the row container that receives the click listener in onBindViewHolder.
            master = itemView.findViewById(R.id.rv_master);

        }

    }

}
