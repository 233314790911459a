/*
 * Shows a three-column table with the ticket ID, PEMBUAT_TICKET and count of each item. Each row
 * is inflated from item_sap_top_comment into a TopCommentViewHolder, whose columns are looked up
 * once and filled on every bind. Rows have no click handling.
 */
package app.sap.adapter;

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

public class TopCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null; the
     * constructor's context is not kept.
     */
    public List<ClsSAPReport.ClsReportTopComment> commentList;

    public TopCommentAdapter(Context context, List<ClsSAPReport.ClsReportTopComment> commentList) {
        this.commentList = commentList;
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only TopCommentViewHolder instances.
        TopCommentAdapter.TopCommentViewHolder viewHolder = (TopCommentAdapter.TopCommentViewHolder) holder;

        ClsSAPReport.ClsReportTopComment item = commentList.get(position);
        viewHolder.idView.setText(item.getID_TICKET());
        viewHolder.pembuatView.setText(item.getPEMBUAT_TICKET());
        // The count is made into text so setText won't read it as a string resource id.
        viewHolder.jumlahView.setText(String.valueOf(item.getJUMLAH()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_sap_top_comment, parent, false);
        return new TopCommentAdapter.TopCommentViewHolder(view);
    }

    public class TopCommentViewHolder extends RecyclerView.ViewHolder {

        public TextView idView, pembuatView, jumlahView;

        public TopCommentViewHolder(@NonNull View itemView) {
            super(itemView);

            idView = itemView.findViewById(R.id.col_1);
            pembuatView = itemView.findViewById(R.id.col_2);
            jumlahView = itemView.findViewById(R.id.col_3);
        }
    }
}
