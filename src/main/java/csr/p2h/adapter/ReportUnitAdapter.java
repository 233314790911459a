/*
 * Binds P2H report units to RecyclerView rows showing unit type, equipment number, user, time and
 * status. onCreateViewHolder inflates item_p2h_report_unit, and the ViewHolder caches its views.
 * onBindViewHolder fills those views from the list held by the adapter. The status text also picks
 * the row's status background.
 */
package csr.p2h.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ReportUnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ResponseP2H.ReportUnit> reportUnits;


    /**
     * Only the list reference is kept, so changes the caller makes to that list appear after the
     * adapter is notified.
     */
    public ReportUnitAdapter(Context context, List<ResponseP2H.ReportUnit> ListReportUnit) {

        this.reportUnits = ListReportUnit;

    }


    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the row count.
        return reportUnits.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.unitCodeText.setText(reportUnits.get(position).getJENIS_UNIT());
        viewHolder.unitNumberText.setText(reportUnits.get(position).getEQUIP_NO());
        viewHolder.userText.setText(reportUnits.get(position).getUSER());
        viewHolder.timeText.setText(reportUnits.get(position).getJAM());
        viewHolder.statusText.setText(reportUnits.get(position).getSTATUS());
        // A status equal to "SIAP BERANGKAT", ignoring case, gets back_status1 and any other gets
        // back_status2; both branches set a background, so a recycled row never keeps the previous
        // row's colour.
        if(reportUnits.get(position).getSTATUS().equalsIgnoreCase("SIAP BERANGKAT"))
            viewHolder.statusLayout.setBackgroundResource(R.drawable.back_status1);
        else
            viewHolder.statusLayout.setBackgroundResource(R.drawable.back_status2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.item_p2h_report_unit, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView unitCodeText;
        public TextView unitNumberText;
        public TextView userText;
        public TextView timeText;
        public TextView statusText;
        public LinearLayout statusLayout;

        /**
         * Looks up each view once per inflated row, so binding only sets text and background.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            statusLayout = itemView.findViewById(R.id.lnr_status);
            statusText = itemView.findViewById(R.id.tv_status);
            unitCodeText = itemView.findViewById(R.id.tv_kode_unit);
            unitNumberText = itemView.findViewById(R.id.tv_no_unit);
            userText = itemView.findViewById(R.id.tv_user);
            timeText = itemView.findViewById(R.id.tv_jam);

        }
    }


}
