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

import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the answer widgets for one question, choosing dropdown, checkbox or radio from the type
 * of the first answer.
 */
public class AnswerLoadCallback implements Callback<List<ClsGetRefAnswer>> {

        public final TextView questionView;
        public final QuestionLoadCallback questionCallback;

        public AnswerLoadCallback(QuestionLoadCallback questionCallback,
        TextView questionView) {
            this.questionCallback = questionCallback;
            this.questionView = questionView;
        }

@Override
public void onFailure(Call<List<ClsGetRefAnswer>> call, Throwable t) {
        Log.i("onFailure ", t.getMessage());
        }


@Override
public void onResponse(Call<List<ClsGetRefAnswer>> call, Response<List<ClsGetRefAnswer>> response) {

        if (!response.isSuccessful()) return;
        final List<ClsGetRefAnswer> test = response.body();

        // An empty answer list adds nothing, not even the question text.
        if (!test.isEmpty()) {
        // The whole list is rendered by the first answer's type; the type match ignores case.
        String answertype = test.get(0).getType();

        if (answertype.equalsIgnoreCase("dropdown")) {
        Log.i("type", answertype);

        // The dropdown is built through runOnUiThread, while the checkbox and radio branches build
        // views directly in this callback.
        questionCallback.callback.activity.runOnUiThread(new DropdownSpinnerTask(this, test));


        } else if (answertype.equalsIgnoreCase("checkbox")) {
        Log.i("type", answertype);
        CheckBox[] cb = new CheckBox[test.size()];
        LinearLayout ll = new LinearLayout(questionCallback.callback.activity);
        ll.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < test.size(); i++) {

        // The activity field is overwritten on every pass, so after the loop it holds only the
        // last checkbox; cb keeps all of them.
        this.questionCallback.callback.activity.checkBoxField = new CheckBox(this.questionCallback.callback.activity);
        // Both states map to the same value, so enabled and disabled checkboxes share one tint.
        ColorStateList colorStateList = new ColorStateList(
        new int[][]{
        new int[]{-android.R.attr.state_enabled}, // disabled
        new int[]{android.R.attr.state_enabled} // enabled

        },
        new int[]{
        R.style.CheckBoxThemeTangrat,
        R.style.CheckBoxThemeTangrat

        });

        this.questionCallback.callback.activity.checkBoxField.setButtonTintList(colorStateList);//set the color tint list
        this.questionCallback.callback.activity.checkBoxField.invalidate();
        this.questionCallback.callback.activity.checkBoxField.setText(test.get(i).getAnswer());
        // Ids run 0..n-1 for each question, so checkboxes of different questions share ids.
        this.questionCallback.callback.activity.checkBoxField.setId(i);
        this.questionCallback.callback.activity.checkBoxField.setTextSize(17);
        this.questionCallback.callback.activity.checkBoxField.setTextColor(Color.rgb(0, 0, 0));

        cb[i] = this.questionCallback.callback.activity.checkBoxField;


        if (this.questionCallback.callback.activity.checkBoxField.getParent() != null) {
        ((ViewGroup) this.questionCallback.callback.activity.checkBoxField.getParent()).removeView(this.questionCallback.callback.activity.checkBoxField);
        }
        ll.addView(this.questionCallback.callback.activity.checkBoxField);
        this.questionCallback.callback.activity.checkBoxField.setOnCheckedChangeListener(new CheckboxChangeListener(this, test));


        }
        // The question text goes in before its options so it appears above them.
        this.questionCallback.callback.activity.answerContainer.addView(questionView);

        this.questionCallback.callback.activity.answerContainer.addView(ll);


        } else if (answertype.equalsIgnoreCase("radio")) {
        Log.i("type", answertype);


        // Each radio question replaces the activity's radioGroup; RadioChangeListener compares
        // against this field, so only the latest group matches.
        this.questionCallback.callback.activity.radioGroup = new RadioGroup(this.questionCallback.callback.activity);

        LinearLayout.LayoutParams radioParam = ViewUtils.createOrientedLayoutParams(
        questionCallback.callback.activity.radioGroup,
        LinearLayout.VERTICAL,
        RadioGroup.LayoutParams.MATCH_PARENT,
        RadioGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < test.size(); i++) {

        this.questionCallback.callback.activity.radioField = new RadioButton(this.questionCallback.callback.activity);
        ColorStateList colorStateList = new ColorStateList(
        new int[][]{
        new int[]{-android.R.attr.state_enabled}, // disabled
        new int[]{android.R.attr.state_enabled} // enabled

        },
        new int[]{


        R.style.CheckBoxThemeTangrat,
        R.style.CheckBoxThemeTangrat

        });

        this.questionCallback.callback.activity.radioField.setButtonTintList(colorStateList); //set the color tint list
        this.questionCallback.callback.activity.radioField.invalidate();
        this.questionCallback.callback.activity.radioField.setText(test.get(i).getAnswer());

        if (this.questionCallback.callback.activity.radioField.getParent() != null) {
        ((ViewGroup) this.questionCallback.callback.activity.radioField.getParent()).removeView(this.questionCallback.callback.activity.radioField);
        }
        this.questionCallback.callback.activity.radioGroup.addView(this.questionCallback.callback.activity.radioField, radioParam);
        // Set on every pass, so the group ends with the listener from the last pass; all of them
        // hold the same list.
        this.questionCallback.callback.activity.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, test));

        }
        this.questionCallback.callback.activity.answerContainer.addView(questionView);
        this.questionCallback.callback.activity.answerContainer.addView(this.questionCallback.callback.activity.radioGroup);

        } else {
        // Any other type is only logged and shows nothing.
        Log.i("type", "notype");
        }


        }
        }
        }
