package app.assessment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;
import com.calnovik.tangrat.model.ClsGetRefAnswer;

public class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {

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
