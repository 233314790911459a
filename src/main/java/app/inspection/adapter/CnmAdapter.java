/*
 * Binds tbl_pdsh_cnm records into RecyclerView rows and lets a text search narrow them. The
 * adapter holds two list references: allItems is the full set passed in, and items is the list on
 * screen, which CnmFilter replaces with a filtered list or resets to allItems. Each row shows the
 * section head and DH, a date, a Done or Not Yet badge and a sync icon. Tapping a row opens
 * CnmDhShForm through ShFormClickListener.
 */
package app.inspection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_pdsh_cnm;

import java.util.List;

public class CnmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    public List<tbl_pdsh_cnm> items;
    /**
     * This is the full list the filter searches. It starts as the same reference as items, because
     * the constructor does not copy it.
     */
    public List<tbl_pdsh_cnm> allItems;

    public CnmAdapter(Context context, List<tbl_pdsh_cnm> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new CnmFilter(this);
    }

    @Override
    public int getItemCount() {
        // The count comes from the shown list, so after a search it equals the number of matches.
        return items.size();
    }

    public class CnmViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutMaster;
        public TextView tvHeader;
        public TextView tvSubHeader;
        public TextView tvDh;
        public TextView tvTgl;
        public TextView tvStatus;
        public LinearLayout layoutDh;
        public LinearLayout layoutResult;
        public LinearLayout layoutTgl;
        public ImageView imgSync;

        public CnmViewHolder(@NonNull View view) {
            super(view);
            layoutMaster = view.findViewById(R.id.lnr_master);
            layoutDh = view.findViewById(R.id.lnr_dh);
            layoutResult = view.findViewById(R.id.lnr_result);
            layoutTgl = view.findViewById(R.id.lnr_tgl);
            tvHeader = view.findViewById(R.id.tv_header);
            tvSubHeader = view.findViewById(R.id.tv_sub_header);
            tvDh = view.findViewById(R.id.tv_dh);
            TextView tvResult = view.findViewById(R.id.tv_result);
            tvTgl = view.findViewById(R.id.tv_tgl);
            tvStatus = view.findViewById(R.id.tv_status);
            imgSync = view.findViewById(R.id.img_sync);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CnmViewHolder viewHolder = (CnmViewHolder) holder;
        // String concatenation writes a null NRP or name as the text null. For example, NRP 123
        // and name Ana give 123 - Ana.
        viewHolder.tvHeader.setText(items.get(position).getSh_nrp() +" - "+items.get(position).getSh_name());
        viewHolder.tvSubHeader.setText(items.get(position).getSh_pos_title());
        viewHolder.tvDh.setText(ViewUtils.newBuilder("").append(items.get(position).getDh_nrp()).append(" - ").append(items.get(position).getDh_name()).toString());
        viewHolder.tvTgl.setText(ViewUtils.newBuilder("").append(items.get(position).getCnm_date()).toString());
        // A null or empty DH NRP hides the whole DH line, so no lone " - " separator is shown. The
        // date line below follows the same rule.
        viewHolder.layoutDh.setVisibility(items.get(position).getDh_nrp() ==null || items.get(position).getDh_nrp().equals("") ? View.GONE :View.VISIBLE);
        // The result line is hidden on every row of this list.
        viewHolder.layoutResult.setVisibility(View.GONE);
        viewHolder.layoutTgl.setVisibility(items.get(position).getCnm_date() ==null || items.get(position).getCnm_date().equals("") ? View.GONE :View.VISIBLE);
        // A filled-in solution marks the item as done
        if (items.get(position).getSolution()!=null && !items.get(position).getSolution().equals("")){
            // Each branch sets the background, colour and text together, because a recycled view
            // keeps whatever the previous row left there.
            viewHolder.tvStatus.setBackgroundResource(R.drawable.back_sl_done);
            ViewUtils.setTextViewColor(context, R.color.approved, viewHolder.tvStatus);
            viewHolder.tvStatus.setText("Done");
        }else{
            viewHolder.tvStatus.setBackgroundResource(R.drawable.back_sl_not_yet);
            ViewUtils.setTextViewColor(context, R.color.merah, viewHolder.tvStatus);
            viewHolder.tvStatus.setText("Not Yet");
        }
        // Status 2 shows the upload icon, and any other value shows the done icon. These drawables
        // come from the app's R, not from the general module's R used for the layout.
        if(items.get(position).getStatus()==2){
            viewHolder.imgSync.setImageResource(com.calnovik.onepama.R.drawable.ic_cloud_upload2);
        }else{
            viewHolder.imgSync.setImageResource(com.calnovik.onepama.R.drawable.ic_cloud_done2);
        }
        // Every bind attaches a new listener that replaces the one from the view's earlier row.
        // The listener stores only the position and reads items when tapped.
        viewHolder.layoutMaster.setOnClickListener(new ShFormClickListener(this,position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_pdsh_sl, parent, false);
        return new CnmViewHolder(view);
    }
}
