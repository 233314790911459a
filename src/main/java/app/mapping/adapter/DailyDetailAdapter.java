/*
 * RecyclerView adapter for daily detail records: one row per record, showing the operator's NRP
 * and name joined by " - " and the record's status. It extends the raw RecyclerView.Adapter type,
 * so binding casts the holder itself, and it reuses the monthly detail row layout.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.mds_ocr.model.ClsDetailDaily;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class DailyDetailAdapter extends RecyclerView.Adapter {
    /**
     * The initializer is replaced by the constructor argument, which must be non-null because
     * getItemCount calls size on it.
     */
    public List<ClsDetailDaily> items = new ArrayList<>();

    public DailyDetailAdapter(Context instance, List<ClsDetailDaily> details){
        this.items = details;
    }

    public class DailyDetailViewHolder  extends RecyclerView.ViewHolder{

        public TextView nameText, statusText;

        public DailyDetailViewHolder(@NonNull View itemView) {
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
        // The cast holds because onCreateViewHolder only returns DailyDetailViewHolder.
        DailyDetailViewHolder vh = (DailyDetailViewHolder)holder;
        vh.nameText.setText(items.get(position).getOperator_nrp() + " - " + items.get(position).getOperator_name());
        // The status is passed straight to setText, so it is expected as text rather than a
        // number.
        vh.statusText.setText(items.get(position).getStatus());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view_detail_monthly must provide tv_name and tv_status for DailyDetailViewHolder.
        View view = ViewUtils.inflateLayout(parent, R.layout.view_detail_monthly, parent, false);
        return new DailyDetailViewHolder(view);
    }

}
