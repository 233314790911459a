/*
 * Lists mechanics with their nrp, name and jmlclose count in a RecyclerView and filters them by
 * nrp. item holds the full list given to the constructor and items holds the shown list; both
 * start as the same object. publishResults replaces items with each filter result while item stays
 * intact. Binding attaches a tap listener to each row through bind, which reports the row's
 * mechanic to the listener field; the constructor does not set that field.
 */
package com.calnovik.general.mtbu.maintenance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterNilaiPerTanggalAigis extends RecyclerView.Adapter<AdapterNilaiPerTanggalAigis.ViewHolder> implements Filterable
{
    public Context context;
    public OnItemClickListener listener;
    /**
     * Shown rows, read by binding and getItemCount. This list must not be null, since getItemCount
     * calls size without a check.
     */
    public List<ClsListMekanikQuarotix> items;
    /**
     * Full list that every filter pass searches.
     */
    public List<ClsListMekanikQuarotix> item;
    public View view;
    public AdapterNilaiPerTanggalAigis(Context context, List<ClsListMekanikQuarotix> items) {
        this.context = context;
        this.items   = items;
        this.item    = items;
    }

    @NonNull
    @Override
    public AdapterNilaiPerTanggalAigis.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // view holds the last inflated row until onBindViewHolder points it at the row being bound.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_listformnilaitanggal_aigis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterNilaiPerTanggalAigis.ViewHolder holder, final int position)
    {

        holder.txt_nrp.setText(items.get(position).getNrp());
        holder.txt_nama.setText(items.get(position).getNamamek());
        // jmlclose is turned into text with toString, so each shown item needs a non-null value
        // there.
        holder.txt_shift.setText(items.get(position).getJmlclose().toString());
        // Points view at this holder's row so that bind attaches the tap listener to it rather
        // than to the last inflated row.
        view = holder.itemView;
        bind(items.get(position), listener);

        holder.rv_master.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void bind(final ClsListMekanikQuarotix mekanik, final OnItemClickListener clickListener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mechanic is captured when the row is bound, so a tap reports the item the
                // row last showed.
                clickListener.onItemClick(mekanik);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            public FilterResults performFiltering(CharSequence charSequence)
            {
                String search = charSequence.toString();
                List<ClsListMekanikQuarotix> result;
                if (search.isEmpty())
                {
                    result = item;
                }
                else
                {
                    List<ClsListMekanikQuarotix> filterlist = new ArrayList<>();
                    // The loop variable named items hides the items field inside this loop.
                    for (ClsListMekanikQuarotix items : item)
                    {
                        // Both branches test the same nrp; a null nrp is skipped before
                        // toLowerCase.
                        if (TextUtils.isEmpty(items.getNrp()))
                        {
                            // Here nrp is null or empty, and an empty nrp cannot contain the
                            // non-empty search, so this test never adds a mechanic.
                            if (items.getNrp() != null && items.getNrp().toLowerCase().contains(search.toLowerCase()))
                            {
                                filterlist.add(items);
                            }
                        }
                        else
                        {
                            // Example: the search 12 against the nrp A1234 matches because a1234
                            // contains 12, so the mechanic is kept.
                            if (items.getNrp().toLowerCase().contains(search.toLowerCase()))
                            {
                                filterlist.add(items);
                            }
                        }
                    }
                    // Holds the narrowed list for publishResults; an empty query resets the
                    // shown list from item.
                    result = filterlist;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // Swapping items and then calling notifyDataSetChanged makes the list show the
                // filtered mechanics.
                items = (ArrayList<ClsListMekanikQuarotix>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClick(ClsListMekanikQuarotix items);
    }

    /**
     * Only rv_master, txt_shift, txt_nama and txt_nrp are looked up; the status text and indicator
     * fields stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public TextView txt_shift;
        public TextView txt_nama;
        public TextView txt_nrp;
        public RelativeLayout rv_master;
        public TextView txt_ishadir;
        public TextView txt_isaktif;
        public RelativeLayout merah;
        public RelativeLayout hijau;

        public ViewHolder(View itemView) {
            super(itemView);
            mcontext     = itemView.getContext();
            rv_master       = itemView.findViewById(R.id.rv_master);
            txt_shift       = itemView.findViewById(R.id.txt_shift);
            txt_nama       = itemView.findViewById(R.id.txt_nama);
            txt_nrp       = itemView.findViewById(R.id.txt_nrp);
        }

    }
}
