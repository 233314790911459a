/*
 * Shows ClsListGeffSpeedNol records in a RecyclerView, one rv_list_geff_speed_nol row each. Each
 * row shows unit and shift, jam, location, operator and the above_nol_mnt, under_nol_mnt and total
 * counts. items is the list shown and allItems the full list, both starting as the constructor's
 * list. SpeedNolFilter searches allItems by unit or lokasi on a worker thread, and publishResults
 * swaps items and redraws. Tapping a row builds a GeffClickListener, which reads this adapter's
 * context and items to open FormGeffListHourly for that row.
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

import com.calnovik.general.mtbu.fpt.model.ClsListGeffSpeedNol;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class SpeedNolListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Read by GeffClickListener as the context that builds and starts its intent.
     */
    public Context context;
    /**
     * Read by getItemCount, onBindViewHolder and GeffClickListener. publishResults replaces it, so
     * a row index points into the list currently shown.
     */
    public List<ClsListGeffSpeedNol> items;
    /**
     * Unfiltered list that each search starts from.
     */
    public List<ClsListGeffSpeedNol> allItems;
    public View rootView;

    /**
     * Both constructors call ViewUtils.createTwoDates and store the same list reference in items
     * and allItems.
     */
    public SpeedNolListAdapter(Context context, List<ClsListGeffSpeedNol> items,String tanggal,Callback listener) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    public SpeedNolListAdapter(Context context, List<ClsListGeffSpeedNol> items) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new SpeedNolFilter(this);
    }

    public class SpeedNolFilter extends Filter{
        public final SpeedNolListAdapter adapter;
        public SpeedNolFilter(SpeedNolListAdapter adapter){
            super();
            this.adapter=adapter;
        }
        /**
         * Runs on the worker thread. An empty query returns allItems itself. Otherwise a record is
         * kept when the lower-cased query is a substring of its lower-cased unit or lokasi, so
         * "x2" keeps unit "EX20". A record whose unit is empty or null is tested on lokasi only.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsListGeffSpeedNol> result;
            if(charString.isEmpty()) {
                result = allItems;
            } else {
                List<ClsListGeffSpeedNol> filteredList = new ArrayList<>();
                for(ClsListGeffSpeedNol item : allItems){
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
                // Handed to publishResults, which sets it on the UI thread.
                result = filteredList;

            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adapter.items = (ArrayList<ClsListGeffSpeedNol>) filterResults.values;
            // Calling this after the swap makes RecyclerView recount and rebind every visible row
            // from the new list.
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

        SpeedNolViewHolder speedNolViewHolder=(SpeedNolViewHolder)holder;
        // Unit "U7" with shift "2" gives "Unit : U7 ( 2 ) ", trailing space included.
        speedNolViewHolder.unit.setText(ViewUtils.newBuilder("Unit : ")
                .append(items.get(position).getUnit())
                .append(" ( ")
                .append(items.get(position).getShift())
                .append(" ) ").toString());
        speedNolViewHolder.jam.setText(ViewUtils.newBuilder("Jam : ")
                .append(items.get(position).getJam()).toString());
        speedNolViewHolder.lokasi.setText(items.get(position).getLokasi());
        speedNolViewHolder.operator.setText(items.get(position).getNrp()+" - "+items.get(position).getNama());

        // The three counts are objects turned into text with toString, so each must be non-null
        // for the row to bind.
        speedNolViewHolder.aboveMnt.setText(items.get(position).getAbove_nol_mnt().toString());
        speedNolViewHolder.underMnt.setText(items.get(position).getUnder_nol_mnt().toString());
        speedNolViewHolder.total.setText(items.get(position).getTotal().toString());

        // Each bind attaches a fresh listener carrying the current position; the row is looked up
        // only when clicked.
        speedNolViewHolder.master.setOnClickListener(new GeffClickListener(SpeedNolListAdapter.this,position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        rootView = ViewUtils.inflateLayout(parent,R.layout.rv_list_geff_speed_nol,parent,false);
        RecyclerView.ViewHolder holder = new SpeedNolViewHolder(rootView);
        return holder;
    }



    /**
     * Looks up the row's views once per holder; master is the clickable container.
     */
    public class SpeedNolViewHolder extends RecyclerView.ViewHolder{

        public TextView unit,operator,lokasi,jam,aboveMnt,underMnt,total;
        public LinearLayout master;

        public SpeedNolViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();


            unit = itemView.findViewById(R.id.txt_unit);
            operator = itemView.findViewById(R.id.txt_operator);
            lokasi = itemView.findViewById(R.id.txt_lokasi);

            jam = itemView.findViewById(R.id.txt_jam);
            aboveMnt = itemView.findViewById(R.id.txt_jam_above_mnt);
            underMnt = itemView.findViewById(R.id.txt_jam_under_mnt);
            total = itemView.findViewById(R.id.txt_total);

            master = itemView.findViewById(R.id.rv_master);

        }

    }

}
