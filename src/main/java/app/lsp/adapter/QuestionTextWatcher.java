package app.lsp.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_10;

import java.util.List;

/**
 * A free-text question's answer on QuestionAdapter's row (in no file; written from the adapter): keeps the typed text
 * as the draft of its request and question in tbl_fr_ia_10, the earlier draft when there is one.
 */
public class QuestionTextWatcher implements TextWatcher {
    public final QuestionAdapter adapter;
    public final List<tbl_fr_ia_10> previousAnswer;
    public final QuestionAdapter.QuestionViewHolder holder;
    public final tbl_fr_ia_10 row;

    public QuestionTextWatcher(QuestionAdapter adapter, List<tbl_fr_ia_10> previousAnswer,
                               QuestionAdapter.QuestionViewHolder holder, tbl_fr_ia_10 row) {
        this.adapter = adapter;
        this.previousAnswer = previousAnswer;
        this.holder = holder;
        this.row = row;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int index = holder.getAdapterPosition();
        if (index == -1) return;
        tbl_fr_ia_10 draft = previousAnswer.size() != 0 ? previousAnswer.get(0) : row;
        draft.setPid(adapter.items.get(index).getPid());
        draft.setPid_usulan(adapter.proposalId);
        draft.setJenis_desc(adapter.items.get(index).getJenis_desc());
        draft.setJawaban(s.toString());
        draft.save();
    }
}
