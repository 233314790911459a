/*
 * Binds a list of ClsDetailEvent records into event cards for a RecyclerView. onCreateViewHolder
 * inflates rv_detail_event_online and wraps it in an EventViewHolder, which looks up the child
 * views once. onBindViewHolder fills those views from the record at the given position and sets
 * the visibility of the divider and the action area. It then attaches a click, a long-click and a
 * more-button listener, each given this adapter and the row position.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.OptionalCrudDialog;
import app.text.ViewUtils;
import app.util.DateFormatter;
import com.calnovik.general.model.ClsDetailEvent;
import com.calnovik.onepama.general.R;

import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter{
    /**
     * Holds the caller's list by reference without copying it, so the caller's later changes
     * appear once the adapter is notified; a null list makes getItemCount throw a
     * NullPointerException.
     */
    public List<ClsDetailEvent> events;
    public Context context;
    public OptionalCrudDialog themeColors;
    public String dateFrom, dateTo, eventKey;
    /**
     * Only the value 1 shows the more-actions layout; any other value hides it on every card.
     */
    public int showActions;

    public EventListAdapter(Context context, List<ClsDetailEvent> list, String from, String to, String key, int show) {
        this.context = context;
        this.events = list;
        this.dateFrom = from;
        this.dateTo = to;
        this.eventKey = key;
        this.showActions = show;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = ViewUtils.inflateLayout(parent, R.layout.rv_detail_event_online, parent, false);
        return new EventViewHolder(rootView);
    }

    /**
     * The day, month and year views each get part of event_date: the same dd/MM/yyyy pattern is
     * passed with dd, MMM and yyyy as the second pattern. Each listener keeps the position it was
     * given at bind time, so it reads that index until the row is bound again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ((EventViewHolder)holder).dayText.setText(DateFormatter.format("dd/MM/yyyy", "dd",events.get(position).getEvent_date()));
        ((EventViewHolder)holder).monthText.setText(DateFormatter.format("dd/MM/yyyy", "MMM",events.get(position).getEvent_date()));
        ((EventViewHolder)holder).yearText.setText(DateFormatter.format("dd/MM/yyyy", "yyyy",events.get(position).getEvent_date()));
        ((EventViewHolder)holder).startText.setText(events.get(position).getEvent_start());
        ((EventViewHolder)holder).endText.setText(events.get(position).getEvent_end());
        ((EventViewHolder)holder).timezoneText.setText(events.get(position).getTimezone());
        ((EventViewHolder)holder).locationText.setText(events.get(position).getEvent_location());

        // The last row hides its divider. The else branch is needed because holders are recycled,
        // and a holder that once showed the last row would otherwise keep its divider hidden.
        if(position == (events.size() - 1)) {
            ((EventViewHolder) holder).dividerView.setVisibility(View.GONE);
        } else {
            ((EventViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility for the same recycling reason; the flag is adapter-wide, so
        // every card shows or hides the more layout together.
        if(showActions == 1) {
            ((EventViewHolder) holder).moreLayout.setVisibility(View.VISIBLE);
        } else {
            ((EventViewHolder) holder).moreLayout.setVisibility(View.GONE);
        }

        ((EventViewHolder)holder).cardBody.setOnClickListener(new EventDetailClickListener(this, position));
        ((EventViewHolder)holder).moreLayout.setOnClickListener(new EventMoreClickListener(this, position));
        ((EventViewHolder)holder).cardBody.setOnLongClickListener(new EventLongClickListener(this, position));
    }

    /**
     * Caches a card's child views so that binding does not repeat the findViewById lookups.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {

        public TextView startText, endText, timezoneText, locationText, dayText, monthText, yearText;
        public CardView cardBody;
        public LinearLayout moreLayout;
        public View dividerView;

        public EventViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);
            dayText = itemView.findViewById(R.id.tv_tgl);
            monthText = itemView.findViewById(R.id.tv_bln);
            yearText = itemView.findViewById(R.id.tv_thn);
            startText = itemView.findViewById(R.id.tv_jam_mulai);
            endText = itemView.findViewById(R.id.tv_selesai);
            timezoneText = itemView.findViewById(R.id.tv_timezone);
            locationText = itemView.findViewById(R.id.tv_lokasi);
            View lineOne = itemView.findViewById(R.id.v_line1);
            // Only the second line view is stored, since binding toggles just that one.
            dividerView = itemView.findViewById(R.id.v_line2);

            cardBody = itemView.findViewById(R.id.cv_body);
            moreLayout = itemView.findViewById(R.id.lnr_more);
        }
    }
}
