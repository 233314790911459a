package app.main.sap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsSAPReport;

import app.text.ViewUtils;

import java.util.List;

/**
 * The rows of ReportApproval: per month, the documents that came to the approver, and how many were approved
 * and rejected.
 */
public class ReportApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsSAPReport.ClsReportApproval> approvalList;

    public ReportApprovalAdapter(Context context, List<ClsSAPReport.ClsReportApproval> approvalList) {
        this.approvalList = approvalList;
    }

    @Override
    public int getItemCount() {
        return approvalList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApprovalViewHolder viewHolder = (ApprovalViewHolder) holder;

        ClsSAPReport.ClsReportApproval item = approvalList.get(position);
        viewHolder.monthView.setText(item.getBULAN_DESC() + " " + item.getTAHUN());
        viewHolder.tasklistView.setText(String.valueOf(item.getJUMLAH_TASKLIST()));
        viewHolder.approvedView.setText(String.valueOf(item.getJUMLAH_DISETUJUI()));
        viewHolder.rejectedView.setText(String.valueOf(item.getJUMLAH_DITOLAK()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_sap_report_approval, parent, false);
        return new ApprovalViewHolder(view);
    }

    public class ApprovalViewHolder extends RecyclerView.ViewHolder {

        public TextView monthView, tasklistView, approvedView, rejectedView;

        public ApprovalViewHolder(@NonNull View itemView) {
            super(itemView);

            monthView = itemView.findViewById(R.id.tv_bulan);
            tasklistView = itemView.findViewById(R.id.tv_jumlah_tasklist);
            approvedView = itemView.findViewById(R.id.tv_jumlah_disetujui);
            rejectedView = itemView.findViewById(R.id.tv_jumlah_ditolak);
        }
    }
}
