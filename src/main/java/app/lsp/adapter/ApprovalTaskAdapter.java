package app.lsp.adapter;

import android.widget.CompoundButton;

import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;

import java.util.List;

/**
 * The check box of a portfolio document in the interview FR.IA.09 (DocumentAdapter's rows): keeps whether the
 * assessor checked the document in tbl_fr_ia_09, under the document's pid and the request, updating the kept record
 * when there is one.
 */
public class ApprovalTaskAdapter implements CompoundButton.OnCheckedChangeListener {
    public final DocumentAdapter adapter;
    public final List<tbl_fr_ia_09> previousAnswer;
    public final tbl_fr_ia_09 record;
    public final DocumentAdapter.DocumentViewHolder holder;

    public ApprovalTaskAdapter(DocumentAdapter adapter, List<tbl_fr_ia_09> previousAnswer, tbl_fr_ia_09 record,
                               DocumentAdapter.DocumentViewHolder holder) {
        this.adapter = adapter;
        this.previousAnswer = previousAnswer;
        this.record = record;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        tbl_fr_ia_09 kept = previousAnswer.size() != 0 ? previousAnswer.get(0) : record;
        kept.setPid(adapter.items.get(holder.getAdapterPosition()).getPid());
        kept.setPid_usulan(adapter.pid);
        kept.setCekDokumen(checked);
        kept.save();
    }
}
