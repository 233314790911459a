/*
 * Handles a tap on one subcontractor row of the approval popup list and copies that person into
 * the ApprovePlanActivity reached through its static instance. The target is chosen by the
 * adapter's role type. A PIC slot gets an NRP string from ViewUtils.applySubContText, a name and a
 * visible delete view, while the "pekerja" role writes NRP and name straight into the two worker
 * text fields. After that the popup, if one is open, is closed.
 */
package app.dialog.list;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.text.ViewUtils;
import com.calnovik.plan_high_risk.activity.ApprovePlanActivity;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;

public class ApprovePlanSubContListener implements View.OnClickListener {

	/**
	 * The adapter's role type is read at tap time, not when the listener is built, so a later
	 * change to roleType still decides the target.
	 */
	public final TaggedSubContAdapter adapter;
	public final ClsPicSubCont subCont;

	public ApprovePlanSubContListener(TaggedSubContAdapter adapter, ClsPicSubCont subCont) {
		this.adapter = adapter;
		this.subCont = subCont;
	}

	@Override
	public void onClick(View view) {
		ApprovePlanActivity activity = ApprovePlanActivity.instance;
		String roleType = adapter.roleType;

		// fill the PIC slot that matches the role type of the list
		if (roleType.equalsIgnoreCase("")) {
			EditText field = activity.picInput1;
			// A fresh StringBuilder is passed on every tap, so the builder always starts empty.
			// The returned string becomes the slot's NRP.
			activity.picNrp1 = ViewUtils.applySubContText(subCont, new StringBuilder(), "", field);
			activity.picName1 = subCont.getName();
			activity.picDeleteView1.setVisibility(View.VISIBLE);
		} else if (roleType.equalsIgnoreCase("")) {
			EditText field = activity.picInput2;
			activity.picNrp2 = ViewUtils.applySubContText(subCont, new StringBuilder(), "", field);
			activity.picName2 = subCont.getName();
			activity.picDeleteView2.setVisibility(View.VISIBLE);
		} else if (roleType.equalsIgnoreCase("")) {
			EditText field = activity.picInput3;
			activity.picNrp3 = ViewUtils.applySubContText(subCont, new StringBuilder(), "", field);
			activity.picName3 = subCont.getName();
			activity.picDeleteView3.setVisibility(View.VISIBLE);
		} else if (roleType.equalsIgnoreCase("")) {
			EditText field = activity.picInput4;
			activity.picNrp4 = ViewUtils.applySubContText(subCont, new StringBuilder(), "", field);
			activity.picName4 = subCont.getName();
			activity.picDeleteView4.setVisibility(View.VISIBLE);
		} else if (roleType.equalsIgnoreCase("")) {
			EditText field = activity.picInput5;
			activity.picNrp5 = ViewUtils.applySubContText(subCont, new StringBuilder(), "", field);
			activity.picName5 = subCont.getName();
			activity.picDeleteView5.setVisibility(View.VISIBLE);
		} else if (roleType.equalsIgnoreCase("")) {
			EditText field = activity.picInput6;
			activity.picNrp6 = ViewUtils.applySubContText(subCont, new StringBuilder(), "", field);
			activity.picName6 = subCont.getName();
			activity.picDeleteView6.setVisibility(View.VISIBLE);
		} else if (roleType.equalsIgnoreCase("")) {
			EditText field = activity.picInput7;
			activity.picNrp7 = ViewUtils.applySubContText(subCont, new StringBuilder(), "", field);
			activity.picName7 = subCont.getName();
			activity.picDeleteView7.setVisibility(View.VISIBLE);
		} else if (roleType.equalsIgnoreCase("pekerja")) {
			activity.workerNrpField.setText(subCont.getNrp());
			activity.workerNameField.setText(subCont.getName());
		}

		// The keyboard is hidden with the popup content's window token while the popup is still
		// showing, then the popup is dismissed. With no popup, neither step runs.
		if (activity.popup != null) {
			((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.popup.getContentView().getWindowToken(), 0);
			activity.popup.dismiss();
		}
	}

}
