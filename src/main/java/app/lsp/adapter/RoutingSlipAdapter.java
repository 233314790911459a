/*
 * Lists routing slips with batch and status, last status, status date and certificate total, plus
 * three action buttons. Each bind attaches fresh edit, member-report and detail-report listeners
 * that receive this adapter and the holder rather than a fixed position. The public list starts
 * empty and is read directly by count and bind. The stored context stays reachable through the
 * adapter that each listener receives.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsRoutingSlip;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

public class RoutingSlipAdapter extends RecyclerView.Adapter<RoutingSlipAdapter.RoutingSlipViewHolder> {

    public Context context;
    public List<ClsRoutingSlip.Datum> routingSlips = new ArrayList<>();

    public RoutingSlipAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return routingSlips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RoutingSlipViewHolder holder, final int position) {
        // Batch id and status are joined with " : ", so batch 7 and status A give "7 : A".
        holder.batchText.setText(routingSlips.get(position).getBatch_id() + " : " +
                routingSlips.get(position).getStatus());
        holder.prosesText.setText(routingSlips.get(position).getLastStatus());
        holder.dateText.setText(routingSlips.get(position).getStatus_date());
        // String.valueOf turns the total into text, so a numeric total is shown as a number and
        // never passed to setText as a resource id.
        holder.sertifikatText.setText(String.valueOf(
                routingSlips.get(position).getTotal_sertifikat()
        ));

        // Listeners are recreated on each bind, replacing those a recycled row held.
        holder.editButton.setOnClickListener(new EditRoutingClickListener(this, holder));
        holder.reportMemberButton.setOnClickListener(new ReportFlex2ClickListener(this, holder));
        holder.reportDetailButton.setOnClickListener(new ReportFlex1ClickListener(this, holder));
    }

    @NonNull
    @Override
    public RoutingSlipViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                    int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_routing_slip, parent, false);
        return new RoutingSlipViewHolder(view);
    }

    public class RoutingSlipViewHolder extends RecyclerView.ViewHolder {

        public TextView batchText, prosesText, dateText, sertifikatText;
        /**
         * These LinearLayouts serve as the click targets for the three actions.
         */
        public LinearLayout editButton, reportMemberButton, reportDetailButton;

        public RoutingSlipViewHolder(@NonNull View itemView) {
            super(itemView);
            batchText = itemView.findViewById(R.id.tv_batch);
            prosesText = itemView.findViewById(R.id.tv_proses);
            dateText = itemView.findViewById(R.id.tv_date);
            sertifikatText = itemView.findViewById(R.id.tv_sertifikat);
            editButton = itemView.findViewById(R.id.btn_edit);
            reportMemberButton = itemView.findViewById(R.id.btn_report_member);
            reportDetailButton = itemView.findViewById(R.id.btn_report_detail);
        }
    }
}
