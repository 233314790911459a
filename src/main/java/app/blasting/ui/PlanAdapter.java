/*
 * Lists tbl_blasting_header records as plan cards showing location ids, the iup name, the
 * mppitketerangan text, the location order, the creation date and a submission icon. Each card
 * gets a PlanClickListener holding this adapter and the row position. That listener later reads
 * context and plans from here to open BlastingActualForm for the header.
 */
package app.blasting.ui;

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
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;

import java.util.List;
import java.util.Locale;

public class PlanAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<tbl_blasting_header> plans;

    /**
     * The list is held by reference and may be null, in which case getItemCount reports zero rows
     * and nothing is bound.
     */
    public PlanAdapter(Context context, List<tbl_blasting_header> headers) {
        this.context = context;
        this.plans = headers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout and view ids are named through a fully qualified R class, while the imported
        // R supplies the cloud drawables.
        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.blastmob.R.layout.rv_blasting_plan, parent,false);
        return new PlanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder viewHolder = (PlanViewHolder) holder;
        viewHolder.headerText.setText(plans.get(position).getLocation_id());
        // These texts pass through ViewUtils.newBuilder with append before setText, whereas the
        // header is set directly from getLocation_id.
        viewHolder.locationGalritoText.setText(ViewUtils.newBuilder("").append(plans.get(position).getLocation_id_galrito()).toString());
        viewHolder.iupText.setText(ViewUtils.newBuilder("").append(plans.get(position).getIup_name()).toString());
        viewHolder.pitText.setText(ViewUtils.newBuilder("").append(plans.get(position).getMppitketerangan()).toString());
        // String.valueOf turns the location order into text before display.
        viewHolder.orderText.setText(ViewUtils.newBuilder("").append(String.valueOf(plans.get(position).getLocation_order())).toString());
        viewHolder.areaText.setText(ViewUtils.newBuilder("").append(String.format(Locale.ENGLISH, "",plans.get(position).getPlan_luas_area())).append("").toString());
        viewHolder.dateText.setText(plans.get(position).getCreated_date());
        // An issubmitted value of exactly 1 shows the done cloud, and any other value, such as 0
        // or 2, shows the upload cloud.
        viewHolder.syncImage.setImageResource(plans.get(position).getIssubmitted() == 1 ? R.drawable.ic_cloud_done2 : R.drawable.ic_cloud_upload2);
        // A fresh listener on each bind keeps the click tied to this bind's position.
        viewHolder.masterLayout.setOnClickListener(new PlanClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText, locationGalritoText, iupText, pitText, orderText, areaText, dateText;
        public ImageView syncImage;
        public LinearLayout masterLayout;
        public PlanViewHolder(@NonNull View v) {
            super(v);
            masterLayout = v.findViewById(com.calnovik.onepama.blastmob.R.id.lnr_master);
            headerText = v.findViewById(com.calnovik.onepama.blastmob.R.id.tv_header);
            locationGalritoText = v.findViewById(com.calnovik.onepama.blastmob.R.id.tv_kode_lokasi_galrito);
            iupText = v.findViewById(com.calnovik.onepama.blastmob.R.id.tv_iup);
            pitText = v.findViewById(com.calnovik.onepama.blastmob.R.id.tv_pit);
            orderText = v.findViewById(com.calnovik.onepama.blastmob.R.id.tv_urutan_lokasi);
            areaText = v.findViewById(com.calnovik.onepama.blastmob.R.id.tv_plan_luas_area);
            dateText = v.findViewById(com.calnovik.onepama.blastmob.R.id.tv_tgl);
            syncImage = v.findViewById(com.calnovik.onepama.blastmob.R.id.img_sync);
        }
    }
}
