/*
 * Lists the visitors added to a ZalveViaCreate form in a RecyclerView, one row per ClsVisitorSt.
 * Each bind shows the departure-ticket destination, the visit dates and the visitor's name. It
 * also attaches two listeners carrying the row position: one opens the visitor for editing, the
 * other removes it from the form's shared visitor list.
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
import com.calnovik.general.jiep.surat_tugas.model.ClsVisitorSt;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * visitors and context are public because EditVisitorListener reads both through the adapter.
 */
public class VisitorAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsVisitorSt> visitors;

    public VisitorAdapter(Context context, List<ClsVisitorSt> visitors) {
        this.context = context;
        this.visitors = visitors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_visitor, parent, false);
        return new VisitorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VisitorViewHolder holder = (VisitorViewHolder) viewHolder;
        // Listeners are recreated on each bind, so a recycled row always carries its current
        // position.
        holder.masterLayout.setOnClickListener(new EditVisitorListener(this, position));
        // The destination shown is the departure ticket's destination.
        holder.tujuan.setText(visitors.get(position).getTIKET_BRGKT_TUJUAN());
        // Visit dates are reformatted from yyyyMMdd to dd/MM/yyyy.
        holder.tglBerangkat.setText(DateFormatter.formatDate("yyyyMMdd", "dd/MM/yyyy", visitors.get(position).getTGL_BERANGKAT()));
        holder.tglKembali.setText(DateFormatter.formatDate("yyyyMMdd", "dd/MM/yyyy", visitors.get(position).getTGL_KEMBALI()));
        // The view named picSite shows the visitor's name.
        holder.picSite.setText(visitors.get(position).getNAMA());
        // Removal goes through ZalveViaCreate.instance, not through this adapter's list.
        holder.removeIcon.setOnClickListener(new RemoveVisitorListener(this, position));
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    /**
     * Looks up the row's layout, remove icon and four text views once per holder.
     */
    public class VisitorViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout masterLayout;
        public ImageView removeIcon;
        public TextView tujuan;
        public TextView tglBerangkat;
        public TextView tglKembali;
        public TextView picSite;

        public VisitorViewHolder(View view) {
            super(view);

            Context context = itemView.getContext();

            masterLayout = view.findViewById(R.id.lnr_master);
            removeIcon = view.findViewById(R.id.img_remove);
            tujuan = view.findViewById(R.id.tv_tujuan);
            tglBerangkat = view.findViewById(R.id.tv_tgl_berangkat);
            tglKembali = view.findViewById(R.id.tv_tgl_kembali);
            picSite = view.findViewById(R.id.tv_pic_site);
        }
    }
}
