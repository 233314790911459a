/*
 * Shows one card per ClsGet_request_mapa01 record with scheme title, a district code, NRP and name
 * line, SPT number, scheme, TUK and date, and wires two buttons on each card. The process button
 * gets a MapaClickListener and the existing button a MapaExistingClickListener. Each listener
 * holds this adapter and the holder, so at click time it reads the record from list by the
 * holder's current adapter position and can use context to start screens.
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
import com.calnovik.ocel_lsp.model.ClsGet_request_mapa01;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class MapaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public so the click listeners can read the record for a clicked row; indexes match adapter
     * positions.
     */
    public List<ClsGet_request_mapa01> list;
    /**
     * Public so the click listeners can start activities from it.
     */
    public Context context;

    public MapaAdapter(Context context, List<ClsGet_request_mapa01> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MapaViewHolder vHolder = (MapaViewHolder) holder;
        vHolder.judulText.setText(list.get(vHolder.getAdapterPosition()).getJudul_skema());
        // Three fields joined by " | ", e.g. district D1, NRP 123 and name N give "D1 | 123 | N".
        vHolder.nrpNameText.setText(list.get(position).getDstrct_code() + " | " + list.get(position).getNrp() + " | " + list.get(position).getNama());
        vHolder.sptNumberText.setText(list.get(vHolder.getAdapterPosition()).getSpt());
        vHolder.skemaText.setText(list.get(vHolder.getAdapterPosition()).getSkema_welneza());
        vHolder.tukText.setText(list.get(vHolder.getAdapterPosition()).getTuk());
        vHolder.dateText.setText(list.get(vHolder.getAdapterPosition()).getAktual_welneza());

        // New listener objects are made on every bind and replace those left from the holder's
        // previous row.
        vHolder.processButton.setOnClickListener(new MapaClickListener(this,vHolder));

        vHolder.existingButton.setOnClickListener(new MapaExistingClickListener(this,vHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.rv_lsp_list_mapa_one,parent, false);
        return new MapaViewHolder(view);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class MapaViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpNameText, sptNumberText, skemaText, tukText, dateText, judulText;
        public AppCompatButton processButton, existingButton;

        public MapaViewHolder(@NonNull View itemView) {
            super(itemView);
            nrpNameText = itemView.findViewById(R.id.tv_nrp_nama);
            sptNumberText = itemView.findViewById(R.id.tv_nomor_spt);
            skemaText = itemView.findViewById(R.id.tv_skema);
            tukText = itemView.findViewById(R.id.tv_tuk);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            judulText = itemView.findViewById(R.id.tv_judul_welneza);
            processButton = itemView.findViewById(R.id.btn_process);
            existingButton = itemView.findViewById(R.id.btn_existing);
        }
    }
}
