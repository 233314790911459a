/*
 * Binds tbl_pdsh_ojc records into rv_ojc rows. Each row shows the section head, the DH, three
 * percentage scores, an input date and a sync icon. items is the only list, with no filter.
 * Tapping a row opens that record in OjcForm in detail mode through OjcClickListener.
 */
package app.inspection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_pdsh_ojc;

import java.util.List;

public class OjcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<tbl_pdsh_ojc> items;

    public OjcAdapter(Context context, List<tbl_pdsh_ojc> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OjcViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutMaster;
        public TextView tvHeader;
        public TextView tvDh;
        public TextView tvPlan;
        public TextView tvDo;
        public TextView tvCheck;
        public TextView tvTgl;
        public ImageView imgSync;

        public OjcViewHolder(@NonNull View view) {
            super(view);
            // View ids and the row layout are qualified with the general module's R, because the
            // imported R is the app's and supplies only the sync drawables.
            layoutMaster = view.findViewById(com.calnovik.onepama.general.R.id.lnr_master);
            tvHeader = view.findViewById(com.calnovik.onepama.general.R.id.tv_header);
            tvDh = view.findViewById(com.calnovik.onepama.general.R.id.tv_dh);
            tvPlan = view.findViewById(com.calnovik.onepama.general.R.id.tv_plan);
            tvDo = view.findViewById(com.calnovik.onepama.general.R.id.tv_do);
            tvCheck = view.findViewById(com.calnovik.onepama.general.R.id.tv_check);
            tvTgl = view.findViewById(com.calnovik.onepama.general.R.id.tv_tgl);
            imgSync = view.findViewById(com.calnovik.onepama.general.R.id.img_sync);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OjcViewHolder viewHolder = (OjcViewHolder) holder;
        viewHolder.tvHeader.setText(items.get(position).getSh_nrp() + " - " + items.get(position).getSh_name());
        // The DH line is always visible, even when the DH NRP is empty. CnmAdapter, by contrast,
        // hides it in that case.
        viewHolder.tvDh.setText(ViewUtils.newBuilder("").append(items.get(position).getDh_nrp()).append(" - ").append(items.get(position).getDh_name()).toString());
        // Each score is printed with a percent sign after it; for example, a plan value of 75
        // reads 75%.
        viewHolder.tvPlan.setText(ViewUtils.newBuilder("").append(items.get(position).getNilai_plan()).append("%").toString());
        viewHolder.tvDo.setText(ViewUtils.newBuilder("").append(items.get(position).getNilai_do()).append("%").toString());
        viewHolder.tvCheck.setText(ViewUtils.newBuilder("").append(items.get(position).getNilai_check_action()).append("%").toString());
        viewHolder.tvTgl.setText(items.get(position).getInput_date());
        // Status 1 shows the done icon, and any other value shows the upload icon. This is the
        // reverse test of CnmAdapter, which checks for 2.
        viewHolder.imgSync.setImageResource(items.get(position).getStatus() ==1 ? R.drawable.ic_cloud_done2 : R.drawable.ic_cloud_upload2);
        // The listener captures the position and resolves the record at tap time.
        viewHolder.layoutMaster.setOnClickListener(new OjcClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.rv_ojc, parent, false);
        return new OjcViewHolder(view);
    }
}
