/*
 * Shows ClsListST rows with name and NRP, harike text, department, position, ST number and start
 * and end dates, plus a red or green marker chosen from harike. items is the shown list and item
 * the constructor's full list. The Filter builds a new list of NRP or name matches from item, or
 * returns item itself on an empty query, and publishResults swaps the result into items and
 * redraws. Each bind sets every field and marker, then points the shared view field at the row and
 * attaches a click handler that hands the bound item to listener.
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

import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.appin.model.ClsListST;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterListSTSHUP extends RecyclerView.Adapter <AdapterListSTSHUP.ViewHolder> implements Filterable {
    public Context context;
    /**
     * Rows currently shown; replaced only by publishResults.
     */
    public List<ClsListST> items;
    /**
     * Full source list, searched on every filter pass.
     */
    public List<ClsListST> item;
    public SharedPreferences pref;
    public Date date_start = new Date();
    public Date skrg = new Date();
    public SimpleDateFormat dateFormat;
    public View view;

    public String list;

    public AdapterListSTSHUP(Context context, List<ClsListST> items, OnItemClickListener listener){
        this.context = context;
        this.items = items;
        this.item = items;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Leaves listener null; the handler that bind() attaches calls listener without a null check,
     * so clickable rows need the three-argument constructor.
     */
    public AdapterListSTSHUP(Context context, List<ClsListST> items){
        this.context = context;
        this.items = items;
        this.item = items;
    }
    public OnItemClickListener listener;
    public class ViewHolder extends RecyclerView.ViewHolder{
        public Context mcontext = itemView.getContext();
        public View v_indikator_hijau, v_indikator_merah;
        public TextView txt_nrp_nama, txt_keterangan, txt_departemen, txt_jabatan, txt_nomor_st;
        public TextView txt_awal, txt_akhir;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_nrp_nama = itemView.findViewById(R.id.txt_nrp_nama);
            txt_keterangan = itemView.findViewById(R.id.txt_keterangan);
            txt_departemen = itemView.findViewById(R.id.txt_departemen);
            txt_jabatan = itemView.findViewById(R.id.txt_jabatan);
            txt_nomor_st = itemView.findViewById(R.id.txt_nomor_st);
            txt_awal = itemView.findViewById(R.id.txt_awal);
            txt_akhir = itemView.findViewById(R.id.txt_akhir);
            v_indikator_hijau = itemView.findViewById(R.id.v_indicator_hijau);
            v_indikator_merah = itemView.findViewById(R.id.v_indicator_merah);
        }
    }

    // Clicking listener
    public interface OnItemClickListener {
        void onItemClick(ClsListST item);
    }

    //method for binding list
    public void bind(final ClsListST item, final OnItemClickListener listener) {
        // This attaches to the view set by onBindViewHolder, which is this holder's itemView.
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
                // toString is called on the constraint, so a null constraint throws here.
                String pcharSequence = charSequence.toString();
                // The result is kept in a local variable, so the shown list changes only in
                // publishResults.
                List<ClsListST> filtered;
                if(pcharSequence.isEmpty()){
                    // An empty query returns the full list itself, not a copy.
                    filtered = item;

                }else{
                    ArrayList<ClsListST> filternama = new ArrayList<>();
                    for(ClsListST row : item){
                        // A row matches when the query occurs, ignoring case, in the NRP or the
                        // name. An empty or null NRP drops the row, and a null name throws.
                        if (!TextUtils.isEmpty(row.getNrp())) {
                            //filter by nrp or nama
                            if (row.getNrp().toLowerCase().contains(pcharSequence.toLowerCase())||row.getNama().toLowerCase().contains(pcharSequence.toLowerCase())) {
                                // Reached only on a match. Because || stops at a true NRP test,
                                // the name is read only when the NRP lacks the query: NRP "A12"
                                // with a null name still matches "a1".
                                filternama.add(row);
                            }
                            //filter by nrp
                        }else if (row.getNrp() != null && row.getNrp().toLowerCase().contains(pcharSequence.toLowerCase())) {
                            filternama.add(row);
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
                items = (ArrayList<ClsListST>) filterResults.values;
                // Redraws every row, since any row may have come or gone.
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
        // A case-sensitive substring test: a harike of "ST" shows the red marker, while "st" shows
        // green. Both markers are set on every bind because holders are reused. A null harike
        // throws.
        if (items.get(position).getHarike().contains("ST")) {
            holder.v_indikator_hijau.setVisibility(View.GONE);
            holder.v_indikator_merah.setVisibility(View.VISIBLE);
        }
        else {
            holder.v_indikator_hijau.setVisibility(View.VISIBLE);
            holder.v_indikator_merah.setVisibility(View.GONE);
        }
        // Shows the name, then the NRP in spaced parentheses: name "A" and NRP "123" give "A ( 123
        // )".
        holder.txt_nrp_nama.setText(items.get(position).getNama()+" ( "+items.get(position).getNrp()+" )");
        holder.txt_keterangan.setText(items.get(position).getHarike());
        holder.txt_departemen.setText(items.get(position).getDepartemen());
        holder.txt_jabatan.setText(items.get(position).getJabatan());
        holder.txt_nomor_st.setText(items.get(position).getNomor_st());
        // Start and end dates go through ApiContainer.reformatDate2 with input pattern
        // "yyyy-MM-dd'T'hh:mm:ss" and output pattern "dd MMM yyyy".
        holder.txt_awal.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'hh:mm:ss","dd MMM yyyy",items.get(position).getDate_awal()));
        holder.txt_akhir.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'hh:mm:ss","dd MMM yyyy",items.get(position).getDate_akhir()));
        // bind() attaches to the shared view field, so it must point at this holder's row first.
        view = holder.itemView;
        bind(items.get(position), listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_st_sh_up, parent, false);
        return new ViewHolder(view);
    }
}
