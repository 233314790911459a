/*
 * Shows the saved answers of maintenance checklist items in a read-only list. Each row shows the
 * item number and question, and then shows the stored answer in a form that depends on item_type.
 * A CHECKBOX item shows a disabled check box, ticked only when fill_text is "Ya". Every other type
 * shows fill_text in a disabled text field. The spinner area is always hidden. Filtering works as
 * in the header adapter: item keeps the full list, and publishResults swaps items for the match
 * list and redraws.
 */
package com.calnovik.general.mtbu.maintex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterListItemHistoryMaintex extends RecyclerView.Adapter<AdapterListItemHistoryMaintex.ViewHolder> implements Filterable
{
    public Context context;
    /**
     * Rows are bound from this list. Each filter result replaces it.
     */
    public List<ClsMaintex> items;
    /**
     * The full list every filter pass starts from. It is never changed by filtering.
     */
    public List<ClsMaintex> item;
    public String intenter;
    public OnItemClickListener listener;
    public SharedPreferences pref;
    public Date date_start = new Date(), skrg = new Date();
    public SimpleDateFormat dateFormat;
    /**
     * Set to the row most recently inflated, and used by bind. bind therefore acts on that last
     * row, and fails if no row has been created yet.
     */
    public View view;

    public interface OnItemClickListener
    {
        void onItemClick(ClsMaintex Item);
    }

    public void bind(final ClsMaintex item, final OnItemClickListener listener)
    {
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onItemClick(item);
            }
        });
    }

    /**
     * Sets only the context and the lists. intenter and listener stay null.
     */
    public AdapterListItemHistoryMaintex(Context context, List<ClsMaintex> item)
    {
        this.context = context;
        this.items = item;
        this.item = item;
    }

    /**
     * Same as the two-argument form, but also stores intenter and a click listener. Only bind uses
     * the listener.
     */
    public AdapterListItemHistoryMaintex(Context context, List<ClsMaintex> item, String intenter, OnItemClickListener listener)
    {
        this.context = context;
        this.items = item;
        this.item = item;
        this.intenter = intenter;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public Context mcontext;
        public LinearLayout rv_master;
        public TextView nomor, pertanyaan;

        public CheckBox chk;
        public Spinner spn;
        public EditText edt;
        public TextView chktxt;
        public LinearLayout lnr_spinner, lnr_chk;

        public ViewHolder(View view)
        {
            super(view);
            mcontext = itemView.getContext();
            rv_master = view.findViewById(R.id.rv_master);
            nomor = view.findViewById(R.id.nomor);
            chk = view.findViewById(R.id.chk);
            spn = view.findViewById(R.id.spn);
            pertanyaan = view.findViewById(R.id.pertanyaan);
            edt = view.findViewById(R.id.edt);
            lnr_spinner = view.findViewById(R.id.lnr_spinner);
            lnr_chk = view.findViewById(R.id.lnr_chk);
            chktxt = view.findViewById(R.id.chktxt);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Each holder is built from rv_item_maintex, the same layout the editable item adapter
        // uses. This adapter never uses the spinner view in it.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_item_maintex, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        holder.nomor.setText(items.get(position).getItem_no());
        holder.pertanyaan.setText(items.get(position).getItem_desk());
        // Each branch sets the visibility of edt, lnr_chk and lnr_spinner, so a recycled row never
        // shows controls left from another item type.
        if (items.get(position).getItem_type().equals("TEXT"))
        {
            holder.edt.setVisibility(View.VISIBLE);
            holder.edt.setText(items.get(position).getFill_text());
            holder.edt.setHint("");
            // The field only displays the answer. Disabling it stops edits, so nothing here writes
            // back to fill_text.
            holder.edt.setEnabled(false);
            holder.lnr_chk.setVisibility(View.GONE);
            holder.lnr_spinner.setVisibility(View.GONE);
        }
        else if (items.get(position).getItem_type().equals("CHECKBOX"))
        {
            holder.edt.setVisibility(View.GONE);
            holder.lnr_chk.setVisibility(View.VISIBLE);
            holder.chktxt.setText(items.get(position).getItem_name());
            // Only the exact text "Ya" ticks the box. null, "Tidak" or any other value leaves it
            // unticked.
            if (items.get(position).getFill_text() != null && items.get(position).getFill_text().equals("Ya"))
            {
                holder.chk.setChecked(true);
                holder.chk.setEnabled(false);
            }
            else
            {
                holder.chk.setChecked(false);
                holder.chk.setEnabled(false);
            }
            holder.lnr_spinner.setVisibility(View.GONE);
        }
        else
        {
            holder.edt.setVisibility(View.VISIBLE);
            holder.edt.setHint("");
            holder.edt.setEnabled(false);
            holder.edt.setText(items.get(position).getFill_text());
            holder.lnr_chk.setVisibility(View.GONE);
            holder.lnr_spinner.setVisibility(View.GONE);
        }
        // Setting a listener makes the row clickable. The listener has no body, so taps have no
        // effect.
        holder.rv_master.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Reflects the filtered list once a filter has been published.
        return items.size();
    }

    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            public FilterResults performFiltering(CharSequence constraint)
            {
                String charString = constraint.toString();
                List<ClsMaintex> result;
                if (charString.isEmpty())
                {
                    result = item;
                }
                else
                {
                    List<ClsMaintex> filtered = new ArrayList<>();
                    for (ClsMaintex Item : item)
                    {
                        // Both branches keep an entry when its document number, document name,
                        // date or department contains the query, ignoring case. They call getters
                        // the header adapter also uses, not the item fields these rows show.
                        if (TextUtils.isEmpty(Item.getApproval_type()))
                        {
                            if (Item.getNo_dok().toLowerCase().contains(charString.toLowerCase()) || Item.getNama_dok().toLowerCase().contains(charString.toLowerCase()) || Item.getTanggal().toLowerCase().contains(charString.toLowerCase()) || Item.getDept().toLowerCase().contains(charString.toLowerCase()))
                            {
                                filtered.add(Item);
                            }
                        }
                        else
                        {
                            if (Item.getNo_dok().toLowerCase().contains(charString.toLowerCase()) || Item.getNama_dok().toLowerCase().contains(charString.toLowerCase()) || Item.getTanggal().toLowerCase().contains(charString.toLowerCase()) || Item.getDept().toLowerCase().contains(charString.toLowerCase()))
                            {
                                filtered.add(Item);
                            }
                        }
                    }
                    result = filtered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // Replaces the shown list with the filter result and redraws every row. An empty
                // query restores the full list.
                items = (ArrayList<ClsMaintex>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
