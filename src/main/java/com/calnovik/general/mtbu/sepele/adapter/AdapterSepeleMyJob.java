/*
 * Runs in one of two modes, chosen by the constructor. In the first mode it lists
 * tbl_times_my_timesheet rows and reports taps to a listener. In the second mode, when forServer
 * is 555, it lists ClsSepele rows, shows one of three status indicators per row, and starts the
 * Sepele activity with that row's values as extras when a row is tapped. Each mode keeps a full
 * list (item or x) and a shown list (items or xs); filtering always reads the full list and
 * replaces the shown one. getItemCount, getFilter and onBindViewHolder each test forServer == 555,
 * so they all work on the same pair of lists. In the timesheet mode, binding only attaches the
 * click handler and writes no text into the row.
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

public class AdapterSepeleMyJob extends RecyclerView.Adapter<AdapterSepeleMyJob.ViewHolder> implements Filterable {
    /**
     * List currently shown in timesheet mode; publishResults replaces it.
     */
    public List<tbl_times_my_timesheet> items;
    /**
     * Full timesheet list that the filter searches. It starts as the same reference as items.
     */
    public List<tbl_times_my_timesheet> item;
    public OnItemClickListener listener;
    public View view;
    public Context context;
    public SharedPreferences pref;
    public String tanggal;

    // 555 selects the ClsSepele list (xs) instead of the timesheet list (items)
    public int forServer;
    /**
     * xs is the ClsSepele list currently shown and x is the full one. Both start as the same
     * reference.
     */
    public List<ClsSepele> xs, x;
    public int kode;

    /**
     * forServer stays 0, so every branch takes the timesheet path.
     */
    public AdapterSepeleMyJob(Context context, List<tbl_times_my_timesheet> items, OnItemClickListener listener, int kode) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.listener = listener;
        this.kode = kode;

    }

    /**
     * listener stays null here. Only a forServer of 555 selects xs; any other value leaves items
     * null, so getItemCount returns 0.
     */
    public AdapterSepeleMyJob(Context context, List<ClsSepele> xs, int kode, int forServer) {
        this.context = context;
        this.xs = xs;
        this.x = xs;
        this.kode = kode;
        this.forServer = forServer;

    }

    /**
     * Attaches the click handler to the view field, which onBindViewHolder sets to the row's own
     * view just before this call.
     */
    public void bind(final tbl_times_my_timesheet item, final OnItemClickListener listener) {
        // Relies on onBindViewHolder having just pointed view at the row being bound.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    public void bind(final ClsSepele item) {
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        if (forServer == 555){
            if(xs==null){return 0;}
            return xs.size();
        } else {
            if(items==null){return 0;}
            return items.size();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(tbl_times_my_timesheet item);
    }

    @Override
    public Filter getFilter() {
       // The mode is read when getFilter is called, so the returned Filter stays tied to that
       // mode's lists.
       if (forServer==555){
           return new Filter() {

               @Override
               public FilterResults performFiltering(CharSequence charSequence){
                   String query = charSequence.toString();
                   List<ClsSepele> result;

                   // An empty query restores the full list x itself.
                   if (query.isEmpty()){
                       result = x;
                   }else{
                       ArrayList<ClsSepele> filter = new ArrayList<>();
                       for (ClsSepele b :  x){
                           // TextUtils.isEmpty is true for both null and "". A null or empty
                           // getActivity value never matches a non-empty query.
                           if(TextUtils.isEmpty(b.getActivity())){
                               if(b.getActivity() != null && b.getActivity().toLowerCase().contains(query.toLowerCase())){
                                   filter.add(b);
                               }
                           } else {
                               // Case-insensitive substring match on getActivity. For example,
                               // query "pump" matches "Check Pump".
                               if(b.getActivity().toLowerCase().contains(query.toLowerCase()) || b.getActivity().toLowerCase().contains(query.toLowerCase())){
                                   filter.add(b);
                               }
                           }

                       }
                       result = filter;
                   }
                   // performFiltering runs off the main thread; xs is only reassigned in
                   // publishResults.
                   FilterResults filterResults = new FilterResults();
                   filterResults.values = result;
                   return filterResults;
               }

               @Override
               public void publishResults(CharSequence charSequence, FilterResults filterResults){
                   xs = (ArrayList<ClsSepele>) filterResults.values;
                   notifyDataSetChanged();
               }
           };
       }else {
           return new Filter() {

               @Override
               public FilterResults performFiltering(CharSequence charSequence) {
                   String query = charSequence.toString();
                   List<tbl_times_my_timesheet> result;

                   // Same rule as the ClsSepele filter, applied to getProduksiKode.
                   if (query.isEmpty()) {
                       result = item;
                   } else {
                       ArrayList<tbl_times_my_timesheet> filter = new ArrayList<>();
                       for (tbl_times_my_timesheet b : item) {
                           if (TextUtils.isEmpty(b.getProduksiKode())) {
                               if (b.getProduksiKode() != null && b.getProduksiKode().toLowerCase().contains(query.toLowerCase())) {
                                   filter.add(b);
                               }
                           } else {
                               if (b.getProduksiKode().toLowerCase().contains(query.toLowerCase()) || b.getProduksiKode().toLowerCase().contains(query.toLowerCase())) {
                                   filter.add(b);
                               }
                           }

                       }
                       result = filter;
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
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        if (forServer == 555){
            // "OPEN" shows merah, "WAITING" shows kuning, and any other status shows hijau. Each
            // branch sets all three indicators, so exactly one is visible and a recycled row drops
            // its previous state. The comparison is case-sensitive.
            if (xs.get(i).getStatus().equals("OPEN")) {
                viewHolder.merah.setVisibility(View.VISIBLE);
                viewHolder.hijau.setVisibility(View.GONE);
                viewHolder.kuning.setVisibility(View.GONE);
            } else if(xs.get(i).getStatus().equals("WAITING")){
                viewHolder.merah.setVisibility(View.GONE);
                viewHolder.hijau.setVisibility(View.GONE);
                viewHolder.kuning.setVisibility(View.VISIBLE);
            } else {
                viewHolder.merah.setVisibility(View.GONE);
                viewHolder.hijau.setVisibility(View.VISIBLE);
                viewHolder.kuning.setVisibility(View.GONE);
            }
            // Only four text fields are filled; txt_unit and tv_status keep whatever the layout or
            // an earlier binding left in them.
            viewHolder.txt_lokasi.setText(xs.get(i).getLokasi());
            viewHolder.txt_category.setText(xs.get(i).getCatagory());
            viewHolder.txt_activity.setText(xs.get(i).getActivity());
            viewHolder.txt_deskripsi.setText(xs.get(i).getDeskripsi());

            // The handler goes on rv_master, not itemView. It reads xs at tap time through the
            // bound position i, so it uses whatever row occupies i in xs at that moment.
            viewHolder.rv_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent (context, Sepele.class);
                    intent.putExtra("category",xs.get(i).getCatagory());
                    intent.putExtra("deskripsi",xs.get(i).getDeskripsi());
                    intent.putExtra("activity",xs.get(i).getActivity());
                    intent.putExtra("pid",xs.get(i).getPid());
                    intent.putExtra("foto",xs.get(i).getLink());
                    // This adapter sends "myjob" as the "tampil" extra. AdapterSepeleMyJobDua
                    // sends "myjobdua" and adds "closeddesc".
                    intent.putExtra("tampil","myjob");
                    context.startActivity(intent);
                }
            });
        }

      // The mode is checked a second time to decide how the click handler is attached. The
      // timesheet branch points view at this holder's itemView first, because bind writes the
      // handler through that field.
      if (forServer == 555){
          bind(xs.get(i));
      } else {
          view = viewHolder.itemView;
          bind(items.get(i), listener);
      }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Keeps the inflated view in the view field; onBindViewHolder points it at the bound row
        // before bind(tbl_times_my_timesheet, ...) reads it.
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_sepele_my_job, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Caches every view of rv_sepele_my_job. AdapterSepeleMyJobDua uses the same layout and ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public TextView txt_unit, txt_lokasi, txt_category, txt_activity, txt_deskripsi;
        public LinearLayout rv_master;
        public View merah, hijau, kuning;
        public TextView tv_status;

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
