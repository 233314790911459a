/*
 * Shows one of two kinds of rows, timesheet records or ClsAigis records, and the constructor used
 * decides which. The forServer value of 555 selects the ClsAigis mode, and any other value selects
 * timesheet rows. Each mode keeps a full list and a displayed list that start as the same object.
 * getFilter builds a Filter that scans the full list and replaces the displayed one. In ClsAigis
 * mode each row shows location, category, activity and description with a status marker, and a tap
 * opens AigisMyCreate for review. Timesheet rows only pass their taps to the OnItemClickListener.
 */
package com.calnovik.general.mtbu.aigis.adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.aigis.activity.AigisMyCreate;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class AdapterAigisReviewJob extends RecyclerView.Adapter<AdapterAigisReviewJob.ViewHolder> implements Filterable {

    public OnItemClickListener listener;
    public Context context;
    public SharedPreferences pref;
    /**
     * kode is stored by both constructors. forServer is the mode switch: 555 selects ClsAigis
     * rows, and anything else selects timesheet rows, including the default 0 left by the
     * timesheet constructor.
     */
    public int kode, forServer;
    /**
     * items is the timesheet list currently shown, replaced on each filter run; item keeps the
     * constructor's full list that every run scans, so an empty query brings all rows back.
     */
    public List<tbl_times_my_timesheet> items;
    public List<tbl_times_my_timesheet> item;
    /**
     * x and xs do the same for ClsAigis rows: x is the full list the filter scans, and xs is the
     * displayed subset read by getItemCount and onBindViewHolder.
     */
    public List<ClsAigis> x;
    public List<ClsAigis> xs;

    /**
     * onCreateViewHolder stores each newly inflated row here, and the timesheet branch of
     * onBindViewHolder repoints it at the bound holder just before bind reads it.
     */
    public View view;
    public String tanggal;

    public interface OnItemClickListener {
        void onItemClick(tbl_times_my_timesheet item);
    }

    /**
     * Sets the click on the adapter-wide view field, which onBindViewHolder points at the row
     * being bound.
     */
    public void bind(final tbl_times_my_timesheet item, final OnItemClickListener listener) {
        view.setOnClickListener(view -> listener.onItemClick(item));
    }

    /**
     * The body is empty, so ClsAigis rows get no OnItemClickListener callback; their taps are
     * handled only by the rv_master listener set in onBindViewHolder.
     */
    public void bind(final ClsAigis item) {

    }

    @Override
    public Filter getFilter() {
        // forServer == 555 filters the ClsAigis list, otherwise the timesheet list
        if (forServer == 555) {
            return new Filter() {

                @Override
                public FilterResults performFiltering(CharSequence charSequence) {

                    // A null constraint throws here, because toString is called without a check.
                    String query = charSequence.toString();
                    List<ClsAigis> filtered;

                    // An empty query publishes x itself rather than a copy, so xs becomes the very
                    // list object the constructor received.
                    if (query.isEmpty()) {
                        filtered = x;
                    }
                    else {

                        List<ClsAigis> positionListFiltered = new ArrayList<>();

                        for (ClsAigis mek : x) {

                            // A row with null or empty activity lands here and cannot match,
                            // because a non-empty query is never contained in an empty string.
                            // Otherwise the test is a lowercase substring match, so activity
                            // "Welding" matches query "weld".
                            if (TextUtils.isEmpty(mek.getActivity())) {

                                if (mek.getActivity() != null && mek.getActivity().toLowerCase().contains(query.toLowerCase()))
                                    positionListFiltered.add(mek);
                            } else {

                                if (mek.getActivity().toLowerCase().contains(query.toLowerCase()) || mek.getActivity().toLowerCase().contains(query.toLowerCase()))
                                    positionListFiltered.add(mek);
                            }
                        }

                        // The filtered list is kept local here, off the UI thread, and
                        // publishResults assigns it to xs.
                        filtered = positionListFiltered;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filtered;
                    return filterResults;

                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {

                    // The cast needs an ArrayList. Lists built by the loop always are one, but on
                    // an empty query this is the constructor's own list, which must then be an
                    // ArrayList or a ClassCastException follows.
                    xs = (ArrayList<ClsAigis>) filterResults.values;

                    notifyDataSetChanged();

                }
            };
        }
        else {
            return new Filter() {

                @Override
                public FilterResults performFiltering(CharSequence charSequence) {

                    String query = charSequence.toString();
                    List<tbl_times_my_timesheet> filtered;

                    if (query.isEmpty()) {
                        filtered = item;
                    } else {

                        List<tbl_times_my_timesheet> positionListFiltered = new ArrayList<>();

                        // Same rule as the ClsAigis filter, applied to the production code. Rows
                        // with a null or empty code drop out for any non-empty query, and query
                        // "ab" matches code "XAB1" regardless of case.
                        for (tbl_times_my_timesheet mek : item) {

                            if (TextUtils.isEmpty(mek.getProduksiKode())) {

                                if (mek.getProduksiKode() != null && mek.getProduksiKode().toLowerCase().contains(query.toLowerCase()))
                                    positionListFiltered.add(mek);
                            } else {

                                if (mek.getProduksiKode().toLowerCase().contains(query.toLowerCase()) || mek.getProduksiKode().toLowerCase().contains(query.toLowerCase()))
                                    positionListFiltered.add(mek);
                            }
                        }

                        filtered = positionListFiltered;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filtered;
                    return filterResults;

                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {

                    // The same ArrayList requirement applies here, to the list passed to the
                    // timesheet constructor.
                    items = (ArrayList<tbl_times_my_timesheet>) filterResults.values;

                    notifyDataSetChanged();

                }
            };
        }

    }

    @Override
    public int getItemCount() {
        // A missing list counts as zero rows. The ClsAigis constructor with forServer other than
        // 555 leaves items null, so nothing is shown; with 555 and four rows the count is 4.
        return forServer == 555 ? (xs != null ? xs.size() : 0) : (items != null ? items.size() : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (forServer == 555) {
            // A null status shows the red marker, and any non-null status, even an empty string,
            // shows the green one. Both visibilities are set each time because a recycled holder
            // may still show the other state.
            if (xs.get(position).getStatus() == null) {
                holder.hijau.setVisibility(View.GONE);
                holder.merah.setVisibility(View.VISIBLE);
            }
            else {
                holder.hijau.setVisibility(View.VISIBLE);
                holder.merah.setVisibility(View.GONE);
            }

            holder.txt_lokasi.setText(xs.get(position).getLokasi());
            holder.txt_category.setText(xs.get(position).getCatagory());
            holder.txt_activity.setText(xs.get(position).getActivity());
            holder.txt_deskripsi.setText(xs.get(position).getDeskripsi());
            // position is captured at bind time, and xs is read again when the row is tapped.
            // notifyDataSetChanged after each filter run rebinds the rows, which keeps the two in
            // step.
            holder.rv_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens AigisMyCreate with "tampil" set to "review", carrying the row's
                    // category, pid, photo link, description and closing description as extras.
                    Intent intent = new Intent(context, AigisMyCreate.class);
                    intent.putExtra("category",xs.get(position).getCatagory());
                    intent.putExtra("tampil", "review");
                    intent.putExtra("pid",xs.get(position).getPid());
                    intent.putExtra("foto",xs.get(position).getLink());
                    intent.putExtra("deskripsi",xs.get(position).getDeskripsi());
                    intent.putExtra("closeddesc",xs.get(position).getClosedesc());
                    context.startActivity(intent);
                }
            });
        }

        // In timesheet mode no text is set; the row only gets its click listener.
        if (forServer == 555)
            bind(xs.get(position));
        else {
            // This assignment must come before bind, because bind reads the view field instead of
            // taking the holder.
            view = holder.itemView;
            bind(items.get(position), listener);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each inflation overwrites the field; in timesheet mode onBindViewHolder replaces it
        // again before bind uses it.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_aigis_review_job, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Timesheet mode: forServer keeps its default 0, and items and item start as the same list.
     */
    public AdapterAigisReviewJob(Context context, List<tbl_times_my_timesheet> items, OnItemClickListener listener, int kode) {

        this.context = context;
        this.items = items;
        this.item = items;
        this.listener = listener;
        this.kode = kode;
    }

    /**
     * ClsAigis mode applies only when forServer is 555. xs and x start as the same list, and
     * listener stays null here.
     */
    public AdapterAigisReviewJob(Context context, List<ClsAigis> unfilteredAigis, int kode, int forServer) {

        this.context = context;
        this.xs = unfilteredAigis;
        this.x = unfilteredAigis;
        this.kode = kode;
        this.forServer = forServer;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView), so itemView is already set when its
         * context is read here.
         */
        public Context mcontext = itemView.getContext();

        public TextView txt_unit,txt_lokasi,txt_category,txt_activity,txt_deskripsi,tv_status;
        public LinearLayout rv_master;
        public View hijau, merah;

        /**
         * Looks up each row view once per holder, so binding does not repeat findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            txt_unit = itemView.findViewById(R.id.txt_unit);
            txt_lokasi = itemView.findViewById(R.id.txt_lokasi);
            txt_category = itemView.findViewById(R.id.txt_category);
            txt_activity = itemView.findViewById(R.id.txt_activity);
            txt_deskripsi = itemView.findViewById(R.id.txt_deskripsi);
            rv_master = itemView.findViewById(R.id.rv_master);
            hijau = itemView.findViewById(R.id.v_indicatorhijau);
            merah = itemView.findViewById(R.id.v_indicatormerah);
            tv_status = itemView.findViewById(R.id.txt_status);
        }
    }
}
