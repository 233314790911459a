/*
 * Shows a list of records as date, reason and status text in a RecyclerView and lets the list be
 * narrowed by a search string. items is the list drawn and counted; item keeps the constructor's
 * list, and the filter searches item by nrp and periode and puts the matches in items before
 * redrawing. Row clicks go to the listener given to the longer constructor and resolve to the
 * record at the row's current position.
 */
package com.calnovik.general.mtbu.ftw.adapter;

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

import com.calnovik.general.mtbu.ftw.model.ClsFTWJKPNol;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterFTWJKPNolListJKPBulanan extends RecyclerView.Adapter<AdapterFTWJKPNolListJKPBulanan.ViewHolder> implements Filterable {
    /**
     * List drawn and counted; publishResults replaces it with each filter result.
     */
    public List<ClsFTWJKPNol> items;
    /**
     * Full list from the constructor, searched by the filter and never reassigned.
     */
    public List<ClsFTWJKPNol> item;
    public Context context;
    public View view;
    public OnItemClickListener listener;

    @Override
    public void onBindViewHolder(final AdapterFTWJKPNolListJKPBulanan.ViewHolder holder, final int position) {

        // Binding sets the text and attaches the row click listener given to the constructor.
        holder.tanggal.setText(items.get(position).getTanggal());
        holder.alasan.setText(items.get(position).getAlasan());
        holder.status.setText(items.get(position).getStatus());
        // With no listener, as from the shorter constructor, rows get no click handler.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The position is read at click time, not bind time, so the click reaches the
                    // record now at that row even after a filter. NO_POSITION, as while a row is
                    // being removed, is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(items.get(pos));
                    }
                }
            });
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public Context mcontext = itemView.getContext();
        public TextView tanggal, alasan, status;

        public ViewHolder(View itemView) {
            super(itemView);
            tanggal = itemView.findViewById(R.id.tanggal);
            alasan = itemView.findViewById(R.id.alasan);
            status = itemView.findViewById(R.id.status);
        }
    }

    /**
     * Attaches to the view field, the row inflated last, passing the given record and listener.
     */
    public void bind(final ClsFTWJKPNol data, final OnItemClickListener listener){
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onItemClick(data);
            }
        });
    }

    @Override
    public AdapterFTWJKPNolListJKPBulanan.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_my_jkp, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(ClsFTWJKPNol item);
    }

    public Date date_start = new Date();
    public Date skrg = new Date();
    public String intenter;

    public AdapterFTWJKPNolListJKPBulanan(Context context, List<ClsFTWJKPNol> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }

    public AdapterFTWJKPNolListJKPBulanan(Context context, List<ClsFTWJKPNol> items, String intenter, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.intenter = intenter;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts the list currently shown.
        return items.size();
    }

    public SimpleDateFormat dateFormat;
    public SharedPreferences pref;

    @Override
    public Filter getFilter(){
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence){
                String chg = charSequence.toString();
                List<ClsFTWJKPNol> result;
                if (chg.isEmpty()){
                    // An empty query brings back the full list.
                    result = item;
                }else{
                    List<ClsFTWJKPNol> list_filter = new ArrayList<>();
                    for (ClsFTWJKPNol get_item : item) {
                        // Records without an nrp match on periode only, and the others match on
                        // either one; for example, nrp "A17" matches the query "a1".
                        if (TextUtils.isEmpty(get_item.getNrp())) {
                            if (get_item.getPeriode().toLowerCase().contains(chg.toLowerCase())){
                                list_filter.add(get_item);
                            }
                        }else{
                            if (get_item.getNrp().toLowerCase().contains(chg.toLowerCase()) ||
                                    get_item.getPeriode().toLowerCase().contains(chg.toLowerCase())){
                                list_filter.add(get_item);
                            }
                        }
                    }
                    result = list_filter;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults){
                // The cast needs an ArrayList, which the search result always is; for an empty
                // query the constructor's list is passed, so it must be one as well.
                items = (ArrayList<ClsFTWJKPNol>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
