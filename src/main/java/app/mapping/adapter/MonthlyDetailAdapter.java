/*
 * RecyclerView adapter for monthly detail records: one row per record, showing the operator's NRP
 * and name joined by " - " and the status. It extends the raw RecyclerView.Adapter type and does
 * no filtering or click handling.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.mds_ocr.model.ClsDetailMonthly;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MonthlyDetailAdapter extends RecyclerView.Adapter {

    /**
     * The initializer is replaced by the constructor argument, which must be non-null since
     * getItemCount calls size on it.
     */
    public List<ClsDetailMonthly> items = new ArrayList<>();

    public MonthlyDetailAdapter(Context instance, List<ClsDetailMonthly> details){
        this.items = details;
    }

    public class MonthlyDetailViewHolder  extends RecyclerView.ViewHolder{

        public TextView nameText, statusText;

        public MonthlyDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_name);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MonthlyDetailViewHolder.
        MonthlyDetailViewHolder vh = (MonthlyDetailViewHolder)holder;
        // For example, NRP 100 and name X display as "100 - X".
        vh.nameText.setText(items.get(position).getOperator_nrp() + " - " + items.get(position).getOperator_name());
        // The status is passed straight to setText, so it is expected as text rather than a
        // number.
        vh.statusText.setText(items.get(position).getStatus());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view_detail_monthly must provide tv_name and tv_status for the holder.
        View view = ViewUtils.inflateLayout(parent, R.layout.view_detail_monthly, parent, false);
        return new MonthlyDetailViewHolder(view);
    }

}
