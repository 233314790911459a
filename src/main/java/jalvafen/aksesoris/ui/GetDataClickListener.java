/*
 * Click listener that calls GetData on the given unit blasting screen on each click to reload its
 * data; the submit callback uses it as the OK action.
 */
package jalvafen.aksesoris.ui;

import android.view.View;

import com.calnovik.general.adro.blast.activity.JalvafenUnitBlasting;

public class GetDataClickListener implements View.OnClickListener {

    public final JalvafenUnitBlasting activity;

    public GetDataClickListener(JalvafenUnitBlasting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.GetData();
    }
}
