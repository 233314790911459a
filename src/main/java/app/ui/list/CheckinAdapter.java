package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsAbsenGeofencing;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The geofence check-ins of AbsenGeofencingSubcont (CheckinListCallback), newest first as the server lists them: IN or
 * OUT (direction "1" is the check-out, as AbsenGeofencingListCallback reads it), when, and where.
 */
public class CheckinAdapter extends RecyclerView.Adapter<CheckinAdapter.CheckinHolder> {
    public final Context context;
    public final List<ClsAbsenGeofencing> checkins;

    public CheckinAdapter(Context context, List<ClsAbsenGeofencing> checkins) {
        this.context = context;
        this.checkins = checkins;
    }

    @Override
    public CheckinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckinHolder(ViewUtils.inflateLayout(parent, R.layout.rv_checkin_geofence, parent, false));
    }

    @Override
    public void onBindViewHolder(CheckinHolder holder, int position) {
        ClsAbsenGeofencing checkin = checkins.get(position);
        boolean out = "1".equals(checkin.getDirection());
        holder.directionText.setText(out ? "OUT" : "IN");
        holder.directionText.setTextColor(context.getResources().getColor(out ? R.color.rejected : R.color.approved));
        holder.checkinText.setText(checkin.getcheckin());
        holder.locationText.setText(checkin.getLokasi());
    }

    @Override
    public int getItemCount() {
        return checkins.size();
    }

    public static class CheckinHolder extends RecyclerView.ViewHolder {
        public final TextView directionText, checkinText, locationText;

        public CheckinHolder(View itemView) {
            super(itemView);
            directionText = itemView.findViewById(R.id.tv_direction);
            checkinText = itemView.findViewById(R.id.tv_checkin);
            locationText = itemView.findViewById(R.id.tv_lokasi);
        }
    }
}
