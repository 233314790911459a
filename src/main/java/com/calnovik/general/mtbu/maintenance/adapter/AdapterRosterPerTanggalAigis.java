/*
 * Lists the mechanics on a roster for one date, showing each one's nrp, name and shift. Each
 * mechanic is also passed to ViewUtils for its presence and active texts, and one of two status
 * layouts is shown depending on the shift. item keeps the full list from the constructor, and
 * items is the shown list that the nrp filter's publishResults replaces; getItemCount and binding
 * read items. Each bound row gets a tap listener through bind that reports its mechanic to the
 * listener field, which the constructor leaves unset.
 */
package com.calnovik.general.mtbu.maintenance.adapter;

import app.text.ViewUtils;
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

public class AdapterRosterPerTanggalAigis extends RecyclerView.Adapter<AdapterRosterPerTanggalAigis.ViewHolder> implements Filterable
{
    public Context context;
    public OnItemClickListener listener;
    /**
     * Shown rows, read by binding and getItemCount and replaced on each filter result.
     */
    public List<ClsListMekanikQuarotix> items;
    /**
     * Full list that every filter pass searches, so each query starts from all mechanics.
     */
    public List<ClsListMekanikQuarotix> item;
    public View view;
    /**
     * Both list fields start as the same object. listener is not a parameter and stays null unless
     * the public field is assigned.
     */
    public AdapterRosterPerTanggalAigis(Context context, List<ClsListMekanikQuarotix> items) {
        this.context = context;
        this.items   = items;
        this.item   = items;
    }

    @NonNull
    @Override
    public AdapterRosterPerTanggalAigis.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // view is set to the row being bound in onBindViewHolder, which bind() uses for its click listener.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_listformrostertanggal_aigis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterRosterPerTanggalAigis.ViewHolder holder, final int position)
    {
        // Shift is compared as a string with equals, so each item needs a non-null shift. Shifts
        // 1, 2 and 3 show hijau and hide merah; any other value, such as 0 or an empty string,
        // falls to the last branch and shows merah.
        if ( items.get(position).getShift().equals("1"))
        {
            holder.txt_nrp.setText(items.get(position).getNrp());
            holder.txt_nama.setText(items.get(position).getNamamek());
            holder.txt_shift.setText(items.get(position).getShift());
            // ViewUtils receives the whole mechanic and the target view, so the fields that feed
            // these texts are chosen there.
            ViewUtils.setIshadirText(items.get(position), holder.txt_ishadir);
            ViewUtils.setIsaktifText(items.get(position), holder.txt_isaktif);
            holder.hijau.setVisibility(View.VISIBLE);
            holder.merah.setVisibility(View.GONE);

        }
        else if  ( items.get(position).getShift().equals("2"))
        {
            holder.txt_nrp.setText(items.get(position).getNrp());
            holder.txt_nama.setText(items.get(position).getNamamek());
            holder.txt_shift.setText(items.get(position).getShift());
            ViewUtils.setIshadirText(items.get(position), holder.txt_ishadir);
            ViewUtils.setIsaktifText(items.get(position), holder.txt_isaktif);
            holder.hijau.setVisibility(View.VISIBLE);
            holder.merah.setVisibility(View.GONE);
        }
        else if  ( items.get(position).getShift().equals("3"))
        {
            holder.txt_nrp.setText(items.get(position).getNrp());
            holder.txt_nama.setText(items.get(position).getNamamek());
            holder.txt_shift.setText(items.get(position).getShift());
            ViewUtils.setIshadirText(items.get(position), holder.txt_ishadir);
            ViewUtils.setIsaktifText(items.get(position), holder.txt_isaktif);
            holder.hijau.setVisibility(View.VISIBLE);
            holder.merah.setVisibility(View.GONE);
        }
        else
        {
            // The text fields are set the same way as in the branches above; only the two
            // visibilities differ.
            holder.txt_nrp.setText(items.get(position).getNrp());
            holder.txt_nama.setText(items.get(position).getNamamek());
            holder.txt_shift.setText(items.get(position).getShift());
            ViewUtils.setIshadirText(items.get(position), holder.txt_ishadir);
            ViewUtils.setIsaktifText(items.get(position), holder.txt_isaktif);
            // Both visibilities are set in every branch because recycled holders keep the previous
            // row's state.
            holder.hijau.setVisibility(View.GONE);
            holder.merah.setVisibility(View.VISIBLE);
        }

        // bind() attaches the listener to the row being bound, and a null listener
        // throws when that row is tapped.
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
                // The mechanic is captured when the row is bound, so a tap reports what the row
                // last showed.
                clickListener.onItemClick(mekanik);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shown list, which must be non-null since size is called without a check.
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
                List<ClsListMekanikQuarotix> shown;
                if (search.isEmpty())
                {
                    // An empty query shows item itself again, undoing any earlier narrowing.
                    shown = item;
                }
                else
                {
                    List<ClsListMekanikQuarotix> filterlist = new ArrayList<>();
                    // The loop variable hides the items field; the result is only assigned after
                    // the loop ends.
                    for (ClsListMekanikQuarotix items : item)
                    {
                        // An empty or null nrp never matches, as the search is not empty here.
                        if (TextUtils.isEmpty(items.getNrp()))
                        {
                            if (TextUtils.isEmpty(search))
                            {
                                filterlist.add(items);
                            }
                        }
                        else
                        {
                            // Example: the search AB against the nrp ab01 lowercases to ab and
                            // ab01, so the mechanic is kept; the match can be anywhere in the nrp.
                            if (items.getNrp().toLowerCase().contains(search.toLowerCase()))
                            {
                                filterlist.add(items);
                            }
                        }
                    }
                    shown = filterlist;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // Swapping items and then calling notifyDataSetChanged redraws every row from the
                // filtered list.
                items = (ArrayList<ClsListMekanikQuarotix>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClick(ClsListMekanikQuarotix items);
    }

    /**
     * Caches the row's views once per inflated layout so that binding can reuse them when the row
     * is recycled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public TextView txt_shift;
        public TextView txt_nama;
        public TextView txt_nrp;
        public RelativeLayout rv_master;
        public TextView txt_isaktif, txt_ishadir;
        public RelativeLayout merah,hijau;

        public ViewHolder(View itemView) {
            super(itemView);
            mcontext     = itemView.getContext();
            rv_master       = itemView.findViewById(R.id.rv_master);
            txt_shift       = itemView.findViewById(R.id.txt_shift);
            txt_ishadir     = itemView.findViewById(R.id.txt_ishadir);
            txt_nama       = itemView.findViewById(R.id.txt_nama);
            txt_nrp       = itemView.findViewById(R.id.txt_nrp);
            // hijau is the lnr_status layout and merah is the lnr_status2 layout; onBindViewHolder
            // shows exactly one of them.
            hijau = itemView.findViewById(R.id.lnr_status);
            merah = itemView.findViewById(R.id.lnr_status2);
            txt_isaktif             = itemView.findViewById(R.id.txt_isaktif);
        }

    }
}
