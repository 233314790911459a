/*
 * A RecyclerView adapter that lists rows with NRP, name and the getJmlclose value, and narrows
 * them by NRP through its Filter. item keeps the full list given to the constructor, while items
 * is what getItemCount and onBindViewHolder read. The filter builds a new list from item, and
 * publishResults points items at it. The shared view field is set by onCreateViewHolder and again
 * by onBindViewHolder just before bind, so the click handler from bind lands on the row being
 * bound.
 */
package com.calnovik.general.mtbu.sepele.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterNilaiPerTanggalSepele extends RecyclerView.Adapter<AdapterNilaiPerTanggalSepele.ViewHolder> implements Filterable {

    public Context context;
    public View view;
    public OnItemClickListener listener;
    public List<ClsListMekanikQuarotix> item;
    /**
     * The rows shown. It starts as the same list object as item and is reassigned to each filter
     * result.
     */
    public List<ClsListMekanikQuarotix> items;

    public AdapterNilaiPerTanggalSepele(Context context, List<ClsListMekanikQuarotix> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }

    public interface OnItemClickListener {
        void onItemClick(ClsListMekanikQuarotix item);
    }

    /**
     * Sets the click handler on view, which onBindViewHolder points at the row being bound.
     * With no listener set, a click calls onItemClick on null.
     */
    public void bind(final ClsListMekanikQuarotix item, final OnItemClickListener listener) {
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
                // An empty query publishes item itself, which undoes any earlier narrowing.
                String charString = charSequence.toString();
                List<ClsListMekanikQuarotix> result;
                if (charString.isEmpty()) {
                    result = item;
                } else {
                    List<ClsListMekanikQuarotix> filteredList = new ArrayList<>();
                    for (ClsListMekanikQuarotix row : item) {
                        // Both branches run the same test; a row with a null NRP is skipped.
                        if (!TextUtils.isEmpty(row.getNrp())) {
                            // The match is a case-insensitive substring test. Query "ab" keeps the
                            // NRP "XAB12" and drops "XA1B".
                            if (row.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        } else {
                            if (row.getNrp() != null && row.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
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
                // Android calls this on the UI thread. Reassigning items and then notifying
                // redraws the whole list against the new rows.
                items = (ArrayList<ClsListMekanikQuarotix>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        holder.txt_nrp.setText(items.get(i).getNrp());
        holder.txt_nama.setText(items.get(i).getNamamek());
        holder.txt_shift.setText(items.get(i).getJmlclose().toString());
        // bind reads view, so view must point at this holder's row first. Otherwise it still holds
        // whichever row was last inflated or bound.
        view = holder.itemView;
        bind(items.get(i), listener);
        // Setting a listener makes rv_master clickable, so a tap on it is consumed by this empty
        // handler and the row handler from bind does not run for it.
        holder.rv_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = ViewUtils.inflateLayout(parent,R.layout.rv_listformnilaitanggal_aigis,parent,false);
        return new ViewHolder(view);
    }


    /**
     * Only rv_master, txt_shift, txt_nama and txt_nrp are looked up; the other declared views stay
     * null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public RelativeLayout rv_master,hijau,merah;
        public TextView txt_shift, txt_nama, txt_nrp,txt_ishadir,txt_isaktif;

        public ViewHolder(View itemView) {
            super(itemView);
            mcontext = itemView.getContext();
            rv_master = itemView.findViewById(R.id.rv_master);
            txt_shift = itemView.findViewById(R.id.txt_shift);
            txt_nama = itemView.findViewById(R.id.txt_nama);
            txt_nrp = itemView.findViewById(R.id.txt_nrp);


        }
    }
}
