/*
 * RecyclerView adapter that renders ClsPriodicDetailData items with the same item_view_assign rows
 * as PriodicAssignAdapter. Every row, whatever its status, opens the maintenance list on tap
 * through MaintenanceItemClickListener and the PriodicListener held in listener. onBindViewHolder
 * loads the icon with Glide, then fills the text lines according to the item's result status.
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

public class PriodicDetailAdapter extends RecyclerView.Adapter {
    /**
     * Filled by the caller; MaintenanceItemClickListener indexes into it with the position
     * captured at bind time.
     */
    public List<ClsPriodicDetailData> items = new ArrayList<>();
    public Context context;

    /**
     * Must be set before any row is tapped; it is read on each click.
     */
    public PriodicListener listener;

    public PriodicDetailAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final PriodicDetailViewHolder holder = (PriodicDetailViewHolder) viewHolder;
        // Loaded as in PriodicAssignAdapter: the value goes through nullToBlank, the disk cache is
        // on, the memory cache is skipped, and placeholder and error drawables are set.
        com.bumptech.glide.Glide.with(context).load(ApiContainer.nullToBlank(items.get(i).getIconData()))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .placeholder(R.drawable.bg_circle2)
                .error(R.drawable.bg_circle_crash1)
                .into(holder.image);

        // Set on every bind, so it also replaces any listener left on a recycled holder.
        holder.itemView.setOnClickListener(new MaintenanceItemClickListener(this, i));

        // Status 0 hides vendor, status and pembuatan, leaving unit number, unit class and
        // schedule date; unlike PriodicAssignAdapter, vendor is not shown for status 0.
        if (items.get(i).getResultStatus() == 0) {
            holder.vendor.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
            holder.pembuatan.setVisibility(View.GONE);
            holder.nomorUnit.setText(ViewUtils.newBuilder("Nomor Unit : ").append(items.get(i).getEquipNumber()).toString());
            holder.jenisUnit.setText(ViewUtils.newBuilder("Jenis Unit : ").append(items.get(i).getClassUnit()).toString());
            holder.date.setText(ViewUtils.newBuilder("Tanggal Schedule : ").append(items.get(i).getScheduleDateString()).toString());
        } else if (items.get(i).getResultStatus() == 1) {
            holder.vendor.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.VISIBLE);
            holder.nomorUnit.setText(ViewUtils.newBuilder("Nomor Unit : ").append(items.get(i).getEquipNumber()).toString());
            holder.jenisUnit.setText(ViewUtils.newBuilder("Jenis Unit : ").append(items.get(i).getClassUnit()).toString());
            holder.date.setText(ViewUtils.newBuilder("Tanggal Schedule : ").append(items.get(i).getScheduleDateString()).toString());
            holder.vendor.setText(ViewUtils.newBuilder("Vendor : ").append(items.get(i).getSupplierName()).toString());
            holder.status.setText(ViewUtils.newBuilder("Status : ").append(items.get(i).getProcessStatusDesc()).append(" - ").append(items.get(i).getProcessMethod()).toString());
            holder.pembuatan.setVisibility(View.GONE);
        } else {
            holder.vendor.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.VISIBLE);
            holder.pembuatan.setVisibility(View.VISIBLE);
            holder.nomorUnit.setText(ViewUtils.newBuilder("Nomor Unit : ").append(items.get(i).getEquipNumber()).toString());
            holder.jenisUnit.setText(ViewUtils.newBuilder("Jenis Unit : ").append(items.get(i).getClassUnit()).toString());
            holder.date.setText(ViewUtils.newBuilder("Plan Pelaksana : ").append(items.get(i).getScheduleDateString()).toString());
            holder.vendor.setText(ViewUtils.newBuilder("Actual Pelaksana : ").append(items.get(i).getExecutionDate()).toString());
            holder.status.setText(ViewUtils.newBuilder("Vendor : ").append(items.get(i).getSupplierName()).toString());
            holder.pembuatan.setText(ViewUtils.newBuilder("Pengerjaan : ").append(items.get(i).getProcessMethod()).toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the fully qualified general R layout, not the imported R.
        View view = ViewUtils.inflateLayout(viewGroup, com.calnovik.onepama.general.R.layout.item_view_assign, viewGroup, false);
        return new PriodicDetailViewHolder(view);
    }

    /**
     * Inner holder caching the six text views and the icon view, looked up once per inflated row.
     */
    public class PriodicDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView nomorUnit, jenisUnit, date, vendor, status, pembuatan;
        public ImageView image;

        public PriodicDetailViewHolder(View itemView) {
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
     * Implemented by the host to receive the pid of a tapped row.
     */
    public interface PriodicListener {
        void maintenannceList(String pid);
    }
}
