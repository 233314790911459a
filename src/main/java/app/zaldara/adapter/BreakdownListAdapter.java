/*
 * Binds breakdown records to recycled rv_zaldara rows, one row per list element.
 * onCreateViewHolder inflates a row and wraps it in a BreakdownViewHolder. onBindViewHolder fills
 * the row's texts, loads the transaction icon with Glide, paints the header from the record's
 * colour and attaches a BreakdownItemClickListener to the header card. The constructor fixes
 * listType, which that listener reads back to pick the tap action, and viewMode, which chooses
 * between the plan/actual date layout and the single-date layout. The adapter keeps the caller's
 * list object, so changes to it show only after the adapter is notified.
 */
package app.zaldara.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZALDARABreakdownList;
import com.calnovik.onepama.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

/**
 * Uses the raw adapter type, so onBindViewHolder receives a plain RecyclerView.ViewHolder and must
 * cast it to the BreakdownViewHolder built in onCreateViewHolder.
 */
public class BreakdownListAdapter extends RecyclerView.Adapter {

    //..Initialization..//
    public List<ClsZALDARABreakdownList> breakdowns;

    //..Context from Activity..//
    public Context context;

    //..View Objek untuk di populate..//
    public View rowView;

    /**
     * Non-static inner class, so its constructor can write the adapter's context field. It finds
     * each row view once at creation, so binding does no view lookups.
     */
    public class BreakdownViewHolder extends RecyclerView.ViewHolder {

        //..Initialization Objek item view yang menjadi acuan..//
        public TextView typeView;
        public TextView noAssetView;
        public TextView locationView;
        public TextView createdDateView;
        public TextView actualDateView;
        public TextView executorView;
        public RelativeLayout headerLayout;
        public CardView headerCard;
        public ImageView iconView;
        public LinearLayout planLayout;
        /**
         * Snapshot of the header layout's own background. It lets a row bound with no colour get a
         * fresh copy back after a recycled holder was painted for another row.
         */
        private Drawable.ConstantState defaultHeaderBackground;

        public BreakdownViewHolder(View itemView) {
            super(itemView);

            typeView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_type_radio);
            TextView scheduleView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_schedule);
            noAssetView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_noasset);
            locationView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_location);
            TextView reasonView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_reason);
            TextView startView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_start);
            TextView endView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_end);
            headerCard = itemView.findViewById(com.calnovik.onepama.general.R.id.header);
            executorView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_nama_pelaksana);
            createdDateView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_tgl_created);
            iconView = itemView.findViewById(com.calnovik.onepama.general.R.id.iv_icon);
            headerLayout = itemView.findViewById(com.calnovik.onepama.general.R.id.rl_header);
            Drawable headerBackground = headerLayout.getBackground();
            // Null when the layout gives rl_header no background; binding then clears the header
            // background instead of restoring one.
            defaultHeaderBackground = headerBackground != null ? headerBackground.getConstantState() : null;
            actualDateView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_tgl_act);
            planLayout = itemView.findViewById(com.calnovik.onepama.general.R.id.ll_plan);
            ImageView dateIconView = itemView.findViewById(com.calnovik.onepama.general.R.id.iv_date);

            // Each holder created overwrites the adapter's context with the row's context, and
            // Glide and the click listener use whichever value was stored last.
            context = itemView.getContext();
        }
    }

    public BreakdownListAdapter(Context context, List<ClsZALDARABreakdownList> breakdowns, int listType, int viewMode) {
        this.context = context;
        this.breakdowns = breakdowns;
        this.listType = listType;
        this.viewMode = viewMode;
    }

    /**
     * Read by BreakdownItemClickListener: 1 and 2 dispatch the row, 3 opens the close-job detail
     * screen, and other values ignore taps.
     */
    public int listType;
    /**
     * With 0 the row shows "Plan : " and "Act : " lines; any other value shows the bare breakdown
     * date and hides planLayout.
     */
    public int viewMode;

    //..Cari Jumlah Data Yang Dipopulate..//
    @Override
    public int getItemCount()
    {
        // The row count is the list's current size; an empty list shows no rows and a null list
        // throws here.
        return breakdowns.size();
    }

    //..Populate View dengan data change..//
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        BreakdownViewHolder breakdownViewHolder = (BreakdownViewHolder) holder;

        // These three fields are made visible on every bind, so a row shows them whatever state
        // the recycled holder carried.
        breakdownViewHolder.noAssetView.setVisibility(View.VISIBLE);
        breakdownViewHolder.locationView.setVisibility(View.VISIBLE);
        breakdownViewHolder.createdDateView.setVisibility(View.VISIBLE);

        breakdownViewHolder.typeView.setText(breakdowns.get(position).getBreakdown_unit());
        if (viewMode == 0) {
            breakdownViewHolder.createdDateView.setText(ViewUtils.newBuilder("Plan : ").append(breakdowns.get(position).getBreakdown_date_convert()).toString());
            String act = breakdowns.get(position).getBreakdown_act_convert();

            // Example: an actual date of null or "" gives "Act : -", while a non-empty date is
            // joined after "Act : " by ViewUtils.
            if (act != null && !act.isEmpty()) {
                ViewUtils.setConcatTextView("Act : ", act, breakdownViewHolder.actualDateView);
            } else breakdownViewHolder.actualDateView.setText("Act : -");
        } else {
            breakdownViewHolder.createdDateView.setText(breakdowns.get(position).getBreakdown_date_convert());
            // Only this branch touches planLayout, so in mode 0 the layout keeps the visibility
            // the row layout gives it.
            breakdownViewHolder.planLayout.setVisibility(View.GONE);
        }

        // The label has no trailing space, so asset number A12 renders as "No Asset :A12".
        breakdownViewHolder.noAssetView.setText(ViewUtils.newBuilder("No Asset :").append(breakdowns.get(position).getAssets_number()).toString());
        breakdownViewHolder.locationView.setText(ViewUtils.newBuilder("Location : ").append(breakdowns.get(position).getBreakdown_locations()).toString());
        breakdownViewHolder.executorView.setText("Pelaksana :");

        // The icon path passes through ApiContainer.nullToBlank before loading. bg_circle2 shows
        // while the image loads and bg_circle_crash1 if the load fails.
        com.bumptech.glide.Glide.with(context).load(ApiContainer.nullToBlank(breakdowns.get(position).getTrans_icon()))
                .placeholder(R.drawable.bg_circle2)
                .error(R.drawable.bg_circle_crash1).into(breakdownViewHolder.iconView);

        // A null colour restores the header's layout background; a non-null value must be a
        // format Color.parseColor accepts or it throws IllegalArgumentException.
        if (breakdowns.get(position).getTrans_bgcolor() != null) {
            breakdownViewHolder.headerLayout.setBackgroundColor(Color.parseColor(breakdowns.get(position).getTrans_bgcolor()));
        } else {
            // newDrawable gives each header its own drawable instance instead of one object shared
            // between rows.
            breakdownViewHolder.headerLayout.setBackground(breakdownViewHolder.defaultHeaderBackground != null
                    ? breakdownViewHolder.defaultHeaderBackground.newDrawable() : null);
        }

        // A new listener is attached on each bind. It holds the holder, not the position, so the
        // tapped row's index is resolved at click time.
        breakdownViewHolder.headerCard.setOnClickListener(new BreakdownItemClickListener(this, breakdownViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        //..Setting base View..//

        rowView = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.rv_zaldara, parent, false);
        // rowView is overwritten on each call, so it refers only to the last row created. The row
        // is inflated without attaching, because RecyclerView adds the holder's view itself.
        BreakdownViewHolder cartViewHolder = new BreakdownViewHolder(rowView);

        return cartViewHolder;
    }
}
