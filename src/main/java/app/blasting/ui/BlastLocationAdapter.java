/*
 * Feeds a RecyclerView with blasting location rows, and a tap copies the chosen location into the
 * location note field of the BlastingPlanForm instance. The adapter keeps two list references.
 * allLocations is the full source, and shownLocations is what gets counted and bound.
 * LocationFilter reads allLocations but replaces only shownLocations, then notifies the adapter,
 * so filtering changes which rows appear without touching the source list.
 */
package app.blasting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.blastmob.activity.BlastingPlanForm;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_drill;

import java.util.List;

public class BlastLocationAdapter extends RecyclerView.Adapter implements Filterable {
    public List<tbl_blasting_location_drill> allLocations;
    public List<tbl_blasting_location_drill> shownLocations;

    /**
     * Both references start on the same list, so until a filter runs the shown rows are exactly
     * the source rows; the context argument is not kept.
     */
    public BlastLocationAdapter(List<tbl_blasting_location_drill> locationBlastings, Context context) {
        allLocations = locationBlastings;
        shownLocations = allLocations;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_item_lokasi, parent,false);
        return new LocationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder viewHolder = (LocationViewHolder) holder;
        // Reads from shownLocations rather than allLocations, so positions match the filtered list
        // that getItemCount reports.
        tbl_blasting_location_drill location = shownLocations.get(position);
        viewHolder.lokasiText.setText(location.getLokasi());

        viewHolder.headerView.setOnClickListener(view -> {

            // Before the chosen text is written, the note input is made non-clickable,
            // non-focusable and cursorless, so it only displays the picked location; the popup
            // holding this list is then dismissed when one exists.
            BlastingPlanForm.instance.locationNoteInput.setClickable(false);
            BlastingPlanForm.instance.locationNoteInput.setCursorVisible(false);
            BlastingPlanForm.instance.locationNoteInput.setFocusable(false);
            BlastingPlanForm.instance.locationNoteInput.setFocusableInTouchMode(false);

            BlastingPlanForm.instance.locationNoteInput.setText(location.getLokasi());
            if (BlastingPlanForm.instance.listPopup != null)
                BlastingPlanForm.instance.listPopup.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return shownLocations.size();
    }

    @Override
    public Filter getFilter() {
        return new LocationFilter(this);
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {
        public TextView lokasiText;
        public View headerView;
        public LocationViewHolder(@NonNull View v) {
            super(v);

            lokasiText = v.findViewById(R.id.tv_lokasi);
            headerView = v.findViewById(R.id.lnr_header);
        }
    }
}
