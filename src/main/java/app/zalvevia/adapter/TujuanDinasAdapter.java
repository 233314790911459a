/*
 * Shows the trip destinations of a travel order in a RecyclerView, one row per ClsTujuanDinas.
 * Each bind fills destination, dates, PIC and purpose, and marks the row as site or not site. Only
 * the last row is enabled and shows a remove icon. TripEditListener and ItemRemoveListener get
 * this adapter and the row position on every bind. The divider line is hidden under the last row.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;
import com.calnovik.general.jiep.surat_tugas.model.ClsTujuanDinas;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * context and items are public so the row listeners can reach them through the adapter.
 */
public class TujuanDinasAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsTujuanDinas> items;

    public TujuanDinasAdapter(Context context, List<ClsTujuanDinas> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_tujuan_dinas, parent, false);
        return new TujuanDinasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TujuanDinasViewHolder holder = (TujuanDinasViewHolder) viewHolder;

        // Only the last entry can be edited or removed
        if (items.size() - 1 == position) {
            // With three items only position 2 gets the remove icon and an enabled layout; both
            // branches set state because holders are recycled.
            holder.removeIcon.setVisibility(View.VISIBLE);
            holder.masterLayout.setEnabled(true);
        }
        else {
            holder.removeIcon.setVisibility(View.GONE);
            holder.masterLayout.setEnabled(false);
        }

        holder.tujuan.setText(items.get(position).getTUJUAN());
        // Both dates are converted from yyyyMMdd to dd/MM/yyyy.
        holder.tglBerangkat.setText(DateFormatter.formatDate("yyyyMMdd", "dd/MM/yyyy", items.get(position).getTGL_BERANGKAT()));
        holder.tglKembali.setText(DateFormatter.formatDate("yyyyMMdd", "dd/MM/yyyy", items.get(position).getTGL_KEMBALI()));
        // The PIC is shown as nrp and name joined by " - ".
        holder.picSite.setText(items.get(position).getPIC_NRP() + " - " + items.get(position).getPIC_NAMA());
        holder.keterangan.setText(items.get(position).getKEPERLUAN());

        // Only jobsite destinations show the PIC section; the others hide it.
        if (items.get(position).isIS_JOBSITE()) {
            holder.statusSite.setText("Site");
            holder.picLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.statusSite.setText("Not Site");
            holder.picLayout.setVisibility(View.GONE);
        }

        // The listener is attached to every row, but clicks on disabled rows do not fire, so only
        // the last row responds.
        holder.masterLayout.setOnClickListener(new TripEditListener(this, position));

        // The remove listener is set on every row too, but the icon is visible only on the last.
        holder.removeIcon.setOnClickListener(new ItemRemoveListener(this, position));

        // Hiding the divider under the last row keeps it from trailing below the list.
        if (position == items.size() - 1)
            holder.itemLine.setVisibility(View.GONE);
        else
            holder.itemLine.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the text views, the two layouts, the remove icon and the divider once, so binds
     * only set content and listeners.
     */
    public class TujuanDinasViewHolder extends RecyclerView.ViewHolder {

        public TextView tujuan;
        public TextView statusSite;
        public TextView tglBerangkat;
        public TextView tglKembali;
        public TextView keterangan;
        public TextView picSite;
        public LinearLayout masterLayout;
        public LinearLayout picLayout;
        public ImageView removeIcon;
        public View itemLine;

        public TujuanDinasViewHolder(View view) {
            super(view);

            Context context = itemView.getContext();

            tujuan = view.findViewById(R.id.tv_tujuan);
            statusSite = view.findViewById(R.id.tv_status_site);
            tglBerangkat = view.findViewById(R.id.tv_tgl_berangkat);
            tglKembali = view.findViewById(R.id.tv_tgl_kembali);
            picSite = view.findViewById(R.id.tv_pic_site);
            keterangan = view.findViewById(R.id.tv_keterangan);
            itemLine = view.findViewById(R.id.v_line1);

            masterLayout = view.findViewById(R.id.lnr_master);
            picLayout = view.findViewById(R.id.lnr_pic_site);
            removeIcon = view.findViewById(R.id.img_remove);
        }
    }
}
