/*
 * Lists request items in cards, showing the scheme title, a district, NRP and name line, the SPT
 * number, scheme, TUK and actual date. Of the three buttons in the card layout, only the process
 * button is shown. Tapping it hands this adapter and the bound position to
 * SuratPerintahClickListener, which opens SuratPerintahTugasPersetujuan with that item's
 * identifiers.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsGet_request_frak01;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class FrakOneRequestAdapter extends RecyclerView.Adapter<FrakOneRequestAdapter.SuratPerintahViewHolder> {
    /**
     * Stored by reference from the caller; later changes to it show only after the adapter is
     * notified.
     */
    public List<ClsGet_request_frak01> items;
    public Context context;

    public FrakOneRequestAdapter(Context context, List<ClsGet_request_frak01> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SuratPerintahViewHolder holder, int position) {
        holder.titleText.setText(items.get(holder.getAdapterPosition()).getJudul_skema());
        // Fields are joined with " | ". For district D1, NRP 123 and name N, the line reads "D1 |
        // 123 | N", and a null field prints as "null".
        holder.nrpNameText.setText(items.get(position).getDstrct_code() + " | " + items.get(position).getNrp() + " | " + items.get(position).getNama());
        holder.sptText.setText(items.get(holder.getAdapterPosition()).getSpt());
        holder.skemaText.setText(items.get(holder.getAdapterPosition()).getSkema_welneza());
        holder.tukText.setText(items.get(holder.getAdapterPosition()).getTuk());
        holder.actualText.setText(items.get(holder.getAdapterPosition()).getAktual_welneza());
        // The position is fixed when the row is bound, so the listener looks up the item at that
        // index when tapped.
        holder.processButton.setOnClickListener(new SuratPerintahClickListener(this, position));
        // Button visibility is set on every bind rather than left to the layout, so each row shows
        // only the process button.
        holder.confirmButton.setVisibility(View.GONE);
        holder.feedbackButton.setVisibility(View.GONE);
        holder.processButton.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public SuratPerintahViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_surat_perintah_tugas, parent, false);
        return new SuratPerintahViewHolder(view);
    }

    public class SuratPerintahViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpNameText;
        public TextView sptText;
        public TextView skemaText;
        public TextView tukText;
        public TextView actualText;
        public TextView titleText;
        public AppCompatButton confirmButton;
        public AppCompatButton feedbackButton;
        public AppCompatButton processButton;

        public SuratPerintahViewHolder(@NonNull View itemView) {
            super(itemView);
            nrpNameText = itemView.findViewById(R.id.tv_nrp_nama);
            sptText = itemView.findViewById(R.id.tv_nomor_spt);
            skemaText = itemView.findViewById(R.id.tv_skema);
            tukText = itemView.findViewById(R.id.tv_tuk);
            actualText = itemView.findViewById(R.id.tv_tanggal);
            titleText = itemView.findViewById(R.id.tv_judul_welneza);
            confirmButton = itemView.findViewById(R.id.btn_konfirmasi);
            feedbackButton = itemView.findViewById(R.id.btn_feedback);
            processButton = itemView.findViewById(R.id.btn_proses);
        }
    }
}
