/*
 * Lists measurement entries, one row each with a name, a picture chosen from the entry's image
 * keyword and a check mark shown only for checked entries. Clicking a row hands this adapter and
 * the row position to MeasurementItemClickListener, which reads the same list at click time and
 * opens the detail list for that entry.
 */
package app.measurement.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsListMeasurement;

import java.util.ArrayList;

public class MeasurementAdapter extends RecyclerView.Adapter {

    public Context context;

    public final ArrayList<ClsListMeasurement> measurements;

    public MeasurementAdapter(Context context, ArrayList<ClsListMeasurement> measurements) {
        this.measurements = measurements;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder goes back only to its own position; the
        // check mark is set both ways on every bind, while the picture is set in only two cases.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return measurements.size();
    }

    public static class MeasurementViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView profileImage;
        public final ImageView checkedImage;

        public MeasurementViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_measurement);
            profileImage = itemView.findViewById(R.id.image_profile);
            checkedImage = itemView.findViewById(R.id.image_yes);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MeasurementViewHolder viewHolder = (MeasurementViewHolder) holder;

        viewHolder.titleView.setText(measurements.get(position).getName_measurement());

        // The keyword is matched without regard to case: "grader" or "dozer" picks the matching
        // drawable, and any other value leaves the picture as inflated.
        if (measurements.get(position).getImage().equalsIgnoreCase("grader")) {
            viewHolder.profileImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.grader_unit));
        } else if (measurements.get(position).getImage().equalsIgnoreCase("dozer")) {
            viewHolder.profileImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.dozer_unit));
        }

        // GONE, unlike INVISIBLE, also removes the mark's space from the row layout.
        if (measurements.get(position).isIs_checked()) {
            viewHolder.checkedImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkedImage.setVisibility(View.GONE);
        }

        // A new listener on each bind captures this position, and the click looks up measurements
        // by it.
        viewHolder.itemView.setOnClickListener(new MeasurementItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_measurement, parent, false);
        return new MeasurementViewHolder(view);
    }

}
