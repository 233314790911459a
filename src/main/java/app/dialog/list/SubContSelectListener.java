/*
 * Copies a tapped subcontractor's NRP and name into AddReassignActivity's text fields through its
 * static instance, then dismisses that activity's popup window if one is set.
 */
package app.dialog.list;

import android.view.View;

import app.util.ApiContainer;
import com.calnovik.plan_high_risk.activity.AddReassignActivity;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;

public class SubContSelectListener implements View.OnClickListener {

	public final ClsPicSubCont subCont;

	public SubContSelectListener(SubContAdapter adapter, ClsPicSubCont subCont) {
		this.subCont = subCont;
	}

	@Override
	public void onClick(View view) {
		AddReassignActivity.instance.nrpText.setText(ApiContainer.nullToBlank(subCont.getNrp()));
		AddReassignActivity.instance.namaText.setText(ApiContainer.nullToBlank(subCont.getName()));

		if (AddReassignActivity.instance.popupWindow != null) {
			AddReassignActivity.instance.popupWindow.dismiss();
		}
	}
}
