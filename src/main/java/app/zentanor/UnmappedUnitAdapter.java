/*
 * Lists units that have no mapping, one row per ClsSummaryExconUnmappedUnit, showing its equipment
 * number and its getWaktu value. The row layout also has a status image, which every bind hides.
 */
package app.zentanor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.excavator_control.model.ClsSummaryExconUnmappedUnit;
import com.calnovik.onepama.excavator_control.R;

import app.text.ViewUtils;

import java.util.List;

public class UnmappedUnitAdapter extends RecyclerView.Adapter{

    /**
     * Indexed directly by position, so it must not be null.
     */
    public List<ClsSummaryExconUnmappedUnit> unmappedUnits;

    /**
     * Holds the row's views, which are looked up once when the holder is created and reused on
     * every later bind.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder{
        public ImageView statusImage;
        public TextView infoText, namaText;

        public DetailViewHolder(View itemView) {
            super(itemView);

            RelativeLayout masterLayout = itemView.findViewById(R.id.rlt_master);
            namaText = itemView.findViewById(R.id.tv_nama);
            infoText = itemView.findViewById(R.id.tv_info);
            statusImage = itemView.findViewById(R.id.img_status);
        }
    }

    public UnmappedUnitAdapter(Context mContext, List<ClsSummaryExconUnmappedUnit> unmappedUnitList) {
        super();

        this.unmappedUnits = unmappedUnitList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_summarry_excon_detail, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return unmappedUnits.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailHolder = (DetailViewHolder) holder;

        // Hidden on every bind, including binds of recycled rows, so the status icon never appears
        // in this list.
        detailHolder.statusImage.setVisibility(View.GONE);

        detailHolder.namaText.setText(unmappedUnits.get(position).getEquipno());

        // The info line shows the unit's getWaktu value under the name line that holds the
        // equipment number.
        detailHolder.infoText.setText(unmappedUnits.get(position).getWaktu());

    }

}
