/*
 * Shows ClsPadDetail rows, one per aspect, with no filter and no click handling. The aspect
 * description is the title. The plan, do, check-action and final values go into the first four
 * value views in that order, and a fifth view shows an optional result.
 */
package app.inspection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.pdsh.model.ClsPadDetail;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PadDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ClsPadDetail> items;

    public PadDetailAdapter(Context context, List<ClsPadDetail> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list as given, since no filtered copy exists.
        return items.size();
    }

    public class PadDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView tvHeader;
        public TextView tvValue1;
        public TextView tvValue2;
        public TextView tvValue3;
        public TextView tvValue4;
        public TextView tvValue5;

        public PadDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tv_header);
            tvValue1 = itemView.findViewById(R.id.tv_value1);
            tvValue2 = itemView.findViewById(R.id.tv_value2);
            tvValue3 = itemView.findViewById(R.id.tv_value3);
            tvValue4 = itemView.findViewById(R.id.tv_value4);
            tvValue5 = itemView.findViewById(R.id.tv_value5);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PadDetailViewHolder viewHolder = (PadDetailViewHolder) holder;
        viewHolder.tvHeader.setText(items.get(position).getAspek_desc());
        viewHolder.tvValue1.setText(items.get(position).getNilai_plan());
        viewHolder.tvValue2.setText(items.get(position).getNilai_do());
        viewHolder.tvValue3.setText(items.get(position).getNilai_check_action());
        viewHolder.tvValue4.setText(items.get(position).getNilai_akhir());
        // Only a null result hides the line. An empty string keeps it visible but blank, unlike
        // the null-or-empty checks in CnmAdapter.
        if(items.get(position).getResult()==null){
            viewHolder.tvValue5.setVisibility(View.GONE);
        }else{
            // Visibility is set back explicitly, because a recycled view may have been hidden by
            // an earlier row that had no result.
            viewHolder.tvValue5.setVisibility(View.VISIBLE);
            viewHolder.tvValue5.setText(items.get(position).getResult());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_pad_sect_head_detail, parent, false);
        return new PadDetailViewHolder(view);
    }
}
