package app.transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsRosterCheckin;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The passengers checked in on the driver's unit during a trip (DetailTrayekActivity; written from its caller and
 * the check-in record ClsRosterCheckin): name and nrp, department, seat, and the check-in time with the location
 * where they got on, in the row layout of the monitoring's passengers.
 */
public class RosterCheckinAdapter extends RecyclerView.Adapter<RosterCheckinAdapter.RosterCheckinViewHolder> {
    public Context context;
    public List<ClsRosterCheckin> items;

    public RosterCheckinAdapter(Context context, List<ClsRosterCheckin> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RosterCheckinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RosterCheckinViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_passenger, parent, false));
    }

    @Override
    public void onBindViewHolder(RosterCheckinViewHolder holder, int position) {
        ClsRosterCheckin checkin = items.get(position);
        holder.nameText.setText(checkin.getNama() + " (" + checkin.getNrp() + ")");
        holder.deptText.setText(checkin.getDept_code());
        holder.seatText.setText("Seat " + checkin.getSeat_number());
        holder.checkinText.setText(checkin.getIn_time() + " " + checkin.getLocations());
    }

    public static class RosterCheckinViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, deptText, seatText, checkinText;

        public RosterCheckinViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txv_nama);
            deptText = itemView.findViewById(R.id.txv_dept);
            seatText = itemView.findViewById(R.id.txv_seat);
            checkinText = itemView.findViewById(R.id.txv_checkin);
        }
    }
}
