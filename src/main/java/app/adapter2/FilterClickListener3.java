/*
 * Applies or clears a department filter on the PustakaRisalahList screen when a filter row is
 * tapped. Only the "PustakaRisalah" source changes anything. The adapter's context is cast to
 * PustakaRisalahList, and that screen's filter fields are written directly before it reloads.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;

public class FilterClickListener3 implements View.OnClickListener {

    public final Filter filter;
    /**
     * This is the row position from bind time. It is compared with the adapter's selectedPosition
     * and stored as the screen's deptId.
     */
    public final int position;

    public final CategoryFilterAdapter adapter;

    public FilterClickListener3(CategoryFilterAdapter adapter, int position, Filter filter) {
        this.adapter = adapter;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public void onClick (View v) {
        if (adapter.source.equals("PustakaRisalah")) {
            // Tapping the row that is already selected clears the filter: the keyword and value
            // are emptied, deptId becomes -1 and filterActive becomes false. Any other row sets
            // keyword "Dept" with this filter's VALUE_ and stores this position as deptId. It also
            // resets the division, category, approval, district and year ids to -1, so only the
            // department applies. Both paths reload, dismiss the filter dialog and empty the
            // search field.
            if (adapter.selectedPosition == position){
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
                ((PustakaRisalahList) adapter.context).divisionId = -1;
                ((PustakaRisalahList) adapter.context).categoryId = -1;
                ((PustakaRisalahList) adapter.context).approvalId = -1;
                ((PustakaRisalahList) adapter.context).districtId = -1;
                ((PustakaRisalahList) adapter.context).yearId = -1;
                ((PustakaRisalahList) adapter.context).deptId = position;
                ((PustakaRisalahList) adapter.context).filterActive = true;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterActive = true;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterDialog.dismiss();
                ((PustakaRisalahList) adapter.context).searchEdit.setText("");
            }
        } else if (adapter.source.equals("Atasan")) {
        } else if (adapter.source.equals("User")) {
        }
    }
}
