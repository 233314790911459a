package otms.evaluation.adapter;

import android.view.View;

import com.calnovik.onepama.jiep.otms_evaluation.activity.InputEEPActivity;

/**
 * Click handler for one suggestion row; it uses the text currently shown in the holder, not a
 * captured list index.
 */
public class ItemClickListener implements View.OnClickListener {
    public final SuggestionAdapter.SuggestionViewHolder holder;
    public final SuggestionAdapter owner;

    public ItemClickListener(SuggestionAdapter owner, SuggestionAdapter.SuggestionViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String item = holder.textView.getText().toString();
        // Put the chosen entry into the input screen, load its modules and close the picker
        InputEEPActivity.instance.edt_egi.setText(item);
        InputEEPActivity.instance.getModul(item);
        owner.listener.dismiss();
    }
}
