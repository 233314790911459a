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
import com.calnovik.tangrat.model.ClsGetRefAnswer;
import com.calnovik.tangrat.model.ClsGetRefQuestion;
import java.util.ArrayList;
import java.util.List;

/**
 * Card 12a's question: the question that card 12a's master step (TangratAssesmentHarian.loadMenu12aCard, the master's
 * 4th entry) names, with its answers. Its own name for the first commit's one-argument QuestionListCallback (the piece
 * QuestionListCallback.2.java, which shared its name with card 16's), with that piece's AnswerListCallback.2,
 * DropdownAnswerBuilder.2 and the listeners CheckboxCheckedListener.5, RadioCheckedListener.5 and
 * DropdownItemSelectedListener.8 nested; an answer goes to populateMenu12aSubmenu. The areas the file names
 * questionContainer and menuContainerOne to menuContainerFour are card 12a's question area, its submenu area and the
 * level areas below it; the block its question is built in and its radio group are the card's own (questionLayout12a,
 * radioGroup12a).
 */
public class Menu12aQuestionCallback implements retrofit2.Callback<List<ClsGetRefQuestion>> {

    /**
     * A reference to the TangratAssesmentHarian activity.
     */
    public final TangratAssesmentHarian activity;

    /**
     * Constructs a Menu12aQuestionCallback with the provided TangratAssesmentHarian activity.
     *
     * @param activity The TangratAssesmentHarian activity.
     */
    public Menu12aQuestionCallback(TangratAssesmentHarian activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsGetRefQuestion>> call, retrofit2.Response<List<ClsGetRefQuestion>> response) {
        if (response.isSuccessful()) {
            List<ClsGetRefQuestion> questionList = response.body();
            if (questionList == null) return;
            if (questionList.isEmpty()) {
                // Clear containers if there are no questions in the list
                activity.questionContainer12a.removeAllViews();
                activity.menu12aLayout.removeAllViews();
                activity.level1Layout12a.removeAllViews();
                activity.level2Layout12a.removeAllViews();
            } else {
                activity.questionContainer12a.setVisibility(View.VISIBLE);
                activity.questionContainer12a.setOrientation(LinearLayout.VERTICAL);
                questionList.get(0).getQuestion();
                questionList.get(0).getId_question();

                for (int i = 0; i < questionList.size(); i++) {
                    TextView textViewQuestion = new TextView(activity);

                    // Initialize a new LinearLayout for each question and answer
                    activity.questionLayout12a = new LinearLayout(activity);
                    activity.questionLayout12a.setOrientation(LinearLayout.VERTICAL);

                    if (ViewUtils.logQuestionParent((ClsGetRefQuestion) ViewUtils.logQuestionAndGet(
                            (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(questionList.get(i), textViewQuestion,
                                    questionList, i), "menu question", questionList, i),
                            "menu idquestion", textViewQuestion) != null) {
                        ViewGroup parentViewGroup = (ViewGroup) textViewQuestion.getParent();
                        parentViewGroup.removeView(textViewQuestion);
                    }

                    ServiceTangrat.getRetrofit()
                            .getAnswerbyQuestionType(activity.securePrefs.getString("token"),
                                    questionList.get(i).getId_question(), questionList.get(i).getType())
                            .enqueue(new AnswerListCallback(this, textViewQuestion));

                }

                // Handling the questionContainer
                if (activity.questionContainer12a.getChildCount() > 0) {
                    activity.questionContainer12a.removeAllViews(); // Delete all existing views
                    activity.questionContainer12a.addView(activity.questionLayout12a); // Add the new LinearLayout
                } else {
                    activity.questionContainer12a.addView(activity.questionLayout12a); // Add the new LinearLayout
                }
            }
        }
    }


    @Override
    public void onFailure(retrofit2.Call<List<ClsGetRefQuestion>> call, Throwable t) {
        Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
    }

    /**
     * AnswerListCallback.java: a class that implements the retrofit2.Callback interface and is used to handle the response from the getAnswerbyQuestionType API call.
     * It creates and displays different types of view, such as dropdowns, checkboxes, and radio buttons, based on the type of questions received in the API response.
     */
    public static class AnswerListCallback implements retrofit2.Callback<List<ClsGetRefAnswer>>{

        /**
         * A final field for storing a reference to a Menu12aQuestionCallback object.
         */
        public final Menu12aQuestionCallback questionListCallback;

        /**
         * A TextView object that holds the question title.
         */
        public final TextView titleView;

        /**
         * A constructor that takes a Menu12aQuestionCallback and a TextView as arguments
         * and initializes the questionListCallback and titleView fields.
         *
         * @param questionListCallback The Menu12aQuestionCallback object to be stored.
         * @param titleView The TextView object to be stored.
         */
        public AnswerListCallback(Menu12aQuestionCallback questionListCallback, TextView titleView){
            this.questionListCallback = questionListCallback;
            this.titleView = titleView;
        }

        @Override
        public void onFailure(retrofit2.Call<List<ClsGetRefAnswer>> call, Throwable t) {
            Log.i("onFailure ", String.valueOf(t.getMessage()));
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
                if(listAnswers != null && !listAnswers.isEmpty()) {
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
                            int tint = questionListCallback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorStateList = new ColorStateList(new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_enabled}
                            }, new int[]{
                                    tint,
                                    tint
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
                        questionListCallback.activity.questionLayout12a.addView(titleView);
                        questionListCallback.activity.questionLayout12a.addView(checkboxLayout);


                    } else if (type.equalsIgnoreCase("radio")) {
                        Log.i("type", type);

                        // Create a new RadioGroup and add all of the RadioButton views to it
                        questionListCallback.activity.radioGroup12a = new RadioGroup(questionListCallback.activity);

                        // Set the layout parameters for the RadioButton views
                        LinearLayout.LayoutParams rbLayout = ViewUtils.createOrientedLayoutParams(questionListCallback.activity.radioGroup12a,
                                LinearLayout.VERTICAL, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);


                        for (int i = 0; i < listAnswers.size(); i++) {
                            // Create a new RadioButton for each answer and set its text and properties
                            questionListCallback.activity.radioButton = new RadioButton(questionListCallback.activity);

                            // Create a ColorStateList to change the RadioButton's color depending on its state
                            int tint = questionListCallback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
                            ColorStateList colorStateList = new ColorStateList(new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_enabled}
                            }, new int[]{
                                    tint,
                                    tint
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
                            questionListCallback.activity.radioGroup12a.addView(questionListCallback.activity.radioButton, rbLayout);

                            questionListCallback.activity.radioGroup12a.setOnCheckedChangeListener(new RadioCheckedListener(this, listAnswers));
                        }

                        // Add the RadioGroup to the call activity's layout
                        questionListCallback.activity.questionLayout12a.addView(titleView);
                        questionListCallback.activity.questionLayout12a.addView(questionListCallback.activity.radioGroup12a);
                    } else {
                        // If the type is unknown, log it as no type
                        Log.i("type", "notype");
                    }
                }
            }
        }

    }

    public static class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * Reference to the AnswerListCallback object which this listener is attached to.
         */
        public final AnswerListCallback answerListCallback;

        /**
         * Reference to the list of possible answers, represented as a List of objects.
         */
        public final List answers;


        /**
         * Constructs a new {@code CheckboxCheckedListener} with the specified {@code answerListCallback}
         * and {@code answers}.
         *
         * @param answerListCallback the {@link AnswerListCallback} instance associated with this listener
         * @param answers            the list of possible answers, represented as a generic {@link List}
         */
        public CheckboxCheckedListener(AnswerListCallback answerListCallback, List answers){
            this.answerListCallback = answerListCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                String selectedCheckboxText = ViewUtils.logButtonText(buttonView, "itemanswer");

                answerListCallback.questionListCallback.activity.checkboxSelectedView.setVisibility(View.INVISIBLE);
                answerListCallback.questionListCallback.activity.checkboxSelectedView.setText(selectedCheckboxText);
                TangratAssesmentHarian.populateMenu12aSubmenu(answerListCallback.questionListCallback.activity,
                        ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedCheckboxText);

            } else {
                Log.i("itemanswer", "kosong");
            }
        }
    }

    public static class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener{

        /**
         * Reference to the AnswerListCallback object which this listener is attached to.
         */
        public final AnswerListCallback answerListCallback;

        /**
         * Reference to the list of possible answers, represented as a List of objects.
         */
        public final List answers;


        /**
         * Constructs a new {@code RadioCheckedListener} with the specified {@code answerListCallback}
         * and {@code answers}.
         *
         * @param answerListCallback the {@link AnswerListCallback} instance associated with this listener
         * @param answers            the list of possible answers, represented as a generic {@link List}
         */
        public RadioCheckedListener(AnswerListCallback answerListCallback, List answers){
            this.answerListCallback = answerListCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

            if (checkedId == radioGroup.getCheckedRadioButtonId()) {
                Log.i("checkedId", String.valueOf(checkedId));
                answerListCallback.questionListCallback.activity.selectedRadioButton = radioGroup.findViewById(checkedId);
                String selectedText = ViewUtils.logRadioText(answerListCallback.questionListCallback.activity.selectedRadioButton, "selectedRbText");
                answerListCallback.questionListCallback.activity.radioSelectedView.setVisibility(View.INVISIBLE);
                answerListCallback.questionListCallback.activity.radioSelectedView.setText(selectedText);
                TangratAssesmentHarian.populateMenu12aSubmenu(answerListCallback.questionListCallback.activity,
                        ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedText);
            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }

    public static class DropdownAnswerBuilder implements Runnable{

        /**
         * A final reference to an instance of AnswerListCallback.
         */
        public final AnswerListCallback answerListCallback;

        /**
         * A final reference to a list of ClsGetRefAnswer objects.
         */
        public final List answers;

        /**
         * Creates a new instance of {@code DropdownAnswerBuilder} with the specified
         * {@code answerListCallback} and {@code answers}.
         *
         * @param answerListCallback the {@link AnswerListCallback} instance that received the answers
         * @param answers            the {@code answers} list, represented as a generic {@link List}.
         * @see #run()
         * @see #answerListCallback
         * @see #answers
         */
        public DropdownAnswerBuilder(AnswerListCallback answerListCallback, List answers){
            this.answerListCallback = answerListCallback;
            this.answers = answers;
        }

            /**
             * Builds the dropdown view from the answer model list.
             * The method creates a new spinner and an array adapter and adds each answer text
             * to the adapter's item list, setting the item selected listener on the spinner.
             * The adapter is then notified of the changes, and the question title and the spinner
             * are added to the current layout in the activity.
             */
            @Override
            public void run() {
                try{
                    answerListCallback.questionListCallback.activity.dropdownSpinner = new Spinner(answerListCallback.questionListCallback.activity);
                    answerListCallback.questionListCallback.activity.dropdownItems = new ArrayList<String>();
                    answerListCallback.questionListCallback.activity.dropdownAdapter = new ArrayAdapter<String>(answerListCallback.questionListCallback.activity, android.R.layout.simple_list_item_1, answerListCallback.questionListCallback.activity.dropdownItems);
                    answerListCallback.questionListCallback.activity.dropdownSpinner.getBackground().setColorFilter(answerListCallback.questionListCallback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                    answerListCallback.questionListCallback.activity.dropdownSpinner.setAdapter(answerListCallback.questionListCallback.activity.dropdownAdapter);

                    for (int i = 0; i < answers.size(); i++) {
                        Log.e("answerdropdown", ((ClsGetRefAnswer) answers.get(i)).getAnswer());
                        answerListCallback.questionListCallback.activity.dropdownItems.add(((ClsGetRefAnswer) answers.get(i)).getAnswer());
                        answerListCallback.questionListCallback.activity.dropdownSpinner.setOnItemSelectedListener(new DropdownItemSelectedListener(this));
                    }
                    answerListCallback.questionListCallback.activity.dropdownAdapter.notifyDataSetChanged();

                        answerListCallback.questionListCallback.activity.questionLayout12a.addView(answerListCallback.titleView);
                        answerListCallback.questionListCallback.activity.questionLayout12a.addView(answerListCallback.questionListCallback.activity.dropdownSpinner);

                }catch(Exception e){
                    ViewUtils.printStackAndLogError(e, "exceptionanswer");
                }
            }

    }

    public static class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {

        /**
         * Reference to the DropdownAnswerBuilder associated with this listener.
         */
        public final DropdownAnswerBuilder dropdownBuilder;

        /**
         * Constructor for the DropdownItemSelectedListener class.
         *
         * @param dropdownBuilder The DropdownAnswerBuilder associated with this listener.
         */
        public DropdownItemSelectedListener(DropdownAnswerBuilder dropdownBuilder) {
            this.dropdownBuilder = dropdownBuilder;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            Object itemSelected = parent.getItemAtPosition(position);
            Log.e("itemanswer", itemSelected.toString());

            Log.e("iditemanswer", String.valueOf(((ClsGetRefAnswer) dropdownBuilder.answers.get(0)).getId_question()));
            dropdownBuilder.answerListCallback.questionListCallback.activity.dropdownSelectedView.setVisibility(View.INVISIBLE);
            dropdownBuilder.answerListCallback.questionListCallback.activity.dropdownSelectedView.setText(itemSelected.toString());
            TangratAssesmentHarian.populateMenu12aSubmenu(dropdownBuilder.answerListCallback.questionListCallback.activity,
                    ((ClsGetRefAnswer) dropdownBuilder.answers.get(0)).getId_question(), itemSelected.toString());

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }
}
