/*
 * Turns a master-question response into question rows with answer inputs on the assessment
 * activity, through three chained Retrofit requests. The first master row's level2 and k_level1
 * decide whether questions are fetched at all. Each question that comes back then triggers its own
 * answer request, and the first answer's type picks a dropdown, a set of checkboxes or a radio
 * group. Every request sends the token string from the activity's securePrefs, and the outer
 * container, current widgets and chosen answer texts live in activity fields that each new
 * question overwrites. A failed master or question request clears level2Layout12a and
 * level3Layout12a and shows a toast; a failed answer request only shows a toast.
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the master-question call. It holds the activity whose views it fills and
 * the level1 value that the returned first row must match before any question is requested.
 */
public class DistrictClickListener implements Callback<List<ClsGetMasterQuestion>> {
    /**
     * Compared, ignoring case, with the first master row's k_level1. A null here makes
     * equalsIgnoreCase return false, so no question request is made and the layouts are left as
     * they are.
     */
    public final String level1;
    /**
     * Owner of every layout, preference store, widget field and hidden answer field this listener
     * reads or replaces. Every view built here also uses it as its Context.
     */
    public final TangratAssesmentHarian activity;

    /**
     * Only stores its arguments. Nothing is requested or drawn until Retrofit delivers a result to
     * onResponse or onFailure.
     */
    public DistrictClickListener(TangratAssesmentHarian activity, String level1) {
        this.activity = activity;
        this.level1 = level1;
    }

    /**
     * Acts only on a successful response with a non-null body; an unsuccessful status or a null
     * body leaves every layout as it was, with no toast. An empty list clears both layouts.
     * Otherwise only the first row is read, and its level2 decides whether to fetch questions,
     * clear the screen or leave it unchanged.
     */
    @Override
    public void onResponse(Call<List<ClsGetMasterQuestion>> call, Response<List<ClsGetMasterQuestion>> response) {
        if (response.isSuccessful()) {

            List<ClsGetMasterQuestion> stateList = response.body();
            if (stateList == null) return;
            // The level-2 layout is made visible and vertical before the list is inspected, so it
            // is shown even when the list turns out empty and is then cleared.
            activity.level2Layout12a.setVisibility(View.VISIBLE);
            activity.level2Layout12a.setOrientation(LinearLayout.VERTICAL);
            if (stateList.isEmpty()) {
                Log.e("level2question", "kosong");
                activity.level2Layout12a.removeAllViews();
                activity.level3Layout12a.removeAllViews();
            } else {
                // Only index 0 is consulted and further master rows have no effect. Example: rows
                // with level2 values 5 then 7 lead to a question request for 5 only.
                int level2 = stateList.get(0).getLevel2();
                String kl1 = stateList.get(0).getK_level1();
                Log.e("level2question", String.valueOf(stateList.get(0).getLevel2()));
                // Questions are loaded only when the first master row has a non-zero level2. Its
                // k_level1 must also match the level1 this listener was built with, ignoring case.
                // A level2 of 0 clears both layouts, so no earlier level-2 question stays on screen;
                // on a k_level1 mismatch nothing is requested and the layouts keep their current views.
                if (level2 != 0 && kl1.equalsIgnoreCase(level1)) {
                        // The level2 id of that first row is sent as the question id, together
                        // with the token string read from securePrefs under the key token.
                        Call<List<ClsGetRefQuestion>> call1 = ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), stateList.get(0).getLevel2());
                        call1.enqueue(new Callback<List<ClsGetRefQuestion>>() {

                            @Override
                            public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
                                // As on the master step, an unsuccessful status or a null body
                                // returns without touching any view.
                                if (response.isSuccessful()) {
                                    List<ClsGetRefQuestion> stateList1 = response.body();
                                    if (stateList1 == null) return;
                                    // An empty question list clears both layouts, the same result
                                    // as a level2 of 0 on the master step.
                                    if (stateList1.isEmpty()) {
                                        Log.e("level2question", "kosong");
                                        activity.level2Layout12a.removeAllViews();
                                        activity.level3Layout12a.removeAllViews();
                                    } else {
                                        String question1 = stateList1.get(0).getQuestion();
                                        stateList1.get(0).getId_question();
                                        Log.e("level2question", question1);

                                        // A fresh outer container is built for this response and
                                        // stored on the activity, replacing any container from an
                                        // earlier response. It is attached to level2Layout12a only
                                        // after the loop below has filled it with per-question
                                        // containers.
                                        activity.questionItemLayout = new LinearLayout(activity);
                                        activity.questionItemLayout.setOrientation(LinearLayout.VERTICAL);
                                        // The loop runs straight through: it creates every
                                        // per-question container and enqueues one answer request
                                        // per question before any answer has arrived. Example:
                                        // three questions give three empty containers in list
                                        // order and three pending answer calls.
                                        for (int questionIndex = 0; questionIndex < stateList1.size(); questionIndex++) {

                                            // Holds the question text. It is not attached here but
                                            // inside the answer callback, next to the input built
                                            // for that answer type, so a question whose answers
                                            // fail, come back empty or have an unknown type shows
                                            // no text at all.
                                            TextView tv = new TextView(activity);

                                            // Each question gets its own container, added to the
                                            // shared activity container in list order.
                                            final LinearLayout itemLayout = new LinearLayout(activity);
                                            itemLayout.setOrientation(LinearLayout.VERTICAL);
                                            // Adding each container now, before its answer
                                            // arrives, ties the on-screen order to the question
                                            // list order even when answer responses return in a
                                            // different order.
                                            activity.questionItemLayout.addView(itemLayout);

                                            tv.setText(stateList1.get(questionIndex).getQuestion());
                                            // The view id is the question's position in this list,
                                            // so the first question's text view gets id 0, the
                                            // second 1, and so on.
                                            tv.setId(questionIndex);
                                            tv.setTextSize(12);
                                            tv.setTextColor(Color.rgb(0, 0, 0));

                                            Log.e("menu question", stateList1.get(questionIndex).getQuestion());
                                            Log.e("menu idquestion", String.valueOf(stateList1.get(questionIndex).getId_question()));

                                            if (tv.getParent() != null) {
                                                ((ViewGroup) tv.getParent()).removeView(tv);
                                            }

                                            // The answer request is keyed by this row's
                                            // id_question.
                                            Call<List<ClsGetRefAnswer>> listCallAnswer = ServiceTangrat.getRetrofit().getAnswerbyQuestion(activity.securePrefs.getString("token"), stateList1.get(questionIndex).getId_question());
                                            // Each answer response arrives asynchronously, after
                                            // the loop has already moved on. Its answer block and
                                            // tv are added to the container made for this
                                            // question.
                                            listCallAnswer.enqueue(new Callback<List<ClsGetRefAnswer>>() {
                                                                 @Override
                                                                 public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
                                                                     Log.i("onFailure ", String.valueOf(t.getMessage()));
                                                                     // Only logs and shows a toast. This question's
                                                                     // container stays empty, and the other questions,
                                                                     // with their own requests, are not affected.
                                                                     Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                                                                 }

                                                                 @Override
                                                                 public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
                                                                     if (response.isSuccessful()) {
                                                                         List<ClsGetRefAnswer> listAnswer = response.body();
                                                                         if (listAnswer != null && !listAnswer.isEmpty()) {

                                                                             String type = listAnswer.get(0).getType();
                                                                             String dropdown = "dropdown";
                                                                             if (type.equalsIgnoreCase(dropdown)) {
                                                                                 Log.i("type", type);

                                                                                 // The dropdown build is posted with runOnUiThread,
                                                                                 // whereas the checkbox and radio branches below add
                                                                                 // their views directly in this callback.
                                                                                 activity.runOnUiThread(new Runnable() {
                                                                                     @Override
                                                                                     public void run() {
                                                                                         try {


                                                                                             // The spinner, its item list and its adapter are
                                                                                             // stored on the activity, so each dropdown question
                                                                                             // built replaces those of the previous one. After
                                                                                             // all responses, these fields point at the last
                                                                                             // dropdown built.
                                                                                             activity.answerSpinner = new Spinner(activity);
                                                                                             activity.answerItems = new ArrayList<String>();
                                                                                             // The adapter is backed by answerItems itself, so
                                                                                             // strings appended to that list below become spinner
                                                                                             // entries once the adapter is notified.
                                                                                             activity.answerAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, activity.answerItems);
                                                                                             // The spinner's background drawable is tinted with
                                                                                             // colorPrimary using SRC_ATOP.
                                                                                             activity.answerSpinner.getBackground().setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                                                                                             activity.answerSpinner.setAdapter(activity.answerAdapter);
                                                                                             // Answers are appended in response order, so the
                                                                                             // spinner lists them in the order the server
                                                                                             // returned them.
                                                                                             for (int i = 0; i < listAnswer.size(); i++) {
                                                                                                 Log.e("answerdropdown", listAnswer.get(i).getAnswer());
                                                                                                 activity.answerItems.add(listAnswer.get(i).getAnswer());
                                                                                                 // A listener is set on each pass and each one does
                                                                                                 // the same thing, so the listener set last is the
                                                                                                 // one the spinner keeps.
                                                                                                 activity.answerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                                                                                     @Override
                                                                                                     public void onItemSelected(AdapterView<?> parent, View view,
                                                                                                                                int position, long id) {
                                                                                                         // The chosen entry's text goes into
                                                                                                         // selectedDropdownAnswer, which is kept invisible.
                                                                                                         // Every dropdown question writes to this one field,
                                                                                                         // so it holds whichever selection happened last. A
                                                                                                         // Spinner also reports its initial selection, so the
                                                                                                         // first entry is stored without the user touching
                                                                                                         // it.
                                                                                                         Object item = parent.getItemAtPosition(position);
                                                                                                         Log.e("itemanswer", item.toString());
                                                                                                         activity.selectedDropdownAnswer.setVisibility(View.INVISIBLE);
                                                                                                         activity.selectedDropdownAnswer.setText(item.toString());
                                                                                                     }

                                                                                                     @Override
                                                                                                     public void onNothingSelected(AdapterView<?> arg0) {
                                                                                                     }
                                                                                                 });
                                                                                             }
                                                                                             // Needed because the strings were added to the
                                                                                             // backing list directly rather than through the
                                                                                             // adapter, which would otherwise not redraw the
                                                                                             // spinner with them.
                                                                                             activity.answerAdapter.notifyDataSetChanged();
                                                                                             // Question text first, then the spinner, both into
                                                                                             // the container made for this question in the loop.
                                                                                             itemLayout.addView(tv);
                                                                                             itemLayout.addView(activity.answerSpinner);

                                                                                         } catch (Exception e) {
                                                                                             Log.e("exceptionanswer", e.toString());
                                                                                         }
                                                                                     }
                                                                                 });

                                                                             } else {
                                                                                 String checkbox = "checkbox";
                                                                                 if (type.equalsIgnoreCase(checkbox)) {
                                                                                     Log.i("type", type);

                                                                                     // One slot per answer. Every checkbox listener below
                                                                                     // captures this array, so any of them can scan the
                                                                                     // other boxes of the same question.
                                                                                     int charSequence1 = listAnswer.size();
                                                                                     final CheckBox[] myCheckboxes = new CheckBox[charSequence1];

                                                                                     // All checkboxes of this question go into this
                                                                                     // vertical layout, which is added to the question's
                                                                                     // container after the text.
                                                                                     final LinearLayout checkboxLayout = new LinearLayout(activity);
                                                                                     checkboxLayout.setOrientation(LinearLayout.VERTICAL);
                                                                                     for (int i = 0; i < charSequence1; i++) {
                                                                                         // answerCheckBox on the activity is reassigned on
                                                                                         // each pass and ends on this question's last box.
                                                                                         // The listener works from buttonView, not from this
                                                                                         // field.
                                                                                         activity.answerCheckBox = new CheckBox(activity);

                                                                                         // Disabled and enabled states map to the same accent
                                                                                         // color, so the box tint does not change when it is
                                                                                         // disabled.
                                                                                         int[][] states = new int[][]{
                                                                                                 new int[]{-android.R.attr.state_enabled}, // disabled
                                                                                                 new int[]{android.R.attr.state_enabled} // enabled
                                                                                         };

                                                                                         // Reads colorAccent as resolved through the
                                                                                         // CheckBoxThemeTangrat style, with 0 as the default
                                                                                         // when no color is found. The value is read again
                                                                                         // for every box.
                                                                                         int accent = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                                         int[] colors = new int[]{
                                                                                                 accent,
                                                                                                 accent
                                                                                         };

                                                                                         ColorStateList sArrayAdapter = new ColorStateList(states, colors);
                                                                                         activity.answerCheckBox.setButtonTintList(sArrayAdapter);
                                                                                         activity.answerCheckBox.invalidate();

                                                                                         activity.answerCheckBox.setText(listAnswer.get(i).getAnswer());
                                                                                         // Ids restart at 0 for each checkbox question and
                                                                                         // follow the answer's index in this list.
                                                                                         activity.answerCheckBox.setId(i);
                                                                                         activity.answerCheckBox.setTextSize(12);
                                                                                         activity.answerCheckBox.setTextColor(Color.rgb(0, 0, 0));

                                                                                         // Stored before the listener is attached, so the
                                                                                         // array is full by the time any box can be toggled.
                                                                                         myCheckboxes[i] = activity.answerCheckBox;

                                                                                         if (myCheckboxes[i].getParent() != null) {
                                                                                             ((ViewGroup) activity.answerCheckBox.getParent()).removeView(activity.answerCheckBox);
                                                                                         }

                                                                                         checkboxLayout.addView(activity.answerCheckBox);

                                                                                         // Only the text of the box checked most recently is
                                                                                         // kept. Unchecking the box whose text is kept hands
                                                                                         // selectedCheckboxAnswer to a box still checked, or
                                                                                         // empties it.
                                                                                         activity.answerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                                             @Override
                                                                                             public void onCheckedChanged(CompoundButton buttonView,
                                                                                                                          boolean isChecked) {
                                                                                                 // A checked box puts its text into the hidden answer field
                                                                                                 if (isChecked) {
                                                                                                     String value = buttonView.getText().toString();
                                                                                                     Log.i("itemanswer", value);
                                                                                                     // selectedCheckboxAnswer is one activity field
                                                                                                     // shared by every checkbox question, so checking a
                                                                                                     // box in any question overwrites it.
                                                                                                     activity.selectedCheckboxAnswer.setVisibility(View.INVISIBLE);
                                                                                                     activity.selectedCheckboxAnswer.setText(value);
                                                                                                 } else {
                                                                                                     Log.i("itemanswer", "kosong");
                                                                                                     // Trace with boxes A, B and C: check A gives A,
                                                                                                     // check B gives B, uncheck B finds A still checked
                                                                                                     // and restores A, and uncheck A leaves an empty
                                                                                                     // string. Unchecking a box whose text is not the
                                                                                                     // kept one changes nothing.
                                                                                                     if (activity.selectedCheckboxAnswer.getText().toString().equals(buttonView.getText().toString())) {
                                                                                                         String stillChecked = "";
                                                                                                         // When several boxes stay checked, the scan keeps
                                                                                                         // the text of the last one in array order, not the
                                                                                                         // one checked most recently. Boxes are told apart
                                                                                                         // only by their text in the comparison above.
                                                                                                         for (CheckBox box : myCheckboxes) {
                                                                                                             if (box != null && box.isChecked()) stillChecked = box.getText().toString();
                                                                                                         }
                                                                                                         activity.selectedCheckboxAnswer.setText(stillChecked);
                                                                                                     }
                                                                                                 }
                                                                                             }
                                                                                         });
                                                                                     }
                                                                                     // The text and the box layout are added only after
                                                                                     // all boxes are built.
                                                                                     itemLayout.addView(tv);
                                                                                     itemLayout.addView(checkboxLayout);

                                                                                 } else {
                                                                                     String radio = "radio";
                                                                                     if (type.equalsIgnoreCase(radio)) {
                                                                                         Log.i("type", type);

                                                                                         // A new group per radio question, stored on the
                                                                                         // activity and replaced by the next radio question
                                                                                         // built.
                                                                                         activity.answerRadioGroup = new RadioGroup(activity);
                                                                                         activity.answerRadioGroup.setOrientation(RadioGroup.VERTICAL);
                                                                                         // One params object is reused for every button: full
                                                                                         // width, with a height that wraps the text.
                                                                                         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                                         //Adding Radiobuttons to the group
                                                                                         for (int index = 0; index < listAnswer.size(); index++) {

                                                                                             // No id is set on the button. RadioGroup assigns a
                                                                                             // generated id to a child added without one, and
                                                                                             // that id is what checkedId later carries.
                                                                                             activity.answerRadioButton = new RadioButton(activity);

                                                                                             int[][] states1 = new int[][]{
                                                                                                     new int[]{-android.R.attr.state_enabled}, // disabled
                                                                                                     new int[]{android.R.attr.state_enabled} // enabled
                                                                                             };
                                                                                             // Same tint as the checkboxes: one accent color for
                                                                                             // both states, read again for each button.
                                                                                             int accent = activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                                                                                             int[] colors1 = new int[]{
                                                                                                     accent,
                                                                                                     accent
                                                                                             };

                                                                                             ColorStateList sArrayAdapter1 = new ColorStateList(states1, colors1);
                                                                                             activity.answerRadioButton.setButtonTintList(sArrayAdapter1);
                                                                                             activity.answerRadioButton.invalidate();

                                                                                             activity.answerRadioButton.setText(listAnswer.get(index).getAnswer());
                                                                                             if (activity.answerRadioButton.getParent() != null) {
                                                                                                 ((ViewGroup) activity.answerRadioButton.getParent()).removeView(activity.answerRadioButton);
                                                                                             }
                                                                                             // Adding the buttons inside the group makes them
                                                                                             // mutually exclusive, so at most one answer per
                                                                                             // radio question is checked.
                                                                                             activity.answerRadioGroup.addView(activity.answerRadioButton, params);
                                                                                             // The group listener is replaced on each pass. All
                                                                                             // of them behave the same, so the last one set is
                                                                                             // the one in effect.
                                                                                             activity.answerRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                                                                 @Override
                                                                                                 public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                                                                     // The id passed in is compared with the group's
                                                                                                     // current checked id before the lookup, and only on
                                                                                                     // a match is the button's text copied.
                                                                                                     if (checkedId == group.getCheckedRadioButtonId()) {
                                                                                                         Log.i("checkedId", String.valueOf(checkedId));
                                                                                                         // The lookup searches only this group, so views
                                                                                                         // elsewhere in the activity cannot match.
                                                                                                         activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);


                                                                                                         String value = activity.selectedRadioButton.getText().toString();
                                                                                                         Log.i("selectedRbText", value);
                                                                                                         activity.selectedRadioAnswer.setVisibility(View.INVISIBLE);
                                                                                                         // Like the other hidden answer fields,
                                                                                                         // selectedRadioAnswer is one activity field shared
                                                                                                         // by all radio questions, so it holds the latest
                                                                                                         // choice made in any of them.
                                                                                                         activity.selectedRadioAnswer.setText(value);
                                                                                                     } else {

                                                                                                         Log.i("checkedId", "data kosong");
                                                                                                     }
                                                                                                 }
                                                                                             });


                                                                                         }
                                                                                         // Text above the group, in this question's own
                                                                                         // container.
                                                                                         itemLayout.addView(tv);
                                                                                         itemLayout.addView(activity.answerRadioGroup);
                                                                                     } else {
                                                                                         // An unrecognised type leaves this question's
                                                                                         // container empty, and its text is never attached.
                                                                                         Log.i("type", "notype");
                                                                                     }
                                                                                 }
                                                                             }
                                                                         }
                                                                     }
                                                                 }
                                                             }
                                            );

                                        }

                                        // Either way level2Layout12a ends up holding only the new
                                        // container, because earlier children are removed first.
                                        // level3Layout12a is left as it was on this path.
                                        if (activity.level2Layout12a.getChildCount() > 0) {
                                            activity.level2Layout12a.removeAllViews();
                                            activity.level2Layout12a.addView(activity.questionItemLayout);
                                        } else {
                                            activity.level2Layout12a.addView(activity.questionItemLayout);
                                        }
                                    }
                                }
                            }

                            // A failed question request is logged, clears both layouts and is shown to the user.
                            @Override
                            public void onFailure(Call<List<ClsGetRefQuestion>> call, Throwable t) {
                                // The throwable is passed to Log.e, so its stack trace is logged
                                // along with the message.
                                Log.e("level2question", "question request failed", t);
                                activity.level2Layout12a.removeAllViews();
                                activity.level3Layout12a.removeAllViews();
                                Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
                            }
                        });
                } else if (level2 == 0) {
                    activity.level2Layout12a.removeAllViews();
                    activity.level3Layout12a.removeAllViews();
                }
            }
        }
    }

    /**
     * A failed master request is logged, clears both layouts and is shown to the user.
     */
    @Override
    public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
        // Unlike an unsuccessful HTTP status, which onResponse ignores, a failure that reaches
        // here always empties both layouts, so no questions from an earlier load stay on screen.
        Log.e("level2question", "master request failed", t);
        activity.level2Layout12a.removeAllViews();
        activity.level3Layout12a.removeAllViews();
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }
}
