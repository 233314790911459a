package app.main.ui.modules.transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsOutStanding;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The outstanding passenger-observation schedules of NewSchObservation: date, shift, the units
 * and the district of each.
 */
public class ObservationAdapter extends RecyclerView.Adapter<ObservationAdapter.ScheduleViewHolder> {
    public Context context;
    public List<ClsOutStanding> schedules;

    public ObservationAdapter(Context context, List<ClsOutStanding> schedules) {
        this.context = context;
        this.schedules = schedules;
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_transport_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        ClsOutStanding schedule = schedules.get(position);
        holder.dateText.setText(schedule.getTanggal());
        holder.shiftText.setText(schedule.getShift() == null ? "-" : "Shift " + schedule.getShift());
        holder.unitText.setText(schedule.getUnit());
        holder.districtText.setText(schedule.getDstrctCode());
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, shiftText, unitText, districtText;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txv_sch_tanggal);
            shiftText = itemView.findViewById(R.id.txv_sch_shift);
            unitText = itemView.findViewById(R.id.txv_sch_unit);
            districtText = itemView.findViewById(R.id.txv_sch_district);
        }
    }
}
