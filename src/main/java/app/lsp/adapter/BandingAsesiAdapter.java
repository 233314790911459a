/*
 * Lists ClsGet_list_banding_list_asesi entries as cards, one card per entry, with judul skema, a
 * combined district/nrp/nama line, exam method, skema_welneza, tuk and aktual_welneza, plus a
 * process button. onBindViewHolder fills the card and gives the button a new
 * BandingFormClickListener that holds this adapter, the holder and the bound index. That listener
 * reads bandingList and context through the adapter's public fields to start the form screen. The
 * list is held by reference, not copied, so the caller's changes appear once the adapter is
 * notified.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsGet_list_banding_list_asesi;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class BandingAsesiAdapter extends RecyclerView.Adapter {
    public List<ClsGet_list_banding_list_asesi> bandingList;
    public Context context;

    public BandingAsesiAdapter(Context context, List<ClsGet_list_banding_list_asesi> bandingList) {
        this.bandingList = bandingList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return bandingList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BandingAsesiViewHolder bandingAsesiViewHolder = (BandingAsesiViewHolder) viewHolder;
        // Most fields are looked up with holder.getAdapterPosition(), while the nrp/nama line uses
        // the bind index i.
        bandingAsesiViewHolder.judulText.setText(bandingList.get(bandingAsesiViewHolder.getAdapterPosition()).getJudul_skema());
        // Joins district code, nrp and nama with " | "; for example, values A1, 1001 and X give
        // "A1 | 1001 | X".
        bandingAsesiViewHolder.nrpNamaText.setText(bandingList.get(i).getDstrct_code()+" | "+bandingList.get(i).getNrp()+" | "+bandingList.get(i).getNama());
        bandingAsesiViewHolder.metodeText.setText(bandingList.get(bandingAsesiViewHolder.getAdapterPosition()).getMetode_ujian_desc());
        bandingAsesiViewHolder.skemaText.setText(bandingList.get(bandingAsesiViewHolder.getAdapterPosition()).getSkema_welneza());
        bandingAsesiViewHolder.tukText.setText(bandingList.get(bandingAsesiViewHolder.getAdapterPosition()).getTuk());
        bandingAsesiViewHolder.tanggalText.setText(bandingList.get(bandingAsesiViewHolder.getAdapterPosition()).getAktual_welneza());
        // A new listener is set on every bind and replaces the one from the row this recycled
        // holder showed before, so a tap targets the current item.
        bandingAsesiViewHolder.processButton.setOnClickListener(new BandingFormClickListener(this, bandingAsesiViewHolder, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates the same card layout and ignores the viewType argument, so the cast
        // in onBindViewHolder always holds.
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_lsp_list_frak_02_rekam_assesmen, viewGroup, false);
        return new BandingAsesiViewHolder(view);
    }

    public class BandingAsesiViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpNamaText, metodeText, skemaText, tukText, tanggalText, judulText;
        public AppCompatButton processButton;

        public BandingAsesiViewHolder(View view) {
            super(view);
            nrpNamaText = view.findViewById(R.id.tv_nrp_nama);
            metodeText = view.findViewById(R.id.tv_metode_ujian);
            skemaText = view.findViewById(R.id.tv_skema);
            tukText = view.findViewById(R.id.tv_tuk);
            tanggalText = view.findViewById(R.id.tv_tanggal);
            judulText = view.findViewById(R.id.tv_judul_welneza);
            processButton = view.findViewById(R.id.btn_process);
        }
    }
}
