/*
 * Shows rows of the rv_sepele_my_job layout in a RecyclerView, in one of two modes picked by
 * forServer: ClsSepele records when it is 555, timesheet rows otherwise. Each mode keeps a full
 * list (x or item) and a displayed list (xs or items). Both start as the same list. getFilter's
 * filter matches the query against the full list and publishes the matches into the displayed
 * list. onBindViewHolder and getItemCount read only the displayed list. In ClsSepele mode a row
 * click opens Sepele with the record's fields; in timesheet mode it hands the row to
 * OnItemClickListener.
 */
package com.calnovik.general.mtbu.sepele.adapter;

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

import com.calnovik.general.mtbu.sepele.activity.Sepele;
import com.calnovik.general.mtbu.sepele.model.ClsSepele;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;
import java.util.List;

public class AdapterSepeleReviewJob extends RecyclerView.Adapter<AdapterSepeleReviewJob.ViewHolder> implements Filterable {
    /**
     * Displayed timesheet rows, replaced by each published filter result and read by
     * onBindViewHolder and getItemCount.
     */
    public List<tbl_times_my_timesheet> items;
    /**
     * Full timesheet list that the filter always searches, so clearing the query brings every row
     * back.
     */
    public List<tbl_times_my_timesheet> item;
    /**
     * Displayed ClsSepele rows, replaced by each published filter result.
     */
    public List<ClsSepele> xs;
    /**
     * Full ClsSepele list that the filter searches.
     */
    public List<ClsSepele> x;
    /**
     * Row view shared with bind(item, listener), which attaches its click handler to whatever view
     * this holds.
     */
    public View view;
    public Context context;
    // 555 switches the adapter to the ClsSepele lists
    public int forServer;
    public String tanggal;
    public int kode;

    public SharedPreferences pref;

    /**
     * Used only in timesheet mode; the ClsSepele constructor leaves it null.
     */
    public AdapterSepeleReviewJob.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(tbl_times_my_timesheet item);
    }

    /**
     * Timesheet mode: forServer keeps its default 0. items and item hold the caller's own list
     * until a filter publishes a new list into items.
     */
    public AdapterSepeleReviewJob(Context c, List<tbl_times_my_timesheet> hm, OnItemClickListener listener, int i) {
        items = hm;
        item = items;
        this.context = c;
        this.listener = listener;
        this.kode = i;
    }

    /**
     * Only forProduksi == 555 selects ClsSepele mode. With any other value the adapter reads
     * items, which this constructor leaves null, so getItemCount returns 0 and nothing is drawn.
     */
    public AdapterSepeleReviewJob(Context c, List<ClsSepele> clsSepeles, int i, int forProduksi) {
        xs = clsSepeles;
        x = xs;
        this.context = c;
        this.kode = i;
        this.forServer = forProduksi;
    }

    /**
     * Chooses the filter from forServer at call time and builds a new Filter on each call.
     */
    @Override
    public Filter getFilter() {
        if (forServer == 555) {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<ClsSepele> result;
                    // An empty query yields the full list, which restores every row.
                    if (charString.isEmpty()) {
                        // performFiltering only builds the result; publishResults assigns it to
                        // xs on the UI thread.
                        result = x;
                    } else {
                        // Case-insensitive substring match on activity. Example: query "Ins"
                        // becomes "ins", which "Inspection" contains once lowercased, so the row
                        // is kept.
                        List<ClsSepele> filteredList = new ArrayList<>();
                        for (ClsSepele mod : x) {
                            if (!TextUtils.isEmpty(mod.getActivity())) {
                                if (mod.getActivity().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(mod);
                                }
                            } else {
                                // Rows reach this branch only when activity is null or empty. Null
                                // is skipped, and an empty string contains no non-empty query, so
                                // such rows never match.
                                if (mod.getActivity() != null && (mod.getActivity().toLowerCase().contains(charString.toLowerCase()) || mod.getActivity().toLowerCase().contains(charString.toLowerCase()))) {
                                    filteredList.add(mod);
                                }
                            }
                        }
                        // A new list holds the matches, so x keeps the full data for later
                        // queries.
                        result = filteredList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    xs = (ArrayList<ClsSepele>) filterResults.values;
                    // Rebinds every row, since the new list can differ in length and order from
                    // the old one.
                    notifyDataSetChanged();
                }
            };
        } else {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    List<tbl_times_my_timesheet> result;
                    if (charString.isEmpty()) {
                        result = item;
                    } else {
                        List<tbl_times_my_timesheet> filteredList = new ArrayList<>();
                        for (tbl_times_my_timesheet mod : item) {
                            if (!TextUtils.isEmpty(mod.getProduksiKode())) {
                                if (mod.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(mod);
                                }
                            } else {
                                if (mod.getProduksiKode() != null && (mod.getProduksiKode().toLowerCase().contains(charString.toLowerCase()) || mod.getProduksiKode().toLowerCase().contains(charString.toLowerCase()))) {
                                    filteredList.add(mod);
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
                    items = (ArrayList<tbl_times_my_timesheet>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

    @Override
    public AdapterSepeleReviewJob.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Keeps the most recently inflated row in a field. bind(item, listener) attaches its click
        // handler to this view, which onBindViewHolder points at the holder being bound.
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_sepele_my_job, viewGroup, false);
        return new AdapterSepeleReviewJob.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterSepeleReviewJob.ViewHolder holder, int ii) {
        // Final copy of the position for the click handler. The handler reads xs when the row is
        // clicked, not when it is bound.
        final int pos = ii;
        if (forServer == 555) {
            // Status must be non-null. OPEN and REJECT show merah, WAITING shows kuning, and any
            // other value shows hijau. All three views are set each time because a recycled holder
            // may still show the previous row's indicator.
            if (xs.get(ii).getStatus().equals("OPEN")) {
                holder.merah.setVisibility(View.VISIBLE);
                holder.hijau.setVisibility(View.GONE);
                holder.kuning.setVisibility(View.GONE);
            } else if (xs.get(ii).getStatus().equals("WAITING")) {
                holder.merah.setVisibility(View.GONE);
                holder.hijau.setVisibility(View.GONE);
                holder.kuning.setVisibility(View.VISIBLE);
            } else if (xs.get(ii).getStatus().equals("REJECT")) {
                holder.merah.setVisibility(View.VISIBLE);
                holder.hijau.setVisibility(View.GONE);
                holder.kuning.setVisibility(View.GONE);
            } else {
                holder.merah.setVisibility(View.GONE);
                holder.hijau.setVisibility(View.VISIBLE);
                holder.kuning.setVisibility(View.GONE);
            }
            holder.txt_lokasi.setText(xs.get(ii).getLokasi());
            holder.txt_category.setText(xs.get(ii).getCatagory());
            holder.txt_activity.setText(xs.get(ii).getActivity());
            holder.txt_deskripsi.setText(xs.get(ii).getDeskripsi());
            // A tap on rv_master opens Sepele with tampil set to "review", along with the record's
            // category, pid, link, descriptions and activity.
            holder.rv_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Sepele.class);
                    i.putExtra("category", xs.get(pos).getCatagory());
                    i.putExtra("tampil", "review");
                    i.putExtra("pid", xs.get(pos).getPid());
                    i.putExtra("foto", xs.get(pos).getLink());
                    i.putExtra("deskripsi", xs.get(pos).getDeskripsi());
                    i.putExtra("closeddesc", xs.get(pos).getClosedesc());
                    i.putExtra("validasidesc", xs.get(pos).getValidasidesc());
                    i.putExtra("foto", xs.get(ii).getLink());
                    i.putExtra("activity", xs.get(pos).getActivity());
                    context.startActivity(i);
                }
            });
        }
        if (forServer == 555) {
            bind(xs.get(ii));
        } else {
            // Points the shared view at this holder's row. Without it the handler would land on
            // the last inflated row.
            view = holder.itemView;
            bind(items.get(ii), listener);
        }
    }

    public void bind(ClsSepele cls) {

    }

    /**
     * Registers on the shared view a click handler that passes this row's item to listener. In
     * timesheet mode the listener comes from the constructor.
     */
    public void bind(final tbl_times_my_timesheet item, final AdapterSepeleReviewJob.OnItemClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so a filter shrinks the count, and returns 0 while that list
        // is null.
        int x = 0;
        if (forServer == 555) {
            if (xs == null) {
                x = 0;
            } else {
                x = xs.size();
            }
            return x;
        } else {
            if (items == null) {
                x = 0;
            } else {
                x = items.size();
            }
            return x;
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so binding only sets text and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public TextView txt_unit, txt_lokasi, txt_category, txt_activity, txt_deskripsi, tv_status;
        public LinearLayout rv_master;
        public View hijau, merah, kuning;

        public ViewHolder(View view) {
            super(view);
            mcontext = itemView.getContext();

            txt_unit = view.findViewById(R.id.txt_unit);
            txt_lokasi = view.findViewById(R.id.txt_lokasi);
            txt_category = view.findViewById(R.id.txt_category);
            txt_activity = view.findViewById(R.id.txt_activity);
            txt_deskripsi = view.findViewById(R.id.txt_deskripsi);
            rv_master = view.findViewById(R.id.rv_master);
            hijau = view.findViewById(R.id.v_indicatorhijau);
            merah = view.findViewById(R.id.v_indicatormerah);
            kuning = view.findViewById(R.id.v_indicatorkuning);
            tv_status = view.findViewById(R.id.txt_status);
        }


    }


}
