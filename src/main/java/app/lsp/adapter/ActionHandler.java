package app.lsp.adapter;

import android.view.View;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.onepama.helper.SecurePreferences;

/**
 * An evidence row's delete button: asks the server to drop the evidence by its file code, with the row's
 * progress shown in place of the button until DeleteEvidenceCallback removes the row or restores it.
 */
public class ActionHandler implements View.OnClickListener {
    public final EvidenceAdapter adapter;
    public final EvidenceAdapter.EvidenceViewHolder holder;

    public ActionHandler(EvidenceAdapter adapter, EvidenceAdapter.EvidenceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        holder.deleteButton.setVisibility(View.GONE);
        holder.deleteProgress.setVisibility(View.VISIBLE);
        String token = new SecurePreferences(adapter.context).getString("token");
        ServiceLSP.getClientLSP().delete_evidence_apl2(token, adapter.items.get(position).getKode_file())
                .enqueue(new DeleteEvidenceCallback(adapter, position, holder));
    }
}
