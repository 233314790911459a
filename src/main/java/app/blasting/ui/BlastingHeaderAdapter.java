/*
 * Binds blasting header records to rows of the rv_blasting_explosive layout. Each row shows
 * location, IUP, pit, location order, blaster, GL, creation date and a cloud icon for the submit
 * state. Layout and view ids come from the blastmob R class, while the two cloud drawables come
 * from the imported R class. Clicking a row passes this adapter and the position to
 * ExplosiveClickListener. Those two values are what the listener receives.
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

public class BlastingHeaderAdapter extends RecyclerView.Adapter {

    /**
     * Kept on the adapter, unlike in the detail adapter, so that code holding the adapter can
     * reach a Context.
     */
    public Context context;
    public List<tbl_blasting_header> items;

    public BlastingHeaderAdapter(Context context, List<tbl_blasting_header> items){
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, com.calnovik.onepama.blastmob.R.layout.rv_blasting_explosive, parent, false);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder vh = (HeaderViewHolder) holder;
        // The location id is passed to setText directly, without the StringBuilder conversion used
        // for the other fields.
        vh.headerText.setText(items.get(position).getLocation_id());
        vh.iupText.setText(new StringBuilder()
                .append("")
                .append(items.get(position).getIup_name())
                .toString());
        vh.pitText.setText(new StringBuilder()
                .append("")
                .append(items.get(position).getMppitketerangan())
                .toString());
        vh.orderText.setText(new StringBuilder()
                .append("")
                .append(items.get(position).getLocation_order())
                .toString());
        // Joins the number and the name with a spaced dash: nrp 1001 and name Ops give "1001 -
        // Ops".
        vh.blasterText.setText(new StringBuilder()
                .append("")
                .append(items.get(position).getBlaster_nrp())
                .append(" - ")
                .append(items.get(position).getBlaster_name())
                .toString());
        // Built the same way as the blaster line, from the GL number and name.
        vh.glText.setText(new StringBuilder()
                .append("")
                .append(items.get(position).getGl_nrp())
                .append(" - ")
                .append(items.get(position).getGl_name())
                .toString());
        vh.dateText.setText(items.get(position).getCreated_date());
        // Only issubmitted == 1 shows ic_cloud_done2. A value of 0, 2 or anything else shows
        // ic_cloud_upload2.
        vh.syncImage.setImageResource(items.get(position).getIssubmitted() == 1 ? R.drawable.ic_cloud_done2 : R.drawable.ic_cloud_upload2);
        // The listener is created fresh on each bind and keeps the position bound at that moment.
        vh.rootLayout.setOnClickListener(new ExplosiveClickListener(BlastingHeaderAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;
        public TextView iupText;
        public TextView pitText;
        public TextView orderText;
        public TextView blasterText;
        public TextView glText;
        public TextView dateText;
        public ImageView syncImage;
        public LinearLayout rootLayout;

        /**
         * Resolves every view with the blastmob R ids, because the layout inflated above comes
         * from that R class.
         */
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.lnr_master);
            headerText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_header);
            iupText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_iup);
            pitText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_pit);
            orderText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_urutan_lokasi);
            blasterText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_blaster);
            glText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_gl);
            dateText = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.tv_tgl);
            syncImage = itemView.findViewById(com.calnovik.onepama.blastmob.R.id.img_sync);
        }
    }
}
