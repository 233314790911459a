/*
 * Shows maintenance document headers as cards in a list, with a search filter, and opens the
 * maintenance creation screen for a tapped card. The constructor stores one list in two fields.
 * The filter always reads the untouched source list in `item` and publishes its result into
 * `items`. `getItemCount` and `onBindViewHolder` read only `items`, so searching never loses rows.
 * Each bind fills the card's text, hides the status and delete views, and wires a click that
 * copies the row's fields into Intent extras.
 */
package com.calnovik.general.mtbu.maintex.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.maintex.activity.MaintexCreateNewMaintenance;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterListMasterHeaderMaintex extends RecyclerView.Adapter<AdapterListMasterHeaderMaintex.ViewHolder> implements Filterable {

    public Context context;
    public SharedPreferences pref;
    /**
     * `items` is the list that is counted and bound, and the filter replaces it. `item` keeps the
     * source list that every filter pass starts from. Both start as the same list object.
     */
    public List<ClsMaintex> items, item;
    public View view;
    public String intenter;
    public Date date_start = new Date(), skrg = new Date();
    public SimpleDateFormat dateFormat;
    public OnItemClickListener listener;
    /**
     * Use this constructor when `bind` will be called. The two-argument constructor leaves
     * `intenter` and `listener` null.
     */
    public AdapterListMasterHeaderMaintex(Context context, List<ClsMaintex> items, String intenter, OnItemClickListener clickListener ) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.intenter = intenter;
        this.listener = clickListener;
    }

    /**
     * This constructor sets no click listener or `intenter` value. Card taps still work because
     * `onBindViewHolder` does not use them.
     */
    public AdapterListMasterHeaderMaintex(Context context, List<ClsMaintex> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }

    /**
     * Attaches the tap to the `view` field, which holds whichever row `onCreateViewHolder`
     * inflated most recently, not a row chosen by position. The listener must be non-null or the
     * tap throws.
     */
    public void bind(final ClsMaintex item, final OnItemClickListener clickListener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search with no hits this is 0 and the list shows
        // empty.
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Dates are expected as yyyyMMdd, for example 20240105 becomes 05 Jan 2024. If parsing
        // fails, the raw value is shown instead.
        try{
            String parsedDate = ApiContainer.reformatDate("yyyyMMdd", "dd MMM yyyy", items.get(position).getTanggal());
            holder.tanggal.setText("Tanggal : " + parsedDate);
        }catch (Exception e){
            holder.tanggal.setText("Tanggal : " + items.get(position).getTanggal());
        }

        // Each line joins two fields with " / ". For example, number DOC-01 and system QMS display
        // as "DOC-01 / QMS". A null field prints as "null".
        holder.nodok.setText(items.get(position).getNo_dok() + " / " + items.get(position).getMgt_system());
        holder.namadok.setText(items.get(position).getNama_dok());
        holder.deptbag.setText(items.get(position).getDept() + " / " + items.get(position).getBagian());
        holder.doctype.setText(items.get(position).getDok_type() + " / " + items.get(position).getMaint_type());
        holder.period.setText(items.get(position).getPeriodical_type() + " / " + items.get(position).getApproval_type());

        // Every bind hides all four status views and the delete area. A recycled row therefore
        // never keeps a state left by an earlier item.
        holder.shijau.setVisibility(View.GONE);
        holder.smerah.setVisibility(View.GONE);
        holder.merah.setVisibility(View.GONE);
        holder.hijau.setVisibility(View.GONE);
        holder.rv_hapus.setVisibility(View.GONE);


        // The listener captures `position` at bind time and reads `items` at tap time. After a
        // filter, `notifyDataSetChanged` rebinds every row, so the two stay in step.
        holder.rv_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dispatch = new Intent(context, MaintexCreateNewMaintenance.class);
                // The target screen receives both the raw fields and the same joined " / " strings
                // that the card shows.
                dispatch.putExtra("pidtransheader",items.get(position).getPid());
                dispatch.putExtra("durationtype",items.get(position).getDuration_type());
                dispatch.putExtra("durationstart",items.get(position).getDuration_start());
                dispatch.putExtra("approvaltype",items.get(position).getApproval_type());
                dispatch.putExtra("tanggal",items.get(position).getTanggal());
                dispatch.putExtra("nodok",items.get(position).getNo_dok());
                dispatch.putExtra("namadok",items.get(position).getNama_dok());
                dispatch.putExtra("deptbag",items.get(position).getDept() + " / " + items.get(position).getBagian());
                dispatch.putExtra("doctype",items.get(position).getDok_type()  + " / " + items.get(position).getMaint_type());
                dispatch.putExtra("periode",items.get(position).getPeriodical_type()  + " / " + items.get(position).getApproval_type());
                dispatch.putExtra("periodicaltype",items.get(position).getPeriodical_type());
                // If `getAnybacklog` returns null, `toString` throws and the catch swallows it.
                // The "anybacklog" extra is then simply absent and the screen still opens.
                try{
                    dispatch.putExtra("anybacklog",items.get(position).getAnybacklog().toString());
                }catch (Exception e){

                }
                context.startActivity(dispatch);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the inflated row in the shared `view` field, which `bind` later uses.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_maintex, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up each card view once per inflated row, so binding only sets text and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tanggal,nodok,namadok,deptbag,doctype,period;
        public Context mcontext;
        public LinearLayout rv_master;
        public LinearLayout smerah;
        public LinearLayout shijau;
        public RelativeLayout rv_hapus;
        public View merah;
        public View hijau;

        public ViewHolder(View itemView) {
            super(itemView);

            mcontext = itemView.getContext();

            tanggal = itemView.findViewById(R.id.tanggal);

            nodok = itemView.findViewById(R.id.nodok);
            namadok = itemView.findViewById(R.id.namadok);
            deptbag = itemView.findViewById(R.id.deptbag);
            doctype = itemView.findViewById(R.id.doctype);
            period = itemView.findViewById(R.id.period);

            rv_master = itemView.findViewById(R.id.rv_master);
            rv_hapus = itemView.findViewById(R.id.rv_hapus);

            merah = itemView.findViewById(R.id.v_indicatormerah);
            hijau = itemView.findViewById(R.id.v_indicatorhijau);
            smerah = itemView.findViewById(R.id.keterangannc);
            shijau = itemView.findViewById(R.id.keteranganc);

        }
    }

    /**
     * Callback through which `bind` reports the tapped `ClsMaintex`.
     */
    public interface OnItemClickListener {
        void onItemClick(ClsMaintex item);
    }

    @Override
    public Filter getFilter() {
        // Returns a new `Filter` on each call. Matching runs in `performFiltering` and the
        // displayed list changes only in `publishResults`.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsMaintex> filtered;
                // An empty query restores the whole source list, not a copy of it.
                if (charString.isEmpty()) {
                    filtered = item;
                } else {
                    List<ClsMaintex> filteredList = new ArrayList<>();
                    for (ClsMaintex rowhead : item) {
                        // match on document number, document name, date or department
                        if(TextUtils.isEmpty(rowhead.getApproval_type())){
                            // The tests lowercase both the field and the query, so "doc" matches
                            // "DOC-01". All four fields must be non-null, or the call throws here.
                            if (rowhead.getNo_dok().toLowerCase().contains(charString.toLowerCase()) || rowhead.getNama_dok().toLowerCase().contains(charString.toLowerCase()) || rowhead.getTanggal().toLowerCase().contains(charString.toLowerCase()) || rowhead.getDept().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(rowhead);
                            }
                        }else{
                            if (rowhead.getNo_dok().toLowerCase().contains(charString.toLowerCase()) || rowhead.getNama_dok().toLowerCase().contains(charString.toLowerCase()) || rowhead.getTanggal().toLowerCase().contains(charString.toLowerCase()) || rowhead.getDept().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(rowhead);
                            }
                        }

                    }

                    // A query with no hits gives an empty list, and the adapter then shows zero
                    // rows.
                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the displayed list and redraws every row. The result must be an
                // `ArrayList` or the same list object that was passed in, since the cast requires
                // it.
                items = (ArrayList<ClsMaintex>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
