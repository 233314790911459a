/*
 * Shows tbl_occhd rows as cards, each with its period split into day, month and year, operator and
 * speed details, a status badge and a sync icon. The adapter keeps two list fields: allOcchds is
 * the full data and visibleOcchds is what is shown. onBindViewHolder and getItemCount read only
 * visibleOcchds. getFilter hands out an OcchdFilter: performFiltering builds a matching subset of
 * allOcchds and publishResults swaps it into visibleOcchds and redraws. OcchdHolder looks up each
 * card's child views once, so binding only sets text, colours and images.
 */
package app.occ.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.calnovik.onepama.table.occ.tbl_operator;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for tbl_occhd rows with a status badge, sync icon and a text filter over
 * several columns.
 */
public class OcchdAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Needed when binding, to resolve the badge text colours.
     */
    public Context context;
    public List<tbl_operator> operators;

    /**
     * Every filter pass searches this list and the filter never replaces it, so clearing the query
     * can always bring every row back.
     */
    public List<tbl_occhd> allOcchds;
    /**
     * Positions given to onBindViewHolder and to the click listener index this list, not
     * allOcchds.
     */
    public List<tbl_occhd> visibleOcchds;

    /**
     * The list is kept by reference, not copied.
     */
    public OcchdAdapter(Context context, List<tbl_occhd> list) {
        this.context = context;
        // Both fields start as the same list object; filtering only replaces visibleOcchds.
        this.visibleOcchds = list;
        this.allOcchds = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.occ.R.layout.rv_occhd, parent, false);

        // The holder finds its child views once, so later binds of a reused view skip the lookups.
        return new OcchdHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Holders are reused, so every view set below must be set on every bind, or a row would
        // keep the previous row's values.
        OcchdHolder occhdHolder = (OcchdHolder) holder;

        // Hiveperiod is parsed as yyyyMMdd and split into day, short month and year, e.g.
        // "20240315" gives "15", "Mar", "2024".
        occhdHolder.dayText.setText(DateFormatter.reformatDate("yyyyMMdd", "dd", visibleOcchds.get(position).getHiveperiod()));
        occhdHolder.monthText.setText(DateFormatter.reformatDate("yyyyMMdd", "MMM", visibleOcchds.get(position).getHiveperiod()));
        occhdHolder.yearText.setText(DateFormatter.reformatDate("yyyyMMdd", "yyyy", visibleOcchds.get(position).getHiveperiod()));

        occhdHolder.nameText.setText(visibleOcchds.get(position).getOperatorname());
        occhdHolder.infoText.setText(visibleOcchds.get(position).getOprnrp());
        // String.valueOf turns the numeric speed into text before it is appended after the label.
        occhdHolder.travelSpeedText.setText(ViewUtils.newBuilder("Travel Speed : ").append(String.valueOf(visibleOcchds.get(position).getTravelspeed())).toString());
        occhdHolder.optimumSpeedText.setText(ViewUtils.newBuilder("Optimum Speed : ").append(String.valueOf(visibleOcchds.get(position).getSpeed_optimum())).toString());
        // TextUtils.isEmpty is true for both null and "", so a missing pos name shows "Pos Name :
        // -" rather than a trailing "null".
        occhdHolder.posNameText.setText(TextUtils.isEmpty(visibleOcchds.get(position).getPos_name()) ? "Pos Name : -" : ViewUtils.newBuilder("Pos Name : ").append(visibleOcchds.get(position).getPos_name()).toString());
        occhdHolder.locationText.setText(TextUtils.isEmpty(visibleOcchds.get(position).getLocation()) ? "Location : -" : ViewUtils.newBuilder("Location : ").append(visibleOcchds.get(position).getLocation()).toString());

        // Empty cnunit or loader values show " - " so the cell is never blank.
        occhdHolder.dateText.setText(TextUtils.isEmpty(visibleOcchds.get(position).getCnunit()) ? " - " : visibleOcchds.get(position).getCnunit());
        occhdHolder.exText.setText(!TextUtils.isEmpty(visibleOcchds.get(position).getLoader()) ? visibleOcchds.get(position).getLoader() : " - ");

        // Status badge: done, on leave (cuti) or not yet done
        if (!TextUtils.isEmpty(visibleOcchds.get(position).getPicnrp()) && (visibleOcchds.get(position).getTaskstatus() == 2) && visibleOcchds.get(position).getStatuscuti() != 1) {
            occhdHolder.statusText.setText("Done");
            ViewUtils.setTextViewColor(context, R.color.hijau, occhdHolder.statusText);
            occhdHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_hijau);
        } else if ((visibleOcchds.get(position).getStatuscuti() == 1)) {
            occhdHolder.statusText.setText("Cuti");
            ViewUtils.setTextViewColor(context, R.color.kuning, occhdHolder.statusText);
            occhdHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_kuning);
        } else {
            occhdHolder.statusText.setText("Not Yet");
            ViewUtils.setTextViewColor(context, R.color.merah, occhdHolder.statusText);
            occhdHolder.statusLayout.setBackgroundResource(R.drawable.bg_status_merah);
        }

        // Only issubmitted 2 shows the upload icon; any other value shows the done icon.
        if (visibleOcchds.get(position).getIssubmitted() == 2) {
            occhdHolder.syncIcon.setImageResource(R.drawable.ic_cloud_upload2);
        } else {
            occhdHolder.syncIcon.setImageResource(R.drawable.ic_cloud_done2);
        }
        // The listener keeps this bind-time position and reads visibleOcchds, so it follows the
        // filtered list.
        occhdHolder.cardView.setOnClickListener(new OcchdOpenListener(this, position));

    }

    @Override
    public int getItemCount() {
        // After filtering this is the size of the filtered list.
        return visibleOcchds.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a fresh filter bound to this adapter.
        return new OcchdFilter(this);
    }

    public class OcchdFilter extends Filter {

        /**
         * Kept explicitly, although the inner class could also reach the outer adapter.
         */
        public final OcchdAdapter adapter;

        public OcchdFilter(OcchdAdapter adapter) {
            super();
            this.adapter = adapter;
        }


        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            // An empty query restores allOcchds; a null query would throw.
            String ch = charSequence.toString();

            List<tbl_occhd> result;
            if (ch.isEmpty()) {
                // The same list object as allOcchds is returned, not a copy, so both fields point
                // at one list again after publishing.
                result = adapter.allOcchds;
            } else {
                List<tbl_occhd> lisResult = new ArrayList<>();

                // Matches are added in allOcchds order, so filtering never reorders rows. Period,
                // name and NRP are read without a null check, so rows must have them set.
                for (tbl_occhd row : adapter.allOcchds) {
                    // A row matches if any of period, name, NRP, travel speed, location, cnunit or
                    // loader contains the query, ignoring case. A null location, cnunit or loader
                    // does not match, as onBindViewHolder allows them to be empty.
                    if (row.getHiveperiod().toLowerCase().contains(ch.toLowerCase()) || row.getOperatorname().toLowerCase().contains(ch.toLowerCase())
                            || row.getOprnrp().toLowerCase().contains(ch.toLowerCase()) || String.valueOf(row.getTravelspeed()).toLowerCase().contains(ch.toLowerCase()) ||
                            (row.getLocation() != null && row.getLocation().toLowerCase().contains(ch.toLowerCase())) || (row.getCnunit() != null && row.getCnunit().toLowerCase().contains(ch.toLowerCase())) ||
                            (row.getLoader() != null && row.getLoader().toLowerCase().contains(ch.toLowerCase()))) {
                        lisResult.add(row);
                    }
                }

                // A query matching nothing gives an empty list, so the RecyclerView shows no rows.
                result = lisResult;
            }

            // Android runs performFiltering on a worker thread, which is why it only reads
            // allOcchds and builds a new list instead of touching visibleOcchds.
            FilterResults filterResults = new FilterResults();

            // values holds the result list; publishResults moves it into visibleOcchds.
            filterResults.values = result;

            return filterResults;
        }

        /**
         * Android runs publishResults on the UI thread, where changing the shown list and
         * notifying the RecyclerView belongs.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // On an empty query this casts allOcchds, so it depends on the constructor list being
            // an ArrayList.
            adapter.visibleOcchds = (ArrayList<tbl_occhd>) filterResults.values;

            // The new list can differ from the old one in any way, so every row is rebound rather
            // than tracking single changes.
            adapter.notifyDataSetChanged();
        }
    }

    public class OcchdHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public LinearLayout statusLayout;
        /**
         * Each field is filled once in the constructor and rewritten on every bind.
         */
        public TextView dayText, monthText, yearText, nameText, infoText, travelSpeedText, optimumSpeedText, posNameText, locationText, dateText, exText, statusText;
        public ImageView syncIcon;

        public OcchdHolder(View itemView) {
            super(itemView);

            // These ids come from the occ module's R class, while colours and drawables used when
            // binding come from the app's R.
            cardView = itemView.findViewById(com.calnovik.onepama.occ.R.id.cv_master);
            statusLayout = itemView.findViewById(com.calnovik.onepama.occ.R.id.lnr_status);

            statusText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_status);
            dayText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_tgl);
            monthText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_bln);
            yearText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_thn);

            nameText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_nama);
            infoText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_info);
            travelSpeedText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_travel_speed);
            locationText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_location);

            dateText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_dt);
            exText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_ex);

            syncIcon = itemView.findViewById(com.calnovik.onepama.occ.R.id.img_sync);
            optimumSpeedText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_optimum_speed);
            posNameText = itemView.findViewById(com.calnovik.onepama.occ.R.id.tv_pos_name);
        }
    }
}
