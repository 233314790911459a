/*
 * Builds the level-two question views of an assessment activity from the reply to a
 * master-question request. If the first master row has a non-zero level-two id and its k_level1
 * matches the level1 given at construction, the code queues a question request for that id. For
 * each question row it then queues an answer request. The type of the first answer picks the
 * widget for that question: a spinner, a column of check boxes or a radio group. The chosen answer
 * text goes into hidden value views on the activity, and every widget and layout is kept in public
 * activity fields that these nested callbacks overwrite as replies arrive.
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
 * Retrofit callback for one master-question request, tied to the activity whose views it fills and
 * to the level-one key the reply must match.
 */
public class Menu17Level2Callback implements Callback<List<ClsGetMasterQuestion>> {
    public final TangratAssesmentHarian activity;
    /**
     * Compared case-insensitively with the first master row's k_level1; on a mismatch the callback
     * changes nothing beyond showing the container.
     */
    public final String level1;

    public Menu17Level2Callback(TangratAssesmentHarian activity, String level1) {
        this.activity = activity;
        this.level1 = level1;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, final Response<List<ClsGetMasterQuestion>> masterResponse) {
        // A non-successful HTTP status is dropped with no message and no view change; only a
        // transport or processing failure reaches onFailure and its toast.
        if (masterResponse.isSuccessful()) {
            final List<ClsGetMasterQuestion> masterRows = masterResponse.body();
            // A null body returns before the container is shown.
            if (masterRows == null) return;
            // The container is made visible and vertical before the list is checked, so it shows
            // even when the list turns out empty.
            activity.level2Container.setVisibility(View.VISIBLE);
            activity.level2Container.setOrientation(LinearLayout.VERTICAL);
            // An empty master list clears both level2Container and level2Extra, removing level-two
            // views built by an earlier reply.
            if (masterRows.isEmpty()) {
                Log.e("level2question", "kosong");
                activity.level2Container.removeAllViews();
                activity.level2Extra.removeAllViews();
            } else {
                // Only the first master row is read. A levelQ of 0 ends the handling and leaves
                // the views as they are.
                final int levelQ = masterRows.get(0).getLevel2();
                // When levelQ is non-zero, equalsIgnoreCase is called on this value, so the row
                // must carry a non-null k_level1 in that case.
                String k_level1 = masterRows.get(0).getK_level1();
                Log.e("level2question", String.valueOf(masterRows.get(0).getLevel2()));
                if (levelQ == 0) {
                } else {
                    // Only a matching key goes on to fetch the question; for example "A1" matches
                    // a level1 of "a1".
                    if (k_level1.equalsIgnoreCase(level1)) {
                        // The token from the activity's secure preferences authenticates the
                        // request. The id sent is the same level-two value held in levelQ.
                        Call<List<ClsGetRefQuestion>> callQuestion = ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), masterRows.get(0).getLevel2());
                        callQuestion.enqueue(new Callback<List<ClsGetRefQuestion>>() {
                            @Override
                            public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> questionResponse) {
                                // As with the master reply, a non-successful status is dropped
                                // silently, while a failure shows a toast.
                                if (questionResponse.isSuccessful()) {
                                    List<ClsGetRefQuestion> questionRows = questionResponse.body();
                                    if (questionRows == null) return;
                                    // An empty question list clears both containers, as an empty
                                    // master list does.
                                    if (questionRows.isEmpty()) {
                                        Log.e("level2question", "kosong");
                                        activity.level2Container.removeAllViews();
                                        activity.level2Extra.removeAllViews();
                                    } else {
                                        // The first question's text is read only to be logged.
                                        String menuQuestion = questionRows.get(0).getQuestion();
                                        questionRows.get(0).getId_question();
                                        Log.e("level2question", menuQuestion);
                                        // Each pass replaces activity.questionLayout with a new
                                        // layout. Only the layout made on the last pass is
                                        // attached to level2Container below, and each answer
                                        // callback adds into the layout of the pass that queued it.
                                        for (int i = 0; i < questionRows.size(); i++) {
                                            // Each question gets a fresh label, which ViewUtils is
                                            // given together with the row, the whole list and the
                                            // index.
                                            TextView levelName = new TextView(activity);
                                            activity.questionLayout = new LinearLayout(activity);
                                            activity.questionLayout.setOrientation(LinearLayout.VERTICAL);
                                            // The field is copied into a final local so the
                                            // anonymous answer callback can use it. Reading
                                            // activity.questionLayout inside that callback would
                                            // instead give whichever layout the last pass made.
                                            final LinearLayout questionLayout = activity.questionLayout;
                                            // The row that ViewUtils returns is cast back to
                                            // ClsGetRefQuestion and used for the logging and
                                            // parent check that follow.
                                            ClsGetRefQuestion question = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questionRows.get(i), levelName, questionRows, i);
                                            question = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(question, "menu question", questionRows, i);
                                            // On a non-null result the label is first taken out of
                                            // its current parent. A view that already has a parent
                                            // cannot be added to another ViewGroup, and the answer
                                            // callback later adds this label to questionLayout.
                                            if (ViewUtils.logQuestionParent(question, "menu idquestion", levelName) != null) {
                                                ((ViewGroup) levelName.getParent()).removeView(levelName);
                                            }
                                            // The id is that of question i.
                                            Call<List<ClsGetRefAnswer>> answerCall = ServiceTangrat.getRetrofit().getAnswerbyQuestion(activity.securePrefs.getString("token"), questionRows.get(i).getId_question());
                                            // Answer requests for all questions are queued before
                                            // any reply arrives. Each reply fills only the layout
                                            // captured for its own question, so the order in which
                                            // replies return does not mix questions.
                                            answerCall.enqueue(new Callback<List<ClsGetRefAnswer>>() {
                                                @Override
                                                public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                                                    // An unsuccessful, null or empty answer reply adds
                                                    // nothing, so that question's layout stays without
                                                    // its label or widgets.
                                                    if (response.isSuccessful()) {
                                                        List<ClsGetRefAnswer> dataAnswer = response.body();
                                                        if (dataAnswer == null) return;
                                                        if (dataAnswer.isEmpty()) {
                                                        } else {
                                                            // The widget type comes from the first answer only;
                                                            // the type fields of the other answers are not read.
                                                            final String type = dataAnswer.get(0).getType();
                                                            // The dropdown test goes through ViewUtils with the
                                                            // first answer and its type, while checkbox and
                                                            // radio are compared directly with equalsIgnoreCase.
                                                            if (ViewUtils.answerEqualsIgnoreCase(dataAnswer.get(0), type, "dropdown")) {
                                                                Log.i("type", type);
                                                                // Only the dropdown branch posts its view work
                                                                // through runOnUiThread; the checkbox and radio
                                                                // branches build and add their views directly in
                                                                // this callback.
                                                                activity.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        try {
                                                                            // The spinner, its item list and its adapter are
                                                                            // stored in activity fields. A later dropdown
                                                                            // question replaces what those fields hold, while
                                                                            // the earlier spinner stays inside its own layout.
                                                                            activity.dropdownSpinner = new Spinner(activity);
                                                                            activity.dropdownItems = new ArrayList<String>();
                                                                            // The adapter wraps dropdownItems itself, so items
                                                                            // appended to that list below appear once
                                                                            // notifyDataSetChanged is called.
                                                                            activity.dropdownAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, activity.dropdownItems);
                                                                            // The spinner's background drawable is recoloured
                                                                            // with colorPrimary using SRC_ATOP, which keeps the
                                                                            // drawable's shape but replaces its colour.
                                                                            activity.dropdownSpinner.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                                                                            activity.dropdownSpinner.setAdapter(activity.dropdownAdapter);

                                                                            // Answer texts are appended in reply order, so
                                                                            // spinner position j holds answer j.
                                                                            for (int j = 0; j < dataAnswer.size(); j++) {
                                                                                Log.e("answerdropdown", dataAnswer.get(j).getAnswer());
                                                                                activity.dropdownItems.add(dataAnswer.get(j).getAnswer());

                                                                                // The listener is set again on every pass. Only the
                                                                                // last one stays on the spinner, and each does the
                                                                                // same thing.
                                                                                activity.dropdownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                                    @Override
                                                                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                                        // A spinner also reports its initial selection once
                                                                                        // laid out, so the first answer is written here even
                                                                                        // before the user picks anything. The text goes into
                                                                                        // dropdownValueView, which is kept INVISIBLE, and a
                                                                                        // later choice in any dropdown question overwrites
                                                                                        // it.
                                                                                        Object item = parent.getItemAtPosition(position);
                                                                                        Log.e("itemanswer", item.toString());
                                                                                        activity.dropdownValueView.setVisibility(View.INVISIBLE);
                                                                                        activity.dropdownValueView.setText(item.toString());
                                                                                    }

                                                                                    @Override
                                                                                    public void onNothingSelected(AdapterView<?> parent) {

                                                                                    }
                                                                                });
                                                                            }
                                                                            // Called once after the list is filled, so the
                                                                            // adapter shows every answer.
                                                                            activity.dropdownAdapter.notifyDataSetChanged();
                                                                            // The label goes above the spinner in this
                                                                            // question's layout.
                                                                            questionLayout.addView(levelName);
                                                                            questionLayout.addView(activity.dropdownSpinner);

                                                                        } catch (Exception e) {
                                                                            // Any exception while building the spinner is logged
                                                                            // through ViewUtils. Views added before the throw
                                                                            // remain in place.
                                                                            ViewUtils.printStackAndLogError(e, "exceptionanswer");
                                                                        }
                                                                    }
                                                                });

                                                            } else {
                                                                // A type other than dropdown, checkbox or radio,
                                                                // compared ignoring case, only logs notype and adds
                                                                // nothing.
                                                                if (type.equalsIgnoreCase("checkbox")) {
                                                                    Log.i("type", type);
                                                                    CheckBox[] cb = new CheckBox[dataAnswer.size()];
                                                                    // llCbBox stacks this question's boxes vertically.
                                                                    // The untick handler below scans its children to
                                                                    // find a box that is still ticked.
                                                                    LinearLayout llCbBox = new LinearLayout(activity);
                                                                    llCbBox.setOrientation(LinearLayout.VERTICAL);
                                                                    for (int j = 0; j < dataAnswer.size(); j++) {
                                                                        // checkBoxField always points at the most recently
                                                                        // built box. The listener uses its CompoundButton
                                                                        // argument instead, so each box reports itself.
                                                                        activity.checkBoxField = new CheckBox(activity);
                                                                        // The tint list maps states to colours by position.
                                                                        // An entry prefixed with a minus sign matches when
                                                                        // that state is absent, so the first row means
                                                                        // disabled.
                                                                        int[][] states = new int[][]{
                                                                                new int[]{-android.R.attr.state_enabled}, //disabled
                                                                                new int[]{android.R.attr.state_enabled} //enabled
                                                                        };
                                                                        // Both entries are the accent colour of
                                                                        // CheckBoxThemeTangrat.
                                                                        int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                        int[] colors = new int[]{
                                                                                tint,  //disabled
                                                                                tint //enabled
                                                                        };
                                                                        ColorStateList myList = new ColorStateList(states, colors);
                                                                        // The tint recolours the box mark, not the label
                                                                        // text.
                                                                        activity.checkBoxField.setButtonTintList(myList);
                                                                        activity.checkBoxField.invalidate();
                                                                        activity.checkBoxField.setText(dataAnswer.get(j).getAnswer());
                                                                        // Ids run from 0 to n-1 within each question, so
                                                                        // boxes of different checkbox questions share the
                                                                        // same ids.
                                                                        activity.checkBoxField.setId(j);
                                                                        // setTextSize with a plain number uses scaled
                                                                        // pixels, so this text is 19sp and black.
                                                                        activity.checkBoxField.setTextSize(19);
                                                                        activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
                                                                        cb[j] = activity.checkBoxField;
                                                                        if (activity.checkBoxField.getParent() != null) {
                                                                            ((ViewGroup) activity.checkBoxField.getParent()).removeView(activity.checkBoxField);
                                                                        }
                                                                        // Boxes keep the order of the answers in the column.
                                                                        llCbBox.addView(activity.checkBoxField);
                                                                        // Each box has its own listener. The cb parameter is
                                                                        // the box that changed, and it shadows the array of
                                                                        // the same name.
                                                                        activity.checkBoxField.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                            @Override
                                                                            public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                                                                                // Ticking a box writes its text into
                                                                                // checkBoxValueView. Unticking that box replaces it
                                                                                // with another ticked box of this question, or clears
                                                                                // it.
                                                                                if (isChecked) {
                                                                                    // The ticked box's text passes through ViewUtils and
                                                                                    // is written to checkBoxValueView. Only the most
                                                                                    // recent tick is recorded: ticking A then B leaves
                                                                                    // B.
                                                                                    String answerBool = ViewUtils.logButtonText(cb, "itemanswer");
                                                                                    activity.checkBoxValueView.setVisibility(View.INVISIBLE);
                                                                                    activity.checkBoxValueView.setText(answerBool);
                                                                                } else {
                                                                                    Log.i("itemanswer", "kosong");
                                                                                    // Unticking changes the stored text only when the
                                                                                    // stored text is this box's own text. For example,
                                                                                    // with B stored, unticking A keeps B.
                                                                                    if (activity.checkBoxValueView.getText().toString().equals(cb.getText().toString())) {
                                                                                        String remaining = "";
                                                                                        // The scan keeps the last ticked box in layout
                                                                                        // order. For example, with boxes A, B and C where A
                                                                                        // and C are ticked and C is stored, unticking C
                                                                                        // stores A.
                                                                                        for (int k = 0; k < llCbBox.getChildCount(); k++) {
                                                                                            CheckBox other = (CheckBox) llCbBox.getChildAt(k);
                                                                                            if (other.isChecked()) {
                                                                                                remaining = other.getText().toString();
                                                                                            }
                                                                                        }
                                                                                        // If no box is still ticked, remaining stays empty
                                                                                        // and the stored text is cleared.
                                                                                        activity.checkBoxValueView.setText(remaining);
                                                                                    }
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                    // The label goes above the column of boxes.
                                                                    questionLayout.addView(levelName);
                                                                    questionLayout.addView(llCbBox);
                                                                } else {
                                                                    if (type.equalsIgnoreCase("radio")) {
                                                                        Log.i("type", type);

                                                                        // Each radio question gets a new group, and
                                                                        // radioGroup holds only the latest one.
                                                                        activity.radioGroup = new RadioGroup(activity);
                                                                        // Use the layout parameters constant
                                                                        LinearLayout.LayoutParams p = ViewUtils.createOrientedLayoutParams(activity.radioGroup, LinearLayout.VERTICAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                        for (int j = 0; j < dataAnswer.size(); j++) {
                                                                            // radioButton always points at the newest button;
                                                                            // the checked button is found again through the
                                                                            // group when the selection changes.
                                                                            activity.radioButton = new RadioButton(activity);
                                                                            int[][] states = new int[][]{
                                                                                    new int[]{-android.R.attr.state_enabled}, //disabled
                                                                                    new int[]{android.R.attr.state_enabled} //enabled
                                                                            };

                                                                            int tint = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                            int[] colors = new int[]{
                                                                                    tint,  //disabled
                                                                                    tint //enabled
                                                                            };
                                                                            // Same tint scheme as the check boxes: the accent
                                                                            // colour of CheckBoxThemeTangrat for both the
                                                                            // disabled and enabled states.
                                                                            ColorStateList myList = new ColorStateList(states, colors);
                                                                            activity.radioButton.setButtonTintList(myList);
                                                                            activity.radioButton.invalidate();
                                                                            activity.radioButton.setText(dataAnswer.get(j).getAnswer());
                                                                            if (activity.radioButton.getParent() != null) {
                                                                                ((ViewGroup) activity.radioButton.getParent()).removeView(activity.radioButton);
                                                                            }
                                                                            // Buttons are added in answer order, and no id is
                                                                            // set on them here.
                                                                            activity.radioGroup.addView(activity.radioButton, p);
                                                                            // The group listener is set again for each button.
                                                                            // The last one set is the one the group keeps, and
                                                                            // all of them behave alike.
                                                                            activity.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                                @Override
                                                                                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                                                                                    // The chosen button's text is written only when
                                                                                    // checkedId equals the group's current selection.
                                                                                    if (checkedId == (radioGroup.getCheckedRadioButtonId())) {
                                                                                        Log.i("checkedId", String.valueOf(checkedId));
                                                                                        // The button is looked up within the group that
                                                                                        // fired, and its id is whatever the RadioGroup
                                                                                        // assigned when it was added.
                                                                                        activity.selectedRadioButton = (RadioButton) radioGroup.findViewById(checkedId);
                                                                                        String answerBool = ViewUtils.logRadioText(activity.selectedRadioButton, "selectedRbText");
                                                                                        activity.radioValueView.setVisibility(View.INVISIBLE);
                                                                                        // radioValueView is shared by all radio questions,
                                                                                        // so a choice in any radio group overwrites the
                                                                                        // stored text.
                                                                                        activity.radioValueView.setText(answerBool);
                                                                                    } else {
                                                                                        Log.i("checkedId", "data kosong");
                                                                                    }
                                                                                }
                                                                            });
                                                                        }

                                                                        // The label goes above the radio group in this
                                                                        // question's layout.
                                                                        questionLayout.addView(levelName);
                                                                        questionLayout.addView(activity.radioGroup);

                                                                    } else {
                                                                        Log.i("type", "notype");
                                                                    }

                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                    // Answer failures are only logged. String.valueOf
                                                    // turns a null message into the text "null" before
                                                    // logging.
                                                    Log.i("onFailure ", String.valueOf(t.getMessage()));
                                                }
                                            });
                                        }

                                        // Earlier children are removed first so the container
                                        // holds exactly one layout: the one made on the final
                                        // pass. That layout is still empty here and fills as its
                                        // answer reply arrives.
                                        if (activity.level2Container.getChildCount() > 0) {
                                            activity.level2Container.removeAllViews();
                                            activity.level2Container.addView(activity.questionLayout);
                                        } else {
                                            activity.level2Container.addView(activity.questionLayout);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                                // A failed question request shows the same short toast as a failed
                                // master request.
                                Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // A failed master request shows a short toast and leaves the level-two views unchanged.
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
