/*
 * Sends a pick from an EgiModulAdapter row to InputEEPActivity.calculateMTO as the row position
 * and the option index, without looking at the module's category. The adapter's context must be an
 * InputEEPActivity, or the cast throws ClassCastException.
 */
package otms.evaluation.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.jiep.otms_evaluation.activity.InputEEPActivity;

public class MtoSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EgiModulAdapter adapter;
    public final int position;

    public MtoSpinnerListener(EgiModulAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        ((InputEEPActivity) adapter.context).calculateMTO(position, pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
