/*
 * Click handler that reruns the culture submission through the activity's static
 * submitSafetyCulture; the save callback uses it as the Try Again button of its failure dialog.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraCultureActivity;

public class CultureSubmitClickListener implements View.OnClickListener {
    public final BelneTraCultureActivity activity ;
    public CultureSubmitClickListener(BelneTraCultureActivity rosca) {
        activity = rosca;
    }

    @Override
    public void onClick(View v) {
        BelneTraCultureActivity.submitSafetyCulture(activity);
    }
}
