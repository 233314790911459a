package app.cas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.cas.model.ClsFollowUp;

import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * CasFollowpUpActivity's follow-ups: the unit and its status (CLOSED green, else red), the operator with his shift,
 * the deviation and how often it came, the production and follow-up days, and the action taken by the PIC with its
 * remarks.
 */
public class CasFollowUpAdapter extends RecyclerView.Adapter<CasFollowUpAdapter.FollowUpViewHolder> {

    public final Context context;
    public final List<ClsFollowUp> followUps;

    public CasFollowUpAdapter(Context context, List<ClsFollowUp> followUps) {
        this.context = context;
        this.followUps = followUps;
    }

    @Override
    public int getItemCount() {
        return followUps == null ? 0 : followUps.size();
    }

    @Override
    public FollowUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FollowUpViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_cas_followup, parent, false));
    }

    @Override
    public void onBindViewHolder(FollowUpViewHolder holder, int position) {
        ClsFollowUp item = followUps.get(position);
        String status = String.valueOf(item.getStatus()).toUpperCase();
        holder.unit.setText(item.getVehicleid());
        holder.status.setText(status);
        holder.status.setTextColor(Color.parseColor(status.equals("CLOSED") ? "#03DAC5" : "#E30425"));
        holder.operator.setText(item.getNrp() + " - " + item.getNama() + " (shift " + item.getShift() + ")");
        holder.deviation.setText(item.getDeviasi() + " x" + item.getFrek());
        holder.date.setText(day(item.tanggal_prod) + " / " + day(item.tanggal_followup));
        holder.action.setText(item.getTindakan() + " - " + item.getNama_pic() + (item.getRemarks() == null ? "" : " (" + item.getRemarks() + ")"));
    }

    private static String day(Date date) {
        return date == null ? "-" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static class FollowUpViewHolder extends RecyclerView.ViewHolder {
        public final TextView unit, status, operator, deviation, date, action;

        public FollowUpViewHolder(View itemView) {
            super(itemView);
            unit = itemView.findViewById(R.id.tv_unit);
            status = itemView.findViewById(R.id.tv_status);
            operator = itemView.findViewById(R.id.tv_operator);
            deviation = itemView.findViewById(R.id.tv_pelanggaran);
            date = itemView.findViewById(R.id.tv_tanggal);
            action = itemView.findViewById(R.id.tv_tindakan);
        }
    }
}
