package app.core.lsp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.GetFrakElevenForm;
import com.calnovik.ocel_lsp.model.ClsGet_request_frak_tuk_11;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

/**
 * The TUK verification requests (FR.TUK.11) of GetFrakEleven, on the FR.AK list row; a row's process
 * button opens the request's verification form. GetFrakEleven's search swaps {@link #items}.
 */
public class FrakElevenAdapter extends RecyclerView.Adapter<FrakElevenAdapter.FrakElevenViewHolder> {
    public final Context context;
    public List<ClsGet_request_frak_tuk_11> items;

    public FrakElevenAdapter(Context context, List<ClsGet_request_frak_tuk_11> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FrakElevenViewHolder holder, int position) {
        final ClsGet_request_frak_tuk_11 item = items.get(position);
        holder.judulText.setText(item.getJudul_skema());
        holder.nrpNamaText.setText(item.getDstrct_code() + " | " + item.getNrp() + " | " + item.getNama());
        holder.skemaText.setText(item.getSkema_welneza());
        holder.metodeText.setText(item.getMetode_ujian_desc());
        holder.tukText.setText(item.getTuk());
        holder.tanggalText.setText(item.getPlan_jadwal());
        holder.processButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GetFrakElevenForm.class);
                intent.putExtra("pid_usulan", item.getPid_usulan());
                intent.putExtra("header", "FR.TUK.11");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public FrakElevenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrakElevenViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_frak_02_rekam_assesmen, parent, false));
    }

    public static class FrakElevenViewHolder extends RecyclerView.ViewHolder {
        public final TextView judulText, nrpNamaText, skemaText, metodeText, tukText, tanggalText;
        public final AppCompatButton processButton;

        public FrakElevenViewHolder(View view) {
            super(view);
            judulText = view.findViewById(R.id.tv_judul_welneza);
            nrpNamaText = view.findViewById(R.id.tv_nrp_nama);
            skemaText = view.findViewById(R.id.tv_skema);
            metodeText = view.findViewById(R.id.tv_metode_ujian);
            tukText = view.findViewById(R.id.tv_tuk);
            tanggalText = view.findViewById(R.id.tv_tanggal);
            processButton = view.findViewById(R.id.btn_process);
        }
    }
}
