/*
 * Shows ClsListOPA rows, each as one multi-line TextView listing name with NRP, department,
 * position, remark and start and end of use. items is the shown list and item the constructor's
 * full list. The Filter returns item on an empty query, or otherwise a new list of rows whose NRP
 * or name contains the query, and publishResults swaps that into items and redraws. Each bind
 * writes the text, then points the shared view field at the row and attaches a click handler that
 * passes the item to listener.
 */
package com.calnovik.general.mtbu.appin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.appin.model.ClsListOPA;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterListWearable extends RecyclerView.Adapter <AdapterListWearable.ViewHolder> implements Filterable {
    public Context context;
    public List<ClsListOPA> items;
    public List<ClsListOPA> item;

    public SharedPreferences pref;
    public Date date_start = new Date();
    public Date skrg = new Date();
    public SimpleDateFormat dateFormat;
    public View view;

    public String list;

    public AdapterListWearable(Context context, List<ClsListOPA> items, OnItemClickListener listener){
        this.context = context;
        this.items = items;
        this.item = items;
        this.listener = listener;
    }

    /**
     * Leaves listener null; the row click handler calls listener without a check, so clickable
     * rows need the three-argument constructor.
     */
    public AdapterListWearable(Context context, List<ClsListOPA> items){
        this.context = context;
        this.items = items;
        this.item = items;
    }

    public OnItemClickListener listener;
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView txt_text;
        public Context mcontext = itemView.getContext();

        public ViewHolder(View itemView) {
            super(itemView);
            txt_text = itemView.findViewById(R.id.txt_text);
        }
    }

    // Clicking listener
    public interface OnItemClickListener {
        void onItemClick(ClsListOPA item);
    }

    //method for binding list
    public void bind(final ClsListOPA item, final OnItemClickListener listener) {
        // view is set to the bound holder's item view just before each call.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // This runs outside the per-row try, so a null constraint still throws.
                String pcharSequence = charSequence.toString();
                List<ClsListOPA> filtered;
                if(pcharSequence.isEmpty()){
                    // An empty query returns the full list itself, not a copy.
                    filtered = item;

                }else{
                    ArrayList<ClsListOPA> filternama = new ArrayList<>();
                    for(ClsListOPA row : item){
                        // A row whose getters throw, such as a null NRP reaching toLowerCase, is
                        // left out, and the loop goes on to the next row. An empty NRP reaches the
                        // else branch, where "" contains no non-empty query, so a row needs a
                        // non-empty NRP to match.
                        try {


                            if (!TextUtils.isEmpty(row.getNrp())) {
                                //filter by nrp or nama
                                if (row.getNrp().toLowerCase().contains(pcharSequence.toLowerCase()) || row.getNama().toLowerCase().contains(pcharSequence.toLowerCase())) {
                                    // || stops at a true NRP test, so NRP "A12" with a null name
                                    // matches query "a1". A null name is read, and its exception
                                    // caught, only when the NRP misses.
                                    filternama.add(row);
                                }
                                //filter by nrp
                            } else if (row.getNrp().toLowerCase().contains(pcharSequence.toLowerCase())) {
                                filternama.add(row);
                            }
                        } catch (Exception e) {

                        }
                    }
                    filtered = filternama;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                items = (ArrayList<ClsListOPA>) filterResults.values;
                // Redraws every row after the swap.
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each line, including the last, ends in "\n"; name "A" with NRP "123" starts the text as
        // "Nama : A (123 )".
        holder.txt_text.setText(ViewUtils.newBuilder("Nama : ").append(items.get(position).getNama()).append(" (").append(items.get(position).getNrp()).append(" )\n").append("Departemen : ").append(items.get(position).getDepartemen()).append("\n").append("Jabatan : ").append(items.get(position).getJabatan()).append("\n").append("Remark : ").append(items.get(position).getRemark()).append("\n").append("Awal Pakai : ").append(items.get(position).getTanggal_start()).append("\n").append("Akhir Pakai : ").append(items.get(position).getTanggal_stop()).append("\n").toString());
        // bind() attaches to the shared view field, so it must point at this holder's row first.
        view = holder.itemView;
        bind(items.get(position), listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_opa_wearable_enhanched, parent, false);
        return new ViewHolder(view);
    }
}
