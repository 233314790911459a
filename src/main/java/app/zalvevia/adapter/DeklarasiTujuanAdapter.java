/*
 * Shows a list of editable trip destinations, with each RecyclerView row giving the row number,
 * jobsite flag and destination, departure and return dates, purpose, and the PIC's NRP and name.
 * onCreateViewHolder inflates the row layout and caches its views in the inner holder.
 * onBindViewHolder fills those views from the item at the bound position and gives the row's edit
 * and delete views click listeners. Each listener receives this adapter and that position, and the
 * fields are public so the listeners can read them.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateFormatter;

import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiTujuan;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The adapter is raw rather than generic, so each callback casts the holder to
 * DeklarasiTujuanViewHolder.
 */
public class DeklarasiTujuanAdapter extends RecyclerView.Adapter {

    /**
     * Kept for the click listeners to use; this adapter never reads it itself.
     */
    public Context context;
    /**
     * Backing list, held by reference rather than copied, so changes to it show up only after a
     * notify call. A null list would throw in getItemCount.
     */
    public List<ClsDeklarasiTujuan> items;

    public DeklarasiTujuanAdapter(Context context, List<ClsDeklarasiTujuan> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DeklarasiTujuanViewHolder viewHolder = (DeklarasiTujuanViewHolder) holder;

        // Row numbers start at one, so position 0 shows "#1".
        viewHolder.indexText.setText(new StringBuilder("#").append(String.valueOf(position + 1)).toString());

        // Html.fromHtml renders the bold labels, and a true IS_JOBSITE shows "Ya" while false
        // shows "Tidak". Field values are appended as they are, so any markup in them is rendered
        // too.
        viewHolder.tujuanText.setText(Html.fromHtml(
                new StringBuilder("<b>Jobsite:</b> ").append(items.get(position).isIS_JOBSITE() ? "Ya" : "Tidak").append("  |  ")
                        .append("<b>Tujuan:</b> ").append(items.get(position).getTUJUAN()).toString()));

        // Both dates are stored in the compact yyyyMMdd form and are rewritten by
        // DateFormatter.convert into the dashed yyyy-MM-dd form for display.
        viewHolder.tanggalText.setText(Html.fromHtml(
                new StringBuilder("<b>Tgl Berangkat:</b> ")
                        .append(DateFormatter.convert(
                                "yyyyMMdd",
                                "yyyy-MM-dd",
                                items.get(position).getTGL_BERANGKAT()))
                        .append("  |  ").append("<b>Tgl Kembali:</b> ")
                        .append(DateFormatter.convert(
                                "yyyyMMdd",
                                "yyyy-MM-dd",
                                items.get(position).getTGL_KEMBALI())).toString()));

        viewHolder.keperluanText.setText(Html.fromHtml(
                new StringBuilder("<b>Keperluan:</b> ").append(items.get(position).getKEPERLUAN()).toString()));

        // NRP and name are joined with " - " with no check for empty values, so a missing name
        // leaves a trailing " - ".
        viewHolder.picNrpText.setText(Html.fromHtml(new StringBuilder("<b>PIC NRP:</b> ")
                .append(items.get(position).getPIC_NRP()).append(" - ").append(items.get(position).getPIC_NAMA()).toString()));

        // A new listener is created on each bind and captures the position at that moment. If the
        // list changes without the rows being rebound, these listeners can point at the wrong
        // item.
        viewHolder.editButton.setOnClickListener(new UpdateTujuanListener(this, position));
        viewHolder.deleteButton.setOnClickListener(new DeleteTujuanListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself, while the
        // parent still supplies the layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_deklarasi_tujuan, parent, false);
        return new DeklarasiTujuanViewHolder(view);
    }

    /**
     * Inner (non-static) holder that looks up the row's views once, so each bind can reach them
     * without another findViewById.
     */
    public class DeklarasiTujuanViewHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public TextView tujuanText;
        public TextView tanggalText;
        public TextView keperluanText;
        public TextView picNrpText;
        public TextView editButton;
        public TextView deleteButton;

        public DeklarasiTujuanViewHolder(View view) {
            super(view);
            itemView.getContext();

            indexText = view.findViewById(R.id.tv_index);
            tujuanText = view.findViewById(R.id.tv_tujuan);
            tanggalText = view.findViewById(R.id.tv_tanggal);
            keperluanText = view.findViewById(R.id.tv_keperluan);
            picNrpText = view.findViewById(R.id.tv_pic_nrp);
            editButton = view.findViewById(R.id.tv_ubah);
            deleteButton = view.findViewById(R.id.tv_hapus);
        }
    }

}
