/*
 * Loads one level of the daily assessment questionnaire into the activity. When the
 * master-question call succeeds, the first master entry's level2 and k_level1 decide whether to
 * fetch the referenced questions. Each fetched question gets its own vertical layout, and a
 * separate answer call fills that layout with a spinner, a checkbox column or a radio group,
 * chosen by the first answer's type. The activity's containers, widget fields and hidden answer
 * text views are shared state: every build overwrites the widget fields, and the selection
 * listeners write the chosen text into those text views. The question layouts go into
 * questionContainer as soon as the question loop ends, and their widgets arrive later as each
 * answer call returns.
 */
package app.assessment;

import retrofit2.Callback;
import retrofit2.Call;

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

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsGetMasterQuestion;
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for the master-question request. It keeps the activity it draws into and the level key
 * that the first master entry must match before anything more is fetched.
 */
public class QuestionLoadCallback implements Callback<List<ClsGetMasterQuestion>> {

    /**
     * Supplies the token from securePrefs and the two containers, and receives the widget fields
     * and answer text views that the nested callbacks set.
     */
    public final TangratAssesmentHarian activity;
    /**
     * Compared case-insensitively with the first master entry's k_level1. On a mismatch no
     * question request is made and the containers are left unchanged.
     */
    public final String filterLevel;

    public QuestionLoadCallback(TangratAssesmentHarian activity, String filterLevel) {
        this.activity = activity;
        this.filterLevel = filterLevel;
    }

    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, v.n_2<List<ClsGetMasterQuestion>> response) {
        // Nothing is done when response.b() is false, so the containers keep whatever an earlier
        // load put there.
        if (response.b()) {
            List<ClsGetMasterQuestion> clsGetMasterQuestions = response.b;
            // The container is made visible and vertical before any content is built, so the
            // question layouts added later stack top to bottom.
            activity.questionContainer.setVisibility(View.VISIBLE);
            activity.questionContainer.setOrientation(LinearLayout.VERTICAL);
            setLayoutContent(clsGetMasterQuestions);

        }
    }

    /**
     * A failed master call is ignored and leaves the screen as it was.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {

    }

    private void setLayoutContent(List<ClsGetMasterQuestion> clsGetMasterQuestions) {
        // An empty master list clears both containers, so questions from an earlier level do not
        // stay on screen.
        if(clsGetMasterQuestions.isEmpty()){
            Log.e("level2question","kosong");
            activity.questionContainer.removeAllViews();
            activity.detailContainer.removeAllViews();
        }else{
            // Only the first master entry is read, and its level2 is passed as the question id.
            // For example, level2 7 with k_level1 "A" and filterLevel "a" requests question 7,
            // while a level2 of 0 makes no request at all.
            int level2q = clsGetMasterQuestions.get(0).getLevel2();
            String levelk = clsGetMasterQuestions.get(0).getK_level1();
            Log.e("level2question", String.valueOf(clsGetMasterQuestions.get(0).getLevel2()));
            if (level2q!=0) {
                if(levelk.equalsIgnoreCase(filterLevel)){
                    // The call is authorised with the string stored under "token" in the
                    // activity's securePrefs. The same token is sent with every answer request
                    // below.
                    ServiceTangrat.getRetrofit()
                            .getQuestionbyIdQuestion(activity.securePrefs.getString("token"),clsGetMasterQuestions.get(0).getLevel2())
                            .enqueue(new Callback<List<ClsGetRefQuestion>>() {
                                @Override
                                public void onResponse(Call<List<ClsGetRefQuestion>> call, v.n_2<List<ClsGetRefQuestion>> response) {
                                    if (response.b()){
                                        List<ClsGetRefQuestion> clsGetRefQuestions = response.b;
                                        // An empty question list clears both containers, in the
                                        // same way as an empty master list.
                                        if(clsGetRefQuestions.isEmpty()){
                                            Log.e("level2question","kosong");
                                            activity.questionContainer.removeAllViews();
                                            activity.detailContainer.removeAllViews();
                                        }else {
                                            String q2 = clsGetRefQuestions.get(0).getQuestion();
                                            clsGetRefQuestions.get(0).getId_question();
                                            Log.e("level2question",q2);
                                            //---------------------LIST QUESTION START-----------------------
                                            List<LinearLayout> questionLayouts = new ArrayList<>();
                                            // Builds one TextView and one vertical LinearLayout
                                            // for each question. The layouts are collected in
                                            // questionLayouts in list order so they can later be
                                            // added to the container in that order.
                                            for(int i = 0; i < clsGetRefQuestions.size(); i++){
                                                TextView questionView = new TextView(activity);
                                                //now set answer according question
                                                LinearLayout questionLayout = new LinearLayout(activity);
                                                // After the loop this field refers to the last
                                                // question's layout. The answer callbacks use the
                                                // local questionLayout captured in their own
                                                // iteration instead.
                                                activity.questionItemLayout = questionLayout;
                                                activity.questionItemLayout.setOrientation(LinearLayout.VERTICAL);
                                                questionLayouts.add(questionLayout);
                                                //this is for listing question
                                                ClsGetRefQuestion shownQuestion = (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(clsGetRefQuestions.get(i), questionView, clsGetRefQuestions, i);
                                                ClsGetRefQuestion loggedQuestion = (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(shownQuestion, "menu question", clsGetRefQuestions, i);
                                            // detach the question view if it already has a parent
                                            if(ViewUtils.logQuestionAndGetParent(loggedQuestion, "menu idquestion", questionView)!=null){
                                                ViewGroup parentView = (ViewGroup) questionView.getParent();
                                                parentView.removeView(questionView);
                                            }
                                                // Every question in the loop asks for answers with
                                                // its own question id.
                                                ServiceTangrat.getRetrofit()
                                                        .getAnswerbyQuestion(activity.securePrefs.getString("token"),clsGetRefQuestions.get(i).getId_question())
                                                        .enqueue(new Callback<List<ClsGetRefAnswer>>() {
                                                            @Override
                                                            public void onResponse(Call<List<ClsGetRefAnswer>> call, v.n_2<List<ClsGetRefAnswer>> response) {
                                                                // A failed call or an empty answer list adds
                                                                // nothing, so that question's layout stays empty.
                                                                // Its question text is added only together with
                                                                // answer widgets.
                                                                if (response.b()){
                                                                    List<ClsGetRefAnswer> clsGetRefAnswers = response.b;
                                                                    if(!clsGetRefAnswers.isEmpty()){
                                                                        // The first answer's type picks the widget for every
                                                                        // answer of this question. For example, if the first
                                                                        // row says "radio", all rows become radio buttons
                                                                        // whatever type later rows carry.
                                                                        String type = clsGetRefAnswers.get(0).getType();
                                                                        if(ViewUtils.answerEqualsIgnoreCase(clsGetRefAnswers.get(0), type, "dropdown")){
                                                                            Log.i("type",type);
                                                                            // runOnUiThread runs the spinner build on the UI
                                                                            // thread, at once if the caller is already on it.
                                                                            activity.runOnUiThread(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    try {
                                                                                        // A new spinner, options list and adapter replace
                                                                                        // the activity's fields for each dropdown question,
                                                                                        // so those fields end up pointing at the most
                                                                                        // recently built dropdown.
                                                                                        activity.answerSpinner = new Spinner(activity);
                                                                                        activity.answerOptions = new ArrayList<>();
                                                                                        activity.answerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, activity.answerOptions);
                                                                                        // Tints the spinner background with colorPrimary
                                                                                        // using SRC_ATOP.
                                                                                        activity.answerSpinner.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                                                                                        activity.answerSpinner.setAdapter(activity.answerAdapter);

                                                                                        // Each answer's text is appended to answerOptions,
                                                                                        // which backs answerAdapter. The
                                                                                        // notifyDataSetChanged after the loop makes the
                                                                                        // spinner show the filled list.
                                                                                        for (int ix = 0; ix < clsGetRefAnswers.size(); ix++) {
                                                                                            Log.e("answerdropdown", clsGetRefAnswers.get(ix).getAnswer());
                                                                                            activity.answerOptions.add(clsGetRefAnswers.get(ix).getAnswer());
                                                                                            activity.answerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                                                @Override
                                                                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                                                    // The selected item's text is written into
                                                                                                    // dropdownAnswerText, which is kept invisible. The
                                                                                                    // choice is therefore stored on the activity rather
                                                                                                    // than shown.
                                                                                                    Object item = parent.getItemAtPosition(position);
                                                                                                    Log.e("itemanswer", item.toString());
                                                                                                    activity.dropdownAnswerText.setVisibility(View.INVISIBLE);
                                                                                                    activity.dropdownAnswerText.setText(item.toString());
                                                                                                }

                                                                                                @Override
                                                                                                public void onNothingSelected(AdapterView<?> parent) {

                                                                                                }
                                                                                            });
                                                                                        }

                                                                                        activity.answerAdapter.notifyDataSetChanged();
                                                                                        // Adding the question text before the spinner keeps
                                                                                        // each question above its answers inside the layout
                                                                                        // captured for this question.
                                                                                        questionLayout.addView(questionView);
                                                                                        questionLayout.addView(activity.answerSpinner);

                                                                                    } catch (Exception e) {
                                                                                        // Any exception during the spinner build is passed
                                                                                        // to ViewUtils with the tag "exceptionanswer" and
                                                                                        // goes no further.
                                                                                        ViewUtils.printStackAndLogError(e, "exceptionanswer");
                                                                                    }
                                                                                }
                                                                            });

                                                                        }else if(type.equalsIgnoreCase("checkbox")){
                                                                            Log.i("type",type);
                                                                            // Builds k checkboxes, one per answer, into the
                                                                            // vertical column l.
                                                                            int k = clsGetRefAnswers.size();
                                                                            CheckBox[] checktvs = new CheckBox[k];
                                                                            LinearLayout l = new LinearLayout(activity);
                                                                            l.setOrientation(LinearLayout.VERTICAL);
                                                                            for (int ix = 0; ix  < k; ix ++) {
                                                                                activity.answerCheckBox = new CheckBox(activity);
                                                                                // The disabled and enabled states both map to
                                                                                // colorPrimary, so the tick tint looks the same
                                                                                // whether or not the box is enabled.
                                                                                int[][] states = new int[][] {
                                                                                        new int[]{-android.R.attr.state_enabled},
                                                                                        new int[]{android.R.attr.state_enabled}
                                                                                };
                                                                                int[] colors = new int[] {
                                                                                        activity.getResources().getColor(R.color.colorPrimary),
                                                                                        activity.getResources().getColor(R.color.colorPrimary)
                                                                                };
                                                                                ColorStateList colorStateList = new ColorStateList(states, colors);
                                                                                activity.answerCheckBox.setButtonTintList(colorStateList);//set the color tint list
                                                                                activity.answerCheckBox.invalidate();
                                                                                activity.answerCheckBox.setText(clsGetRefAnswers.get(ix).getAnswer());
                                                                                // The ids run from 0 to k-1 in answer order.
                                                                                activity.answerCheckBox.setId(ix);
                                                                                activity.answerCheckBox.setTextSize(17);
                                                                                activity.answerCheckBox.setTextColor(Color.rgb(0, 0, 0));
                                                                                checktvs[ix] = activity.answerCheckBox;
                                                                                if (checktvs[ix].getParent() != null) {
                                                                                    ((ViewGroup) activity.answerCheckBox.getParent()).removeView(activity.answerCheckBox);
                                                                                }
                                                                                l.addView(activity.answerCheckBox);
                                                                                activity.answerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                                    @Override
                                                                                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                                                        // Checking a box stores its text in the invisible
                                                                                        // checkboxAnswerText. Unchecking only logs, so the
                                                                                        // last checked text stays: check "A", then uncheck
                                                                                        // it, and the field still holds "A".
                                                                                        if(b) {
                                                                                            String selectedRb = ViewUtils.logButtonText(compoundButton, "itemanswer");
                                                                                            activity.checkboxAnswerText.setVisibility(View.INVISIBLE);
                                                                                            activity.checkboxAnswerText.setText(selectedRb);
                                                                                        }else{
                                                                                            Log.i("itemanswer","kosong");
                                                                                        }
                                                                                    }
                                                                                });
                                                                            }

                                                                            // The question text goes in first, then the whole
                                                                            // checkbox column.
                                                                            questionLayout.addView(questionView);
                                                                            questionLayout.addView(l);

                                                                        }else if(type.equalsIgnoreCase("radio")) {
                                                                            Log.i("type",type);
                                                                            // A new RadioGroup for each radio question replaces
                                                                            // activity.answerRadioGroup.
                                                                            activity.answerRadioGroup = new RadioGroup(activity);
                                                                            // These params, with MATCH_PARENT width and
                                                                            // WRAP_CONTENT height, are reused for every button
                                                                            // added to the group.
                                                                            LinearLayout.LayoutParams layoutParams = ViewUtils.createOrientedLayoutParams(activity.answerRadioGroup, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                            for (int i = 0; i < clsGetRefAnswers.size(); i++) {
                                                                                activity.answerRadioButton = new RadioButton(activity);
                                                                                int[][] states = new int[][] {
                                                                                        new int[]{-android.R.attr.state_enabled},
                                                                                        new int[]{android.R.attr.state_enabled}
                                                                                };
                                                                                int[] colors = new int[] {
                                                                                        activity.getResources().getColor(R.color.colorPrimary),
                                                                                        activity.getResources().getColor(R.color.colorPrimary)
                                                                                };
                                                                                ColorStateList colorStateList = new ColorStateList(states, colors);
                                                                                activity.answerRadioButton.setButtonTintList(colorStateList);//set the color tint list
                                                                                activity.answerRadioButton.invalidate();
                                                                                // Each button is labelled with its answer text in
                                                                                // answer order.
                                                                                activity.answerRadioButton.setText(clsGetRefAnswers.get(i).getAnswer());
                                                                                if(activity.answerRadioButton.getParent()!=null){
                                                                                    ((ViewGroup)activity.answerRadioButton.getParent()).removeView(activity.answerRadioButton);
                                                                                }
                                                                                activity.answerRadioGroup.addView(activity.answerRadioButton,layoutParams);

                                                                                activity.answerRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                                    @Override
                                                                                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                                                                        // The id reported by the group is checked against
                                                                                        // the checked id of the group held in
                                                                                        // activity.answerRadioGroup. When they agree, the
                                                                                        // button with that id is looked up in the reporting
                                                                                        // group and its text is stored.
                                                                                        if (i == activity.answerRadioGroup.getCheckedRadioButtonId()) {
                                                                                            // get selected radio button from radioGroup
                                                                                            Log.i("checkedId", String.valueOf(i));
                                                                                            // Searches this group by the id the group
                                                                                            // reported.
                                                                                            activity.selectedRadioButton = (RadioButton) radioGroup.findViewById(i);
                                                                                            // find the radiobutton by returned id
                                                                                            String selectedRadioText = ViewUtils.logRadioText(activity.selectedRadioButton, "selectedRbText");
                                                                                            // The radio answer text is kept invisible. Like the
                                                                                            // dropdown and checkbox fields, it holds the chosen
                                                                                            // value rather than displaying it.
                                                                                            activity.radioAnswerText.setVisibility(View.INVISIBLE);// hide answer
                                                                                            activity.radioAnswerText.setText(selectedRadioText);
                                                                                        } else {
                                                                                            Log.i("checkedId", "data kosong");
                                                                                        }
                                                                                    }
                                                                                });
                                                                            }
                                                                            // The question text goes in first, then the radio
                                                                            // group.
                                                                            questionLayout.addView(questionView);
                                                                            questionLayout.addView(activity.answerRadioGroup);
                                                                        }else{
                                                                            // Any other type is only logged, and the question's
                                                                            // layout stays empty.
                                                                            Log.i("type","notype");
                                                                        }
                                                                    }

                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                                // A failed answer call is only logged, and its
                                                                // layout is left empty.
                                                                Log.i("onFailure ", t.getMessage());
                                                            }
                                                        });

                                            }
                                            //-------------------------LIST QUESTION END---------------------
                                            if(activity.questionContainer.getChildCount()>0){
                                                activity.questionContainer.removeAllViews();
                                            }
                                            // The layouts go in question order, so the screen
                                            // order follows the question list even when answers
                                            // arrive out of order.
                                            for(LinearLayout itemLayout : questionLayouts){
                                                activity.questionContainer.addView(itemLayout);
                                            }

                                        }


                                    }

                                }

                                // A failed question call is ignored, and the containers keep their
                                // previous content.
                                @Override
                                public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {

                                }
                            });
                }

            }
        }
    }
}
