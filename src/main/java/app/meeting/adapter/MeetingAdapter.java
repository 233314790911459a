/*
 * Renders meeting cards (title, start time, dates, creator, optional location) and filters them by
 * text. The adapter keeps originalMeetingList as the full set and meetingList as the shown set.
 * MeetingFilter scans the full set and publishResults swaps the result in and redraws. Binding
 * attaches three listeners per card: a plain click, and a status-badge click and card long-press
 * that open a MeetingOptionsDialog for meetings the user created. Those creator listeners store
 * the dialog they open in optionsFragment.
 */
package app.meeting.adapter;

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

import app.meeting.dialog.MeetingOptionsDialog;
import app.text.ViewUtils;
import com.calnovik.general.jiep.presensi_mobile.model.ClsMeeting;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MeetingAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * The shown list, bound to rows and replaced on each published filter.
     */
    public List<ClsMeeting> meetingList;
    /**
     * The unfiltered set that every search scans; it is not modified after construction.
     */
    public List<ClsMeeting> originalMeetingList;

    /**
     * Passed into the options dialog's arguments as "type_activity".
     */
    public String activityType;
    /**
     * Set by the creator click and long-click listeners to the dialog they last opened.
     */
    public MeetingOptionsDialog optionsFragment;

    public Filter getFilter() {
        return new MeetingFilter(this);
    }

    public static class MeetingFilter extends Filter {
        private final MeetingAdapter adapter;

        public MeetingFilter(MeetingAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String search = constraint.toString();
            List<ClsMeeting> result;
            // An empty query returns the original list itself, restoring every meeting.
            if (search.isEmpty()) {
                result = adapter.originalMeetingList;
            } else {
                ArrayList<ClsMeeting> filteredList = new ArrayList<>();
                for (ClsMeeting row : adapter.originalMeetingList) {
                    // A row matches if the query appears, case-insensitively, in its title, start
                    // time, start date, end date or creator name. For example, "budi" matches a
                    // meeting whose creator name contains "Budi", even if the title does not.
                    if (row.getMeeting_title().toLowerCase().contains(search.toLowerCase()) || row.getMeeting_start().toLowerCase().contains(search.toLowerCase()) || row.getStartdate().toLowerCase().contains(search.toLowerCase()) || row.getEnddate().toLowerCase().contains(search.toLowerCase()) || row.getCreator_name().toLowerCase().contains(search.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                // The list on screen is swapped only in publishResults, on the main thread.
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Only the shown list changes; originalMeetingList is kept for the next search.
            adapter.meetingList = (ArrayList<ClsMeeting>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

    public MeetingAdapter(Context context, List<ClsMeeting> meetingList, String activityType) {
        this.activityType = activityType;
        this.context = context;
        this.meetingList = meetingList;
        // Both fields start as one list object, so every meeting is shown until a filter is
        // published.
        this.originalMeetingList = meetingList;
    }

    @Override
    public int getItemCount() {
        return meetingList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeetingViewHolder meetingViewHolder = (MeetingViewHolder) holder;
        meetingViewHolder.titleView.setText(meetingList.get(position).getMeeting_title());
        meetingViewHolder.timeStartView.setText(meetingList.get(position).getMeeting_start());
        meetingViewHolder.startDateView.setText(meetingList.get(position).getStartdate());
        meetingViewHolder.endDateView.setText(meetingList.get(position).getEnddate());
        meetingViewHolder.creatorNameView.setText(meetingList.get(position).getCreator_name());
        // TextUtils.isEmpty treats null and "" alike, so the location row is hidden when either is
        // present.
        if (!TextUtils.isEmpty(meetingList.get(position).getMeeting_location())) {
            meetingViewHolder.locationLayout.setVisibility(View.VISIBLE);
            meetingViewHolder.locationView.setText(meetingList.get(position).getMeeting_location());
        } else {
            meetingViewHolder.locationLayout.setVisibility(View.GONE);
        }

        // Only creators get the visible "Creator" badge and arrow.
        if (meetingList.get(position).getIs_creator() == 1) {
            // Visibility is set in both branches because row views are recycled, and a badge left
            // over from a creator's row would otherwise show on someone else's.
            meetingViewHolder.statusLayout.setVisibility(View.VISIBLE);
            meetingViewHolder.statusView.setText("Creator");
            meetingViewHolder.statusLayout.setBackgroundResource(R.drawable.back_status2);
            meetingViewHolder.arrowImage.setVisibility(View.VISIBLE);
        } else {
            meetingViewHolder.statusLayout.setVisibility(View.GONE);
            meetingViewHolder.arrowImage.setVisibility(View.GONE);
        }
        // Each listener keeps this adapter and the bind-time index, and reads meetingList when it
        // fires, so it acts on the row as currently filtered.
        meetingViewHolder.cardMaster.setOnClickListener(new MeetingClickListener(this, position));
        // For non-creators the badge is GONE, so this tap path is reachable only on creator rows.
        meetingViewHolder.statusLayout.setOnClickListener(new MeetingCreatorClickListener(this, position));
        meetingViewHolder.cardMaster.setOnLongClickListener(new MeetingCreatorLongClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View masterView = ViewUtils.inflateLayout(parent, R.layout.rv_meeting_list, parent, false);
        return new MeetingViewHolder(masterView);
    }

    public class MeetingViewHolder extends RecyclerView.ViewHolder {
        public CardView cardMaster;
        public TextView titleView, timeStartView, startDateView, endDateView, creatorNameView, locationView, statusView;
        public LinearLayout statusLayout, locationLayout;
        public ImageView arrowImage;

        public MeetingViewHolder(View view) {
            super(view);
            cardMaster = view.findViewById(R.id.cv_master);
            titleView = view.findViewById(R.id.tv_judul_acara);
            timeStartView = view.findViewById(R.id.tv_timeStart);
            startDateView = view.findViewById(R.id.tv_tgl_mulai);
            endDateView = view.findViewById(R.id.tv_tgl_selesai);
            creatorNameView = view.findViewById(R.id.tv_creator);
            locationView = view.findViewById(R.id.tv_lokasi);
            statusView = view.findViewById(R.id.tv_status);
            statusLayout = view.findViewById(R.id.lnr_status);
            locationLayout = view.findViewById(R.id.lnr_lokasi);
            arrowImage = view.findViewById(R.id.img_arrow_down);
        }
    }
}
