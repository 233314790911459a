/*
 * Lists division policies in a RecyclerView, one row per policy showing its document number. Each
 * bind attaches a PdfClickListener holding this adapter and the row position. On click, it reads
 * that policy's attachment URL and hands it to an external PDF viewer, or shows a toast when none
 * is installed.
 */
package division.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.strategic_management_new.model.ClsStrategicMgt;

import java.util.List;

public class DivisionPolicyAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsStrategicMgt.ClsDivisionPolicy> policies;

    public DivisionPolicyAdapter(Context context, List<ClsStrategicMgt.ClsDivisionPolicy> policies) {
        this.context = context;
        this.policies = policies;
    }

    @Override
    public int getItemCount() {
        // The policy list passed to the constructor must be non-null; the adapter holds that same
        // list.
        return policies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DivisionPolicyViewHolder policyViewHolder = (DivisionPolicyViewHolder) holder;
        policyViewHolder.noDokumenText.setText(policies.get(position).getNo_dokumen());
        // A new listener is made on every bind, capturing the position bound at that moment.
        policyViewHolder.container.setOnClickListener(new PdfClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches
        // rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_division_policy,
                parent, false);
        return new DivisionPolicyViewHolder(v);
    }

    public class DivisionPolicyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView noDokumenText;

        public DivisionPolicyViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.lnr_master);
            ImageView menuImage = itemView.findViewById(R.id.img_menu);
            noDokumenText = itemView.findViewById(R.id.tv_no_dokumen);
        }
    }
}
