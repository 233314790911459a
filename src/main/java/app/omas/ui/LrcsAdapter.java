/*
 * RecyclerView adapter for LRCS work records. Each row shows the start and stop time with the
 * duration, the activity text, and the date split into day, month and year, plus a red or green
 * state chosen by whether a followup is set. Like FollowupFatigueAdapter, it keeps items for
 * display and allItems as the filter's source, and both start as the constructor's list. The
 * cached LrcsFilter searches allItems and swaps items. Row taps go to an LrcsItemClickListener
 * holding the listener and record; container taps go to an LrcsContainerClickListener holding the
 * position.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.api.GeneralSetting;
import com.calnovik.omas.model.ClsLRCS;
import com.calnovik.onepama.omas.R;

import java.util.List;

public class LrcsAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<ClsLRCS> items;
    public List<ClsLRCS> allItems;

    /**
     * Null when the two-argument constructor is used; it is handed to each row's item click
     * listener as it stands.
     */
    public ItemListener listener;
    /**
     * Set only by the four-argument constructor and not read inside this class.
     */
    public String sourceTag;

    public View rowView;

    public interface ItemListener {
        /** A row's tap; the screens' listeners leave it empty. */
        default void onItemClick(ClsLRCS lrcs) {
        }
    }

    public LrcsAdapter(Context context, List<ClsLRCS> items) {
        ViewUtils.createDates();

        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    public LrcsAdapter(Context context, List<ClsLRCS> items, String sourcePage, ItemListener listener) {
        ViewUtils.createDates();

        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
        this.sourceTag = sourcePage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_all_wo_lrcs, parent, false);

        return new LrcsViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LrcsViewHolder viewHolder = (LrcsViewHolder) holder;
        // For example, start "07:00", stop "09:30" and duration "2.5" show as "07:00 - 09:30 (
        // 2.5)".
        viewHolder.timeText.setText(items.get(position).getStart() + " - " + items.get(position)
                .getStop() + " ( " + items.get(position).getDurasi() + ")");
        viewHolder.activityText.setText(items.get(position).getAktivitas());
        // Each of these three calls converts the same yyyyMMdd date string into one part, using
        // the patterns dd, MMM and yyyy.
        viewHolder.dayText.setText(GeneralSetting.changeFormat("yyyyMMdd","dd",items.get(position).getTanggal()));
        viewHolder.monthText.setText(GeneralSetting.changeFormat("yyyyMMdd","MMM",items.get(position).getTanggal()));
        viewHolder.yearText.setText(GeneralSetting.changeFormat("yyyyMMdd","yyyy",items.get(position).getTanggal()));

        // Any exception in this block is swallowed, and the indicators then keep whatever
        // visibility the recycled holder last had.
        try {
            // An empty or null followup shows the red indicator and layout; any other value shows
            // green.
            if (items.get(position).getFollowup() == null || items.get(position).getFollowup().equals("")) {
                viewHolder.greenIndicator.setVisibility(View.GONE);
                viewHolder.redIndicator.setVisibility(View.VISIBLE);
                viewHolder.greenLayout.setVisibility(View.GONE);
                viewHolder.redLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.greenIndicator.setVisibility(View.VISIBLE);
                viewHolder.redIndicator.setVisibility(View.GONE);
                viewHolder.greenLayout.setVisibility(View.VISIBLE);
                viewHolder.redLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        // This targets this holder's itemView.
        viewHolder.itemView.setOnClickListener(new LrcsItemClickListener(this, listener, items.get(position)));
        // The container is a child of the row, and setting a listener makes it clickable, so taps
        // inside it reach this listener instead of the row listener.
        viewHolder.container.setOnClickListener(new LrcsContainerClickListener(this, position));
    }

    /**
     * Created on the first getFilter call and reused after that, so repeated searches share one
     * LrcsFilter.
     */
    private Filter filter;

    @Override
    public Filter getFilter() {
        if (filter == null) filter = new LrcsFilter(this);
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts the displayed items, so a search that matches nothing shows an empty list.
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated row, so a bind only sets values.
     */
    public class LrcsViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public TextView monthText;
        public TextView yearText;
        public TextView timeText;
        public TextView activityText;
        public View redIndicator;
        public View greenIndicator;
        public RelativeLayout greenLayout;
        public RelativeLayout redLayout;
        public LinearLayout container;

        public LrcsViewHolder(View itemView) {
            super(itemView);

            dayText = itemView.findViewById(R.id.txt_tgl);
            monthText = itemView.findViewById(R.id.txt_bulan);
            yearText = itemView.findViewById(R.id.txt_tahun);
            timeText = itemView.findViewById(R.id.txt_jam);
            activityText = itemView.findViewById(R.id.txt_aktivitas);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            greenLayout = itemView.findViewById(R.id.rlt_hijau);
            redLayout = itemView.findViewById(R.id.rlt_merah);
            container = itemView.findViewById(R.id.lnr);
        }
    }

}
