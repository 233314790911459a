/*
 * Binds modelOtmsItem rows into rv_approval_otms cards showing report number, training, period,
 * participant count and a checkbox. Check changes are not stored here. Each one is passed with its
 * position to the OnItemCheckedListener supplied by the caller, while the checkbox's shown state
 * comes from the item's is_selected field at bind time.
 */
package otms.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelOtmsItem;

import java.util.List;

public class ApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is used by reference and read directly by getItemCount and onBindViewHolder, so a
     * caller that changes it must notify the adapter.
     */
    public List<modelOtmsItem> items;
    public OnItemCheckedListener listener;

    /**
     * Set from the item view each time a holder is created, not from the constructor argument.
     */
    public Context context;

    public ApprovalAdapter(Context context, List<modelOtmsItem> items, OnItemCheckedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The cast relies on onCreateViewHolder creating only ApprovalViewHolder instances.
        ApprovalViewHolder approvalViewHolder = (ApprovalViewHolder) holder;
        super.onViewRecycled(approvalViewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ApprovalViewHolder finalHolder = (ApprovalViewHolder) holder;

        final modelOtmsItem itm = items.get(position);
        // Empty or null text fields show a dash, because TextUtils.isEmpty treats null as empty.
        finalHolder.noLaporanText.setText(TextUtils.isEmpty(itm.getNo_laporan_header()) ? "-" : itm.getNo_laporan_header());
        finalHolder.trainingText.setText(TextUtils.isEmpty(itm.getTraining()) ? "-" : itm.getTraining());
        ViewUtils.appendToTextView(ViewUtils.newBuilder("Periode : "), !TextUtils.isEmpty(itm.getPeriode()) ? itm.getPeriode() : "-", finalHolder.periodeText);
        // Example: a total of 12 is shown as "Jumlah peserta : 12".
        finalHolder.totalPesertaText.setText(ViewUtils.newBuilder("Jumlah peserta : ").append(itm.getTotal_peserta()).toString());

        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not report a change for the item that row showed before.
        finalHolder.selectCheckBox.setOnCheckedChangeListener(null);
        if (itm.is_selected) {
            finalHolder.selectCheckBox.setChecked(true);
        } else {
            finalHolder.selectCheckBox.setChecked(false);
        }

        // Reports user toggles with the position captured at bind time. is_selected is not updated
        // here, so the listener is left to keep the model in step.
        finalHolder.selectCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            finalHolder.selectCheckBox.setChecked(b);
            listener.onItemChecked(position, b);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_approval_otms, viewGroup, false);
        return new ApprovalViewHolder(itemView);
    }

    public class ApprovalViewHolder extends RecyclerView.ViewHolder {
        public TextView trainingText;
        public TextView noLaporanText;
        public TextView periodeText;
        public TextView totalPesertaText;
        public CheckBox selectCheckBox;

        public ApprovalViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            noLaporanText = itemView.findViewById(R.id.txv_nomor_laporan);
            trainingText = itemView.findViewById(R.id.txv_training);
            periodeText = itemView.findViewById(R.id.txv_periode);
            totalPesertaText = itemView.findViewById(R.id.txv_total_peserta);
            selectCheckBox = itemView.findViewById(R.id.cb_select);
        }
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean checked);
    }
}
