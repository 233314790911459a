/*
 * Is posted by RefAnswerCallback when a question's first answer has type dropdown. It replaces the
 * activity's dropdownSpinner, dropdownItems and dropdownAdapter fields with new ones and fills the
 * item list with each answer's text. It then appends the question label and the spinner to the
 * layout that callback captured. Menu18SubmenuCallback.DropdownSelectionListener handles picks and
 * reads its question id from the answers held here.
 */
package app.assessment;

import android.graphics.PorterDuff;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a spinner for a dropdown question of menu 18's submenu step (Menu18SubmenuCallback) on the UI thread and adds it after the question view.
 * Any exception is logged and the question is left partly built.
 */
public class DropdownBuilder implements Runnable {
    public final Menu18SubmenuCallback.RefAnswerCallback refAnswerCallback;
    /**
     * Raw list of ClsGetRefAnswer; each element is cast when read, so an element of another type
     * throws inside the try.
     */
    public final List answers;

    public DropdownBuilder(Menu18SubmenuCallback.RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }

    @Override
    public void run() {
        try {
            refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownSpinner = new Spinner(refAnswerCallback.refQuestionCallback.masterCallback.harian);
            refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownItems = new ArrayList<>();
            // The adapter is backed by the dropdownItems list itself, so items added to that list
            // below show through it once the adapter is notified.
            refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownAdapter = new ArrayAdapter<>(refAnswerCallback.refQuestionCallback.masterCallback.harian, 
                    android.R.layout.simple_list_item_1, refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownItems);
            refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownSpinner.getBackground().setColorFilter(
                    refAnswerCallback.refQuestionCallback.masterCallback.harian.getResources().getColor(R.color.colorPrimary), 
                    PorterDuff.Mode.SRC_ATOP);
            refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownSpinner.setAdapter(
                    refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownAdapter);
            
            for (int i = 0; i < this.answers.size(); i++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownItems.add(
                        ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                // Each pass sets an equal listener over this builder, so the spinner keeps the
                // last one; with no answers the spinner gets no listener and stays empty.
                refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownSpinner.setOnItemSelectedListener(
                        new Menu18SubmenuCallback.DropdownSelectionListener(this));
            }

            // Needed because the items were added to the backing list after the adapter was
            // created.
            refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownAdapter.notifyDataSetChanged();
            // The label goes in before the spinner, so it sits above it in the vertical layout.
            refAnswerCallback.questionLayout.addView(
                    refAnswerCallback.questionView);
            refAnswerCallback.questionLayout.addView(
                    refAnswerCallback.refQuestionCallback.masterCallback.harian.dropdownSpinner);
        } catch (Exception e) {
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }
    }
}
