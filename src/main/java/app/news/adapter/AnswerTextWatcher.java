/*
 * Keeps a question row's free-text answer in sync: after each edit of the answer input, the typed
 * text becomes both the holder's answer and the answer of the item at the bound position in the
 * adapter's current items list. The third radio is then checked and the other two are cleared.
 */
package app.news.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class AnswerTextWatcher implements TextWatcher {

    public final QuestionAdapter adapter;
    public final QuestionAdapter.QuestionViewHolder holder;
    public final int position;

    public AnswerTextWatcher(QuestionAdapter adapter, QuestionAdapter.QuestionViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {

        holder.answer = holder.answerInput.getText().toString();
        adapter.items.get(position).setJawaban(holder.answer);

        // If the third radio was not already checked, checking it fires ThirdOptionListener, which
        // stores the same input text again.
        holder.option1Radio.setChecked(false);
        holder.option2Radio.setChecked(false);
        holder.option3Radio.setChecked(true);

    }

}
