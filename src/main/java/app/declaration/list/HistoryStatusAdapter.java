/*
 * Shows a list of ClsHistoryStatus entries in a RecyclerView, one rv_list_detail_status row each.
 * Each row shows the status description, a person name and a date. When status_noi is empty, the
 * row switches to a second status image and hides its indicator view.
 */
package app.declaration.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.gardanor.model.ClsHistoryStatus;

import app.text.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HistoryStatusAdapter extends RecyclerView.Adapter {

    public List<ClsHistoryStatus> statusList;

    public HistoryStatusAdapter(Context context, List<ClsHistoryStatus> statusList) {
        this.statusList = statusList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = ViewUtils.inflateLayout(parent, R.layout.rv_list_detail_status, parent, false);
        return new StatusViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StatusViewHolder holder = (StatusViewHolder) viewHolder;
        // The status description goes into the view field named noFormText, which is looked up by
        // the tv_noform id.
        holder.noFormText.setText(statusList.get(position).getStatus_desc());
        holder.keteranganText.setText(ViewUtils.newBuilder("").append(statusList.get(position).getPic_nama()).toString());
        holder.tanggalText.setText(ViewUtils.newBuilder("").append(statusList.get(position).getTanggal()).toString());
        // equals is called on the value itself, so getStatus_noi must not return null; a non-empty
        // value leaves the visibility of the three views untouched in this method.
        if(statusList.get(position).getStatus_noi().equals("")){
            holder.statusImage.setVisibility(View.GONE);
            holder.statusImage2.setVisibility(View.VISIBLE);
            holder.indicatorView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null statusList shows zero rows.
        if (statusList != null) {
            count = statusList.size();
        }
        return count;
    }

    /**
     * Looks up each child view once per holder, so binding does not repeat findViewById for every
     * row.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public TextView noFormText, keteranganText, tanggalText;
        public CircleImageView statusImage, statusImage2;
        public View indicatorView;

        public StatusViewHolder(View itemView) {
            super(itemView);
            RelativeLayout rootLayout = itemView.findViewById(R.id.rlt_master);
            noFormText = itemView.findViewById(R.id.tv_noform);
            keteranganText = itemView.findViewById(R.id.tv_ket);
            tanggalText = itemView.findViewById(R.id.tv_tanggal);
            statusImage = itemView.findViewById(R.id.img_status);
            statusImage2 = itemView.findViewById(R.id.img_status2);
            indicatorView = itemView.findViewById(R.id.v_indicator);
        }
    }

}
