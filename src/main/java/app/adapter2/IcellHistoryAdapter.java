/*
 * Lists ICELL history records in a RecyclerView, one Qr.Data record per row, using the
 * view_item_history_qr layout. It shares that layout with the quick-response history list and sets
 * the status caption itself to mark these rows as ICELL. Rows are display only, since no click
 * listener is attached.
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

public class IcellHistoryAdapter extends RecyclerView.Adapter<IcellHistoryAdapter.IcellHistoryViewHolder> {

    public Context context;
    public List<Qr.Data> items = new ArrayList<>();

    public IcellHistoryAdapter(Context context, List<Qr.Data> items) {
        this.context = context;
        // The caller's list is kept as is, so getItemCount and binding follow whatever that list
        // holds.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public IcellHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_history_qr, parent, false);
        return new IcellHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IcellHistoryViewHolder holder, int position) {

        // The caption is written on every bind because the shared layout is also used by the
        // quick-response history list.
        holder.nameStatus.setText("Status ICELL");
        holder.desc.setText(items.get(position).getNAMA_CATEGORY_QR_INSIDEN());
        holder.nomor.setText(items.get(position).getKODE_DOKUMEN_ICELL());
        // The whole start-date value is passed with the yyyy-MM-dd input pattern and shown as
        // day-month-year in digits.
        holder.awal.setText(ApiContainer.reformatDate2("yyyy-MM-dd",
                "dd-MM-yyyy", items.get(position).getTANGGAL_AWAL_PROGRAM()));
        holder.nama.setText(items.get(position).getNAMA_AGEN());
        holder.posisi.setText(items.get(position).getKODE_POSISI_AGEN());
        holder.divisi.setText(items.get(position).getDEPARTEMEN_AGEN());
        // Shows the raw STATUS_APPROVAL value, whereas the quick-response history shows the
        // descriptive status field.
        holder.status.setText(items.get(position).getSTATUS_APPROVAL());

    }

    /**
     * Holds the eight text views of a history row, including the status caption that only this
     * adapter fills.
     */
    public class IcellHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nomor, desc, awal, nama, posisi, divisi, status, nameStatus;

        public IcellHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            nomor = itemView.findViewById(R.id.tvNomor);
            desc = itemView.findViewById(R.id.tvDesc);
            divisi = itemView.findViewById(R.id.tvDivisi);
            posisi = itemView.findViewById(R.id.tvPosisi);
            nama = itemView.findViewById(R.id.tvNama);
            awal = itemView.findViewById(R.id.tvAwal);
            status = itemView.findViewById(R.id.tvStatus);
            nameStatus = itemView.findViewById(R.id.tvNameStatus);

        }

    }
}
