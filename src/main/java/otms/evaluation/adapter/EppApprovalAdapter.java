/*
 * Shows modelEPPAprvTemp approval records on the EEP approval card layout, with the EPP total and
 * EPP predicate joined by " - ". A long press reveals the row's checkbox through
 * EppApprovalLongClickListener. When approvalEnabled is true, a tap opens
 * KonfirmasiApproveActivity with the record under the "epp_object" extra. Each bind first puts the
 * checkbox back to the visibility it had when inflated, so a revealed checkbox is lost once the
 * row is rebound.
 */
package otms.evaluation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.otms_evaluation.activity.KonfirmasiApproveActivity;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEPPAprvTemp;

import app.text.ViewUtils;

import java.util.List;

public class EppApprovalAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<modelEPPAprvTemp> items;
    public boolean approvalEnabled;

    public EppApprovalAdapter(Context context, List<modelEPPAprvTemp> items, boolean approvalEnabled) {
        this.context = context;
        this.items = items;
        this.approvalEnabled = approvalEnabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        final EppApprovalViewHolder h = (EppApprovalViewHolder) holder;

        h.tvDistrict.setText(items.get(i).getDistrict());
        h.tvName.setText(items.get(i).getNAMA());
        h.tvTraining.setText(items.get(i).getTRAINING_NAME());
        h.tvGl.setText(items.get(i).getNRP_GL());
        // The date comes from the TGL_ACTUAL_EEP getter, cut to its first ten characters; a
        // shorter value throws StringIndexOutOfBoundsException.
        h.tvDate.setText(items.get(i).getTGL_ACTUAL_EEP().substring(0, 10));
        // With total 90 and predicate "A" this reads "90 - A", spaced unlike the EEP approval
        // list.
        h.tvTotal.setText(items.get(i).getGRAND_TOTAL_EPP() + " - " + items.get(i).getPREDIKAT_EPP());

        // A listener is attached on every bind, and the checkbox visibility is first reset to
        // its layout default for recycled rows.
        h.checkBox.setVisibility(h.checkBoxDefaultVisibility);
        h.card.setOnLongClickListener(new EppApprovalLongClickListener(this, h));

        if (approvalEnabled) {
            h.card.setOnClickListener(v -> {
                Intent intent = new Intent(context, KonfirmasiApproveActivity.class);
                // The record is read from the list when tapped, at the index captured during this
                // bind.
                intent.putExtra("epp_object", items.get(i));

                context.startActivity(intent);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.item_adapter_eep_approval, viewGroup, false);
        return new EppApprovalViewHolder(v);
    }

    public class EppApprovalViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDistrict, tvName, tvTraining, tvGl, tvTotal, tvDate;
        public CheckBox checkBox;
        /**
         * Visibility from the inflated layout, recorded before any long press can change it.
         */
        private final int checkBoxDefaultVisibility;

        public CardView card;

        public EppApprovalViewHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the adapter's shared context with this row's view context, which the tap
            // handler uses to start the activity.
            context = itemView.getContext();

            tvDistrict = itemView.findViewById(R.id.txv_distrik);
            tvName = itemView.findViewById(R.id.txv_nama);
            tvTraining = itemView.findViewById(R.id.txv_training);
            tvGl = itemView.findViewById(R.id.txv_nama_gl);
            tvTotal = itemView.findViewById(R.id.txv_nilai_total);
            card = itemView.findViewById(R.id.crv_item);
            tvDate = itemView.findViewById(R.id.txv_tanggal);
            checkBox = itemView.findViewById(R.id.cb_item);
            checkBoxDefaultVisibility = checkBox.getVisibility();
        }
    }
}
