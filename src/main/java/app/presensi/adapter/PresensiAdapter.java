/*
 * Shows meetings in a RecyclerView and supports text search. allItems and filteredItems start as
 * the same list. Rows are always read from filteredItems, which PresensiFilter replaces with
 * either allItems or a new list of matches and then tells the adapter the data changed. Each bind
 * fills one row from its entry, hides the more button and attaches new click listeners.
 */
package app.presensi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;

import app.presensi.model.PresensiResult;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class PresensiAdapter extends RecyclerView.Adapter<PresensiAdapter.PresensiViewHolder> implements Filterable {
    public List<PresensiResult.PresensiEntry> allItems;
    public List<PresensiResult.PresensiEntry> filteredItems;

    /**
     * Both fields hold the caller's list itself, not a copy, until a filter runs.
     */
    public PresensiAdapter(Context context, List<PresensiResult.PresensiEntry> items) {
        this.filteredItems = items;
        this.allItems = items;
    }

    @NonNull
    @Override
    public PresensiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_presensi_mobile, viewGroup, false);
        return new PresensiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PresensiViewHolder holder, int position) {
        PresensiResult.PresensiEntry item = filteredItems.get(position);
        // The initial is the first character of what valueOrNotAvailable returns for the title,
        // with "?" passed as its fallback; a title such as "Team Sync" gives "T".
        holder.initialText.setText(ApiContainer.valueOrNotAvailable(item.meeting_title, "?").substring(0, 1));
        holder.headerText.setText(ApiContainer.valueOrNotAvailable(item.meeting_title, ""));
        // The start and end dates are always joined with " - ", and "" is passed as the fallback
        // for each.
        holder.dateText.setText(ApiContainer.valueOrNotAvailable(item.startdate, "") + " - " + ApiContainer.valueOrNotAvailable(item.enddate, ""));
        holder.creatorText.setText(ApiContainer.valueOrNotAvailable(item.creator_name, ""));
        holder.locationText.setText(ApiContainer.nullToBlank(item.meeting_location));
        // The location row is hidden when the meeting has no location.
        holder.locationText.setVisibility(TextUtils.isEmpty(item.meeting_location) ? TextView.GONE : TextView.VISIBLE);
        // The more button is hidden on every row, though it still gets a listener below.
        holder.moreButton.setVisibility(TextView.GONE);

        holder.masterLayout.setOnClickListener(new MasterClickListener(this));
        holder.moreButton.setOnClickListener(new MoreClickListener(this));
    }

    @Override
    public int getItemCount() {
        // The count follows filteredItems, so it shrinks while a search is active.
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new PresensiFilter(this);
    }

    public static class PresensiViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView initialText;
        public TextView headerText;
        public TextView dateText;
        public TextView creatorText;
        public TextView locationText;
        public ImageView moreButton;

        /**
         * Each view is looked up once per holder and then reused on every bind.
         */
        public PresensiViewHolder(@NonNull View itemView) {
            super(itemView);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            initialText = itemView.findViewById(R.id.tv_initial);
            headerText = itemView.findViewById(R.id.tv_header);
            dateText = itemView.findViewById(R.id.tv_date);
            creatorText = itemView.findViewById(R.id.tv_creator);
            locationText = itemView.findViewById(R.id.tv_location);
            moreButton = itemView.findViewById(R.id.img_more);
        }
    }
}
