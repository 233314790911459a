package com.app.adapter.report;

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
 * The rows of ReportTopCreator (the name is the one its caller imports): each employee who made tickets in the
 * month, with NRP, name and the number of tickets, as the sister report adapters TopCloseAdapter and
 * TopCommentAdapter show theirs.
 */
public class WaybillActivity extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsSAPReport.ClsReportTopCreator> creatorList;

    public WaybillActivity(Context context, List<ClsSAPReport.ClsReportTopCreator> creatorList) {
        this.creatorList = creatorList;
    }

    @Override
    public int getItemCount() {
        return creatorList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopCreatorViewHolder viewHolder = (TopCreatorViewHolder) holder;

        ClsSAPReport.ClsReportTopCreator item = creatorList.get(position);
        viewHolder.nrpView.setText(item.getNRP());
        viewHolder.nameView.setText(item.getPEMBUAT_TICKET());
        viewHolder.jumlahView.setText(String.valueOf(item.getJUMLAH()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_sap_top_creator, parent, false);
        return new TopCreatorViewHolder(view);
    }

    public class TopCreatorViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpView, nameView, jumlahView;

        public TopCreatorViewHolder(@NonNull View itemView) {
            super(itemView);

            nrpView = itemView.findViewById(R.id.col_1);
            nameView = itemView.findViewById(R.id.col_2);
            jumlahView = itemView.findViewById(R.id.col_3);
        }
    }
}
