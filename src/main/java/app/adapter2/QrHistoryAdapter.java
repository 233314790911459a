/*
 * Lists quick-response history records in a RecyclerView, one Qr.Data record per row, using the
 * history row layout. Binding copies the problem, document code, start date, agent, position,
 * department and status description into the row. Rows are display only, since no click listener
 * is attached.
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

public class QrHistoryAdapter extends RecyclerView.Adapter<QrHistoryAdapter.QrHistoryViewHolder> {

    public Context context;
    public List<Qr.Data> items = new ArrayList<>();

    public QrHistoryAdapter(Context context, List<Qr.Data> items) {
        this.context = context;
        // The caller's list is kept as is, so row count and content track that same list object.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public QrHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_history_qr, parent, false);
        return new QrHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QrHistoryViewHolder holder, int position) {

        // The row shows the quick-response problem text and document code rather than the ICELL
        // category and code.
        holder.desc.setText(items.get(position).getPROBLEM_INSIDEN());
        holder.nomor.setText(items.get(position).getKODE_DOKUMEN_QUICK_RESPONSE());
        // The whole start-date value is passed with the yyyy-MM-dd input pattern and shown as day,
        // short month name and year.
        holder.awal.setText(ApiContainer.reformatDate2("yyyy-MM-dd",
                "dd-MMM-yyyy", items.get(position).getTANGGAL_AWAL_PROGRAM()));
        holder.nama.setText(items.get(position).getNAMA_AGEN());
        holder.posisi.setText(items.get(position).getKODE_POSISI_OBJEK_PERUBAHAN());
        holder.divisi.setText(items.get(position).getDEPARTEMEN_AGEN());
        // Uses the descriptive status field rather than the raw STATUS_APPROVAL code.
        holder.status.setText(items.get(position).getSTATUS_APPROVAL_DESC());

    }

    /**
     * Only seven views are looked up, so the layout's status-caption view is left as the layout
     * defines it.
     */
    public class QrHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nomor, desc, awal, nama, posisi, divisi, status;

        public QrHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            nomor = itemView.findViewById(R.id.tvNomor);
            desc = itemView.findViewById(R.id.tvDesc);
            divisi = itemView.findViewById(R.id.tvDivisi);
            posisi = itemView.findViewById(R.id.tvPosisi);
            nama = itemView.findViewById(R.id.tvNama);
            awal = itemView.findViewById(R.id.tvAwal);
            status = itemView.findViewById(R.id.tvStatus);

        }

    }
}
