package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.text.ViewUtils;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

/**
 * AnswerListCallback.java: a class that implements the retrofit2.Callback interface and is used to handle the response from the getAnswerbyQuestionType API call.
 * It creates and displays different types of view, such as dropdowns, checkboxes, and radio buttons, based on the type of questions received in the API response.
 */
public class AnswerListCallback implements retrofit2.Callback<List<ClsGetRefAnswer>>{

    /**
     * A final field for storing a reference to a QuestionListCallback object.
     */
    public final QuestionListCallback questionListCallback;

    /**
     * A TextView object that holds the question title.
     */
    public final TextView titleView;

    /**
     * A constructor that takes a QuestionListCallback and a TextView as arguments
     * and initializes the questionListCallback and titleView fields.
     *
     * @param questionListCallback The QuestionListCallback object to be stored.
     * @param titleView The TextView object to be stored.
     */
    public AnswerListCallback(QuestionListCallback questionListCallback, TextView titleView){
        this.questionListCallback = questionListCallback;
        this.titleView = titleView;
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsGetRefAnswer>> call, retrofit2.Response<List<ClsGetRefAnswer>> response) {
        /**
         * if the HTTP response status code is in the 2xx range (between 200 and 299 inclusive),
         * indicating a successful response, it executes the block of code inside the if statement.
         */
        if (response.isSuccessful()) {
            List<ClsGetRefAnswer> listAnswers = response.body();
            // If the list of answer models is not empty:
            if(!listAnswers.isEmpty()) {
                // Get the type of answer model.
                String type = listAnswers.get(0).getType();

                // If the type is "dropdown".
                if (ViewUtils.answerEqualsIgnoreCase(listAnswers.get(0), type, "dropdown")){
                    // Log the type of answer
                    Log.i("type", type);

                    // Run the dropdownAnswerBuilder code on the main UI thread
                    questionListCallback.activity.runOnUiThread(new DropdownAnswerBuilder(this, listAnswers));
                }else if (type.equalsIgnoreCase("checkbox")) { // If the answer type is checkbox
                    Log.i("type", type);  // Log the type of answer to the console

                    // Create a new instance of CheckBox for each answer choice and add it to the view
                    CheckBox[] checkBoxes = new CheckBox[listAnswers.size()]; // Create an array of CheckBox objects
                    LinearLayout checkboxLayout = new LinearLayout(questionListCallback.activity); // Create a new LinearLayout to hold the checkboxes
                    checkboxLayout.setOrientation(LinearLayout.VERTICAL); // Set the orientation of the layout to vertical

                    for (int i = 0; i < listAnswers.size(); i++) { // Loop through each answer choice
                        questionListCallback.activity.checkBoxField = new CheckBox(questionListCallback.activity); // Create a new CheckBox object for the current answer choice

                        // Create a ColorStateList object to change the tint of the checkbox depending on whether it is enabled or disabled
                        ColorStateList colorStateList = new ColorStateList(new int[][]{
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{android.R.attr.state_enabled}
                        }, new int[]{
                                R.style.CheckBoxThemeTangrat,
                                R.style.CheckBoxThemeTangrat
                        });

                        // Set the tint of the checkbox using the ColorStateList object
                        questionListCallback.activity.checkBoxField.setButtonTintList(colorStateList); // Set the button tint of the checkbox using the ColorStateList object
                        questionListCallback.activity.checkBoxField.invalidate(); // Invalidate the view to force it to redraw with the new tint

                        // Set the text, id, size and color of the current answer choice
                        questionListCallback.activity.checkBoxField.setText(listAnswers.get(i).getAnswer());
                        questionListCallback.activity.checkBoxField.setId(i);
                        questionListCallback.activity.checkBoxField.setTextSize(12.0F);
                        questionListCallback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

                        // Store the checkbox
                        checkBoxes[i] = questionListCallback.activity.checkBoxField;

                        // Remove the checkbox from its parent view if it has one
                        if (questionListCallback.activity.checkBoxField.getParent() != null) {
                            ((ViewGroup) questionListCallback.activity.checkBoxField.getParent()).removeView(questionListCallback.activity.checkBoxField);
                        }

                        checkboxLayout.addView(questionListCallback.activity.checkBoxField);

                        // Add an OnCheckedChangeListener to the checkbox to detect when it is checked or unchecked
                        questionListCallback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxCheckedListener(this, listAnswers));


                    }

                    // Add the linear layout containing the checkboxes to the current layout
                    questionListCallback.activity.currentLayout.addView(titleView);
                    questionListCallback.activity.currentLayout.addView(checkboxLayout);


                } else if (type.equalsIgnoreCase("radio")) {
                    Log.i("type", type);

                    // Create a new RadioGroup and add all of the RadioButton views to it
                    questionListCallback.activity.radioGroup = new RadioGroup(questionListCallback.activity);

                    // Set the layout parameters for the RadioButton views
                    LinearLayout.LayoutParams rbLayout = ViewUtils.createOrientedLayoutParams(questionListCallback.activity.radioGroup,
                            LinearLayout.VERTICAL, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);


                    for (int i = 0; i < listAnswers.size(); i++) {
                        // Create a new RadioButton for each answer and set its text and properties
                        questionListCallback.activity.radioButton = new RadioButton(questionListCallback.activity);

                        // Create a ColorStateList to change the RadioButton's color depending on its state
                        ColorStateList colorStateList = new ColorStateList(new int[][]{
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{android.R.attr.state_enabled}
                        }, new int[]{
                                R.style.CheckBoxThemeTangrat,
                                R.style.CheckBoxThemeTangrat
                        });

                        // Set the RadioButton's button tint list to the ColorStateList
                        questionListCallback.activity.radioButton.setButtonTintList(colorStateList);

                        // Invalidate the RadioButton's view to update its color
                        questionListCallback.activity.radioButton.invalidate();

                        // Set the answer text of the RadioButton
                        questionListCallback.activity.radioButton.setText(listAnswers.get(i).getAnswer());

                        if (questionListCallback.activity.radioButton.getParent() != null) {
                            // Remove the RadioButton from its parent ViewGroup if it has one
                            ViewGroup parentViewGroup = (ViewGroup) questionListCallback.activity.radioButton.getParent();
                            parentViewGroup.removeView(questionListCallback.activity.radioButton);
                        }

                        // Add the RadioButton to the RadioGroup and set its layout parameters
                        questionListCallback.activity.radioGroup.addView(questionListCallback.activity.radioButton, rbLayout);

                        questionListCallback.activity.radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, listAnswers));
                    }

                    // Add the RadioGroup to the call activity's layout
                    questionListCallback.activity.currentLayout.addView(titleView);
                    questionListCallback.activity.currentLayout.addView(questionListCallback.activity.radioGroup);
                } else {
                    // If the type is unknown, log it as no type
                    Log.i("type", "notype");
                }
            }
        }
    }

}
