package app.main.core.feature.gletter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.surat_jaminan_rs.activity.ApproveJaminanRS;
import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsDataGetGLetter;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Lists the user's guarantee letters (patient, hospital, planned date, status); a row opens its detail in
 * ApproveJaminanRS with the extras that screen reads.
 */
public class GLetterAdapter extends RecyclerView.Adapter<GLetterAdapter.GLetterViewHolder> {

    public Context context;
    public List<ClsDataGetGLetter> items;

    public GLetterAdapter(Context context, List<ClsDataGetGLetter> items) {
        this.context = context;
        this.items = items;
    }

    public class GLetterViewHolder extends RecyclerView.ViewHolder {
        public TextView txtNamaPasien, txtRumahSakit, txtTglRencana, txtStatus;

        public GLetterViewHolder(View view) {
            super(view);
            txtNamaPasien = view.findViewById(R.id.txt_nama_pasien);
            txtRumahSakit = view.findViewById(R.id.txt_rumah_sakit);
            txtTglRencana = view.findViewById(R.id.txt_tgl_rencana);
            txtStatus = view.findViewById(R.id.txt_status);
        }
    }

    @Override
    public GLetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GLetterViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_list_gletter, parent, false));
    }

    @Override
    public void onBindViewHolder(GLetterViewHolder holder, int position) {
        final ClsDataGetGLetter letter = items.get(position);
        holder.txtNamaPasien.setText(letter.getNama_pasien());
        holder.txtRumahSakit.setText(letter.getNama_rs());
        holder.txtTglRencana.setText(letter.getTgl_rencana());
        holder.txtStatus.setText(letter.getDocument_desc());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ApproveJaminanRS.class);
            intent.putExtra("nrps", letter.getNrp());
            intent.putExtra("nama_karyawans", letter.getNama_kary());
            intent.putExtra("divisis", letter.getDivisi());
            intent.putExtra("distriks", letter.getDistrik());
            intent.putExtra("nama_pasiens", letter.getNama_pasien());
            intent.putExtra("bpjss", letter.getBpjs());
            intent.putExtra("status_kels", letter.getStatus_keluarga());
            intent.putExtra("tgl_rencanas", letter.getTgl_rencana());
            intent.putExtra("rumah_sakits", letter.getNama_rs());
            intent.putExtra("email_rss", letter.getEmail_rs());
            intent.putExtra("alamat_rss", letter.getAlamat_rs());
            intent.putExtra("diagnosas", letter.getDiagnosa());
            intent.putExtra("statuss", letter.getDocument_desc());
            intent.putExtra("nama_file_sps", letter.getFile_surat_pengantar());
            intent.putExtra("nama_file_sjs", letter.getPdf_file());
            intent.putExtra("url_sps", letter.getUrl_surat_pengantar());
            intent.putExtra("url_sjs", letter.getUrl_pdf_file());
            intent.putExtra("ket_hcs", letter.getKeterangan_pic_hc());
            intent.putExtra("ket_dhs", letter.getKeterangan_dept_head());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
