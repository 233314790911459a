/*
 * Builds the level-2 part of an assessment form from a master question list in three chained
 * requests. The first entry's level2 and k_level1 decide the rest. If level2 is nonzero and
 * k_level1 matches level1 (ignoring case), the level-2 questions are fetched, then one answer list
 * per question. Each question becomes a row holding a label and a dropdown, a checkbox list or a
 * radio group. A selection is copied into one of the activity's hidden result TextViews. Failures,
 * empty lists and a zero level2 clear questionLayout02 and questionLayout03.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the master-question request. All its state lives in the activity it is given, whose
 * public layout, widget and result-view fields are read and overwritten here.
 */
public class FilterAdapter implements retrofit2.Callback<List<ClsGetMasterQuestion>> {
    /**
     * Owner of every container, widget field, result view and the securePrefs token used below.
     * Views are also created with it as their context.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Level-1 key that the first master entry's k_level1 must match, ignoring case, before
     * anything more is requested.
     */
    public final String level1;

    /**
     * Only stores both values. Nothing is requested or drawn until Retrofit delivers the master
     * response here.
     */
    public FilterAdapter(TangratAssesmentHarian activity, String level1) {
        this.activity = activity;
        this.level1 = level1;
    }

    /**
     * Decides from the first master entry whether level-2 questions apply. If they do, it starts
     * the nested question and answer requests; if not, it clears the level-2 and level-3
     * containers.
     */
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        // A non-2xx response leaves the screen as it was. Neither container is cleared in that
        // case.
        if (response.isSuccessful()) {
            List<ClsGetMasterQuestion> models = response.body();
            // A null body returns before questionLayout02 is made visible.
            if (models == null) return;
            activity.questionLayout02.setVisibility(View.VISIBLE);
            activity.questionLayout02.setOrientation(LinearLayout.VERTICAL);
            // An empty master list has no entry to read, so both containers are simply emptied.
            if (models.isEmpty()) {
                Log.e("level2question", "kosong");
                activity.questionLayout02.removeAllViews();
                activity.questionLayout03.removeAllViews();
            } else {
                // Only element 0 is consulted. For example, entries with level2 values 5 and 0
                // lead to a fetch for question 5, and the second entry is ignored.
                int checklevel2 = models.get(0).getLevel2();
                String k_level1 = models.get(0).getK_level1();
                Log.e("level2question", String.valueOf(models.get(0).getLevel2()));
                // A level2 of 0 means nothing is fetched, and the containers are cleared, so no
                // earlier level-2 question stays on screen.
                if (checklevel2 != 0) {
                    // When k_level1 belongs to another level 1, nothing is fetched and the
                    // containers keep their current content.
                    if (k_level1.equalsIgnoreCase(level1)) {
                        // The stored token is sent with the request. The first entry's level2
                        // value serves as the question id for the level-2 lookup.
                        Call<List<ClsGetRefQuestion>> questionbyIdQuestion = ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), models.get(0).getLevel2());
                        questionbyIdQuestion.enqueue(new Callback<List<ClsGetRefQuestion>>() {
                            @Override
                            public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
                                // As with the master call, an unsuccessful response changes
                                // nothing on screen.
                                if (response.isSuccessful()) {
                                    List<ClsGetRefQuestion> filterquestion = response.body();
                                    if (filterquestion == null) return;
                                    // Only a non-empty list builds rows. An empty one clears both
                                    // containers in the else branch below.
                                    if (!filterquestion.isEmpty()) {
                                        String cekquestion = filterquestion.get(0).getQuestion();
                                        filterquestion.get(0).getId_question();
                                        Log.e("level2question", cekquestion);
                                        // One rowLayout holds a row per question, in list
                                        // order; each answer callback adds to its own
                                        // question's row.
                                        activity.questionLayout = new LinearLayout(activity);
                                        // The new questionLayout replaces any earlier one in the
                                        // activity field. It is attached to questionLayout02 only
                                        // after the loop has queued every answer request.
                                        activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                                        for (int i = 0; i < filterquestion.size(); i++) {
                                            final TextView textView = new TextView(activity);
                                            // Declared final so the answer callback for this pass
                                            // can add its label and widget to this row when it
                                            // arrives later.
                                            final LinearLayout itemLayout = new LinearLayout(activity);
                                            itemLayout.setOrientation(LinearLayout.VERTICAL);
                                            // The empty row is attached before its answers are
                                            // requested. Rows therefore keep question order even
                                            // if the answer replies come back out of order.
                                            activity.questionLayout.addView(itemLayout);
                                            String text = filterquestion.get(i).getQuestion();
                                            textView.setText(text);
                                            textView.setTextSize(14);
                                            Log.e("menu question", text);
                                            // The numeric id is turned into a String and stored as
                                            // the label's tag.
                                            String idquestion = String.valueOf(filterquestion.get(i).getId_question());
                                            Log.e("menu idquestion", idquestion);
                                            textView.setTag(idquestion);

                                            if (textView.getParent() != null) {
                                                ((ViewGroup) textView.getParent()).removeView(textView);
                                            }

                                            // The answers are requested by this question's
                                            // idquestion; one request is made per question.
                                            Call<List<ClsGetRefAnswer>> answerbyQuestion = ServiceTangrat.getRetrofit().getAnswerbyQuestion(activity.securePrefs.getString("token"), filterquestion.get(i).getId_question());
                                            // Each enqueue is asynchronous, so the loop finishes
                                            // and the container swap below runs before any answers
                                            // have arrived.
                                            answerbyQuestion.enqueue(new Callback<List<ClsGetRefAnswer>>() {
                                                @Override
                                                public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                                                    // A failed, null or empty answer response leaves
                                                    // this question's row empty, with not even its label
                                                    // shown.
                                                    if (response.isSuccessful()) {
                                                        List<ClsGetRefAnswer> models = response.body();
                                                        if (models != null && !models.isEmpty()) {
                                                            String type = models.get(0).getType();
                                                            // The widget kind comes from the first answer's type
                                                            // alone, matched ignoring case. All answers in the
                                                            // list are then shown with that one widget kind.
                                                            if (models.get(0).getType().equalsIgnoreCase("dropdown")) {
                                                                Log.i("type", type);
                                                                // The dropdown is built inside a Runnable posted
                                                                // with runOnUiThread. The checkbox and radio
                                                                // branches build their views directly in the
                                                                // callback.
                                                                activity.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        try {
                                                                            // The spinner, its item list and its adapter are new
                                                                            // for every dropdown question. The activity fields
                                                                            // therefore end up referring to the most recent
                                                                            // dropdown built.
                                                                            activity.dropdownSpinner = new Spinner(activity);
                                                                            activity.dropdownItems = new ArrayList<>();
                                                                            activity.dropdownAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, activity.dropdownItems);
                                                                            // The spinner background is tinted with colorPrimary
                                                                            // using SRC_ATOP. This recolours the drawn parts and
                                                                            // leaves transparent areas as they are.
                                                                            Drawable drawable = activity.dropdownSpinner.getBackground();
                                                                            int color = activity.getResources().getColor(R.color.colorPrimary);
                                                                            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                                                                            activity.dropdownSpinner.setAdapter(activity.dropdownAdapter);
                                                                            // Each answer text is appended to the adapter's
                                                                            // backing list, so it shows in the spinner in
                                                                            // response order.
                                                                            for (int i = 0; i < models.size(); i++) {
                                                                                String answfield = models.get(i).getAnswer();
                                                                                Log.e("answerdropdown", answfield);
                                                                                activity.dropdownItems.add(answfield);
                                                                                // The same kind of listener is set again on every
                                                                                // pass. The one set in the last pass is the one the
                                                                                // spinner keeps.
                                                                                activity.dropdownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                                    @Override
                                                                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                                        Object itemAtPosition = parent.getItemAtPosition(position);
                                                                                        Log.e("itemanswer", itemAtPosition.toString());
                                                                                        // The result view stays invisible. Only its text
                                                                                        // changes, to the text of the chosen item.
                                                                                        activity.dropdownResultView.setVisibility(View.INVISIBLE);
                                                                                        activity.dropdownResultView.setText(itemAtPosition.toString());
                                                                                    }

                                                                                    @Override
                                                                                    public void onNothingSelected(AdapterView<?> parent) {

                                                                                    }
                                                                                });
                                                                            }
                                                                            // Called after all items are added so the spinner
                                                                            // shows the whole list.
                                                                            activity.dropdownAdapter.notifyDataSetChanged();
                                                                            // Label first, then spinner, so the question text
                                                                            // sits above its dropdown within the row.
                                                                            itemLayout.addView(textView);
                                                                            itemLayout.addView(activity.dropdownSpinner);
                                                                        } catch (Exception e) {
                                                                            Log.e("exceptionanswer", String.valueOf(e));
                                                                        }


                                                                    }

                                                                });

                                                            } else if (type.equalsIgnoreCase("checkbox")) {
                                                                Log.i("type", type);
                                                                // Keeps every checkbox of this question so the
                                                                // uncheck handler can find a box that is still
                                                                // checked.
                                                                final CheckBox[] chkbox = new CheckBox[models.size()];
                                                                // A vertical container that stacks this question's
                                                                // boxes in answer order.
                                                                LinearLayout showCheckbox = new LinearLayout(activity);
                                                                showCheckbox.setOrientation(LinearLayout.VERTICAL);
                                                                for (int i = 0; i < models.size(); i++) {
                                                                    String answfield = models.get(i).getAnswer();
                                                                    // A fresh box on each pass. The activity's
                                                                    // checkBoxField ends up as the last box built for
                                                                    // the latest checkbox question.
                                                                    activity.checkBoxField = new CheckBox(activity);
                                                                    //changecolorcheckbox

                                                                    int accent = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                    ColorStateList colorStateList = new ColorStateList(
                                                                            new int[][]{
                                                                                    new int[]{-android.R.attr.state_enabled}, //disabled
                                                                                    new int[]{android.R.attr.state_enabled} //enabled
                                                                            },
                                                                            new int[]{accent
                                                                                    , accent}
                                                                    );
                                                                    // Both states map to the style's accent colour, so
                                                                    // enabled and disabled boxes get an identical tint.
                                                                    activity.checkBoxField.setButtonTintList(colorStateList);//set the color tint list
                                                                    activity.checkBoxField.invalidate();
                                                                    activity.checkBoxField.setText(answfield);
                                                                    // Ids run 0, 1, 2… within each question, so boxes in
                                                                    // different questions can share the same id.
                                                                    activity.checkBoxField.setId(i);
                                                                    activity.checkBoxField.setTextSize(14);
                                                                    activity.checkBoxField.setTextColor(Color.rgb(0,0,0));
                                                                    chkbox[i] = activity.checkBoxField;

                                                                    if (activity.checkBoxField.getParent() != null) {
                                                                        ((ViewGroup) activity.checkBoxField.getParent()).removeView(activity.checkBoxField);
                                                                    }

                                                                    showCheckbox.addView(activity.checkBoxField);

                                                                    // Each box gets its own listener. All of them share
                                                                    // chkbox and the single checkboxResultView.
                                                                    activity.checkBoxField.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                        @Override
                                                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                            // Only a check writes the text; unchecking the box
                                                                            // whose text is in checkboxResultView hands it to a
                                                                            // box still checked, or empties it. With several
                                                                            // boxes checked, the most recent one wins.
                                                                            if (isChecked) {
                                                                                String selectedItemText = (String) buttonView.getText();
                                                                                Log.i("itemanswer", selectedItemText);

                                                                                activity.checkboxResultView.setVisibility(View.INVISIBLE);
                                                                                activity.checkboxResultView.setText(selectedItemText);
                                                                            } else {
                                                                                Log.i("itemanswer", "kosong");
                                                                                if (activity.checkboxResultView.getText().toString().equals(buttonView.getText().toString())) {
                                                                                    String stillChecked = "";
                                                                                    // The scan keeps the last checked box in array
                                                                                    // order. For example, with A, B and C, check A then
                                                                                    // C and the text is C. Uncheck C and it becomes A.
                                                                                    // Uncheck A and it becomes empty.
                                                                                    for (CheckBox box : chkbox) {
                                                                                        if (box != null && box.isChecked()) stillChecked = box.getText().toString();
                                                                                    }
                                                                                    activity.checkboxResultView.setText(stillChecked);
                                                                                }
                                                                            }

                                                                        }
                                                                    });
                                                                }
                                                                // The label and then the box stack are added once,
                                                                // after every box has been built.
                                                                itemLayout.addView(textView);
                                                                itemLayout.addView(showCheckbox);
                                                            } else if (type.equalsIgnoreCase("radio")) {
                                                                Log.i("type", type);

                                                                // A new vertical group per radio question. The
                                                                // activity field is left pointing at the latest one.
                                                                activity.radioGroup = new RadioGroup(activity);
                                                                activity.radioGroup.setOrientation(LinearLayout.VERTICAL);
                                                                // One params object is reused for every button,
                                                                // giving each full width and wrap-content height.
                                                                LinearLayout.LayoutParams radioParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                                                for (int i = 0; i < models.size(); i++) {
                                                                    String answfield = models.get(i).getAnswer();
                                                                    // Buttons get no explicit id here. RadioGroup's
                                                                    // checked-id lookup below relies on the id each
                                                                    // button has when it is added.
                                                                    activity.radioButton = new RadioButton(activity);
                                                                    int accent = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                    ColorStateList colorStateList = new ColorStateList(
                                                                            new int[][]{
                                                                                    new int[]{-android.R.attr.state_enabled}, //disabled
                                                                                    new int[]{android.R.attr.state_enabled} //enabled
                                                                            },
                                                                            new int[]{accent
                                                                                    , accent}
                                                                    );
                                                                    // Same single-accent tint as the checkboxes, read
                                                                    // from the same style.
                                                                    activity.radioButton.setButtonTintList(colorStateList);//set the color tint list
                                                                    activity.radioButton.invalidate();
                                                                    activity.radioButton.setText(answfield);
                                                                    if (activity.radioButton.getParent() != null) {
                                                                        ((ViewGroup) activity.radioButton.getParent()).removeView(activity.radioButton);
                                                                    }
                                                                    activity.radioGroup.addView(activity.radioButton, radioParam);
                                                                    // Set again on each pass. The group keeps the last
                                                                    // listener, and every button's change goes through
                                                                    // it.
                                                                    activity.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                        @Override
                                                                        public void onCheckedChanged(RadioGroup group, int checkedId) {

                                                                            // Text is copied only when the reported id is the
                                                                            // group's current checked id. A cleared group, for
                                                                            // example, reports -1 and falls to the log branch.
                                                                            if (checkedId == group.getCheckedRadioButtonId()) {
                                                                                Log.i("checkedId", String.valueOf(checkedId));
                                                                                // The selected button is looked up in the group
                                                                                // that fired by its generated id.
                                                                                activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                                                                                // Kept in the activity's selectedRadioButton field
                                                                                // as well as copied to the hidden radioResultView.
                                                                                String selectedRbText = (String) activity.selectedRadioButton.getText();
                                                                                Log.i("selectedRbText", selectedRbText);

                                                                                activity.radioResultView.setVisibility(View.INVISIBLE);
                                                                                activity.radioResultView.setText(selectedRbText);
                                                                            } else {
                                                                                Log.i("checkedId", "data kosong");
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                                // The label goes above the radio group, filling this
                                                                // question's row.
                                                                itemLayout.addView(textView);
                                                                itemLayout.addView(activity.radioGroup);


                                                            } else {
                                                                // Any other type value leaves the row empty.
                                                                Log.i("type", "notype");
                                                            }
                                                        }
                                                    }
                                                }

                                                // A failed answer request leaves only this
                                                // question's row empty. A toast is shown for each
                                                // failed question.
                                                @Override
                                                public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                    Log.i("onFailure ", String.valueOf(t.getMessage()));
                                                    Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                        // Both branches end with only the new questionLayout
                                        // inside questionLayout02. Existing children are removed
                                        // first, so earlier question sets never pile up.
                                        if (activity.questionLayout02.getChildCount() > 0) {
                                            activity.questionLayout02.removeAllViews();
                                            activity.questionLayout02.addView(activity.questionLayout);
                                        } else {
                                            activity.questionLayout02.addView(activity.questionLayout);
                                        }

                                    } else {
                                        // An empty question list clears both containers, the same
                                        // as a zero level2 does.
                                        Log.e("level2question", "kosong");
                                        activity.questionLayout02.removeAllViews();
                                        activity.questionLayout03.removeAllViews();
                                    }
                                }
                            }

                            // A failed question request clears both containers and shows a toast.
                            // It does not retry.
                            @Override
                            public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                                Log.e("level2question", String.valueOf(t.getMessage()));
                                activity.questionLayout02.removeAllViews();
                                activity.questionLayout03.removeAllViews();
                                Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }


                } else {
                    activity.questionLayout02.removeAllViews();
                    activity.questionLayout03.removeAllViews();
                }
            }
        }
    }

    /**
     * A failed master request clears both containers and shows a toast. No question or answer
     * request is made.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        Log.e("level2question", String.valueOf(t.getMessage()));
        activity.questionLayout02.removeAllViews();
        activity.questionLayout03.removeAllViews();
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
