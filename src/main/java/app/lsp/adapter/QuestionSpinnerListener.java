package app.lsp.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.ocel_lsp.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_10;

import java.util.List;

/**
 * A spinner question's choice on QuestionAdapter's row (in no file; written from the adapter): keeps the answer as the
 * draft of its request and question in tbl_fr_ia_10 ("true" for YA, "false" for TIDAK), the earlier draft when there
 * is one, and colours the row (TIDAK red, YA green).
 */
public class QuestionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final QuestionAdapter adapter;
    public final QuestionAdapter.QuestionViewHolder holder;
    public final List<tbl_fr_ia_10> previousAnswer;
    public final tbl_fr_ia_10 row;

    public QuestionSpinnerListener(QuestionAdapter adapter, QuestionAdapter.QuestionViewHolder holder,
                                   List<tbl_fr_ia_10> previousAnswer, tbl_fr_ia_10 row) {
        this.adapter = adapter;
        this.holder = holder;
        this.previousAnswer = previousAnswer;
        this.row = row;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int index = holder.getAdapterPosition();
        if (index == -1) return;
        tbl_fr_ia_10 draft = previousAnswer.size() != 0 ? previousAnswer.get(0) : row;
        draft.setPid(adapter.items.get(index).getPid());
        draft.setPid_usulan(adapter.proposalId);
        draft.setJenis_desc(adapter.items.get(index).getJenis_desc());
        draft.setJawaban(String.valueOf(position == 1));
        draft.save();
        holder.spinnerLayout.setBackgroundResource(position == 0 ? R.drawable.spn_red : R.drawable.spn_green);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
