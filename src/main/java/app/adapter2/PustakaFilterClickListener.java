/*
 * Applies a choice from the library filter dialog to the PustakaRisalahList activity. A tap on the
 * selected row clears the status filter, and a tap on any other row sets it. Both paths call
 * loadData, dismiss the dialog and clear the search field.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;

public class PustakaFilterClickListener implements View.OnClickListener {
public final PustakaFilterAdapter adapter;
	public final int position;
	public final Filter filter;

	public PustakaFilterClickListener(PustakaFilterAdapter adapter, int pos, Filter filter) {

		this.adapter = adapter;
		this.position = pos;
		this.filter = filter;
	}

	@Override
	public void onClick(View v) {
		// The context is cast to PustakaRisalahList here, so only an adapter built with that
		// activity may use this type. "Atasan", "User" and any other type leave everything
		// unchanged.
		if (adapter.type.equals("PustakaRisalah")) {
			// A repeat tap clears the value, the keyword and approvalId. A new choice sets keyword
			// "StatusJuara" with the Filter's VALUE_, stores the row position as approvalId, and
			// resets the division, department, category, year and district ids to -1.
			if (adapter.selectedPosition == this.position) {
				((PustakaRisalahList) adapter.context).filterValue = "";
				((PustakaRisalahList) adapter.context).filterKeyword = "";
				((PustakaRisalahList) adapter.context).approvalId = -1;
				((PustakaRisalahList) adapter.context).filterActive = false;
				((PustakaRisalahList) adapter.context).loadData(false);
				((PustakaRisalahList) adapter.context).filterDialog.dismiss();
				((PustakaRisalahList) adapter.context).searchEdit.setText("");
			} else {
				((PustakaRisalahList) adapter.context).filterKeyword = "StatusJuara";
				((PustakaRisalahList) adapter.context).filterValue = filter.getVALUE_();

				((PustakaRisalahList) adapter.context).approvalId = this.position;

				((PustakaRisalahList) adapter.context).divisionId = -1;
				((PustakaRisalahList) adapter.context).deptId = -1;
				((PustakaRisalahList) adapter.context).categoryId = -1;
				((PustakaRisalahList) adapter.context).yearId = -1;
				((PustakaRisalahList) adapter.context).districtId = -1;
				((PustakaRisalahList) adapter.context).filterActive = true;
				((PustakaRisalahList) adapter.context).loadData(false);
				((PustakaRisalahList) adapter.context).filterActive = true;
				((PustakaRisalahList) adapter.context).loadData(false);
				((PustakaRisalahList) adapter.context).filterDialog.dismiss();
				((PustakaRisalahList) adapter.context).searchEdit.setText("");

			}
		} else if (adapter.type.equals("Atasan")) {
	  
		} else if (adapter.type.equals("User")) {

		}
	}
}
