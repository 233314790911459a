package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.model.ClsGet_fr_ak05;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

import app.text.ViewUtils;

/**
 * The assessment reports (FR.AK.05) still to write, one row per candidate: district, NRP and name, the scheme,
 * exam day, method and conclusion; the row's Proses (ReportClickListener) opens the report's form.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {
    public Context context;
    /** The rows shown; ReportAssesment's search swaps in a filtered list. */
    public List<ClsGet_fr_ak05> items;

    public ReportAdapter(Context context, List<ClsGet_fr_ak05> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        ClsGet_fr_ak05 item = items.get(position);
        holder.nrpNameText.setText(item.getDstrct_code() + " | " + item.getNrp() + " | " + item.getNama());
        holder.titleText.setText(item.getJudul_skema());
        holder.dateText.setText(item.getAktual_welneza());
        holder.methodText.setText(item.getMetode_ujian_desc());
        holder.conclusionText.setText(item.getKesimpulan());
        holder.processButton.setOnClickListener(new ReportClickListener(this, holder));
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_report_assesment, parent, false);
        return new ReportViewHolder(view);
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpNameText, titleText, dateText, methodText, conclusionText;
        public AppCompatButton processButton;

        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            nrpNameText = itemView.findViewById(R.id.tv_nrp_nama);
            titleText = itemView.findViewById(R.id.tv_judul_welneza);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            methodText = itemView.findViewById(R.id.tv_metode);
            conclusionText = itemView.findViewById(R.id.tv_kesimpulan);
            processButton = itemView.findViewById(R.id.btn_proses);
        }
    }
}
