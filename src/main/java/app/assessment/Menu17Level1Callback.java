/*
 * Builds menu 17's first-level question from three chained Retrofit requests and wires its answer
 * widgets. Menu17Level1Callback takes the master question list, and when the first entry names a
 * nonzero level-1 question for the same submenu, it fetches that question. RefQuestionCallback
 * creates the question views and requests each question's answers. RefAnswerCallback then renders
 * those answers as a spinner, checkboxes or radio buttons. All views are shared through fields on
 * the activity (level1Layout, level1Question17, the result views), and every selection listener
 * ends in TangratAssesmentHarian.populateMenu17Level2 with the chosen answer text.
 */
package app.assessment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
 * Menu 17's level-1 step (populateMenu17Submenu): loads the first-level question for one submenu and hands it on to
 * RefQuestionCallback, which receives this instance so later steps reach the activity through it; its question is
 * built in level1Layout, and its answer is kept (populateMenu17Level2).
 */
public class Menu17Level1Callback implements Callback<List<ClsGetMasterQuestion>> {
	/**
	 * Owner of every layout and result view written here; the nested callbacks reach it through
	 * their chain of back-references.
	 */
	public final TangratAssesmentHarian activity;
	/**
	 * Submenu this request was made for; a response whose k_submenu differs is ignored.
	 */
	public final String submenu;
	
	public Menu17Level1Callback(TangratAssesmentHarian activity,
			String submenu) {
		this.activity = activity;
		this.submenu = submenu;
	}

	@Override
	public void onResponse(Call<List<ClsGetMasterQuestion>> call,
			Response<List<ClsGetMasterQuestion>> response) {
		// An unsuccessful or null response changes nothing, so views from the previous submenu
		// stay on screen.
		if (response.isSuccessful()) {
			List<ClsGetMasterQuestion> result = response.body();
			if (result == null) return;
			activity.level1Layout.setVisibility(View.VISIBLE);
			activity.level1Layout.setOrientation(LinearLayout.VERTICAL);
			int level1question = 0;
			String k_submenu;
			// An empty master list means the submenu has no questions, so all three levels are
			// cleared to avoid showing questions from an earlier submenu.
			if (result.isEmpty()) {
				activity.level1Layout.removeAllViews();
				activity.level2Layout.removeAllViews();
				activity.level3Layout.removeAllViews();
				
			} else {
				// Only the first master entry is read; the whole list is still passed on to
				// RefQuestionCallback.
				level1question = result.get(0).getLevel1();
				k_submenu = result.get(0).getK_submenu();
				Log.e("level1question", String.valueOf(result.get(0).getLevel1()));
				
				// A level1 of 0 means no first-level question. The submenu check is
				// case-insensitive, so "A1" matches "a1"; on either mismatch no request is made
				// and the layout is left as it is.
				if (level1question != 0 && k_submenu.equalsIgnoreCase(submenu.toString())) {
					ServiceTangrat.getRetrofit().getQuestionbyIdQuestion(activity.securePrefs.getString("token"), result.get(0).getLevel1())
							.enqueue(new RefQuestionCallback(this, result));
				}
			}
		}
	}
	
	/**
	 * Failures show a short notice and the layouts keep their current contents.
	 */
	@Override
	public void onFailure(Call<List<ClsGetMasterQuestion>> call, Throwable t) {
		Toast.makeText(activity, "Failed to load questions", Toast.LENGTH_SHORT).show();
	}

    /**
     * Builds one question view per returned question and starts an answer request for each by its
     * own id, keeping the master list.
     */
    public static class RefQuestionCallback implements Callback<List<ClsGetRefQuestion>> {
    	public final Menu17Level1Callback masterCallback;
    	public final List masterQuestions;

    	/**
    	 * Holds the master callback so the later steps can reach the activity without their own
    	 * reference to it.
    	 */
    	public RefQuestionCallback(Menu17Level1Callback masterCallback, List masterQuestions) {
    		this.masterCallback = masterCallback;
    		this.masterQuestions = masterQuestions;
    	}

    	@Override
    	public void onResponse(Call<List<ClsGetRefQuestion>> call, Response<List<ClsGetRefQuestion>> response) {
    		if (response.isSuccessful()) {
    			List<ClsGetRefQuestion> result = response.body();
    			if (result == null) return;
    			// An empty question list clears all three levels, the same as an empty master
    			// list.
    			if (result.isEmpty()) {
    				masterCallback.activity.level1Layout.removeAllViews();
    				masterCallback.activity.level2Layout.removeAllViews();
    				masterCallback.activity.level3Layout.removeAllViews();

    			} else {
    				// Only the first question's text is logged; every entry is rendered in the
    				// loop below.
    				String resultQuestion = result.get(0).getQuestion();
    				result.get(0).getId_question();

    				Log.e("level1question", resultQuestion);

    				 // Each pass replaces activity.level1Question17 with a new layout, so only the
    				 // layout made in the last pass is added to level1Layout below. Answer callbacks
    				 // that arrive later all add into whatever questionLayout holds at that time.
    				 for (int i = 0; i < result.size(); i++) {
    					 TextView questionView = new TextView(masterCallback.activity);
    					 masterCallback.activity.level1Question17 = new LinearLayout(masterCallback.activity);
    					 masterCallback.activity.level1Question17.setOrientation(LinearLayout.VERTICAL);
    					 // The ViewUtils chain is used only for its null check; when it returns
    					 // non-null, questionView is detached so RefAnswerCallback can add it to
    					 // level1Question17, since a view may have only one parent.
    					 if (ViewUtils.logQuestionParent(
    							 (ClsGetRefQuestion) ViewUtils.logQuestionAndGet(
    									 (ClsGetRefQuestion) ViewUtils.setQuestionAndGet(result.get(i), questionView, result, i),
    									 "menu question", result, i),
    							 "menu idquestion", questionView) != null) {
    						 ((ViewGroup) questionView.getParent()).removeView(questionView);
    					 }
    					 // Every pass requests the answers of question i.
    					 ServiceTangrat.getRetrofit()
    							 .getAnswerbyQuestion(masterCallback.activity.securePrefs.getString("token"), result.get(i).getId_question())
    							 .enqueue(new RefAnswerCallback(this, questionView));
    				 }
    				 // Both branches add the last-built layout. The first clears old children, so
    				 // a layout left by an earlier submenu is replaced rather than stacked beneath
    				 // the new one.
    				 if (masterCallback.activity.level1Layout.getChildCount() > 0){
    					 masterCallback.activity.level1Layout.removeAllViews();
    					 masterCallback.activity.level1Layout.addView(masterCallback.activity.level1Question17);
    					 } else{
    						 masterCallback.activity.level1Layout.addView(masterCallback.activity.level1Question17); 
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
     * Renders the answers for one question as a dropdown, checkboxes or radio buttons, picked by the
     * type of the first answer, and adds questionView above them in activity.level1Question17.
     */
    public static class RefAnswerCallback implements Callback<List<ClsGetRefAnswer>>{
    	public final RefQuestionCallback refCallback;
    	public final TextView questionView;

    	/**
    	 * questionView is the label made for this one question; it is added only once the answers
    	 * arrive.
    	 */
    	public RefAnswerCallback(RefQuestionCallback refCallback, TextView questionView) {
    		this.refCallback = refCallback;
    		this.questionView = questionView;
    	}

    	/**
    	 * Log.i rejects a null message, so the message is passed through String.valueOf.
    	 */
    	@Override
    	public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
    		Log.i("onFailure ", String.valueOf(t.getMessage()));

    	}

    	@Override
    	public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {
    		// If the answer request fails, is unsuccessful or returns an empty list, questionView
    		// is never added, so the question does not appear at all.
    		if (response.isSuccessful()) {
    			List<ClsGetRefAnswer> resultRefAnswer = response.body();
    			if (resultRefAnswer != null && !resultRefAnswer.isEmpty()) {
    				// The widget kind is decided by the first answer's type alone; for example,
    				// with types [radio, checkbox], every answer becomes a radio button.
    				String type = resultRefAnswer.get(0).getType();
    				if (ViewUtils.answerEqualsIgnoreCase(resultRefAnswer.get(0), type, "dropdown")) {
    					Log.i("type", type);
    					// The dropdown is built in DropdownBuilderRunnable, posted to the UI
    					// thread; the checkbox and radio branches build inline.
    					refCallback.masterCallback.activity.runOnUiThread(new DropdownBuilderRunnable(this, resultRefAnswer));

    				} else if (type.equalsIgnoreCase("checkbox")) {
    					Log.i("type", type);
    					int jumlahCheckbox = resultRefAnswer.size();
    					final CheckBox[] rCB = new CheckBox[jumlahCheckbox];

    					LinearLayout l = new LinearLayout(refCallback.masterCallback.activity);
    					l.setOrientation(LinearLayout.VERTICAL);

    					for (int i = 0; i < jumlahCheckbox; i++) {
    						// The activity's checkBoxField is overwritten on each pass, so after
    						// the loop it refers to the last checkbox.
    						refCallback.masterCallback.activity.checkBoxField = new CheckBox(refCallback.masterCallback.activity);
    						// Both states are given the same value, so enabled and disabled checkboxes
    						// share one tint, the style's accent colour.
    						int tint = refCallback.masterCallback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
    						ColorStateList colorStateList = new ColorStateList(
    								new int[][]{
    										new int[]{-android.R.attr.state_enabled}, //disabled
    										new int[]{android.R.attr.state_enabled} //enabled
    								},
    								new int[]{
    										tint, 
    										tint
    								}
    								);
    						refCallback.masterCallback.activity.checkBoxField.setButtonTintList(colorStateList);
    						refCallback.masterCallback.activity.checkBoxField.invalidate();
    						refCallback.masterCallback.activity.checkBoxField.setText(resultRefAnswer.get(i).getAnswer());
    						// Ids are the answer index, 0 to n-1, within this question's list.
    						refCallback.masterCallback.activity.checkBoxField.setId(i);
    						refCallback.masterCallback.activity.checkBoxField.setTextSize(12f);
    						refCallback.masterCallback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));
    						rCB[i] = refCallback.masterCallback.activity.checkBoxField;

    						if (refCallback.masterCallback.activity.checkBoxField.getParent() != null) {
    							((ViewGroup) refCallback.masterCallback.activity.checkBoxField.getParent()).removeView(refCallback.masterCallback.activity.checkBoxField);
    						}
    						l.addView(refCallback.masterCallback.activity.checkBoxField);
    						// Each checkbox gets its own listener, all sharing this answer list.
    						refCallback.masterCallback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxCheckedListener(this, resultRefAnswer));

    					} 
    					// The question label goes in before its answers so it sits above them.
    					// Blocks are added in the order the answer responses arrive, which need
    					// not match question order.
    					refCallback.masterCallback.activity.level1Question17.addView(questionView);
    					refCallback.masterCallback.activity.level1Question17.addView(l);
    				} else if (type.equalsIgnoreCase("radio")) {
    					Log.i("type", type);
    					// A fresh group per radio question; the activity field then points at the
    					// most recent one.
    					refCallback.masterCallback.activity.radioGroup = new RadioGroup(refCallback.masterCallback.activity);

    					// One LayoutParams object is built once and reused for every button in the
    					// group.
    					LinearLayout.LayoutParams radioButtonLayoutParams = ViewUtils.createOrientedLayoutParams(
    							refCallback.masterCallback.activity.radioGroup, LinearLayout.VERTICAL, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    					for (int i = 0; i < resultRefAnswer.size(); i++) {
    						refCallback.masterCallback.activity.radioButton = new RadioButton(refCallback.masterCallback.activity);
    						int tint = refCallback.masterCallback.activity.obtainStyledAttributes(R.style.CheckBoxThemeTangrat, new int[]{R.attr.colorAccent}).getColor(0, 0);
    						ColorStateList colorStateList = new ColorStateList(
    								new int[][]{
    										new int[]{-android.R.attr.state_enabled}, //disabled
    										new int[]{android.R.attr.state_enabled} //enabled
    								},
    								new int[]{
    										tint, 
    										tint
    								}
    								);
    						refCallback.masterCallback.activity.radioButton.setButtonTintList(colorStateList);
    						refCallback.masterCallback.activity.radioButton.invalidate();
    						refCallback.masterCallback.activity.radioButton.setText(resultRefAnswer.get(i).getAnswer());

    						// A new button has no parent, so this removal only matters if the
    						// field already held an attached view.
    						if (refCallback.masterCallback.activity.radioButton.getParent() != null) {
    							((ViewGroup) refCallback.masterCallback.activity.radioButton.getParent()).removeView(refCallback.masterCallback.activity.radioButton);
    						}
    						refCallback.masterCallback.activity.radioGroup.addView(refCallback.masterCallback.activity.radioButton, radioButtonLayoutParams);
    						// Setting the listener on every pass replaces the previous one,
    						// leaving the group with a single RadioCheckedListener.
    						refCallback.masterCallback.activity.radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, resultRefAnswer));
    					}
    					refCallback.masterCallback.activity.level1Question17.addView(questionView);
    					refCallback.masterCallback.activity.level1Question17.addView(refCallback.masterCallback.activity.radioGroup);
    				} else {
    					// Any type other than dropdown, checkbox or radio adds nothing, so the
    					// question label is not shown.
    					Log.i("type", "notype");
    				}
    			}
    		}
    	}
    }

    public static class CheckboxCheckedListener implements CompoundButton.OnCheckedChangeListener {
        public final RefAnswerCallback answerCallback;
        public final List answers;
        /**
         * answers is the full answer list of one question; only its first entry is read, for the
         * question id.
         */
        public CheckboxCheckedListener(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers = answers;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only checking a box moves to level 2; unchecking just logs. Checking two boxes calls
            // populateMenu17Level2 twice, each time with that one box's text.
            if ((isChecked)) {
                String itemanswer = ViewUtils.logButtonText(buttonView, "itemanswer");
                // The chosen text is kept in an invisible view rather than shown.
                answerCallback.refCallback.masterCallback.activity.checkboxResultView.setVisibility(View.INVISIBLE);
                answerCallback.refCallback.masterCallback.activity.checkboxResultView.setText(itemanswer);
                // The id passed on is the first answer's id_question, not anything tied to the
                // clicked box.
                TangratAssesmentHarian.populateMenu17Level2(answerCallback.refCallback.masterCallback.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), itemanswer);
            } else
                Log.i("itemanswer", "kosong");
        }
    }

    public static class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        public final RefAnswerCallback answerCallback;
        public final List answers;
        public RadioCheckedListener(RefAnswerCallback answerCallback, List answers) {
            this.answerCallback = answerCallback;
            this.answers =  answers;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // This compares against the group that reported the change.
            if(checkedId== group.getCheckedRadioButtonId()){
                Log.i("checkedId", String.valueOf(checkedId));
                // The lookup searches the group that reported the change by the checked id. That
                // id is generated by the group, not set from the answer index.
                answerCallback.refCallback.masterCallback.activity.selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                // The button's text, not its id, is what gets stored and sent to level 2.
                String selectedRbId = ViewUtils.logRadioText(answerCallback.refCallback.masterCallback.activity.selectedRadioButton, "selectedRbText");
                answerCallback.refCallback.masterCallback.activity.radioResultView.setVisibility(View.INVISIBLE);
                answerCallback.refCallback.masterCallback.activity.radioResultView.setText(selectedRbId);
                // As with checkboxes, level 2 receives the first answer's id_question and the
                // selected text.
                TangratAssesmentHarian.populateMenu17Level2(answerCallback.refCallback.masterCallback.activity, ((ClsGetRefAnswer) answers.get(0)).getId_question(), selectedRbId);
            } else {
                Log.i("checkedId", "data kosong");
            }
        }
    }

    public static class DropdownBuilderRunnable implements Runnable {
    	public final RefAnswerCallback answerCallback;
    	/**
    	 * Raw List of ClsGetRefAnswer, cast item by item below.
    	 */
    	public final List answers;

    	public DropdownBuilderRunnable(RefAnswerCallback answerCallback, List answers) {
    		this.answerCallback = answerCallback;
    		this.answers = answers;
    	}

    	@Override
    	public void run() {
    		// Any exception while building is logged and the spinner is not added; if it happens
    		// before the final addView calls, the question label is left out as well.
    		try {
    			answerCallback.refCallback.masterCallback.activity.answerSpinner = new Spinner(answerCallback.refCallback.masterCallback.activity);
    			// The adapter wraps this list directly, so answers appended to it below appear in
    			// the spinner after the notifyDataSetChanged call.
    			answerCallback.refCallback.masterCallback.activity.answerList = new ArrayList<String>();
    			answerCallback.refCallback.masterCallback.activity.answerAdapter = new ArrayAdapter<String>(answerCallback.refCallback.masterCallback.activity, 
    					android.R.layout.simple_list_item_1, answerCallback.refCallback.masterCallback.activity.answerList);

    			// SRC_ATOP tints the spinner background with the primary colour while keeping its
    			// shape.
    			answerCallback.refCallback.masterCallback.activity.answerSpinner.getBackground()
    					.setColorFilter(answerCallback.refCallback.masterCallback.activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
    			answerCallback.refCallback.masterCallback.activity.answerSpinner.setAdapter(answerCallback.refCallback.masterCallback.activity.answerAdapter);
    			for (int i = 0; i < answers.size(); i++) {
    				Log.e("answerdropdown", ((ClsGetRefAnswer)answers.get(i)).getAnswer());
    				answerCallback.refCallback.masterCallback.activity.answerList.add(((ClsGetRefAnswer)answers.get(i)).getAnswer());
    				// The same kind of listener is set on every pass, each replacing the last, so
    				// only the final one stays attached.
    				answerCallback.refCallback.masterCallback.activity.answerSpinner.setOnItemSelectedListener(new DropdownSelectionListener(this));
    			}
    			// Required because the list was filled after the adapter was attached.
    			answerCallback.refCallback.masterCallback.activity.answerAdapter.notifyDataSetChanged();

    			// The label is added before the spinner so it sits above it, both inside the
    			// current level1Question17.
    			answerCallback.refCallback.masterCallback.activity.level1Question17.addView(answerCallback.questionView);
    			answerCallback.refCallback.masterCallback.activity.level1Question17.addView(answerCallback.refCallback.masterCallback.activity.answerSpinner);

    		} catch (Exception e) {
    			ViewUtils.printStackAndLogError(e, "exceptionanswer");
    		}
    	}

    }

    /**
     * Keeps the builder to reach the activity and the answer list.
     */
    public static class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {
        public final DropdownBuilderRunnable builder;
        public DropdownSelectionListener(DropdownBuilderRunnable builder) {
            this.builder = builder;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A Spinner reports its initial selection once it is laid out, so the first answer
            // reaches populateMenu17Level2 without a tap.
            Object itemAnswer = parent.getItemAtPosition(position);
            Log.e("itemanswer", itemAnswer.toString());
            builder.answerCallback.refCallback.masterCallback.activity.dropdownResultView.setVisibility(View.INVISIBLE);
            builder.answerCallback.refCallback.masterCallback.activity.dropdownResultView.setText(itemAnswer.toString());
            // Level 2 gets the first answer's id_question and the selected item's text, the same
            // pair the checkbox and radio paths send.
            TangratAssesmentHarian.populateMenu17Level2(builder.answerCallback.refCallback.masterCallback.activity, ((ClsGetRefAnswer) builder.answers.get(0)).getId_question(), itemAnswer.toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
