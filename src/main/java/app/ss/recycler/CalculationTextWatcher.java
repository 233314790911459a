/*
 * Keeps a tangible row's numeric value in step with its model entry and refreshes the hosting
 * screen's total. The adapter attaches one watcher per bound row. After each edit the text is
 * parsed and truncated to an int. The int is written into the row's ClsTangible, and then the
 * activity chosen by the adapter's activityType recomputes its total.
 */
package app.ss.recycler;

import android.text.Editable;
import android.text.TextWatcher;

import app.text.ViewUtils;

import com.calnovik.general.jiep.new_points.activity.RegistrasiSSActivity;
import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;

public class CalculationTextWatcher implements TextWatcher {

    public final TangibleAdapter adapter;
    public final TangibleAdapter.TangibleHolder holder;

    public CalculationTextWatcher(TangibleAdapter adapter, TangibleAdapter.TangibleHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text leaves the model untouched, so clearing the field keeps the last stored
        // value.
        if(!ViewUtils.textEquals(holder.valueEdit, "")){
            int number;
            try {
                // Parsing as a double and then casting truncates toward zero: "12.9" stores 12 and
                // "-3.7" stores -3.
                number = (int) Double.parseDouble(holder.valueEdit.getText().toString());
            } catch (NumberFormatException e) {
                // Text that is not a number yet, such as "-" or "1e", exits without touching the
                // model or the total.
                return;
            }
            // The row is found by the holder's current adapter position at edit time, not the
            // position it was bound at.
            adapter.tangibles.get(holder.getAdapterPosition()).setPERHITUNGAN(number);
            // activityType 1 selects the registration screen; any other value is treated as the
            // revision screen.
            if(adapter.activityType == 1){
                ((RegistrasiSSActivity)adapter.context).updateTotalCost();
            }else{
                ((RevisiSSActivity)adapter.context).updateTotalCost();
            }
        }

    }
}
