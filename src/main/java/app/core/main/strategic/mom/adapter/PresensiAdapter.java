package app.core.main.strategic.mom.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.strategic_management.model.ClsPresensi;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The meetings of ListGeneral's MOM attendance list (title, date with start and end, location, category); its
 * filter keeps those whose title, location or category contains the search text. itemList is the list shown. A row
 * picked goes back as the screen's result ("data").
 */
public class PresensiAdapter extends RecyclerView.Adapter<PresensiAdapter.MeetingHolder> implements Filterable {
    public final Context context;
    public final List<ClsPresensi> allItems;
    public List<ClsPresensi> itemList;

    public PresensiAdapter(Context context, List<ClsPresensi> items) {
        this.context = context;
        this.allItems = items;
        this.itemList = items;
    }

    @NonNull
    @Override
    public MeetingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MeetingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_mom_presensi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingHolder holder, int position) {
        final ClsPresensi meeting = itemList.get(position);
        holder.titleText.setText(meeting.getMeeting_title());
        holder.dateText.setText(meeting.getMeeting_date() + " " + meeting.getMeeting_start() + " - " + meeting.getMeeting_end());
        holder.locationText.setText(meeting.getMeeting_location());
        holder.categoryText.setText(meeting.getMeeting_kategori());
        // The row picked goes back to the screen that asked for it (MomForm's pickers) as "data".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).setResult(Activity.RESULT_OK, new Intent().putExtra("data", meeting));
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT).trim();
                List<ClsPresensi> found = new ArrayList<>();
                for (ClsPresensi meeting : allItems) {
                    if (query.isEmpty() || contains(meeting.getMeeting_title(), query) || contains(meeting.getMeeting_location(), query)
                            || contains(meeting.getMeeting_kategori(), query)) found.add(meeting);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                itemList = (List<ClsPresensi>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    public static class MeetingHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView dateText;
        public final TextView locationText;
        public final TextView categoryText;

        public MeetingHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_meeting_title);
            dateText = itemView.findViewById(R.id.tv_meeting_date);
            locationText = itemView.findViewById(R.id.tv_meeting_location);
            categoryText = itemView.findViewById(R.id.tv_meeting_kategori);
        }
    }
}
