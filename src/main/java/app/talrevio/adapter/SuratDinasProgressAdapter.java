/*
 * Shows one row for each ClsHrgaDinasData item with its number, start and end values, description,
 * district code, department and status description. Each value is copied as text with no
 * formatting. The list field is final, so the adapter never swaps lists. Changes must be made to
 * that same list and followed by a notify call before they appear.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaDinas.ClsHrgaDinasData;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;

import java.util.List;

public class SuratDinasProgressAdapter extends RecyclerView.Adapter<SuratDinasProgressAdapter.SuratDinasProgressViewHolder> {

    public final List<ClsHrgaDinasData> dinasList;

    public SuratDinasProgressAdapter(Context context, List<ClsHrgaDinasData> dataList) {
        this.dinasList = dataList;
        new SecurePreferences(context);
    }

    @Override
    public int getItemCount() {
        // The whole list is counted with no filtering, and a null list throws here.
        return dinasList.size();
    }

    @Override
    public SuratDinasProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_progress_surat_dinas_hrga, parent, false);
        return new SuratDinasProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuratDinasProgressViewHolder holder, int position) {
        ClsHrgaDinasData data = dinasList.get(position);

        holder.nomorStText.setText(data.getNomorst());
        // Start and end are shown exactly as received, with no trimming or date conversion.
        holder.tglAwalText.setText(data.getAwal());
        holder.tglAkhirText.setText(data.getAkhir());
        // The keperluan view is filled from getKeterangan.
        holder.keperluanText.setText(data.getKeterangan());
        holder.districtText.setText(data.getDstrct_code());
        holder.deptText.setText(data.getDepartemen());
        holder.statusText.setText(data.getStatus_doc_desc());
    }

    /**
     * The holder is static and keeps no link to the adapter; only onBindViewHolder writes its
     * texts.
     */
    public static class SuratDinasProgressViewHolder extends RecyclerView.ViewHolder {
        public TextView nomorStText;
        public TextView tglAwalText;
        public TextView tglAkhirText;
        public TextView keperluanText;
        public TextView districtText;
        public TextView deptText;
        public TextView statusText;

        /**
         * Each view is looked up once per holder, so binds only set text.
         */
        public SuratDinasProgressViewHolder(View itemView) {
            super(itemView);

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
