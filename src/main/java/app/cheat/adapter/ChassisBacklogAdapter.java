/*
 * Shows chassis backlog records as RecyclerView rows and narrows them by equipment number through
 * ChassisBacklogFilter. The adapter keeps two list references: allBacklogs, the full source, and
 * filteredBacklogs, which starts as the same list and is replaced when the filter publishes. Item
 * count and binding read only filteredBacklogs. Each bound row splits the inspection date into
 * day, month and year texts and shows unit, EGI, district and backlog count. A click on the row
 * opens the CheatBacklog screen with that row's transaction id.
 */
package app.cheat.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.baya.cheat.activity.CheatBacklog;
import com.calnovik.general.baya.cheat.model.ClsChassisBacklog;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.DateFormatter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChassisBacklogAdapter extends RecyclerView.Adapter implements Filterable {
    public final Context context;
    /**
     * The full, unfiltered list; ChassisBacklogFilter reads it on every filter run, so it must
     * stay assigned.
     */
    public List<ClsChassisBacklog> allBacklogs;
    /**
     * The constructor assigns the same list object to both fields, so until a filter result is
     * published both show the same items.
     */
    public List<ClsChassisBacklog> filteredBacklogs;

    public ChassisBacklogAdapter(Context context, List<ClsChassisBacklog> allBacklogs) {
        this.context = context;
        this.filteredBacklogs = allBacklogs;
        this.allBacklogs = allBacklogs;
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call; it holds this adapter and writes its result back
        // into filteredBacklogs.
        return new ChassisBacklogFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredBacklogs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChassisBacklogHolder adapterHolder = (ChassisBacklogHolder) holder;

        // Position indexes filteredBacklogs, the same list getItemCount sizes, so the two stay
        // consistent after filtering.
        ClsChassisBacklog backlog = filteredBacklogs.get(position);

        String date = backlog.getInspect_date();
        // An empty or null date clears all three date texts, so a recycled row does not keep the
        // previous record's date.
        if (!TextUtils.isEmpty(date)) {
            Date parsedDate;
            DateFormat dateFormat = new SimpleDateFormat("", Locale.ENGLISH);
            try {
                parsedDate = dateFormat.parse(date);
            } catch (ParseException e) {
                // On a parse failure parsedDate is null and is still passed to
                // DateFormatter.format below, so what an unparsable date shows is decided there.
                parsedDate = null;
                e.printStackTrace();
            }
            // The one parsed date is formatted three times, with day-of-month, short month name
            // and four-digit year patterns, one per text view.
            adapterHolder.dateText.setText(DateFormatter.format(parsedDate, "dd"));
            adapterHolder.monthText.setText(DateFormatter.format(parsedDate, "MMM"));
            adapterHolder.yearText.setText(DateFormatter.format(parsedDate, "yyyy"));
        } else {
            adapterHolder.dateText.setText("");
            adapterHolder.monthText.setText("");
            adapterHolder.yearText.setText("");
        }

        adapterHolder.unitText.setText(backlog.getEquip_no());
        adapterHolder.egiText.setText(backlog.getEgi());
        adapterHolder.siteText.setText(backlog.getDistrict());

        // A count above zero prints as the number plus " Items", e.g. 3 gives "3 Items"; zero or a
        // negative count always shows "0 Items".
        if (backlog.getBacklog_count() > 0) {
            String backlogCount = backlog.getBacklog_count() + " Items";
            adapterHolder.crackCountText.setText(backlogCount);
        } else {
            adapterHolder.crackCountText.setText("0 Items");
        }

        // The listener captures this row's backlog object, so the transaction id sent is the one
        // bound here, whatever the filter state at click time.
        adapterHolder.rowLayout.setOnClickListener((view) -> {
            Intent intent = new Intent(context, CheatBacklog.class);
            intent.putExtra("transaction_id", backlog.getTransaction_id());
            context.startActivity(intent);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated unattached; RecyclerView attaches it itself.
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_cheat_review, viewGroup, false);
        return new ChassisBacklogHolder(view);
    }

    /**
     * Looks up the row's views once per inflated row so binding only sets their values.
     */
    public static class ChassisBacklogHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rowLayout;
        public TextView dateText;
        public TextView monthText;
        public TextView yearText;
        public TextView unitText;
        public TextView egiText;
        public TextView siteText;
        public TextView crackCountText;

        public ChassisBacklogHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.cl_cht_mater);
            dateText = view.findViewById(R.id.tv_cht_date);
            monthText = view.findViewById(R.id.tv_cht_month);
            yearText = view.findViewById(R.id.tv_cht_year);
            unitText = view.findViewById(R.id.tv_cht_cnunit);
            egiText = view.findViewById(R.id.tv_cht_egi);
            siteText = view.findViewById(R.id.tv_cht_site);
            crackCountText = view.findViewById(R.id.tv_cht_crack_count);
        }
    }
}
