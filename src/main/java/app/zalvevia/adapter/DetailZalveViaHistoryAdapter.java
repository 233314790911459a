package app.zalvevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.surat_tugas.model.ClsDetailZalveViaHistory;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Shows one history entry per row: date, form position, job owner, action, note and lead time.
 * Each value is put into its TextView as plain text, with no labels and no HTML.
 */
public class DetailZalveViaHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the Context argument is accepted but not stored.
     */
    public List<ClsDetailZalveViaHistory> items;

    public DetailZalveViaHistoryAdapter(Context context, List<ClsDetailZalveViaHistory> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list throws here, and an empty list shows no rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailZalveViaHistoryViewHolder viewHolder = (DetailZalveViaHistoryViewHolder) holder;

        // Each value goes straight into setText. If a getter returns null, TextView shows an empty
        // field for it.
        viewHolder.tanggalText.setText(items.get(position).getTANGGAL());
        viewHolder.posisiFormText.setText(items.get(position).getPOSISI_FORM());
        viewHolder.jobOwnerText.setText(items.get(position).getJOB_OWNER());
        viewHolder.aksiText.setText(items.get(position).getAKSI());
        viewHolder.catatanText.setText(items.get(position).getCATATAN());
        viewHolder.leadTimeText.setText(items.get(position).getLEAD_TIME());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false, as RecyclerView requires.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_detail_surat_tugas_history, parent, false);
        return new DetailZalveViaHistoryViewHolder(view);
    }

    /**
     * Holds the six views that onBindViewHolder writes to, each looked up once when the holder is
     * created.
     */
    public class DetailZalveViaHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView tanggalText;
        public TextView posisiFormText;
        public TextView jobOwnerText;
        public TextView aksiText;
        public TextView catatanText;
        public TextView leadTimeText;

        public DetailZalveViaHistoryViewHolder(View view) {
            super(view);

            tanggalText = view.findViewById(R.id.tv_tanggal);
            posisiFormText = view.findViewById(R.id.tv_posisi_form);
            jobOwnerText = view.findViewById(R.id.tv_job_owner);
            aksiText = view.findViewById(R.id.tv_aksi);
            catatanText = view.findViewById(R.id.tv_catatan);
            leadTimeText = view.findViewById(R.id.tv_lead_time);

        }
    }

}
