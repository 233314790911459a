/*
 * Builds one dropdown question on the UI thread, where RefAnswerCallback posts it, and reports the
 * user's pick. run() replaces the activity's dropdownSpinner, dropdownItems and dropdownAdapter,
 * fills the items with the answer texts, then appends the question label and the spinner to the
 * activity's answerLayout. The nested listener reads the chosen text from the spinner, stores it
 * in the hidden dropdownText and passes it, with the question id, to populateMenu14Submenu.
 */
package app.assessment;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import java.util.ArrayList;
import java.util.List;

public class DropdownSetupRunnable implements Runnable {
    /**
     * Link back up the callback chain: run() and the listener reach the activity through it, and
     * its questionView is the label placed above the spinner.
     */
    public final Menu14QuestionCallback.RefAnswerCallback refAnswerCallback;
    /**
     * Raw list of ClsGetRefAnswer for one question in response order; spinner positions follow
     * this order.
     */
    public final List answers;


    public DropdownSetupRunnable(Menu14QuestionCallback.RefAnswerCallback refAnswerCallback, List answers) {
        this.refAnswerCallback = refAnswerCallback;
        this.answers = answers;
    }


    @Override
    public void run() {
        try {
            // The adapter wraps the dropdownItems list object itself, so later adds to that list
            // become the spinner's entries. The background is tinted with colorPrimary using
            // SRC_ATOP. These activity fields are overwritten on every run, so after several
            // dropdown questions they point at the last spinner built.
            refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownSpinner = new Spinner(refAnswerCallback.refQuestionCallback.masterCallback.activity);                              refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownItems = new ArrayList<>();                              refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownAdapter = new ArrayAdapter<>(refAnswerCallback.refQuestionCallback.masterCallback.activity, android.R.layout.simple_list_item_1, refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownItems);                              refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownSpinner.getBackground().setColorFilter(refAnswerCallback.refQuestionCallback.masterCallback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);                              refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownSpinner.setAdapter(refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownAdapter);
            for (int i = 0; i < answers.size(); i++) {
                Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                // Answer texts are added at their list index, so three answers give spinner
                // positions 0, 1 and 2.
                refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());               refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
            }
            // Needed because the items were added after the adapter was attached; without this
            // call the spinner can go on showing no entries.
            refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownAdapter.notifyDataSetChanged();
            // The label is added first and the spinner second, so the question sits directly above
            // its dropdown in answerLayout.
            refAnswerCallback.refQuestionCallback.masterCallback.activity.answerLayout.addView(refAnswerCallback.questionView);                              refAnswerCallback.refQuestionCallback.masterCallback.activity.answerLayout.addView(refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownSpinner);
        } catch (Exception e) {
            // A failure during the build is only logged; any views added before it stay in place
            // and nothing is retried.
            ViewUtils.printStackAndLogError(e, "exceptionanswer");
        }

    }

    /**
     * Reacts to a pick in the spinner built by the run() that created it, and reaches the activity
     * through that runnable.
     */
    public static class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
        public final DropdownSetupRunnable setupRunnable;

        public DropdownItemSelectedListener(DropdownSetupRunnable dropdownSetupRunnable) {
            this.setupRunnable = dropdownSetupRunnable;

        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The item comes from the adapter, so it is one of the answer strings added in run().
            Object selectedItem = parent.getItemAtPosition(position);

            Log.e("itemanswerid", String.valueOf(position));
            Log.e("itemanswer", selectedItem.toString());

            // dropdownText is kept invisible but holds the last chosen text.
            setupRunnable.refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownText.setVisibility(View.INVISIBLE);
            setupRunnable.refAnswerCallback.refQuestionCallback.masterCallback.activity.dropdownText.setText(selectedItem.toString());

            // The question id is read from the first answer in the list, and the selected text is
            // passed on as the answer.
            TangratAssesmentHarian.populateMenu14Submenu(
                    setupRunnable.refAnswerCallback.refQuestionCallback.masterCallback.activity,
                    ((ClsGetRefAnswer) setupRunnable.answers.get(0)).getId_question(),
                    selectedItem.toString()
            );
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            // Biar kosong aja
        }
    }
}
