/*
 * Reacts to check changes on a question row's first radio. When that radio ends up checked, the
 * first option's label text is saved as the answer in the holder and in the item at the bound
 * position, and the other two radios are cleared.
 */
package app.news.adapter;

import android.widget.CompoundButton;

public class FirstOptionListener implements CompoundButton.OnCheckedChangeListener{

    public final QuestionAdapter adapter;
    public final QuestionAdapter.QuestionViewHolder holder;
    public final int position;

    public FirstOptionListener(QuestionAdapter adapter, QuestionAdapter.QuestionViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An uncheck event does nothing here, so the stored answer keeps whatever value was set
        // last.
        if (holder.option1Radio.isChecked()) {

            holder.answer = holder.option1Text.getText().toString();
            adapter.items.get(position).setJawaban(holder.answer);

            holder.option2Radio.setChecked(false);
            holder.option3Radio.setChecked(false);
        }
    }

}
