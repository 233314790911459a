package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.model.ClsGet_list_frak06;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

import app.text.ViewUtils;

/**
 * The assessments whose process (FR.AK.06) is still to review, one row per candidate: district, NRP and name, the
 * scheme, exam day, method and status; the row's Proses (OpenAssesmenFormListener) opens the review's form
 * TnjProsesAssesmenForm. Written from that listener, its one caller (in no file; find-home: nothing with the list's rows).
 */
public class FatigueCheckActivity extends RecyclerView.Adapter<FatigueCheckActivity.FatigueCheckViewHolder> {
    public Context context;
    /** The rows shown; TnjProsesAssesmen's search swaps in a filtered list. */
    public List<ClsGet_list_frak06> items;

    public FatigueCheckActivity(Context context, List<ClsGet_list_frak06> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FatigueCheckViewHolder holder, int position) {
        ClsGet_list_frak06 item = items.get(position);
        holder.nrpNameText.setText(item.getDstrct_code() + " | " + item.getNrp() + " | " + item.getNama());
        holder.titleText.setText(item.getJudul_skema());
        holder.dateText.setText(item.getAktual_welneza());
        holder.methodText.setText(item.getMetode_ujian_desc());
        holder.statusText.setText(item.getStatus_desc());
        holder.processButton.setOnClickListener(new OpenAssesmenFormListener(this, holder));
    }

    @NonNull
    @Override
    public FatigueCheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_report_assesment, parent, false);
        return new FatigueCheckViewHolder(view);
    }

    public class FatigueCheckViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpNameText, titleText, dateText, methodText, statusText;
        public AppCompatButton processButton;

        public FatigueCheckViewHolder(@NonNull View itemView) {
            super(itemView);
            nrpNameText = itemView.findViewById(R.id.tv_nrp_nama);
            titleText = itemView.findViewById(R.id.tv_judul_welneza);
            dateText = itemView.findViewById(R.id.tv_tanggal);
            methodText = itemView.findViewById(R.id.tv_metode);
            statusText = itemView.findViewById(R.id.tv_kesimpulan);
            processButton = itemView.findViewById(R.id.btn_proses);
        }
    }
}
