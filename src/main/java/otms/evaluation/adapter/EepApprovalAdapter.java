/*
 * Shows modelEEPAprvTemp approval records as cards, each with district, name, training, the GL
 * field, a date and a total joined with its predicate. A long press on a card, handled by
 * EepApprovalLongClickListener, reveals that row's checkbox. When approvalEnabled is true, a tap
 * opens KonfirmasiApproveActivity with the record as the "eep_object" extra. A checkbox revealed
 * by a long press lasts only until that row is bound again.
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
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEEPAprvTemp;

import app.text.ViewUtils;

import java.util.List;

public class EepApprovalAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<modelEEPAprvTemp> items;
    /**
     * Decides only whether taps get the confirmation handler; long presses are wired on every bind
     * regardless.
     */
    public boolean approvalEnabled;

    public EepApprovalAdapter(Context context, List<modelEEPAprvTemp> items, boolean approvalEnabled) {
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
        final EepApprovalViewHolder h = (EepApprovalViewHolder) holder;

        h.tvDistrict.setText(items.get(i).getDistrict());
        h.tvName.setText(items.get(i).getNAMA());
        h.tvTraining.setText(items.get(i).getTRAINING_NAME());
        h.tvGl.setText(items.get(i).getNRP_GL());
        // Only the first ten characters of the actual EEP date are shown; a shorter string throws
        // StringIndexOutOfBoundsException.
        h.tvDate.setText(items.get(i).getTGL_ACTUAL_EEP().substring(0, 10));
        // With a total of 85 and predicate "B" this shows "85-B", with no spaces around the dash;
        // a null part is printed as "null" by string concatenation.
        h.tvTotal.setText(items.get(i).getGRAND_TOTAL_EEP() + "-" + items.get(i).getPREDIKAT());

        // A new listener is attached on every bind; recycled rows get their checkbox hidden again.
        h.checkBox.setVisibility(View.GONE);
        h.card.setOnLongClickListener(new EepApprovalLongClickListener(this, h));

        if (approvalEnabled) {
            h.card.setOnClickListener(v -> {
                Intent intent = new Intent(context, KonfirmasiApproveActivity.class);
                // The record is read from the list when tapped, at the index captured during this
                // bind.
                intent.putExtra("eep_object", items.get(i));

                context.startActivity(intent);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = ViewUtils.inflateLayout(viewGroup, R.layout.item_adapter_eep_approval, viewGroup, false);
        return new EepApprovalViewHolder(v);
    }

    public class EepApprovalViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDistrict, tvName, tvTraining, tvGl, tvTotal, tvDate;
        public CheckBox checkBox;

        public CardView card;

        public EepApprovalViewHolder(@NonNull View itemView) {
            super(itemView);
            // Overwrites the adapter's shared context with this row's view context, which the tap
            // handler then uses to start the activity.
            context = itemView.getContext();

            tvDistrict = itemView.findViewById(R.id.txv_distrik);
            tvName = itemView.findViewById(R.id.txv_nama);
            tvTraining = itemView.findViewById(R.id.txv_training);
            tvGl = itemView.findViewById(R.id.txv_nama_gl);
            tvTotal = itemView.findViewById(R.id.txv_nilai_total);
            card = itemView.findViewById(R.id.crv_item);
            tvDate = itemView.findViewById(R.id.txv_tanggal);
            checkBox = itemView.findViewById(R.id.cb_item);
        }
    }
}
