/*
 * RecyclerView adapter for a declaration's status history, one row per entry. Each row shows the
 * status description, the pic_nama value and the date. Rows whose status_noi is an empty string
 * switch to the second icon and hide the indicator.
 */
package app.deklarasi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.hcnoi.model.ClsStatusDeklarasi;
import com.calnovik.onepama.hcnoi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DeklarasiStatusAdapter extends RecyclerView.Adapter {

    private List<ClsStatusDeklarasi> items;

    public DeklarasiStatusAdapter(Context context, List<ClsStatusDeklarasi> listStatus){
        this.items = listStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_hcnoi_status, parent, false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder viewHolder = (StatusViewHolder) holder;
        viewHolder.noForm.setText(items.get(position).getStatus_desc());
        // Appending to a StringBuilder turns the value into a String for setText; a null object
        // reference would show as the text "null".
        viewHolder.keterangan.setText(new StringBuilder("").append(items.get(position).getPic_nama()).toString());
        viewHolder.tanggal.setText(new StringBuilder("").append(items.get(position).getTanggal()).toString());

        // An empty NOI status switches to the second status icon and hides the indicator
        if(items.get(position).getStatus_noi().equals("")){
            viewHolder.statusIcon.setVisibility(View.GONE);
            viewHolder.statusIcon2.setVisibility(View.VISIBLE);
            viewHolder.indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (items != null) ? items.size() : 0;
    }

    /**
     * Finds the row's text, icon and indicator views once per inflated row.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {

        TextView noForm, keterangan, tanggal;
        CircleImageView statusIcon,statusIcon2;
        View indicator;


        public StatusViewHolder(View itemView) {
            super(itemView);

            RelativeLayout masterLayout = itemView.findViewById(R.id.rlt_master);
            noForm = itemView.findViewById(R.id.tv_noform);
            keterangan = itemView.findViewById(R.id.tv_ket);
            tanggal = itemView.findViewById(R.id.tv_tanggal);
            indicator = itemView.findViewById(R.id.v_indicator);

            // Both icons are kept so that binding can choose which one is visible.
            statusIcon = itemView.findViewById(R.id.img_status);
            statusIcon2 = itemView.findViewById(R.id.img_status2);
        }
    }
}
