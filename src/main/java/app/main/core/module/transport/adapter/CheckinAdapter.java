package app.main.core.module.transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsCheckinTransport;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * CheckinActivity's rows: the passenger's bus check-ins (unit, seat, route, boarding stop, time
 * and shift) as the check-in scan answered them.
 */
public class CheckinAdapter extends RecyclerView.Adapter<CheckinAdapter.CheckinHolder> {

    public final Context context;
    public final List<ClsCheckinTransport> items;

    public CheckinAdapter(Context context, List<ClsCheckinTransport> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public CheckinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckinHolder(LayoutInflater.from(context).inflate(R.layout.rv_transport_checkin, parent, false));
    }

    @Override
    public void onBindViewHolder(CheckinHolder holder, int position) {
        ClsCheckinTransport checkin = items.get(position);
        holder.unit.setText(checkin.getEquip_no());
        holder.seat.setText("Kursi " + checkin.getSeat_number());
        holder.route.setText(checkin.getRoute());
        holder.location.setText(checkin.getLocations());
        holder.time.setText(checkin.getCheck_in_date() + " (Shift " + checkin.getShift() + ")");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CheckinHolder extends RecyclerView.ViewHolder {
        public final TextView unit, seat, route, location, time;

        public CheckinHolder(View itemView) {
            super(itemView);
            unit = itemView.findViewById(R.id.txv_unit);
            seat = itemView.findViewById(R.id.txv_seat);
            route = itemView.findViewById(R.id.txv_route);
            location = itemView.findViewById(R.id.txv_location);
            time = itemView.findViewById(R.id.txv_checkin_time);
        }
    }
}
