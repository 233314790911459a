/*
 * Handles the reply to a master-question request for one level-1 key and, when its first row
 * points to a level-2 question, builds that question's answer form inside the activity's level-2
 * layout. A second request fetches the level-2 question list, and one row per question is attached
 * at once. Then one answer request per question fills each row with a spinner, checkboxes or radio
 * buttons, chosen by the first answer's type. All views, the token and the result views live in
 * fields of the activity, which later questions overwrite. Master or question failures clear both
 * layouts and show a toast; an answer failure only shows a toast.
 */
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

import com.calnovik.onepama.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Retrofit callback for the master-question list; one instance serves one request and keeps the
 * activity and the level-1 key that the reply is checked against.
 */
public class Level2QuestionCallback3 implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * Every step reads and overwrites fields of this activity: its layouts, its token store and
     * its shared control and result-view fields.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Key compared, ignoring case, with the first master row's level-1 key before any follow-up
     * request is sent.
     */
    public final String level1;

    public Level2QuestionCallback3(TangratAssesmentHarian activity, String level1) {
        this.activity = activity;
        this.level1 = level1;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A reply that is not successful is ignored here; the layouts keep whatever they showed
        // before.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> masterData = response.body();
            // A null body returns before the layout is touched, so the level-2 area keeps its old
            // visibility and children.
            if (masterData == null) return;
            // Visibility and vertical orientation are set before the empty check, so an empty
            // reply still leaves the level-2 area visible but without children.
            activity.level2Layout01.setVisibility(View.VISIBLE);
            activity.level2Layout01.setOrientation(LinearLayout.VERTICAL);
            if (masterData.isEmpty()) {
                Log.e("level2question", "kosong");
                activity.level2Layout01.removeAllViews();
                activity.level3Layout01.removeAllViews();
            } else {
                // Only the first row is consulted; any further rows in the master list have no
                // effect.
                int level = masterData.get(0).getLevel2();
                String k_level1 = masterData.get(0).getK_level1();
                Log.e("level2question", String.valueOf(masterData.get(0).getLevel2()));
                // The follow-up request is sent only when the first row has a nonzero level-2 id
                // and its level-1 key matches ignoring case, so "A1" and "a1" both pass. A level-2
                // id of 0 clears both layouts; on a key mismatch the layouts are made visible but
                // their existing children stay as they are.
                if (level != 0 && k_level1.equalsIgnoreCase(level1)) {
                    // The token is read from the activity's secure preferences under "token" and
                    // sent with the level-2 id of the first master row.
                    ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), masterData.get(0).getLevel2()).enqueue(new Callback<List<ClsGetRefQuestion>>() {
                        @Override
                        public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
                            // A question reply that is not successful, or that has a null body,
                            // leaves both layouts unchanged.
                            if (response.isSuccessful()) {
                                List<ClsGetRefQuestion> data = response.body();
                                if (data == null) return;
                                // An empty question list clears both layouts, the same as an empty
                                // master list.
                                if (data.isEmpty()) {
                                    Log.e("level2question", "kosong");
                                    activity.level2Layout01.removeAllViews();
                                    activity.level3Layout01.removeAllViews();
                                } else {
                                    // The first question's text is only logged here; each
                                    // question's own text is placed on its label inside the loop.
                                    String question = data.get(0).getQuestion();
                                    data.get(0).getId_question();
                                    Log.e("level2question", question);

                                    // Each question gets its own row and label inside the layout
                                    // stored on the activity, in list order; each answer callback
                                    // adds its controls to its own question's row.
                                    activity.questionLayout = new LinearLayout(activity);
                                    activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                                    // One pass per question. Each pass creates a label and a row,
                                    // then sends that question's answer request, so n questions
                                    // make n concurrent requests.
                                    for (int i = 0; i < data.size(); i++) {
                                        // Final so the answer callback below can add this label to
                                        // its own row when its reply comes in.
                                        final TextView menuReferensiQuestion = new TextView(activity);
                                        final LinearLayout questionRow = new LinearLayout(activity);
                                        questionRow.setOrientation(LinearLayout.VERTICAL);
                                        // The row is attached before its answer request is sent,
                                        // so rows keep the order of the question list whatever
                                        // order the replies arrive in.
                                        activity.questionLayout.addView(questionRow);
                                        // Fill the question label and detach it if it already has a parent
                                        if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet((ClsGetRefQuestion) ViewUtils.setQuestionAndGet(data.get(i), menuReferensiQuestion, data, i), "menu question", data, i), "menu idquestion", menuReferensiQuestion) != null) {
                                            ((ViewGroup) menuReferensiQuestion.getParent()).removeView(menuReferensiQuestion);
                                        }

                                        // Answers are requested by each question's own id, and
                                        // each callback adds its own label and controls.
                                        ServiceTangrat.getRetrofit().getAnswerbyQuestion(activity.securePrefs.getString("token"), data.get(i).getId_question()).enqueue(new Callback<List<ClsGetRefAnswer>>() {
                                            // An answer failure only shows a toast; that
                                            // question's row stays empty and the other rows are
                                            // unaffected.
                                            @Override
                                            public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                Log.i("onFailure ", String.valueOf(t.getMessage()));
                                                Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                                                // An unsuccessful, null or empty answer reply adds
                                                // nothing, so the row stays empty and even the
                                                // question label is never shown.
                                                if (response.isSuccessful()) {
                                                    List<ClsGetRefAnswer> answerData = response.body();
                                                    if (answerData != null && !answerData.isEmpty()) {
                                                        // The first answer's type decides the control for
                                                        // all of this question's answers; for example, if
                                                        // the first answer has type "Radio", every answer
                                                        // becomes a radio button.
                                                        String type = answerData.get(0).getType();
                                                        // The dropdown test is delegated to the ViewUtils
                                                        // helper; the checkbox and radio tests compare the
                                                        // type directly, ignoring case.
                                                        if (ViewUtils.answerEqualsIgnoreCase(answerData.get(0), type, "dropdown")) {
                                                            Log.i("type", type);
                                                            // Only the dropdown branch goes through
                                                            // runOnUiThread, which runs the block immediately
                                                            // when the caller is already on the UI thread and
                                                            // posts it otherwise.
                                                            activity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        // Each dropdown question replaces the activity's
                                                                        // spinner, list and adapter fields, so those fields
                                                                        // refer to the last dropdown built. Earlier spinners
                                                                        // keep their own adapters.
                                                                        activity.dropdownSpinner = new Spinner(activity);
                                                                        activity.dropdownItems = new ArrayList<>();
                                                                        // The adapter wraps dropdownItems by reference, so
                                                                        // the answers added in the loop below show up once
                                                                        // notifyDataSetChanged runs.
                                                                        activity.dropdownAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, activity.dropdownItems);
                                                                        // The primary colour is drawn over the spinner's
                                                                        // background drawable with SRC_ATOP.
                                                                        activity.dropdownSpinner.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                                                                        activity.dropdownSpinner.setAdapter(activity.dropdownAdapter);
                                                                        // Answers are added in reply order. For example,
                                                                        // answers "Yes" and "No" give spinner positions 0
                                                                        // and 1.
                                                                        for (int j = 0; j < answerData.size(); j++) {
                                                                            Log.e("answerdropdown", answerData.get(j).getAnswer());
                                                                            activity.dropdownItems.add(answerData.get(j).getAnswer());
                                                                            // Setting the listener on every pass replaces the
                                                                            // previous one, so the spinner ends with a single
                                                                            // listener.
                                                                            activity.dropdownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                                @Override
                                                                                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                                                                                    // Spinner reports a selection for the initial
                                                                                    // position once laid out, so the result view
                                                                                    // receives the first answer's text even if the user
                                                                                    // never touches it.
                                                                                    final Object itemAtPosition = parent.getItemAtPosition(position);
                                                                                    Log.e("itemanswer", itemAtPosition.toString());
                                                                                    // The result view stays invisible and is shared by
                                                                                    // all dropdown questions, so it holds whichever
                                                                                    // selection happened last across them.
                                                                                    activity.dropdownResultView.setVisibility(View.INVISIBLE);
                                                                                    activity.dropdownResultView.setText(itemAtPosition.toString());
                                                                                }

                                                                                @Override
                                                                                public void onNothingSelected(AdapterView<?> parent) {

                                                                                }
                                                                            });
                                                                        }
                                                                        // Rebinds the spinner to the now-filled list before
                                                                        // the label and spinner are added to the row.
                                                                        activity.dropdownAdapter.notifyDataSetChanged();
                                                                        questionRow.addView(menuReferensiQuestion);
                                                                        questionRow.addView(activity.dropdownSpinner);
                                                                    } catch (Exception e) {
                                                                        // Any exception while building is logged through the
                                                                        // helper and not rethrown; views added before the
                                                                        // exception stay in the row.
                                                                        ViewUtils.logException(e, "exceptionanswer");
                                                                    }
                                                                }
                                                            });
                                                        } else if (type.equalsIgnoreCase("checkbox")) {
                                                            Log.i("type", type);
                                                            // Holds this question's boxes so each box's listener
                                                            // can scan its siblings when it is unchecked.
                                                            final CheckBox[] cb = new CheckBox[answerData.size()];
                                                            // Vertical container for the boxes; it is added to
                                                            // the row after the label once the loop ends.
                                                            LinearLayout ll = new LinearLayout(activity);
                                                            ll.setOrientation(LinearLayout.VERTICAL);
                                                            for (int j = 0; j < cb.length; j++) {
                                                                // The shared field is overwritten on each pass; cb
                                                                // keeps a reference to every box.
                                                                activity.checkBoxField = new CheckBox(activity);
                                                                // The accent comes from colorAccent in the
                                                                // CheckBoxThemeTangrat style, or 0 if the style does
                                                                // not define it.
                                                                int accent = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                // Enabled and disabled states map to the same
                                                                // accent, so a disabled box keeps the same tint.
                                                                ColorStateList colorStateList = new ColorStateList(
                                                                        new int[][]{
                                                                                new int[]{-android.R.attr.state_enabled},
                                                                                new int[]{android.R.attr.state_enabled}
                                                                        },
                                                                        new int[]{
                                                                                accent,
                                                                                accent
                                                                        }
                                                                );
                                                                activity.checkBoxField.setButtonTintList(colorStateList);
                                                                activity.checkBoxField.invalidate();
                                                                activity.checkBoxField.setText(answerData.get(j).getAnswer());
                                                                // Ids restart at 0 for each checkbox question, so
                                                                // boxes in different questions can share an id.
                                                                activity.checkBoxField.setId(j);
                                                                activity.checkBoxField.setTextSize(13);
                                                                activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                                                                cb[j] = activity.checkBoxField;
                                                                if (cb[j].getParent() != null) {
                                                                    ((ViewGroup) activity.checkBoxField.getParent()).removeView(activity.checkBoxField);
                                                                }
                                                                ll.addView(activity.checkBoxField);
                                                                activity.checkBoxField.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                        // Only the most recently checked box's text is kept.
                                                                        // Unchecking the box whose text is kept hands it to a
                                                                        // box still checked, or empties it.
                                                                        if (isChecked) {
                                                                            String itemanswer = ViewUtils.logButtonText(buttonView, "itemanswer");
                                                                            activity.checkboxResultView.setVisibility(View.INVISIBLE);
                                                                            activity.checkboxResultView.setText(itemanswer);
                                                                        } else {
                                                                            Log.i("itemanswer", "kosong");
                                                                            // Boxes are scanned in array order, so the last
                                                                            // checked box in the list wins. For example, with A,
                                                                            // B and C checked in that order the text is "C";
                                                                            // unchecking C gives "B". Unchecking A while the
                                                                            // text is "C" changes nothing, and unchecking the
                                                                            // last checked box leaves "". The scan covers only
                                                                            // this question's boxes, even though the result view
                                                                            // is shared across questions.
                                                                            if (activity.checkboxResultView.getText().toString().equals(buttonView.getText().toString())) {
                                                                                String stillChecked = "";
                                                                                for (CheckBox box : cb) {
                                                                                    if (box != null && box.isChecked()) stillChecked = box.getText().toString();
                                                                                }
                                                                                activity.checkboxResultView.setText(stillChecked);
                                                                            }
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                            // The label goes above the box container, and both
                                                            // are added only after every box is built.
                                                            questionRow.addView(menuReferensiQuestion);
                                                            questionRow.addView(ll);
                                                        } else if (type.equalsIgnoreCase("radio")) {
                                                            Log.i("type", type);
                                                            // Each radio question replaces the activity's
                                                            // radioGroup field, so the field refers to the last
                                                            // group built.
                                                            activity.radioGroup = new RadioGroup(activity);
                                                            // A single params object from the helper is reused
                                                            // for every button in this group.
                                                            LinearLayout.LayoutParams lparams = ViewUtils.createOrientedLayoutParams(activity.radioGroup, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                            for (int j = 0; j < answerData.size(); j++) {
                                                                // Buttons get no explicit id, so RadioGroup gives
                                                                // each one a generated id when it is added.
                                                                activity.radioButton = new RadioButton(activity);
                                                                int accent = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                ColorStateList colorStateList = new ColorStateList(
                                                                        new int[][]{
                                                                                new int[]{-android.R.attr.state_enabled},
                                                                                new int[]{android.R.attr.state_enabled}
                                                                        },
                                                                        new int[]{
                                                                                accent,
                                                                                accent
                                                                        }
                                                                );
                                                                activity.radioButton.setButtonTintList(colorStateList);
                                                                activity.radioButton.invalidate();
                                                                activity.radioButton.setText(answerData.get(j).getAnswer());
                                                                if (activity.radioButton.getParent() != null) {
                                                                    ((ViewGroup) activity.radioButton.getParent()).removeView(activity.radioButton);
                                                                }
                                                                // Each button is added with the shared params; the
                                                                // parent check above applies only to a view that
                                                                // already has a parent.
                                                                activity.radioGroup.addView(activity.radioButton, lparams);
                                                                // Setting the listener on every pass replaces the
                                                                // previous one, so the group keeps the last listener
                                                                // set.
                                                                activity.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                    @Override
                                                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                                        if (checkedId == group.getCheckedRadioButtonId()) {
                                                                            Log.i("checkedId", String.valueOf(checkedId));
                                                                            // RadioGroup gives children without an id a
                                                                            // generated one. The lookup searches the group
                                                                            // that fired.
                                                                            activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                                                                            String itemanswer = ViewUtils.logRadioText(activity.selectedRadioButton, "selectedRbText");
                                                                            // Shared with every radio question and kept
                                                                            // invisible; it holds the text of the most recently
                                                                            // checked button in any group.
                                                                            activity.radioResultView.setVisibility(View.INVISIBLE);
                                                                            activity.radioResultView.setText(itemanswer);
                                                                        } else {
                                                                            Log.i("checkedId", "data kosong");
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                            questionRow.addView(menuReferensiQuestion);
                                                            questionRow.addView(activity.radioGroup);
                                                        } else {
                                                            Log.i("type", "notype");
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                    // This runs before any answer response can arrive, so the rows
                                    // are attached while still empty. The answer callbacks fill them
                                    // later. Clearing first leaves only the latest layout in the
                                    // level-2 area.
                                    if (activity.level2Layout01.getChildCount() > 0) {
                                        // Any previous content is dropped, so repeated replies do
                                        // not stack layouts in the level-2 area.
                                        activity.level2Layout01.removeAllViews();
                                        activity.level2Layout01.addView(activity.questionLayout);
                                    } else {
                                        activity.level2Layout01.addView(activity.questionLayout);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                            // Delegates to the outer failure handler, which ignores its call
                            // argument, so both layouts are cleared and the same toast is shown.
                            Level2QuestionCallback3.this.onFailure(null, t);
                        }
                    });
                } else if (level == 0) {
                    // A level-2 id of 0 clears both layouts; a nonzero id with a non-matching key
                    // reaches neither branch.
                    activity.level2Layout01.removeAllViews();
                    activity.level3Layout01.removeAllViews();
                }
            }
        }
    }
    /**
     * Master-request failure: the message is logged, both layouts are cleared and a toast is
     * shown.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.e("level2question", String.valueOf(t.getMessage()));
        activity.level2Layout01.removeAllViews();
        activity.level3Layout01.removeAllViews();
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
