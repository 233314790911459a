package app.core.excon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.excavator_control.model.ClsSummaryExconListDetail;
import com.calnovik.onepama.excavator_control.R;

import app.text.ViewUtils;

import java.util.List;

/**
 * The units of a GL's excavator control summary: each row shows the unit, its production hour and
 * whether its control is done (status 1) or not yet.
 */
public class ExconDetailAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsSummaryExconListDetail> details;

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView namaText, infoText;
        public ImageView statusImage;

        public DetailViewHolder(View itemView) {
            super(itemView);
            namaText = itemView.findViewById(R.id.tv_nama);
            infoText = itemView.findViewById(R.id.tv_info);
            statusImage = itemView.findViewById(R.id.img_status);
        }
    }

    public ExconDetailAdapter(Context context, List<ClsSummaryExconListDetail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_summarry_excon_detail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailHolder = (DetailViewHolder) holder;
        ClsSummaryExconListDetail detail = details.get(position);
        detailHolder.namaText.setText(detail.getEquipno());
        detailHolder.infoText.setText("Jam " + detail.getProdtime());
        detailHolder.statusImage.setVisibility(View.VISIBLE);
        detailHolder.statusImage.setImageResource(detail.getStatus() == 1
                ? com.calnovik.onepama.R.drawable.ic_check : com.calnovik.onepama.R.drawable.ic_close);
    }
}
