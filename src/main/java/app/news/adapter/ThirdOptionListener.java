/*
 * Reacts to check changes on a question row's third radio. When that radio ends up checked, the
 * current text of the answer input, not a fixed label, is saved as the answer in the holder and in
 * the item at the bound position, and the other two radios are cleared.
 */
package app.news.adapter;

import android.widget.CompoundButton;

public class ThirdOptionListener implements CompoundButton.OnCheckedChangeListener{

    public final QuestionAdapter adapter;
    public final QuestionAdapter.QuestionViewHolder holder;
    public final int position;

    public ThirdOptionListener(QuestionAdapter adapter, QuestionAdapter.QuestionViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // AnswerTextWatcher checks this radio after every edit, so typed text also reaches this
        // path.
        if (holder.option3Radio.isChecked()) {

            holder.answer = holder.answerInput.getText().toString();
            adapter.items.get(position).setJawaban(holder.answer);

            holder.option1Radio.setChecked(false);
            holder.option2Radio.setChecked(false);
        }
    }

}
