/*
 * Shows pending approvals in a RecyclerView, one Qr.Data record per row. Each row uses the
 * view_item_approve_qr layout, filled with either quick-response fields or ICELL fields depending
 * on icellMode. Every bound row gets an ApproveItemClickListener, which reads context, items,
 * icellMode and pageSize back from this adapter to open the right detail screen.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.Qr;
import com.calnovik.onepama.cdo.R;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class ApproveQrAdapter extends RecyclerView.Adapter<ApproveQrAdapter.ApproveQrViewHolder> {

    public Context context;
    /**
     * Replaced by the list passed to the constructor, so the adapter shows the caller's own list
     * object.
     */
    public List<Qr.Data> items = new ArrayList<>();

    /**
     * Starts at 14 and is used as the request code when a row opens its detail screen.
     */
    public int pageSize = 14;
    /**
     * Chosen once in the constructor; it decides both the fields shown and which detail screen a
     * tap opens.
     */
    public boolean icellMode = false;

    /**
     * In ICELL mode the listener casts context to ValidasiAtasanActivity, otherwise to
     * ApproveAtasanActivity, so the caller must pass the matching activity.
     */
    public ApproveQrAdapter(Context context, List<Qr.Data> items, boolean icellMode) {

        this.context = context;
        this.items = items;
        this.icellMode = icellMode;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ApproveQrViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_item_approve_qr, parent, false);

        return new ApproveQrViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ApproveQrViewHolder holder, int position) {

        // The quick-response fields are always written first, and ICELL mode then overwrites them
        // below.
        holder.desc.setText(items.get(position).getPROBLEM_INSIDEN());
        holder.nomor.setText(items.get(position).getKODE_DOKUMEN_QUICK_RESPONSE());
        // Only the first ten characters are kept, which is the yyyy-MM-dd prefix, so a value with
        // a time part is cut to its date; a value shorter than ten characters makes substring
        // throw.
        holder.awal.setText(ApiContainer.reformatDate2("yyyy-MM-dd",
                "dd-MMM-yyyy", items.get(position).getTANGGAL_AWAL_PROGRAM().substring(0,10)));
        holder.nama.setText(items.get(position).getNAMA_AGEN());
        holder.posisi.setText(items.get(position).getKODE_POSISI_OBJEK_PERUBAHAN());
        holder.divisi.setText(items.get(position).getDEPARTEMEN_AGEN());

        // ICELL mode replaces the description, the document code and the position code; start
        // date, agent name and department are set again to the same values.
        if (icellMode) {

            holder.desc.setText(items.get(position).getPOTENSI_INSIDEN());
            holder.nomor.setText(items.get(position).getKODE_DOKUMEN_ICELL());
            holder.awal.setText(ApiContainer.reformatDate2("yyyy-MM-dd",
                    "dd-MMM-yyyy", items.get(position).getTANGGAL_AWAL_PROGRAM().substring(0,10)));
            holder.nama.setText(items.get(position).getNAMA_AGEN());
            holder.posisi.setText(items.get(position).getKODE_POSISI_AGEN());
            holder.divisi.setText(items.get(position).getDEPARTEMEN_AGEN());

        }

        // A new listener is attached on every bind, so a recycled row view always opens the record
        // now at its position.
        holder.itemView.setOnClickListener(new ApproveItemClickListener(this, position));

    }

    /**
     * Looks up the six text views once per inflated row so that binding can set them without
     * searching the layout again.
     */
    public class ApproveQrViewHolder extends RecyclerView.ViewHolder {

        public TextView nomor, desc, awal, nama, posisi, divisi;

        public ApproveQrViewHolder(@NonNull View itemView) {
            super(itemView);

            nomor = itemView.findViewById(R.id.tvNomor);
            desc = itemView.findViewById(R.id.tvDesc);
            divisi = itemView.findViewById(R.id.tvDivisi);
            posisi = itemView.findViewById(R.id.tvPosisi);
            nama = itemView.findViewById(R.id.tvNama);
            awal = itemView.findViewById(R.id.tvAwal);

        }

    }
}
