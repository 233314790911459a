/*
 * Lists rows in a RecyclerView in one of two modes, chosen by which constructor is used: timesheet
 * records, or maintenance entries when forServer is 555. Each mode keeps a pair of list fields. A
 * full list (item or x) is what the filter searches, and a shown list (items or xs) is what
 * binding and getItemCount read and what publishResults replaces. In maintenance mode a row shows
 * its location, category, activity and description plus a status indicator, and tapping the row
 * container opens the Maintenance screen. In timesheet mode a tap on the row passes its record to
 * the OnItemClickListener, and filtering in both modes is a case-insensitive substring match on
 * activity or produksi code.
 */
package com.calnovik.general.mtbu.maintenance.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.maintenance.ClsMaintenance;
import com.calnovik.general.mtbu.maintenance.activity.Maintenance;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;
import java.util.List;

public class AdapterAigisReviewJob  extends RecyclerView.Adapter<AdapterAigisReviewJob.ViewHolder> implements Filterable
{
    public Context context;
    public OnItemClickListener listener;
    /**
     * Shown timesheet rows; this starts as the same list object as item and is swapped for each
     * filtered result.
     */
    public List<tbl_times_my_timesheet> items;
    /**
     * Full timesheet list that every timesheet filter pass searches, so narrowing never compounds
     * across queries.
     */
    public List<tbl_times_my_timesheet> item;
    public List<ClsMaintenance> xs;
    /**
     * Full maintenance list that the maintenance filter searches; xs is its shown counterpart.
     */
    public List<ClsMaintenance> x;
    public View view;
    public String tanggal;
    public int kode;
    // 555 switches the adapter to the maintenance list (xs / x)
    public int forServer;

    /**
     * Timesheet mode: forServer keeps its default 0, so each forServer == 555 check takes the
     * timesheet branch and xs and x stay null.
     */
    public AdapterAigisReviewJob(Context context, List<tbl_times_my_timesheet> items, OnItemClickListener listener, int kode) {
        this.context = context;
        this.items   = items;
        this.item    = items;
        this.listener = listener;
        this.kode = kode;
    }

    /**
     * Maintenance mode holds only when forServer is 555. Listener and the timesheet lists stay
     * null here, so any other forServer value sends getItemCount to the null-items branch and it
     * reports 0 rows.
     */
    public AdapterAigisReviewJob(Context context, List<ClsMaintenance> maintenance, int kode, int forServer) {
        this.context = context;
        this.xs = maintenance;
        this.x = maintenance;
        this.kode = kode;
        this.forServer = forServer;

    }

    @NonNull
    @Override
    public AdapterAigisReviewJob.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The last inflated row is kept in view; onBindViewHolder points it at the row being
        // bound before bind() attaches its click listener to that field.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_aigis_review_job, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterAigisReviewJob.ViewHolder holder, final int position) {
        if (forServer == 555) {
            // A null status shows the merah view and hides hijau, while any non-null status, even
            // an empty string, shows hijau. Both visibilities are set in each branch because
            // recycled holders keep the previous row's state.
            if (xs.get(position).getStatus() == null) {
                holder.merah.setVisibility(View.VISIBLE);
                holder.hijau.setVisibility(View.GONE);
            } else {
                holder.merah.setVisibility(View.GONE);
                holder.hijau.setVisibility(View.VISIBLE);
            }
            holder.txt_lokasi.setText(xs.get(position).getLokasi());
            holder.txt_category.setText(xs.get(position).getCatagory());
            holder.txt_activity.setText(xs.get(position).getActivity());
            holder.txt_deskripsi.setText(xs.get(position).getDeskripsi());

            // The listener goes on the rv_master layout, not the row root, and it reads xs at tap
            // time using the position fixed at bind.
            holder.rv_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Maintenance.class);
                    // The extras carry the entry's category, pid, link under the key foto,
                    // description and closedesc, plus a fixed tampil value of review.
                    intent.putExtra("category", xs.get(position).getCatagory());
                    intent.putExtra("tampil", "review");
                    intent.putExtra("pid", xs.get(position).getPid());
                    intent.putExtra("foto", xs.get(position).getLink());
                    intent.putExtra("deskripsi", xs.get(position).getDeskripsi());
                    intent.putExtra("closeddesc", xs.get(position).getClosedesc());
                    context.startActivity(intent);
                }
            });
        }
        if (forServer == 555) {
            bind(xs.get(position));
        } else {
            // Without this assignment the listener would land on the most recently inflated row,
            // which is not this holder's row once rows are recycled.
            view = holder.itemView;
            bind(items.get(position), listener);
        }
    }

    public void bind(final ClsMaintenance maintenance) {
    }

    /**
     * Sets the click on the shared view field, which onBindViewHolder points at the row being
     * bound for this item.
     */
    public void bind(final tbl_times_my_timesheet items, final OnItemClickListener clickListener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is captured at bind time, so a tap reports the item this row last
                // displayed.
                clickListener.onItemClick(items);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (forServer == 555) {
            // A null list counts as zero rows rather than throwing.
            return (xs == null) ? 0 : xs.size();
        } else {
            return (items == null) ? 0 : items.size();
        }
    }

    @Override
    public Filter getFilter() {
        // The mode is read each time a filter is requested, and each filter instance searches only
        // its own mode's full list.
        if (forServer == 555) {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    String search = charSequence.toString();
                    List<ClsMaintenance> shown;
                    if (search.isEmpty()) {
                        // An empty query shows x itself, not a copy, so xs and x become the same
                        // object again.
                        shown = x;
                    } else {
                        List<ClsMaintenance> filteredList = new ArrayList<>();
                        for (ClsMaintenance maintenance : x) {
                            // The empty-activity branch skips a null activity; non-empty values
                            // take the else branch.
                            if (TextUtils.isEmpty(maintenance.getActivity()))
                            {
                                if (maintenance.getActivity() != null && maintenance.getActivity().toLowerCase()
                                        .contains(search.toLowerCase())) {
                                    filteredList.add(maintenance);
                                }
                            }
                            else
                            {
                                // Example: the search Pump against the activity Check pump seal
                                // lowercases both to pump and check pump seal, so the entry is
                                // kept.
                                if (maintenance.getActivity().toLowerCase()
                                        .contains(search.toLowerCase()) ||
                                        maintenance.getActivity().toLowerCase()
                                                .contains(search.toLowerCase())) {
                                    filteredList.add(maintenance);
                                }
                            }
                        }
                        // xs is replaced only in publishResults, on the main thread.
                        shown = filteredList;
                    }
                    FilterResults results = new FilterResults();
                    results.values = shown;
                    return results;
                }
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void publishResults(CharSequence sequence, FilterResults filterResults) {
                    // From here on, rows bind against the new xs and getItemCount reports its
                    // size.
                    xs = (ArrayList<ClsMaintenance>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        } else {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    String search = charSequence.toString();
                    List<tbl_times_my_timesheet> shown;
                    if (search.isEmpty()) {
                        // An empty query restores the full item list as the shown list.
                        shown = item;
                    } else {
                        List<tbl_times_my_timesheet> filteredList = new ArrayList<>();
                        for (tbl_times_my_timesheet wo : item) {
                            // As in the maintenance filter, a null produksi code is skipped.
                            if (TextUtils.isEmpty(wo.getProduksiKode())) {
                                if (wo.getProduksiKode() != null && wo.getProduksiKode().toLowerCase().contains(search.toLowerCase())) {
                                    filteredList.add(wo);
                                }
                            } else {
                                // Example: the search ab against the produksi code XAB-12 compares
                                // ab with xab-12 and keeps the record.
                                if (wo.getProduksiKode().toLowerCase().contains(search.toLowerCase())
                                        || wo.getProduksiKode().toLowerCase().contains(search.toLowerCase())) {
                                    filteredList.add(wo);
                                }
                            }
                        }
                        shown = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = shown;
                    return filterResults;
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Swapping items and then calling notifyDataSetChanged makes getItemCount and
                    // onBindViewHolder use the filtered records.
                    items = (ArrayList<tbl_times_my_timesheet>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }
    /**
     * Receives the timesheet record of a tapped row in timesheet mode.
     */
    public interface OnItemClickListener {
        void onItemClick(tbl_times_my_timesheet items);
    }

    /**
     * Looks up the row's views once per inflated layout so that binding reuses them when the row
     * is recycled.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public TextView txt_unit;
        public TextView txt_lokasi;
        public TextView txt_category;
        public TextView txt_activity;
        public TextView txt_deskripsi;
        public View merah,hijau;
        public TextView tv_status;

        public LinearLayout rv_master;

        /**
         * Each field is found by id in rv_aigis_review_job; an id absent from that layout leaves
         * its field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            mcontext     = itemView.getContext();
            txt_unit     = itemView.findViewById(R.id.txt_unit);
            txt_lokasi     = itemView.findViewById(R.id.txt_lokasi);
            txt_category     = itemView.findViewById(R.id.txt_category);
            txt_activity     = itemView.findViewById(R.id.txt_activity);
            txt_deskripsi     = itemView.findViewById(R.id.txt_deskripsi);
            rv_master     = itemView.findViewById(R.id.rv_master);
            hijau = itemView.findViewById(R.id.v_indicatorhijau);
            merah = itemView.findViewById(R.id.v_indicatormerah);
            tv_status = itemView.findViewById(R.id.txt_status);
        }

    }
    public SharedPreferences pref;
}
