/*
 * Shows one card per ClsGet_request_spt record with scheme title, a district code, NRP and name
 * line, SPT number, scheme, TUK and date, and wires a confirm and a feedback button on each card.
 * Confirm gets a FeedbackConfirmListener and feedback a SptFeedbackDialogListener. Both receive
 * this adapter and the holder, so at click time they can find the record through sprList and the
 * holder's current adapter position, and use the public context.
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
import com.calnovik.ocel_lsp.model.ClsGet_request_spt;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class SuratPerintahAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public so the click listeners can read the record for a clicked row; indexes match adapter
     * positions.
     */
    public List<ClsGet_request_spt> sprList;
    /**
     * Public so listeners and callbacks can start screens and show messages with it.
     */
    public Context context;

    public SuratPerintahAdapter(Context context, List<ClsGet_request_spt> sprList) {
        this.sprList = sprList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return sprList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuratPerintahViewHolder vHolder = (SuratPerintahViewHolder) holder;
        vHolder.judulText.setText(sprList.get(vHolder.getAdapterPosition()).getJudul_skema());
        // Three fields joined by " | ", e.g. district D1, NRP 123 and name N give "D1 | 123 | N".
        vHolder.nrpNameText.setText( sprList.get(position).getDstrct_code() + " | " + sprList.get(position).getNrp() + " | " + sprList.get(position).getNama() );
        vHolder.sptNumberText.setText(sprList.get(vHolder.getAdapterPosition()).getSpt());
        vHolder.skemaText.setText(sprList.get(vHolder.getAdapterPosition()).getSkema_welneza());
        vHolder.tukText.setText(sprList.get(vHolder.getAdapterPosition()).getTuk());
        vHolder.dateText.setText(sprList.get(vHolder.getAdapterPosition()).getAktual_welneza());

        // New listener objects are made on every bind and replace those left from the holder's
        // previous row.
        vHolder.confirmButton.setOnClickListener(new FeedbackConfirmListener(this, vHolder));

        vHolder.feedbackButton.setOnClickListener(new SptFeedbackDialogListener(this, vHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.rv_lsp_list_surat_perintah_tugas,parent,false);
        return new SuratPerintahViewHolder(view);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class SuratPerintahViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpNameText, sptNumberText, skemaText, tukText, dateText, judulText;
        public AppCompatButton confirmButton, feedbackButton;

        public SuratPerintahViewHolder(@NonNull View itemView) {
            super(itemView);
            nrpNameText = itemView.findViewById(R.id.tv_nrp_nama);
            sptNumberText = itemView.findViewById(R.id.tv_nomor_spt);
            skemaText = itemView.findViewById(R.id.tv_skema);
            tukText = itemView.findViewById(R.id.tv_tuk);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            judulText = itemView.findViewById(R.id.tv_judul_welneza);
            confirmButton = itemView.findViewById(R.id.btn_konfirmasi);
            feedbackButton = itemView.findViewById(R.id.btn_feedback);
        }
    }
}
