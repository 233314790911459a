/*
 * Shows work-order slowdown records as RecyclerView rows. Each row gets one indicator view and a
 * colored status badge, both chosen by keywords in the status description, plus the pos name, the
 * period and hour, and the slowdown rendered as a percentage. Tapping a row opens
 * WoiPerlambatanDataActivity with that record's fields and the adapter's jabatan and site as
 * extras. Filtering searches the full list kept in item and publishes a replacement for items,
 * which every bind and count then reads. ViewHolder caches the row views and the status text's
 * original colors so a recycled row can be restored.
 */
package com.calnovik.general.mtbu.woi.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.woi.activity.WoiPerlambatanDataActivity;
import com.calnovik.general.mtbu.woi.model.ClsWoiPerlambatan;
import com.calnovik.onepama.general.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterWoiListPerlambatan extends RecyclerView.Adapter<AdapterWoiListPerlambatan.ViewHolder> implements Filterable {
    public Context context;
    /**
     * The list currently displayed: getItemCount, onBindViewHolder and the click handler read it,
     * and publishResults replaces it with each filter result.
     */
    public List<ClsWoiPerlambatan> items;
    /**
     * Unfiltered source that every filter pass searches and that an empty query restores; both
     * constructors point it and items at the same list object.
     */
    public List<ClsWoiPerlambatan> item;
    public View view;
    public SimpleDateFormat dateFormat;
    public Date date_start = new Date();
    public Date skrg = new Date();
    public String jabatan;
    public String site;
    public SharedPreferences pref;
    /**
     * Only the five-argument constructor sets listener, jabatan and site; with the two-argument
     * constructor they stay null, and the detail screen then receives null jabatan and site
     * extras.
     */
    public OnItemClickListener listener;

    public AdapterWoiListPerlambatan(Context context, List<ClsWoiPerlambatan> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }

    public AdapterWoiListPerlambatan(Context context, List<ClsWoiPerlambatan> items, String jabatan
            , String site, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.jabatan = jabatan;
        this.listener = listener;
        this.site = site;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = ViewUtils.inflateLayout(parent, R.layout.rv_woi_perlambatan, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets the handler on the view field, which holds whichever row view onCreateViewHolder
     * inflated last, not on a given holder's view; the handler passes data to listener, so
     * listener must be non-null by the time that view is tapped.
     */
    public void bind(final ClsWoiPerlambatan data, final OnItemClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data);
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Keywords are tested in a fixed order and the first match wins: a description containing
        // both "const" and "repair" shows only biru. Every branch sets all five views because a
        // recycled holder may still show its previous row's indicator, and no match hides all
        // five. A null description throws here, so each record needs one.
        if(items.get(position).getDecel_status_desc().toLowerCase().contains("const")){
            holder.biru.setVisibility(View.VISIBLE);
            holder.merah.setVisibility(View.GONE);
            holder.hijau.setVisibility(View.GONE);
            holder.orange.setVisibility(View.GONE);
            holder.ungu.setVisibility(View.GONE);
        } else if(items.get(position).getDecel_status_desc().toLowerCase().contains("repair")){
            holder.biru.setVisibility(View.GONE);
            holder.merah.setVisibility(View.VISIBLE);
            holder.hijau.setVisibility(View.GONE);
            holder.orange.setVisibility(View.GONE);
            holder.ungu.setVisibility(View.GONE);
        } else if(items.get(position).getDecel_status_desc().toLowerCase().contains("mainten")){
            holder.biru.setVisibility(View.GONE);
            holder.merah.setVisibility(View.GONE);
            holder.hijau.setVisibility(View.GONE);
            holder.orange.setVisibility(View.VISIBLE);
            holder.ungu.setVisibility(View.GONE);
        } else if(items.get(position).getDecel_status_desc().toLowerCase().contains("regrad")){
            holder.biru.setVisibility(View.GONE);
            holder.merah.setVisibility(View.GONE);
            holder.hijau.setVisibility(View.GONE);
            holder.orange.setVisibility(View.GONE);
            holder.ungu.setVisibility(View.VISIBLE);
        }else if(items.get(position).getDecel_status_desc().toLowerCase().contains("general")){
            holder.biru.setVisibility(View.GONE);
            holder.merah.setVisibility(View.GONE);
            holder.hijau.setVisibility(View.VISIBLE);
            holder.orange.setVisibility(View.GONE);
            holder.ungu.setVisibility(View.GONE);
        }else {
            holder.biru.setVisibility(View.GONE);
            holder.merah.setVisibility(View.GONE);
            holder.hijau.setVisibility(View.GONE);
            holder.orange.setVisibility(View.GONE);
            holder.ungu.setVisibility(View.GONE);
        }

        new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());

        holder.tv_status.setText(items.get(position).getDecel_status_desc());
        // An empty status hides the whole badge. Otherwise the background again comes from the
        // first matching keyword, so "open" wins over "excep", "follow" and "wo created". For
        // example "WO Created" lowercases to "wo created" and gets a #0194F3 background with white
        // text, and text matching no keyword falls to #663300.
        if (ViewUtils.textEquals(holder.tv_status, "")) {
            holder.lnr_status.setVisibility(View.GONE);
        } else {
            holder.lnr_status.setVisibility(View.VISIBLE);

            // The text colour is reset to the layout default first; only the "follow" and
            // "wo created" branches override it.
            holder.tv_status.setTextColor(holder.defaultStatusColors);
            if (items.get(position).getDecel_status_desc().toLowerCase().toString().contains("open")) {
                holder.lnr_status.setBackgroundColor(Color.parseColor("#FF0000"));
            } else if (items.get(position).getDecel_status_desc().toLowerCase().toString().contains("excep")) {
                holder.lnr_status.setBackgroundColor(Color.parseColor("#7030A0"));
            } else if (items.get(position).getDecel_status_desc().toLowerCase().toString().contains("follow")) {
                holder.tv_status.setTextColor(Color.parseColor("#000000"));
                holder.lnr_status.setBackgroundColor(Color.parseColor("#FFFF00"));
            }else if (items.get(position).getDecel_status_desc().toLowerCase().toString().contains("wo created")) {
                holder.tv_status.setTextColor(Color.parseColor("#FFFFFF"));
                holder.lnr_status.setBackgroundColor(Color.parseColor("#0194F3"));
            }
             else {
                holder.lnr_status.setBackgroundColor(Color.parseColor("#663300"));
            }
        }

        holder.txt_jalan.setText(items.get(position).getPos_name());

        holder.txt_periode.setText(ViewUtils.newBuilder("Hive Periode : ")
                .append(items.get(position).getHiveperiod()).append(" | Jam : ")
                .append(items.get(position).getJam()).toString());

        // Treats the stored value as a fraction: 0.1234 becomes 12.34. The "##.##" pattern keeps
        // at most two decimals and drops trailing zeros, so 0.5 shows "50%"; it never cuts integer
        // digits, so 1.5 shows "150%".
        Double perlambatan = Double.valueOf(items.get(position).getPercent_perlambatan().doubleValue()) * 100;

        DecimalFormat formatResult = new DecimalFormat("##.##");
        String display = formatResult.format(perlambatan);
        holder.txt_percent.setText(ViewUtils.newBuilder("Perlambatan : ").append(display).append("%").toString());

        // Rebuilt on every bind. When tapped, it reads items at the position captured at bind time
        // and starts the detail activity directly from context, so that context must be able to
        // start activities, such as an Activity. pos_name is sent twice, under "jalan" and
        // "pos_name".
        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent = new Intent(context, WoiPerlambatanDataActivity.class);
                intent.putExtra("jabatan", jabatan);
                intent.putExtra("pid", items.get(position).getPid());
                intent.putExtra("jalan", items.get(position).getPos_name());
                intent.putExtra("decel_status", items.get(position).getDecel_status().toString());
                intent.putExtra("mish_remarks", items.get(position).getMish_remarks());
                intent.putExtra("pos_name", items.get(position).getPos_name());
                intent.putExtra("site", site);
                // A null wo_class is sent as an empty string, so the receiver always gets a
                // String. decel_status has no such guard, and its toString call needs a non-null
                // value.
                if (items.get(position).getWoclass() == null) {
                    intent.putExtra("wo_class", "");
                } else {
                    intent.putExtra("wo_class", items.get(position).getWoclass().toString());
                }

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so after filtering it is the number of matching rows.
        return items.size();
    }

    /**
     * An empty query restores the full list. Otherwise rows are kept when their status description
     * or, when present, their pos_name contains the query, ignoring case.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsWoiPerlambatan> result;
                if (charString.isEmpty()) {
                    result = item;
                } else {
                    List<ClsWoiPerlambatan> filteredList = new ArrayList<>();
                    for (ClsWoiPerlambatan comp : item) {
                        // Rows with a null or empty pos_name are tested on the status description
                        // alone, which keeps toLowerCase from being called on a null pos_name.
                        if (TextUtils.isEmpty(comp.getPos_name())) {
                            if (comp.getDecel_status_desc().toLowerCase().contains(charString.toLowerCase())
                                    || comp.getDecel_status_desc().toLowerCase().contains(charString.toLowerCase())
                                    ) {
                                filteredList.add(comp);
                            }
                        } else if (comp.getDecel_status_desc().toLowerCase().contains(charString.toLowerCase())
                                || comp.getPos_name().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(comp);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // The result is only built in the worker thread; publishResults assigns it to
                // "items" on the main thread before notifying.
                filterResults.values = result;

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                items = (ArrayList<ClsWoiPerlambatan>) filterResults.values;
                // Rebinds every visible row against the newly published list.
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClick(ClsWoiPerlambatan item);
    }

    /**
     * Looks up each row view once, at creation, so binding never searches the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lnr_master;
        public TextView tv_status, txt_jalan, txt_periode, txt_percent;
        public RelativeLayout lnr_status;
        public Context mcontext;
        public View merah,hijau, biru,ungu,orange;
        public ColorStateList defaultStatusColors;

        public ViewHolder(View v) {
            super(v);
            mcontext = itemView.getContext();

            lnr_master = v.findViewById(R.id.lnr_master);
            lnr_status = v.findViewById(R.id.lnr_status);

            //indicator
            merah = v.findViewById(R.id.v_indicator_merah);
            hijau = v.findViewById(R.id.v_indicator_hijau);
            biru = v.findViewById(R.id.v_indicator_biru);
            ungu = v.findViewById(R.id.v_indicator_ungu);
            orange = v.findViewById(R.id.v_indicator_orange);

            tv_status = v.findViewById(R.id.tv_status);
            // Read right after lookup, before any bind recolors the text, so it keeps the layout's
            // own colors for the reset in onBindViewHolder.
            defaultStatusColors = tv_status.getTextColors();
            txt_jalan = v.findViewById(R.id.txt_jalan);
            txt_periode = v.findViewById(R.id.txt_periode);
            txt_percent = v.findViewById(R.id.txt_percent);
        }
    }
}
