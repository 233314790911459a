/*
 * Shows one row per ClsHrgaTugasData item with its TUJUAN value, number, start and end values,
 * KEPERLUAN value, district code, department and status description. Each value is copied as text
 * with no formatting. The list field is final, so changes must go into that same list and be
 * followed by a notify call before they appear.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaTugas.ClsHrgaTugasData;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;

import java.util.List;

public class TugasProgressAdapter extends RecyclerView.Adapter<TugasProgressAdapter.TugasProgressViewHolder> {

    public final List<ClsHrgaTugasData> tugasList;

    public TugasProgressAdapter(Context context, List<ClsHrgaTugasData> dataList) {
        this.tugasList = dataList;
        new SecurePreferences(context);
    }

    @Override
    public int getItemCount() {
        // The whole list is counted with no filtering, and a null list throws here.
        return tugasList.size();
    }

    @Override
    public TugasProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_progress_surat_tugas_hrga, parent, false);
        return new TugasProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TugasProgressViewHolder holder, int position) {
        ClsHrgaTugasData data = tugasList.get(position);

        // TUJUAN and KEPERLUAN use upper-case getters, while the other fields use mixed-case ones.
        holder.tujuanText.setText(data.getTUJUAN());
        holder.nomorStText.setText(data.getNomorst());
        // Start and end are shown exactly as received, with no trimming or date conversion.
        holder.tglAwalText.setText(data.getAwal());
        holder.tglAkhirText.setText(data.getAkhir());
        holder.keperluanText.setText(data.getKEPERLUAN());
        holder.districtText.setText(data.getDstrct_code());
        holder.deptText.setText(data.getDepartemen());
        holder.statusText.setText(data.getStatus_doc_desc());
    }

    /**
     * The holder is static and keeps no link to the adapter; only onBindViewHolder writes its
     * texts.
     */
    public static class TugasProgressViewHolder extends RecyclerView.ViewHolder {
        public TextView tujuanText;
        public TextView nomorStText;
        public TextView tglAwalText;
        public TextView tglAkhirText;
        public TextView keperluanText;
        public TextView districtText;
        public TextView deptText;
        public TextView statusText;

        public TugasProgressViewHolder(View itemView) {
            super(itemView);

            // These ids match the ones in SuratDinasProgressViewHolder, with tv_tujuan added, but
            // they are resolved in rv_progress_surat_tugas_hrga, so that layout must define all
            // eight.
            tujuanText = itemView.findViewById(R.id.tv_tujuan);
            nomorStText = itemView.findViewById(R.id.tv_nomor_st);
            tglAwalText = itemView.findViewById(R.id.tv_tgl_awal);
            tglAkhirText = itemView.findViewById(R.id.tv_tgl_akhir);
            keperluanText = itemView.findViewById(R.id.tv_keperluan);
            districtText = itemView.findViewById(R.id.tv_district);
            deptText = itemView.findViewById(R.id.tv_dept);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
