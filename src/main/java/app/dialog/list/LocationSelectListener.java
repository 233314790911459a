/*
 * Writes a tapped location's place into FormPlanningActivity's location field through its static
 * instance. If the location popup is open, it hides the keyboard and then closes the popup.
 */
package app.dialog.list;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calnovik.plan_high_risk.activity.FormPlanningActivity;
import com.calnovik.plan_high_risk.model.ClsLokasiPelaksanaan;

public class LocationSelectListener implements View.OnClickListener {

	public final ClsLokasiPelaksanaan location;

	public LocationSelectListener(LocationAdapter adapter, ClsLokasiPelaksanaan location) {
		this.location = location;
	}

	@Override
	public void onClick(View view) {
		FormPlanningActivity instance = FormPlanningActivity.instance;
		instance.lokasiField.setText(location.getPlace());
		if (instance.popup != null) {
			// hide the keyboard before closing the popup
			InputMethodManager imm = (InputMethodManager)instance.getSystemService(Activity.INPUT_METHOD_SERVICE);
			// The window token comes from the activity's master layout, not from the popup.
			imm.hideSoftInputFromWindow(instance.masterLayout.getWindowToken(), 0);
			instance.popup.dismiss();
		}
	}
}
