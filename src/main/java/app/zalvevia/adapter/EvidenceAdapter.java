/*
 * Shows each declaration evidence as a row with its category description, a horizontal strip of
 * its photos, and edit and delete actions. Binding builds a DeklarasiPhotoAdapter over the item's
 * path list and wires EvidenceEditListener and EvidenceDeleteListener with the row position. Those
 * listeners read items and context back from this adapter.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidence;
import com.calnovik.onepama.general.R;

import java.util.List;

public class EvidenceAdapter extends RecyclerView.Adapter<EvidenceAdapter.EvidenceViewHolder> {

    public Context context;
    public List<ClsDeklarasiEvidence> items;

    public EvidenceAdapter(Context context, List<ClsDeklarasiEvidence> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(EvidenceViewHolder holder, int position) {
        holder.kategoriText.setText(items.get(position).getDESCRIPTION());
        // A new photo adapter is created on every bind and kept on the holder, so a recycled row
        // never shows the previous item's photos.
        holder.pathAdapter = new DeklarasiPhotoAdapter(context, items.get(position).getList_path());
        holder.uploadRecycler.setAdapter(holder.pathAdapter);
        // Both listeners look the item up again by position when clicked instead of holding the
        // item itself.
        holder.ubahText.setOnClickListener(new EvidenceEditListener(this, position));
        holder.hapusText.setOnClickListener(new EvidenceDeleteListener(this, position));
    }

    @Override
    public EvidenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_deklarasi_evidence, parent, false);
        return new EvidenceViewHolder(v);
    }

    public class EvidenceViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView uploadRecycler;
        public TextView kategoriText;
        public TextView ubahText;
        public TextView hapusText;
        public DeklarasiPhotoAdapter pathAdapter;

        public EvidenceViewHolder(View itemView) {
            super(itemView);
            kategoriText = itemView.findViewById(R.id.tv_kategori);
            ubahText = itemView.findViewById(R.id.tv_ubah);
            hapusText = itemView.findViewById(R.id.tv_hapus);
            uploadRecycler = itemView.findViewById(R.id.rv_upload_evidence);
            uploadRecycler.setHasFixedSize(true);
            // The holder is an inner class that reads the adapter's context, which the constructor
            // sets before any holder can be created.
            uploadRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            uploadRecycler.setNestedScrollingEnabled(false);
        }
    }
}
