/*
 * Renders tbl_t_plant_predictive_maintenance rows as cards showing equipment, plan and actual
 * dates, reason, photo, bays, lead time, health, service type, location and a remaining time
 * limit. dayFilter picks the mode: "YESTERDAY" lets a non-empty unexecuted reason replace the
 * start-time reason, and "TODAY" highlights status 0. items is the visible list and allItems the
 * source for MaintenanceFilter. Button and body taps go to listener classes given this adapter
 * plus a position or the holder. Because holders are reused, each bind resets styled fields to
 * defaults the view holder read from the layout.
 */
package app.backlog.list;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MaintenanceAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The rows on screen; MaintenanceFilter replaces this list and the listeners read rows from it
     * by position.
     */
    public List<tbl_t_plant_predictive_maintenance> items;
    /**
     * The unfiltered source that every filter pass reads.
     */
    public List<tbl_t_plant_predictive_maintenance> allItems;

    public Context context;

    /**
     * Compared after toUpperCase to "YESTERDAY" and "TODAY", so "today" also matches; any other
     * value turns on neither mode. It must not be null, because every bind calls toUpperCase on
     * it.
     */
    public String dayFilter;

    public MaintenanceAdapter(Context context, List<tbl_t_plant_predictive_maintenance> items, String dayFilter) {
        this.items = items;
        this.allItems = items;
        this.context = context;
        this.dayFilter = dayFilter;
    }

    @Override
    public Filter getFilter() {
        return new MaintenanceFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaintenanceViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_maintenance, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MaintenanceViewHolder mHolder = (MaintenanceViewHolder) holder;
        mHolder.unit.setText(items.get(position).getEquip_no());
        // Placeholder text is written first and replaced only by a non-empty date, so a recycled
        // holder never keeps the previous row's actual dates.
        mHolder.actualStart.setText("belum di perbaharui");
        mHolder.actualFinish.setText("belum di perbaharui");
        mHolder.planDate.setText(items.get(position).getPlan_start_date());
        if (!TextUtils.isEmpty(items.get(position).getActual_start_date()))
            mHolder
                    .actualStart
                    .setText(items.get(position).getActual_start_date());
        if (!TextUtils.isEmpty(items.get(position).getActual_finish_date()))
            mHolder
                    .actualFinish
                    .setText(items.get(position).getActual_finish_date());
        // Example: in the YESTERDAY view, a record with reason_unexecuted set shows the title
        // "Reason Unexecuted :" and that text. With an empty reason_unexecuted, or in any other
        // view, it shows reason_start_time under the layout's original title.
        mHolder.reason.setText(items.get(position).getReason_start_time());
        if (!TextUtils.isEmpty(items.get(position).getReason_unexecuted()) &&
                dayFilter.toUpperCase().equals("YESTERDAY")) {
            mHolder.reasonTitle.setText("Reason Unexecuted :");
            mHolder.reason.setText(items.get(position).getReason_unexecuted());
        } else {
            mHolder.reasonTitle.setText(mHolder.defaultReasonTitle);
        }
        // A status of 0 in the "TODAY" view marks the reason in bold red; other rows get the
        // layout's color and typeface back.
        mHolder.reason.setTextColor(mHolder.defaultReasonColor);
        mHolder.reason.setTypeface(mHolder.defaultReasonTypeface);
        if (items.get(position).getStatus_reason_start_time() == 0 &&
                dayFilter.toUpperCase().equals("TODAY")) {
            // The color and typeface reset just above come first, so only rows that meet both
            // conditions stay red and bold after a recycled holder is rebound.
            ViewUtils.setTextViewColor(context, R.color.color_merah, mHolder.reason);
            mHolder.reason.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // Glide loads photourl into the logo view, bound to this context's lifecycle.
        Glide.with(context).load(items.get(position).getPhotourl()).into(mHolder.logo);
        mHolder.bays.setText(ViewUtils.newBuilder("bays ")
                .append(items.get(position).getBays_alocation())
                .toString());
        mHolder.leadTime.setText(items.get(position).getEstimated_lead_time() + " Jam");
        mHolder.equipHealth.setText(String.valueOf(items.get(position).getEquip_health()));
        mHolder.serviceType.setText(ViewUtils.newBuilder("PS ")
                .append(items.get(position).getNext_service_type())
                .toString());
        mHolder.location.setText(items.get(position).getLocation());

        // The backlog button is hidden for rows with access below 2 and shown otherwise.
        if (items.get(position).getAksesmodul() < 2) {
            mHolder.backlogButton.setVisibility(View.GONE);
        } else {
            mHolder.backlogButton.setVisibility(View.VISIBLE);
        }

        // Every listener is replaced on each bind; the backlog and maintenance buttons get this
        // row's position, while the body listener gets the holder.
        mHolder.expandable.setOnExpansionUpdateListener(new MaintenanceExpandListener(this, mHolder));

        mHolder.backlogButton.setOnClickListener(new MaintenanceBacklogClickListener(this, position));

        mHolder.maintenanceButton.setOnClickListener(new MaintenanceButtonClickListener(this, position));

        mHolder.body.setOnClickListener(new MaintenanceBodyClickListener(this, mHolder));

        // Time limit is stored in seconds and shown as hours:minutes
        long timeLimit = items.get(position).getTimelimit() * 1000L;
        // Example: a time limit of 5430 seconds becomes 5,430,000 ms, giving minutes (5,430,000 /
        // 60,000) % 60 = 30 and hours 5,430,000 / 3,600,000 = 1, shown as "01:30". Hours do not
        // wrap, so 90000 seconds shows "25:00". Leftover seconds are dropped, so 59 seconds shows
        // "00:00" but not "Timeout".
        long milis = timeLimit;
        // Zero or a negative limit shows "Timeout" in red instead of a time.
        if (timeLimit > 0) {
            int minutes = (int) ((milis / (1000 * 60)) % 60);
            int hours = (int) ((milis / (1000 * 60 * 60)));

            items.get(position).setTimelimit(items.get(position).getTimelimit());

            ViewUtils.formatToView("%02d:%02d",
                    new Object[]{hours, minutes},
                    ViewUtils.newBuilder(""),
                    mHolder.timeLimit);
            // The layout's color is restored here because the holder may have shown a red
            // "Timeout" for an earlier row.
            mHolder.timeLimit.setTextColor(mHolder.defaultTimeLimitColor);
        } else {
            mHolder.timeLimit.setText("Timeout");
            ViewUtils.setTextViewColor(context, R.color.color_merah, mHolder.timeLimit);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the card's views plus the layout's original reason title, reason color, reason
     * typeface and time-limit color. Bind restores those values before applying per-row styling.
     */
    public class MaintenanceViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout body;

        public ExpandableLayout expandable;
        public ImageView moreImage;
        public ImageView logo;
        public TextView unit;
        public TextView bays, leadTime, planDate, actualStart,
                actualFinish, location, serviceType,
                equipHealth, timeLimit, reason, reasonTitle;

        public Button maintenanceButton, backlogButton;

        /**
         * Captured in the constructor, right after inflation and before any bind has changed these
         * views, so they hold the layout's own values.
         */
        private final CharSequence defaultReasonTitle;
        private final int defaultReasonColor;
        private final Typeface defaultReasonTypeface;
        private final int defaultTimeLimitColor;

        public MaintenanceViewHolder(@NonNull View itemView) {
            super(itemView);
            body = itemView.findViewById(R.id.lnr_body);
            expandable = itemView.findViewById(R.id.exp_list);
            moreImage = itemView.findViewById(R.id.img_more);
            logo = itemView.findViewById(R.id.iv_logo);
            bays = itemView.findViewById(R.id.tv_bays);
            unit = itemView.findViewById(R.id.tv_unit);
            leadTime = itemView.findViewById(R.id.tv_leadtime);
            planDate = itemView.findViewById(R.id.tv_plan_date);
            actualStart = itemView.findViewById(R.id.tv_actual_start);
            actualFinish = itemView.findViewById(R.id.tv_actual_rfu);
            location = itemView.findViewById(R.id.tv_lokasi);
            serviceType = itemView.findViewById(R.id.tv_typeservice);
            equipHealth = itemView.findViewById(R.id.tv_ia);
            timeLimit = itemView.findViewById(R.id.tv_timelimit);
            reason = itemView.findViewById(R.id.tv_reason);
            reasonTitle = itemView.findViewById(R.id.tv_reason_title);
            maintenanceButton = itemView.findViewById(R.id.btn_maintenance);
            backlogButton = itemView.findViewById(R.id.btn_backlogfui);
            defaultReasonTitle = reasonTitle.getText();
            defaultReasonColor = reason.getCurrentTextColor();
            defaultReasonTypeface = reason.getTypeface();
            defaultTimeLimitColor = timeLimit.getCurrentTextColor();
        }
    }
}
