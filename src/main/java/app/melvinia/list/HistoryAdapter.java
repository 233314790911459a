/*
 * Displays a document's approval history in a RecyclerView, one row per history step. Each row
 * shows the document number, step description, approval date text, remarks and an "Approve By : "
 * line naming the approver. The list passed in is shown as is; the adapter keeps no filtered copy,
 * and the context argument is not stored.
 */
package app.melvinia.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.melvinia.R;
import com.calnovik.melvinia.model.ClsHistoryStep;

import app.text.ViewUtils;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    public List<ClsHistoryStep> mItems;

    public HistoryAdapter(Context context, List<ClsHistoryStep> items) {
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.rv_melvinia_historycomm, viewGroup, false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates HistoryViewHolder.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;

        historyViewHolder.codeView.setText(mItems.get(position).getDOC_NUMBER());
        historyViewHolder.picView.setText(mItems.get(position).getSTEP_DESC());
        // peralatanView is bound to R.id.tanggal in the holder and receives the approval date
        // string, while kondisiView receives the remarks.
        historyViewHolder.peralatanView.setText(mItems.get(position).getAPPROVAL_DATE_VARCHAR());
        historyViewHolder.kondisiView.setText(mItems.get(position).getREMARKS());

        historyViewHolder.tvApprovalName.setText(ViewUtils.newBuilder("Approve By : ").append(mItems.get(position).getAPPROVAL_NAME()).toString());
    }

    @Override
    public int getItemCount() {
        // Counts every item passed in, since this list is never filtered.
        return mItems.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView codeView, picView, peralatanView, kondisiView, tvApprovalName;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            codeView = itemView.findViewById(R.id.docnumber);
            picView = itemView.findViewById(R.id.stepdesc);
            kondisiView = itemView.findViewById(R.id.remarks);
            peralatanView = itemView.findViewById(R.id.tanggal);
            tvApprovalName = itemView.findViewById(R.id.approvalname);
        }
    }
}
