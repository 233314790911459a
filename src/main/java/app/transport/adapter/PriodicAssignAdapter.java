/*
 * RecyclerView adapter that renders ClsPriodicDetailData rows and picks both the text lines and
 * the tap action from each item's result status. onBindViewHolder loads the icon with Glide and
 * then branches. Status 0 opens the assign form through AssignPmClickListener. Status 1 has no tap
 * action. Any other status opens the maintenance list through MaintenanceClickListener. Both click
 * classes read items and listener from this adapter when tapped.
 */
package app.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsPriodicDetailData;
import com.calnovik.onepama.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class PriodicAssignAdapter extends RecyclerView.Adapter {
    /**
     * Filled by the caller; each click listener indexes into it with the position captured at bind
     * time.
     */
    public List<ClsPriodicDetailData> items = new ArrayList<>();
    /**
     * Used as the Glide request scope for icon loading.
     */
    public Context context;

    /**
     * Receives assignForm for status 0 rows and maintenannceList for rows whose status is neither
     * 0 nor 1; must be set before rows are tapped.
     */
    public AssignAdapterListener listener;

    public PriodicAssignAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssignViewHolder viewHolder = (AssignViewHolder) holder;
        // The icon value goes through ApiContainer.nullToBlank before loading. The memory cache is
        // skipped while disk caching keeps all variants, and the circle drawables show while
        // loading and on error.
        com.bumptech.glide.Glide.with(context).load(ApiContainer.nullToBlank(items.get(position).getIconData()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .placeholder(R.drawable.bg_circle2)
                .error(R.drawable.bg_circle_crash1)
                .into(viewHolder.image);

        // Holders are recycled, so the previous item's click handler is cleared first; status 1
        // rows set no new one and stay untappable.
        viewHolder.itemView.setOnClickListener(null);
        // Status 0: the vendor line shows the owner unit under the label "Supplier : ", and the
        // status and pembuatan lines are hidden.
        if (items.get(position).getResultStatus() == 0) {
            // Visibility is set in every branch because a recycled holder may carry the previous
            // row's state.
            viewHolder.vendor.setVisibility(View.VISIBLE);
            viewHolder.status.setVisibility(View.GONE);
            viewHolder.pembuatan.setVisibility(View.GONE);
            viewHolder.nomorUnit.setText(ViewUtils.newBuilder("Nomor Unit : ").append(items.get(position).getEquipNumber()).toString());
            viewHolder.jenisUnit.setText(ViewUtils.newBuilder("Jenis Unit : ").append(items.get(position).getClassUnit()).toString());
            viewHolder.vendor.setText(ViewUtils.newBuilder("Supplier : ").append(items.get(position).getOwner_unit()).toString());
            viewHolder.date.setText(ViewUtils.newBuilder("Tanggal Schedule : ").append(items.get(position).getScheduleDateString()).toString());

            viewHolder.itemView.setOnClickListener(new AssignPmClickListener(this, position));
        } else if (items.get(position).getResultStatus() == 1) {
            viewHolder.vendor.setVisibility(View.VISIBLE);
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.nomorUnit.setText(ViewUtils.newBuilder("Nomor Unit : ").append(items.get(position).getEquipNumber()).toString());
            viewHolder.jenisUnit.setText(ViewUtils.newBuilder("Jenis Unit : ").append(items.get(position).getClassUnit()).toString());
            viewHolder.date.setText(ViewUtils.newBuilder("Tanggal Schedule : ").append(items.get(position).getScheduleDateString()).toString());
            viewHolder.vendor.setText(ViewUtils.newBuilder("Vendor : ").append(items.get(position).getSupplierName()).toString());
            viewHolder.status.setText(ViewUtils.newBuilder("Status : ").append(items.get(position).getProcessStatusDesc()).append(" - ").append(items.get(position).getProcessMethod()).toString());
            viewHolder.pembuatan.setVisibility(View.GONE);
        } else {
            // Any other status: the date line is labelled as the plan date, vendor carries the
            // execution date, status carries the supplier name and pembuatan the process method.
            viewHolder.itemView.setOnClickListener(new MaintenanceClickListener(this, position));
            viewHolder.vendor.setVisibility(View.VISIBLE);
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.pembuatan.setVisibility(View.VISIBLE);
            viewHolder.nomorUnit.setText(ViewUtils.newBuilder("Nomor Unit : ").append(items.get(position).getEquipNumber()).toString());
            viewHolder.jenisUnit.setText(ViewUtils.newBuilder("Jenis Unit : ").append(items.get(position).getClassUnit()).toString());
            viewHolder.date.setText(ViewUtils.newBuilder("Plan Pelaksana : ").append(items.get(position).getScheduleDateString()).toString());
            viewHolder.vendor.setText(ViewUtils.newBuilder("Actual Pelaksana : ").append(items.get(position).getExecutionDate()).toString());
            viewHolder.status.setText(ViewUtils.newBuilder("Vendor : ").append(items.get(position).getSupplierName()).toString());
            viewHolder.pembuatan.setText(ViewUtils.newBuilder("Pengerjaan : ").append(items.get(position).getProcessMethod()).toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout and view ids come from the fully qualified general R class, not the imported
        // R used for the drawables.
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.item_view_assign, parent, false);
        return new AssignViewHolder(view);
    }

    /**
     * Inner holder caching the six text views and the icon view, found once when the row layout is
     * inflated.
     */
    public class AssignViewHolder extends RecyclerView.ViewHolder {

        public TextView nomorUnit, jenisUnit, date, vendor, status, pembuatan;
        public ImageView image;

        public AssignViewHolder(View itemView) {
            super(itemView);
            nomorUnit = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_nomor_unit);
            jenisUnit = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_jenis_unit);
            date = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_date);
            vendor = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_vendor);
            status = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_status);
            pembuatan = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_pembuatan);
            image = itemView.findViewById(com.calnovik.onepama.general.R.id.imv_image);
        }
    }

    /**
     * Implemented by the host and assigned to listener to receive row taps.
     */
    public interface AssignAdapterListener {
        void assignForm(String pid, String noUnit, String owner);

        void maintenannceList(String pid);
    }
}
