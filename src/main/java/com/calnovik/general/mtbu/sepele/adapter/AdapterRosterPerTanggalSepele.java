/*
 * A RecyclerView adapter for the roster screen. Each row shows NRP, name and shift, two status
 * texts filled by ViewUtils, and one of two status views chosen by shift. As in the package's
 * other adapter, item holds the full list and items the shown one, and the Filter narrows from
 * item and then swaps items on the UI thread. SepeleRosterPerTanggal reads items after each filter
 * pass to decide whether to show its empty view. The shared view field is reset to the bound row
 * just before bind attaches the click handler.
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

public class AdapterRosterPerTanggalSepele extends RecyclerView.Adapter<AdapterRosterPerTanggalSepele.ViewHolder> implements Filterable {

    public Context context;
    public View view;
    public OnItemClickListener listener;
    /**
     * The full list from the constructor. Every filter pass starts from it, whatever is currently
     * shown.
     */
    public List<ClsListMekanikQuarotix> item;
    /**
     * The rows shown and counted. It starts as the same list object as item and is reassigned to
     * each filter result.
     */
    public List<ClsListMekanikQuarotix> items;

    public AdapterRosterPerTanggalSepele(Context context, List<ClsListMekanikQuarotix> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }

    public interface OnItemClickListener {
        void onItemClick(ClsListMekanikQuarotix item);
    }

    /**
     * Attaches the listener to view, which onBindViewHolder sets to the row for this item. A click
     * with no listener set calls onItemClick on null.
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
                String charString = charSequence.toString();
                List<ClsListMekanikQuarotix> shown;
                if (charString.isEmpty()) {
                    // An empty query brings back the complete list, which is what clearing the
                    // search box relies on.
                    shown = item;
                } else {
                    List<ClsListMekanikQuarotix> filteredList = new ArrayList<>();
                    for (ClsListMekanikQuarotix row : item) {
                        // The else branch repeats the same test; a null NRP is skipped.
                        if (!TextUtils.isEmpty(row.getNrp())) {
                            // The test is a case-insensitive substring match. Query "ab" keeps the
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
                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. The activity's filter listener reads items after this, so
                // its empty-view check sees the new count.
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Shift values "1", "2" and "3" show hijau and hide merah, and any other value shows merah
        // and hides hijau. All four branches fill the texts the same way and differ only in that
        // choice.
        if (items.get(position).getShift().equals("1")) {
            holder.txt_nrp.setText(items.get(position).getNrp());
            holder.txt_nama.setText(items.get(position).getNamamek());
            holder.txt_shift.setText(items.get(position).getShift());
            ViewUtils.setIshadirText(items.get(position), holder.txt_ishadir);
            ViewUtils.setIsaktifText(items.get(position), holder.txt_isaktif);
            holder.hijau.setVisibility(View.VISIBLE);
            holder.merah.setVisibility(View.GONE);
        } else if (items.get(position).getShift().equals("2")) {
            holder.txt_nrp.setText(items.get(position).getNrp());
            holder.txt_nama.setText(items.get(position).getNamamek());
            holder.txt_shift.setText(items.get(position).getShift());
            ViewUtils.setIshadirText(items.get(position), holder.txt_ishadir);
            ViewUtils.setIsaktifText(items.get(position), holder.txt_isaktif);
            holder.hijau.setVisibility(View.VISIBLE);
            holder.merah.setVisibility(View.GONE);
        } else if (items.get(position).getShift().equals("3")) {
            holder.txt_nrp.setText(items.get(position).getNrp());
            holder.txt_nama.setText(items.get(position).getNamamek());
            holder.txt_shift.setText(items.get(position).getShift());
            ViewUtils.setIshadirText(items.get(position), holder.txt_ishadir);
            ViewUtils.setIsaktifText(items.get(position), holder.txt_isaktif);
            holder.hijau.setVisibility(View.VISIBLE);
            holder.merah.setVisibility(View.GONE);
        } else {
            holder.txt_nrp.setText(items.get(position).getNrp());
            holder.txt_nama.setText(items.get(position).getNamamek());
            holder.txt_shift.setText(items.get(position).getShift());
            ViewUtils.setIshadirText(items.get(position), holder.txt_ishadir);
            ViewUtils.setIsaktifText(items.get(position), holder.txt_isaktif);
            holder.hijau.setVisibility(View.GONE);
            holder.merah.setVisibility(View.VISIBLE);
        }
        // bind reads view, so view must point at this holder's row before bind runs. Otherwise the
        // handler would attach to whichever row was last inflated.
        view = holder.itemView;
        bind(items.get(position), listener);
        // Setting a listener makes rv_master clickable, so a tap on it is consumed here and the
        // row handler from bind does not run for it.
        holder.rv_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = ViewUtils.inflateLayout(parent, R.layout.rv_listformrostertanggal_aigis, parent, false);
        return new ViewHolder(view);
    }


    /**
     * hijau and merah come from lnr_status and lnr_status2, and onBindViewHolder shows one and
     * hides the other. The two status texts are handed to ViewUtils together with the row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public RelativeLayout rv_master, hijau, merah;
        public TextView txt_shift, txt_nama, txt_nrp, txt_ishadir, txt_isaktif;

        public ViewHolder(View itemView) {
            super(itemView);
            mcontext = itemView.getContext();
            rv_master = itemView.findViewById(R.id.rv_master);
            hijau = itemView.findViewById(R.id.lnr_status);
            merah = itemView.findViewById(R.id.lnr_status2);
            txt_shift = itemView.findViewById(R.id.txt_shift);
            txt_ishadir = itemView.findViewById(R.id.txt_ishadir);
            txt_nama = itemView.findViewById(R.id.txt_nama);
            txt_nrp = itemView.findViewById(R.id.txt_nrp);
            txt_isaktif = itemView.findViewById(R.id.txt_isaktif);


        }
    }
}
