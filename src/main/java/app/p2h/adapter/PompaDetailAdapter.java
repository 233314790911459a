/*
 * Binds a list of ClsTimesheetPompaDetail records to cards inflated from
 * rv_timesheet_pompa_detail, one card per list element in list order. Each card shows the start
 * and end span, the delay code with its name, the root cause and the hour duration. When clickable
 * is true at bind time, tapping a card opens DetailTimesheetPompaDetailActivity with the record's
 * fields as string extras.
 */
package app.p2h.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.digitalpump.activity.DetailTimesheetPompaDetailActivity;
import com.calnovik.digitalpump.model.ClsTimesheetPompaDetail;
import com.calnovik.onepama.digitalpump.R;

import java.util.ArrayList;

public class PompaDetailAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list reference, so later changes to that list appear
     * only after the adapter is notified.
     */
    public ArrayList<ClsTimesheetPompaDetail> details;
    /**
     * Read on every bind; a null value throws when it is unboxed in the if check.
     */
    public Boolean clickable;

    public PompaDetailAdapter(ArrayList<ClsTimesheetPompaDetail> arrModel, Boolean clickable) {
        this.details = arrModel;
        this.clickable = clickable;
    }

    public class PompaDetailViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView durationAtText, delayText, rootcauseText, durationHourText;

        public PompaDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            durationAtText = itemView.findViewById(R.id.tv_duration_at);
            delayText = itemView.findViewById(R.id.tv_delay);
            rootcauseText = itemView.findViewById(R.id.tv_rootcause);
            durationHourText = itemView.findViewById(R.id.tv_duration_hour);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_timesheet_pompa_detail, parent, false);
        return new PompaDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PompaDetailViewHolder viewHolder = (PompaDetailViewHolder) holder;

        ClsTimesheetPompaDetail pompaDetail = details.get(position);
        // Shown as "start - end", so a start of 07:00 and an end of 08:30 give "07:00 - 08:30".
        viewHolder.durationAtText.setText(pompaDetail.getStart_at() + " - " + pompaDetail.getEnd_at());
        // Code and name are joined with a bullet, so code D1 and name X give "D1 • X".
        viewHolder.delayText.setText(pompaDetail.getDelay_pompa_kode() + " • " + pompaDetail.getDelay_pompa());
        viewHolder.rootcauseText.setText(pompaDetail.getDelay_rootcause());
        viewHolder.durationHourText.setText(pompaDetail.getDuration_hour());

        // Only a true flag attaches a listener. The lambda captures pompaDetail, so a tap sends
        // the record bound at that moment.
        if (clickable) {
            viewHolder.cardView.setOnClickListener(view -> {
                Intent intent = new Intent(viewHolder.itemView.getContext(), DetailTimesheetPompaDetailActivity.class);
                intent.putExtra("strPid", pompaDetail.getPid());
                intent.putExtra("strCnUnit", pompaDetail.getCn_unit());
                intent.putExtra("strStartAt", pompaDetail.getStart_at());
                intent.putExtra("strEndAt", pompaDetail.getEnd_at());
                intent.putExtra("strDelayPompaKode", pompaDetail.getDelay_pompa_kode());
                intent.putExtra("strDelayPompa", pompaDetail.getDelay_pompa());
                intent.putExtra("strRootcause", pompaDetail.getDelay_rootcause());
                intent.putExtra("strDurationHour", pompaDetail.getDuration_hour());
                viewHolder.itemView.getContext().startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts details directly, so a null list throws here.
        return details.size();
    }
}
