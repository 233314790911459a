/*
 * Lists unit productivity records, each with a red or green status marker, and narrows them by a
 * text query. fullList is the unfiltered source and visibleList is what the rows show. getFilter
 * returns a ListFilter that searches fullList, replaces visibleList and rebinds all rows. Row taps
 * go to UnitProdtyClickListener with the record and the owner's ItemClickListener.
 */
package app.fpt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.fpt.model.ClsListUnitProdty;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class UnitProdtyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable{

    public Context context;
    /**
     * Rows are bound from visibleList. At construction it and fullList are the same list object,
     * and only publishResults points visibleList elsewhere.
     */
    public List<ClsListUnitProdty> visibleList;
    private List<ClsListUnitProdty> fullList;
    View view;
    ItemClickListener listener;
    /**
     * Callback supplied by the owner and handed to each row's click listener along with the tapped
     * record.
     */
    public interface ItemClickListener {
        void onUnitProdtySelected(ClsListUnitProdty unitProdty);
    }

    public UnitProdtyAdapter(Context c, List<ClsListUnitProdty> list,String yyy,ItemClickListener listener) {
        ViewUtils.createTwoDates();
        context = c;
        visibleList = list;
        fullList=list;
        this.listener=listener;
    }

    @Override
    public Filter getFilter() {
        return new ListFilter(this);
    }

    @Override
    public int getItemCount() {
        return visibleList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProdtyHolder mainHolder = (ProdtyHolder) holder;
        mainHolder.equipnoText.setText(visibleList.get(position).getEquipno());
        mainHolder.pdtyText.setText(ViewUtils.newBuilder("Last Prodty : ").append(visibleList.get(position).getPdty()).toString());
        mainHolder.statusText.setText(visibleList.get(position).getStatus());


        // Only a status that lowercases to tercapai, such as Tercapai, gets the green marker, and
        // any other status shows red. Both markers are set on every bind because holders are
        // recycled and may still show a previous row's state.
        if (visibleList.get(position).getStatus().toLowerCase().equals("tercapai")){

            mainHolder.redIndicator.setVisibility(View.GONE);
            mainHolder.greenIndicator.setVisibility(View.VISIBLE);
        }else{
            mainHolder.greenIndicator.setVisibility(View.GONE);
            mainHolder.redIndicator.setVisibility(View.VISIBLE);
        }


        // The record is captured at bind time, so the click listener keeps the item that this row
        // showed.
        final ClsListUnitProdty object=visibleList.get(position);

        final ItemClickListener listener=this.listener;
        mainHolder.itemView.setOnClickListener(new UnitProdtyClickListener( this, listener,object));

        ((ProdtyHolder) holder).masterLayout.setOnClickListener(new CalibrationClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_unit_prodty, parent, false);
        return new ProdtyHolder(view);
    }



    /**
     * Holds one row's three text fields, its clickable master layout and its two status markers.
     */
    public class ProdtyHolder extends RecyclerView.ViewHolder {
        TextView equipnoText,pdtyText,statusText;
        LinearLayout masterLayout;
        View redIndicator,greenIndicator;
        public ProdtyHolder(View v) {
            super(v);
            final Context context = itemView.getContext();
            masterLayout = v.findViewById(R.id.rv_master);
            equipnoText = v.findViewById(R.id.txt_pit);
            pdtyText = v.findViewById(R.id.txt_pit2);
            statusText = v.findViewById(R.id.txt_pit3);
            redIndicator = v.findViewById(R.id.v_indicatormerah);
            greenIndicator = v.findViewById(R.id.v_indicatorhijau);

        }
    }

    /*----- Set filter sebanyak 2 kondisi (equipno & egi) ------*/
    private class ListFilter extends Filter{
        /**
         * Filter state lives in the outer adapter; this reference is used to read its fullList.
         */
        private final UnitProdtyAdapter adapter;


        private ListFilter(UnitProdtyAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        /**
         * Runs on a worker thread and builds the new list without touching visibleList. Matching
         * ignores case and keeps the order of fullList.
         */
        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String filterPattern = charSequence.toString();
            List<ClsListUnitProdty> resultList;
            if (filterPattern.isEmpty()) {
                // performFiltering runs off the main thread, so the list is only returned in the
                // results.
                resultList = adapter.fullList;
            }
            else {
                ArrayList<ClsListUnitProdty> filteredList = new ArrayList<>();
                for (ClsListUnitProdty object : adapter.fullList) {
                    // With a blank equipno, only egi is searched. For the query ex1, a record with
                    // equipno EX123 matches, while one with no equipno and egi PC200 is dropped.
                    if (TextUtils.isEmpty(object.getEquipno())){
                        if (object.getEgi().toLowerCase().contains(filterPattern.toLowerCase())) {
                            filteredList.add(object);
                        }
                    }else{
                        if (object.getEquipno().toLowerCase().contains(filterPattern.toLowerCase()) ||
                                object.getEgi().toLowerCase().contains(filterPattern.toLowerCase())) {
                            filteredList.add(object);
                        }
                    }
                }
                resultList = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        /**
         * Runs on the main thread with the worker's result, then swaps visibleList and rebinds
         * every row.
         */
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            visibleList = (ArrayList<ClsListUnitProdty>) results.values;
            notifyDataSetChanged();
        }
    }
}
