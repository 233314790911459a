/*
 * Handles a tap on a PustakaDeptFilterAdapter row by updating the filter fields of the
 * PustakaRisalahList host and reloading it; only selectedType "PustakaRisalah" has an effect.
 * Tapping the row already selected clears the keyword, value and deptId, turns filtering off,
 * reloads, closes the dialog and empties the search box. Tapping another row sets the "Dept"
 * keyword with the row's VALUE_, records the index as deptId and resets the other selection ids to
 * -1.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;

public class PustakaDeptFilterClickListener implements View.OnClickListener {
    public final PustakaDeptFilterAdapter adapter;
    public final int position;
    public final Filter filter;

    public PustakaDeptFilterClickListener(PustakaDeptFilterAdapter adapter, int position, Filter filter) {
        this.adapter = adapter;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectedType.equals("PustakaRisalah")) {
            // For example, with selectedPosition 3, tapping row 3 clears the department filter,
            // while tapping row 1 filters on row 1's VALUE_ with deptId 1. The casts require the
            // adapter's context to be a PustakaRisalahList.
            if (adapter.selectedPosition == position) {
                ((PustakaRisalahList) adapter.context).filterKeyword = "";
                ((PustakaRisalahList) adapter.context).filterValue = "";
                ((PustakaRisalahList) adapter.context).deptId = -1;
                ((PustakaRisalahList) adapter.context).filterActive = false;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterDialog.dismiss();
                ((PustakaRisalahList) adapter.context).searchEdit.setText("");
            } else {
                ((PustakaRisalahList) adapter.context).filterKeyword = "Dept";
                ((PustakaRisalahList) adapter.context).filterValue = filter.getVALUE_();
                ((PustakaRisalahList) adapter.context).deptId = position;
                ((PustakaRisalahList) adapter.context).approvalId = -1;
                ((PustakaRisalahList) adapter.context).divisionId = -1;
                ((PustakaRisalahList) adapter.context).districtId = -1;
                ((PustakaRisalahList) adapter.context).yearId = -1;
                ((PustakaRisalahList) adapter.context).categoryId = -1;
                ((PustakaRisalahList) adapter.context).filterActive = true;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterDialog.dismiss();
                ((PustakaRisalahList) adapter.context).searchEdit.setText("");
            }
        } else if (adapter.selectedType.equals("Atasan")) {
            // nothing to do for this filter type
        } else if (adapter.selectedType.equals("User")) {
        }
    }
}
