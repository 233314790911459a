/*
 * Binds blasting plan records, which are also tbl_blasting_header rows, to the rv_blasting_plan
 * layout. Each row shows location, galrito location code, IUP, pit, order, planned area, creation
 * date and a submit-state cloud icon. A tap on a row creates a BlastingPlanClickListener. That
 * listener reads context and plans back from this adapter to open the plan form for that record,
 * so both fields must stay set for as long as rows can be clicked.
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

public class BlastingPlanAdapter extends RecyclerView.Adapter {

    /**
     * BlastingPlanClickListener starts the form activity with this Context, so it needs to be one
     * that can start activities, such as an Activity.
     */
    public Context context;
    /**
     * Indexed by adapter position both here and in the click listener, which puts the record at
     * that index into the form's intent.
     */
    public List<tbl_blasting_header> plans;

    public BlastingPlanAdapter(Context context, List<tbl_blasting_header> plans) {
        this.context = context;
        this.plans = plans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, com.calnovik.onepama.blastmob.R.layout.rv_blasting_plan, parent, false);
        return new PlanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder vh = (PlanViewHolder) holder;
        vh.headerText.setText(plans.get(position).getLocation_id());
        vh.galritoCodeText.setText(new StringBuilder()
                .append("")
                .append(plans.get(position).getLocation_id_galrito())
                .toString());
        vh.iupText.setText(new StringBuilder()
                .append("")
                .append(plans.get(position).getIup_name())
                .toString());
        vh.pitText.setText(new StringBuilder()
                .append("")
                .append(plans.get(position).getMppitketerangan())
                .toString());
        // String.valueOf turns the order value into text before it is appended.
        vh.orderText.setText(new StringBuilder()
                .append("")
                .append(String.valueOf(plans.get(position).getLocation_order()))
                .toString());
        vh.luasAreaText.setText(new StringBuilder()
                .append("")
                .append(String.format(Locale.ENGLISH, "", plans.get(position).getPlan_luas_area()))
                .append("")
                .toString());
        vh.dateText.setText(plans.get(position).getCreated_date());
        // Exactly 1 means submitted and shows the done cloud; every other value shows the upload
        // cloud.
        vh.syncImage.setImageResource(plans.get(position).getIssubmitted() == 1 ? R.drawable.ic_cloud_done2 : R.drawable.ic_cloud_upload2);
        // The position is fixed when the row is bound; the listener uses it to pick the record
        // from plans.
        vh.rootLayout.setOnClickListener(new BlastingPlanClickListener(BlastingPlanAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public TextView headerText;
        public TextView galritoCodeText;
        public TextView iupText;
        public TextView pitText;
        public TextView orderText;
        public TextView luasAreaText;
        public TextView dateText;
        public ImageView syncImage;

        /**
         * The root layout is kept so that onBindViewHolder can attach the click listener to the
         * whole row.
         */
        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.lnr_master);
            headerText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_header);
            galritoCodeText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_kode_lokasi_galrito);
            iupText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_iup);
            pitText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_pit);
            orderText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_urutan_lokasi);
            luasAreaText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_plan_luas_area);
            dateText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_tgl);
            syncImage = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.img_sync);
        }
    }
}
