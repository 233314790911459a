/*
 * Binds a RecyclerView list of questions, numbered from 1, each answered either by a TIDAK/YA
 * spinner or by free text, as chosen by the item's jenis_desc. Each bind loads the stored
 * tbl_fr_ia_10 answer for this proposal and question. It hands that answer and a new unsaved row
 * to QuestionSpinnerListener or QuestionTextWatcher, then restores the stored value into the
 * widget. The holder remembers its watcher so that the next bind can detach it before reusing the
 * EditText.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.model.ClsGet_fria_10_content;
import com.calnovik.onepama.ocel_lsp.R;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_10;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter {
    public final List<ClsGet_fria_10_content> items;
    public final String proposalId;
    /**
     * Index 0 is "TIDAK" and index 1 is "YA"; a stored "true" selects index 1.
     */
    public final List<String> options = new ArrayList<>();
    public final Context context;
    /**
     * Replaced on each spinner bind, so it holds the adapter of the last spinner row bound.
     */
    public ArrayAdapter<String> optionAdapter;

    public QuestionAdapter(Context context, List<ClsGet_fria_10_content> items, String proposalId) {
        this.items = items;
        this.context = context;
        this.proposalId = proposalId;
        this.options.add("TIDAK");
        this.options.add("YA");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
        tbl_fr_ia_10 row;
        // Index 0 with question "Apa?" shows "1. Apa?".
        viewHolder.questionText.setText(MessageFormat.format("{0}. {1}", index + 1, items.get(index).getPertanyaan()));
        List<tbl_fr_ia_10> previousAnswer;
        {
            row = new tbl_fr_ia_10();
            // Matched on both the proposal id and the question pid.
            previousAnswer = SugarRecord.find(tbl_fr_ia_10.class,
                    "pidusulan = ? AND pid = ?",
                    proposalId, items.get(index).getPid());
        }
        // The old watcher must be removed before the text is cleared below, or the clearing would
        // be reported against the previous question.
        if (viewHolder.textWatcher != null) {
            viewHolder.answerEdit.removeTextChangedListener(viewHolder.textWatcher);
            viewHolder.textWatcher = null;
        }
        // Case is ignored, so "Spinner" and "SPINNER" both choose the spinner.
        if (items.get(index).getJenis_desc().equalsIgnoreCase("spinner")) {
            viewHolder.spinnerFrame.setVisibility(View.VISIBLE);
            viewHolder.answerEdit.setVisibility(View.GONE);

            optionAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_ocel, options);
            optionAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);

            viewHolder.answerSpinner.setAdapter(optionAdapter);

            QuestionSpinnerListener listener = new QuestionSpinnerListener(this, viewHolder, previousAnswer, row);
            viewHolder.answerSpinner.setOnItemSelectedListener(listener);
        }

        else {
            viewHolder.spinnerFrame.setVisibility(View.GONE);
            viewHolder.answerEdit.setVisibility(View.VISIBLE);

            // Cleared before the new watcher is attached, so the reset is not reported as an
            // answer.
            viewHolder.answerEdit.setText("");
            QuestionTextWatcher watcher = new QuestionTextWatcher(this, previousAnswer, viewHolder, row);
            // The watcher from the previous bind is removed above, so a recycled EditText carries
            // only the watcher for its current question.
            viewHolder.textWatcher = watcher;
            viewHolder.answerEdit.addTextChangedListener(watcher);
        }

        if (previousAnswer.size() != 0) {
            // Spinner answers are stored as "true"/"false"; index 1 is "YA"
            if (previousAnswer.get(0).getJenis_desc().equalsIgnoreCase("spinner")) {
                // Any stored text other than "true" (case ignored) selects "TIDAK".
                viewHolder.answerSpinner.setSelection(Boolean.parseBoolean(previousAnswer.get(0).getJawaban()) ? 1 : 0, false);
            }
            else {
                // The watcher is already attached here, so restoring the stored text fires it.
                viewHolder.answerEdit.setText(previousAnswer.get(0).getJawaban());
            }
        }

        // A spinner at position 0 ("TIDAK") gets the red background, and any other position gets
        // green.
        viewHolder.spinnerLayout.setBackgroundResource(viewHolder.answerSpinner.getSelectedItemPosition() == 0 ? R.drawable.spn_red : R.drawable.spn_green);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_daftar_pertanyaan, parent, false);
        return new QuestionViewHolder(view);
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText;
        public Spinner answerSpinner;
        public EditText answerEdit;
        public FrameLayout spinnerFrame;
        public RelativeLayout spinnerLayout;
        /**
         * The watcher attached on the last bind, or null for spinner rows.
         */
        public QuestionTextWatcher textWatcher;

        public QuestionViewHolder(View view) {
            super(view);

            questionText = view.findViewById(R.id.tv_pertanyaan);
            answerSpinner = view.findViewById(R.id.spn_pertanyaan);
            spinnerFrame = view.findViewById(R.id.frame_spinner);
            answerEdit = view.findViewById(R.id.edt_pertanyaan);
            spinnerLayout = view.findViewById(R.id.rl_spn);
        }
    }
}
