/*
 * Shows a three-column table with the PIC NRP, name and count of each item. Each row is inflated
 * from item_sap_top_close into a TopCloseViewHolder, whose columns are looked up once and filled
 * on every bind. Rows have no click handling.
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

public class TopCloseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null; the
     * constructor's context is not kept.
     */
    public List<ClsSAPReport.ClsReportTopClose> closeList;

    public TopCloseAdapter(Context context, List<ClsSAPReport.ClsReportTopClose> closeList) {
        this.closeList = closeList;
    }

    @Override
    public int getItemCount() {
        return closeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only TopCloseViewHolder instances.
        TopCloseAdapter.TopCloseViewHolder viewHolder = (TopCloseAdapter.TopCloseViewHolder) holder;

        ClsSAPReport.ClsReportTopClose item = closeList.get(position);
        viewHolder.nrpView.setText(item.getPIC_NRP());
        viewHolder.nameView.setText(item.getNAME());
        // The count is made into text so setText won't read it as a string resource id.
        viewHolder.jumlahView.setText(String.valueOf(item.getJUMLAH()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_sap_top_close, parent, false);
        return new TopCloseAdapter.TopCloseViewHolder(view);
    }

    public class TopCloseViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpView, nameView, jumlahView;

        public TopCloseViewHolder(@NonNull View itemView) {
            super(itemView);

            nrpView = itemView.findViewById(R.id.col_1);
            nameView = itemView.findViewById(R.id.col_2);
            jumlahView = itemView.findViewById(R.id.col_3);
        }
    }
}
