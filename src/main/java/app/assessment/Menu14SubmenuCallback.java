package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.text.ViewUtils;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Menu 14's submenu step: the master rows of card 14's answer (getMasterbyIdQuestionSubmenu). Its own name for the
 * first commit's one-argument MasterQuestionCallback (the piece MasterQuestionCallback.2.java, which shared its name
 * with the two-argument callback), with that piece's RefQuestionCallback.2, RefAnswerCallback.2, DropdownRunnable.2
 * and the listeners CheckboxChangeListener.2, RadioChangeListener.2 and DropdownItemSelectedListener.2 nested. The
 * submenu question is only read for a first row that names a submenu under the menu "Tidak ada" (a fixed name in
 * the file); its answer goes to populateMenu14Level1. The areas the file names questionLayout, secondLayout,
 * thirdLayout and fourthLayout are card 14's submenu area and the level areas below it; the block each question is
 * built in and its radio group are the card's own (submenuQuestion14, submenuRadioGroup14).
 */
public class Menu14SubmenuCallback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;

    public Menu14SubmenuCallback(TangratAssesmentHarian activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // Body is checked before isSuccessful, so an error response with a null body is ignored; a
        // failed call does nothing at all.
        if (response.body() != null && response.isSuccessful()) {
            List<ClsGetMasterQuestion> masterQuestions = response.body();
            activity.submenuLayout14.setVisibility(View.VISIBLE);
            activity.submenuLayout14.setOrientation(LinearLayout.VERTICAL);

            // An empty master list clears all four layouts, removing any questions drawn by an
            // earlier response.
            if (masterQuestions.isEmpty()) {
                activity.submenuLayout14.removeAllViews();
                activity.level1Layout14.removeAllViews();
                activity.level2Layout14.removeAllViews();
                activity.level3Layout14.removeAllViews();
            } else {
                int submenu = masterQuestions.get(0).getSubmenu();
                String k_menu = masterQuestions.get(0).getK_menu();
                // Only the first master entry is read. A submenu of 0, or any k_menu other than
                // "Tidak ada" (case ignored), loads no questions; a null k_menu throws here.
                if (submenu != 0 && k_menu.equalsIgnoreCase("Tidak ada")) {
                    ServiceTangrat.getRetrofit()
                            .getQuestionbyIdQuestion(activity.securePrefs.getString("token"), masterQuestions.get(0).getSubmenu())
                            .enqueue(new RefQuestionCallback(this, masterQuestions));
                }
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /** Draws each returned question and asks for its answers with one request per question. */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
        public final Menu14SubmenuCallback masterCallback;
        public final List<ClsGetMasterQuestion> masterQuestions;

        public RefQuestionCallback(Menu14SubmenuCallback masterCallback, List<ClsGetMasterQuestion> masterQuestions) {
            this.masterCallback = masterCallback;
            this.masterQuestions = masterQuestions;
        }

        @Override
        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
            // A successful response with a null body changes nothing.
            if (response.isSuccessful()) {
                List<ClsGetRefQuestion> questions = response.body();
                if (questions == null) return;
                TangratAssesmentHarian activity = masterCallback.activity;
                // An empty list clears all four layouts, the same as an empty master list.
                if (questions.isEmpty()) {
                    activity.submenuLayout14.removeAllViews();
                    activity.level1Layout14.removeAllViews();
                    activity.level2Layout14.removeAllViews();
                    activity.level3Layout14.removeAllViews();
                } else {
                    questions.get(0).getQuestion();
                    questions.get(0).getId_question();

                    for (int i = 0; i < questions.size(); i++) {
                        TextView textView = new TextView(activity);

                        // A fresh layout replaces the activity field for each question, so after the
                        // loop only the last question's layout is attached below.
                        activity.submenuQuestion14 = new LinearLayout(activity);
                        activity.submenuQuestion14.setOrientation(LinearLayout.VERTICAL);
                        ClsGetRefQuestion questionn = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questions.get(i), textView, questions, i);
                        questionn = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(questionn, "menu question", questions, i);

                        //set parrent null
                        if (ViewUtils.logQuestionParent(questionn, "menu idquestion", textView) != null) {
                            ((ViewGroup) textView.getParent()).removeView(textView);
                        }
                        //enqueue 3 answer callback
                        ServiceTangrat.getRetrofit()
                                .getAnswerbyQuestion(activity.securePrefs.getString("token"), questions.get(i).getId_question())
                                .enqueue(new RefAnswerCallback(this, textView));
                    }
                    // Both branches end in one addView; the child check only decides whether old
                    // content is cleared first.
                    if (activity.submenuLayout14.getChildCount() > 0) {
                        activity.submenuLayout14.removeAllViews();
                        activity.submenuLayout14.addView(activity.submenuQuestion14);
                    } else {
                        activity.submenuLayout14.addView(activity.submenuQuestion14);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
            Toast.makeText(masterCallback.activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the answer controls for one question, chosen by the type of the first answer: dropdown,
     * checkbox or radio. Any other type draws nothing, not even the question label.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>> {
        public final RefQuestionCallback refQuestionCallback;
        public final TextView textView;

        public RefAnswerCallback(RefQuestionCallback refQuestionCallback, TextView textView) {
            this.refQuestionCallback = refQuestionCallback;
            this.textView = textView;
        }

        @Override
        public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
            Log.i("onFailure ", String.valueOf(t.getMessage()));
        }

        @Override
        public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
            // A successful response with a null body adds nothing; a failed call is only logged.
            if (response.isSuccessful()) {
                List<ClsGetRefAnswer> answers = response.body();
                TangratAssesmentHarian activity = refQuestionCallback.masterCallback.activity;
                if (answers != null && !answers.isEmpty()) {
                    // The type comes only from the first answer, so mixed types in one list draw as
                    // that first type.
                    String type = answers.get(0).getType();

                    if (ViewUtils.answerEqualsIgnoreCase(answers.get(0), type, "dropdown")) {
                        Log.i("type", type);
                        // Dropdown building goes to the UI thread, but the checkbox and radio branches
                        // build views here directly.
                        activity.runOnUiThread(new DropdownRunnable(this, answers));
                    } else if (type.equalsIgnoreCase("checkbox")) {
                        Log.i("type", type);
                        int size = answers.size();
                        CheckBox[] cb = new CheckBox[size];
                        LinearLayout layoutcb = new LinearLayout(activity);
                        layoutcb.setOrientation(LinearLayout.VERTICAL);
                        for (int j = 0; j < size; j++) {
                            activity.checkBoxField = new CheckBox(activity);
                            // The color list is given the style's accent colour, and the same value is
                            // used for both enabled and disabled states.
                            int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorStates = new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_enabled},
                                            new int[]{android.R.attr.state_enabled}},
                                    new int[]{tint, tint});
                            activity.checkBoxField.setButtonTintList(colorStates);
                            activity.checkBoxField.invalidate();
                            activity.checkBoxField.setText(answers.get(j).getAnswer());
                            // Ids are 0, 1, 2 ... per question, so checkboxes of different questions
                            // share the same ids.
                            activity.checkBoxField.setId(j);
                            activity.checkBoxField.setTextSize(15);
                            activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                            cb[j] = activity.checkBoxField;
                            // A new view has no parent, so this removal never happens for a box
                            // created just above.
                            if (activity.checkBoxField.getParent() != null) {
                                ((ViewGroup) activity.checkBoxField.getParent()).removeView(activity.checkBoxField);
                            }
                            layoutcb.addView(activity.checkBoxField);

                            // Each box gets its own listener, but all of them share the same answer
                            // list.
                            activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, answers));
                        }
                        // The label goes into the question block as it stands when the response
                        // arrives; RefQuestionCallback replaces that field for every question.
                        activity.submenuQuestion14.addView(textView);
                        activity.submenuQuestion14.addView(layoutcb);

                    } else if (type.equalsIgnoreCase("radio")) {
                        Log.i("type", type);
                        // The group is stored on the activity; RadioChangeListener compares against
                        // the group that fired.
                        activity.submenuRadioGroup14 = new RadioGroup(activity);
                        LinearLayout.LayoutParams LprmsRadioButton = ViewUtils.createOrientedLayoutParams(activity.submenuRadioGroup14,
                                LinearLayout.VERTICAL,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        for (int t = 0; t < answers.size(); t++) {
                            activity.answerRadioButton = new RadioButton(activity);
                            int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorStates = new ColorStateList(
                                    new int[][]{
                                            new int[]{-android.R.attr.state_enabled},
                                            new int[]{android.R.attr.state_enabled}},
                                    new int[]{tint, tint});
                            activity.answerRadioButton.setButtonTintList(colorStates);
                            activity.answerRadioButton.invalidate();
                            //here we set for what rb text is in arraystring
                            activity.answerRadioButton.setText(answers.get(t).getAnswer());
                            if (activity.answerRadioButton.getParent() != null) {
                                ((ViewGroup) activity.answerRadioButton.getParent()).removeView(activity.answerRadioButton);
                            }
                            // No id is set, so the RadioGroup assigns generated ids that findViewById
                            // in the listener can find.
                            activity.submenuRadioGroup14.addView(activity.answerRadioButton, LprmsRadioButton);

                            // Reset on every pass; only the last listener stays on the group.
                            activity.submenuRadioGroup14.setOnCheckedChangeListener(new RadioChangeListener(this, answers));
                        }
                        activity.submenuQuestion14.addView(textView);
                        activity.submenuQuestion14.addView(activity.submenuRadioGroup14);
                    } else {
                        Log.i("type", "notype");
                    }
                }
            }
        }
    }

    /**
     * Builds the dropdown answer view; posted with runOnUiThread because the Retrofit callback that
     * creates it may run off the main thread.
     */
    public static class DropdownRunnable implements Runnable {
        public final RefAnswerCallback refAnswerCallback;
        public final List<ClsGetRefAnswer> answers;

        public DropdownRunnable(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> answers) {
            this.refAnswerCallback = refAnswerCallback;
            this.answers = answers;
        }

        @Override
        public void run() {
            TangratAssesmentHarian activity = refAnswerCallback.refQuestionCallback.masterCallback.activity;
            // Any exception is logged and swallowed, so a bad answer list leaves this question without
            // a spinner instead of crashing.
            try {
                activity.answerSpinner = new Spinner(activity);
                activity.answerItems = new ArrayList<>();
                activity.answerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, activity.answerItems);
                activity.answerSpinner.getBackground().setColorFilter(activity.getResources().getColor(com.calnovik.onepama.R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                activity.answerSpinner.setAdapter(activity.answerAdapter);
                for (int j = 0; j < answers.size(); j++) {
                    Log.e("answerdropdown", answers.get(j).getAnswer());
                    activity.answerItems.add(answers.get(j).getAnswer());
                    // The same listener type is set again on every pass; only the last instance stays.
                    activity.answerSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
                }
                // Items were added after setAdapter, so the adapter must be told to refresh.
                activity.answerAdapter.notifyDataSetChanged();
                // The question label is added before the spinner so it shows above it.
                activity.submenuQuestion14.addView(refAnswerCallback.textView);
                activity.submenuQuestion14.addView(activity.answerSpinner);
            } catch (Exception ex) {
                ViewUtils.logException(ex, "exceptionanswer");
            }
        }
    }

    /** Forwards a spinner choice to populateMenu14Level1, with the question id of the first answer in the list. */
    public static class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
        public final DropdownRunnable dropdownRunnable;

        public DropdownItemSelectedListener(DropdownRunnable dropdownRunnable) {
            this.dropdownRunnable = dropdownRunnable;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            TangratAssesmentHarian activity = dropdownRunnable.refAnswerCallback.refQuestionCallback.masterCallback.activity;
            // Android calls this once when the adapter is first set, so the first item is reported
            // before the user picks anything.
            Object itemAtPosition = adapterView.getItemAtPosition(i);
            Log.e("itemanswer", itemAtPosition.toString());
            Log.e("iditemanswer", String.valueOf(dropdownRunnable.answers.get(0).getId_question()));
            // The text view is hidden but still holds the chosen answer, so it can be read back later.
            activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
            activity.dropdownAnswerText.setText(itemAtPosition.toString());
            TangratAssesmentHarian.populateMenu14Level1(activity, dropdownRunnable.answers.get(0).getId_question(), itemAtPosition.toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            // no-op
        }
    }

    /** Reports a checked box to populateMenu14Level1; unchecking reports nothing. */
    public static class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback refAnswerCallback;
        public final List<ClsGetRefAnswer> answers;

        public CheckboxChangeListener(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> answers) {
            this.refAnswerCallback = refAnswerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            TangratAssesmentHarian activity = refAnswerCallback.refQuestionCallback.masterCallback.activity;
            if (isChecked) {
                String textcheckbox = ViewUtils.logButtonText(buttonView, "itemanswer");
                activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                activity.checkboxAnswerText.setText(textcheckbox);
                // The question id comes from the first answer; each box that gets checked is sent on its own.
                TangratAssesmentHarian.populateMenu14Level1(activity, answers.get(0).getId_question(), textcheckbox);
            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    /** Reports the chosen radio answer to populateMenu14Level1. */
    public static class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
        public final RefAnswerCallback refAnswerCallback;
        public final List<ClsGetRefAnswer> answers;

        public RadioChangeListener(RefAnswerCallback refAnswerCallback, List<ClsGetRefAnswer> answers) {
            this.refAnswerCallback = refAnswerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            TangratAssesmentHarian activity = refAnswerCallback.refQuestionCallback.masterCallback.activity;
            // Compares against the group that fired, so events from an earlier group are handled
            // too.
            if (checkedId == group.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                String textSelectedRb = ViewUtils.logRadioText(activity.selectedRadioButton, "selectedRbText");
                activity.radioAnswerText.setVisibility(View.INVISIBLE);
                activity.radioAnswerText.setText(textSelectedRb);
                // As with the other answer types, the question id is taken from the first answer.
                TangratAssesmentHarian.populateMenu14Level1(activity, answers.get(0).getId_question(), textSelectedRb);
            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }
}
