/*
 * Read-only list of history records, one row per record with three labelled text lines for date,
 * solution and problem. It attaches no click handlers and keeps only the list it is given.
 */
package app.cnm.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_history_cnc;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in bind and sized by getItemCount. The field holds the caller's list
     * itself, so later changes to that list appear only after the adapter is notified.
     */
    public List<tbl_history_cnc> histories;

    public HistoryAdapter(Context context, List<tbl_history_cnc> histories) {
        this.histories = histories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_history_operator, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        // Each line starts a ViewUtils builder with its label and appends the record's value. The
        // solution and problem lines are built the same way below.
        holder.dateView.setText(ViewUtils.newBuilder("Tanggal :").append(histories.get(position).getTanggal()).toString());
        holder.solutionView.setText(ViewUtils.newBuilder("Solusi :").append(histories.get(position).getSolusi_komitmen()).toString());
        holder.problemView.setText(ViewUtils.newBuilder("Permasalahan :").append(histories.get(position).getPermasalahan()).toString());
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public HistoryViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_tanggal);
            problemView = itemView.findViewById(R.id.tv_permasalahan);
            solutionView = itemView.findViewById(R.id.tv_solusi);
        }

        public TextView dateView;
        public TextView problemView;
        public TextView solutionView;
    }
}
