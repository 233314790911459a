/*
 * Binds maintenance history header records to list rows, shows a coloured status marker on each
 * row, opens MaintexHistoryMaintenance with the record's details when a row is tapped, and filters
 * the rows by a text query. The adapter holds two list references. item is the full list given to
 * the constructor, and items is the list the rows show, which the Filter swaps out in
 * publishResults. onBindViewHolder, the row click handler and getItemCount all read items, so
 * after filtering a position refers to the filtered list. onCreateViewHolder also stores each
 * newly inflated row in the shared view field that bind uses.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.maintex.activity.MaintexHistoryMaintenance;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterListHistoryHeaderMaintex extends RecyclerView.Adapter<AdapterListHistoryHeaderMaintex.ViewHolder> implements Filterable
{
    public Context context;
    /**
     * The list the rows are bound from. It starts as the same list object as item and is replaced
     * by each published filter result.
     */
    public List<ClsMaintex> items;
    /**
     * The full list that every filter pass starts from. Filtering never adds to or removes from
     * it, so an empty query can bring back all rows.
     */
    public List<ClsMaintex> item;
    public String intenter;
    public OnItemClickListener listener;
    public SharedPreferences pref;
    public Date date_start = new Date(), skrg = new Date();
    public SimpleDateFormat dateFormat;
    /**
     * Holds whichever row onCreateViewHolder inflated most recently. It is null until the first
     * row is created.
     */
    public View view;

    public interface OnItemClickListener
    {
        void onItemClick(ClsMaintex Item);
    }

    /**
     * Puts the click callback on the row held in the view field, which is the last row inflated,
     * not the row that shows the given item. Calling this before any row exists fails, because
     * view is still null.
     */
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
     * Leaves intenter and listener null, so row taps rely only on the listener that
     * onBindViewHolder installs.
     */
    public AdapterListHistoryHeaderMaintex(Context context, List<ClsMaintex> item)
    {
        this.context = context;
        this.items = item;
        this.item = item;
    }

    public AdapterListHistoryHeaderMaintex(Context context, List<ClsMaintex> item, String intenter, OnItemClickListener listener)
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
        public LinearLayout rv_master, skuning, smerah, shijau;
        public TextView tanggal, nodok, namadok, deptbag, doctype, period;
        public View merah, kuning, hijau;

        public ViewHolder(View view)
        {
            super(view);
            mcontext = itemView.getContext();
            tanggal = view.findViewById(R.id.tanggal);
            nodok = view.findViewById(R.id.nodok);
            namadok = view.findViewById(R.id.namadok);
            deptbag = view.findViewById(R.id.deptbag);
            doctype = view.findViewById(R.id.doctype);
            period = view.findViewById(R.id.period);
            rv_master = view.findViewById(R.id.rv_master);
            merah = view.findViewById(R.id.v_indicatormerah);
            kuning = view.findViewById(R.id.v_indicatorkuning);
            hijau = view.findViewById(R.id.v_indicatorhijau);
            smerah = view.findViewById(R.id.keterangannc);
            shijau = view.findViewById(R.id.keteranganc);
            skuning = view.findViewById(R.id.keteranganna);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Keeps a reference to this row in the adapter-wide view field as well as passing it to
        // the holder.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_maintex, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // If the date can't be converted, the tanggal label is shown without a date.
        try
        {
            // Reformats the stored yyyyMMdd date to the dd MMM yyyy pattern, for example 20240305
            // to 05 Mar 2024 under an English locale.
            String tglfilter = ApiContainer.convertDateFormat("yyyyMMdd", "dd MMM yyyy", items.get(position).getTanggal());
            holder.tanggal.setText("Tanggal : " + tglfilter);
        }
        catch (Exception e)
        {
            holder.tanggal.setText("Tanggal : ");
        }
        // Each of these labels joins two fields with " / ". Java string concatenation writes a
        // null field as the text null.
        holder.nodok.setText(items.get(position).getNo_dok() + " / " + items.get(position).getMgt_system());
        holder.namadok.setText(items.get(position).getNama_dok());
        holder.deptbag.setText(items.get(position).getDept() + " / " + items.get(position).getBagian());
        holder.doctype.setText(items.get(position).getDok_type() + " / " + items.get(position).getMaint_type());
        holder.period.setText(items.get(position).getPeriodical_type() + " / " + items.get(position).getApproval_type());
        // Only one status marker is visible at a time. OPEN shows the red marker and its caption,
        // NEED APPROVAL shows the yellow pair, and any other status shows the green pair. Every
        // branch sets all six views, because a recycled row may still show the marker from its
        // last binding.
        if (items.get(position).getStatus().equals("OPEN"))
        {
            holder.smerah.setVisibility(View.VISIBLE);
            holder.merah.setVisibility(View.VISIBLE);
            holder.skuning.setVisibility(View.GONE);
            holder.kuning.setVisibility(View.GONE);
            holder.shijau.setVisibility(View.GONE);
            holder.hijau.setVisibility(View.GONE);
        }
        else
        {
            if (items.get(position).getStatus().equals("NEED APPROVAL"))
            {
                holder.smerah.setVisibility(View.GONE);
                holder.merah.setVisibility(View.GONE);
                holder.shijau.setVisibility(View.GONE);
                holder.hijau.setVisibility(View.GONE);
                holder.skuning.setVisibility(View.VISIBLE);
                holder.kuning.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.smerah.setVisibility(View.GONE);
                holder.merah.setVisibility(View.GONE);
                holder.skuning.setVisibility(View.GONE);
                holder.kuning.setVisibility(View.GONE);
                holder.shijau.setVisibility(View.VISIBLE);
                holder.hijau.setVisibility(View.VISIBLE);
            }
        }
        // A new listener replaces the one from the row's previous binding. It reads items at tap
        // time, so it uses whatever list is current then.
        holder.rv_master.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(context, MaintexHistoryMaintenance.class);
                // Copies the header's fields into extras for the detail screen. deptbag, doctype
                // and periode repeat the same " / " joins shown in the row.
                intent.putExtra("pidtransheader", items.get(position).getPid());
                intent.putExtra("durationtype", items.get(position).getDuration_type());
                intent.putExtra("approvaltype", items.get(position).getApproval_type());
                intent.putExtra("tanggal", items.get(position).getTanggal());
                intent.putExtra("nodok", items.get(position).getNo_dok());
                intent.putExtra("namadok", items.get(position).getNama_dok());
                intent.putExtra("deptbag", items.get(position).getDept() + " / " + items.get(position).getBagian());
                intent.putExtra("doctype", items.get(position).getDok_type() + " / " + items.get(position).getMaint_type());
                intent.putExtra("periode", items.get(position).getPeriodical_type() + " / " + items.get(position).getApproval_type());
                // Only the hour and minute are passed on, for example 2024-03-05T08:30:00 becomes
                // 08:30. The uppercase HH parses a 24-hour hour.
                String mulai = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", items.get(position).getDuration_start());
                intent.putExtra("jamstart", mulai);
                // Uses the same hour-and-minute conversion as the start time. Unlike the date on
                // the row, it is not wrapped in a try block.
                String stop = ApiContainer.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", items.get(position).getDuration_stop());
                intent.putExtra("jamstop", stop);
                intent.putExtra("listfoto", items.get(position).getUrl());
                try
                {
                    // If getAnybacklog() returns null, toString throws and the catch skips both
                    // backlog extras, so the activity still starts but without them.
                    intent.putExtra("anybacklog", items.get(position).getAnybacklog().toString());
                    intent.putExtra("backlog", items.get(position).getBacklog());
                }
                catch (Exception e)
                {

                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Counts the rows after filtering, not the full list.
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
                // Matching is a case-insensitive substring test. Both sides are lowercased, so a
                // query of dok matches a document number such as DOK-01.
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
                        // The two branches apply the same test: a record is kept when its document
                        // number, document name, date or department contains the query.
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
                // Runs on the main thread. It makes the result list the one the rows show, and
                // then redraws every row. With an empty query this is the full list item again.
                items = (ArrayList<ClsMaintex>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
