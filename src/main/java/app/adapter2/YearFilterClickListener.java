/*
 * Applies or clears a year filter on the PustakaRisalahList screen when a year row is tapped. The
 * screen is reached by casting the adapter's context, so that context must be that activity
 * whenever filterType is "PustakaRisalah". In both cases the filter dialog closes and the search
 * box is emptied after the reload starts.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;

public class YearFilterClickListener implements View.OnClickListener {
    public final YearFilterAdapter adapter;
    public final int position;
    public final Filter filter;

    public YearFilterClickListener(YearFilterAdapter adapter, int position, Filter filter) {
        this.adapter = adapter;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        // For a newly chosen year, filterKeyword becomes "TahunSel" and filterValue becomes the
        // Filter's VALUE_. yearId takes the tapped position (2 for the third row), and the
        // division, dept, district, category and approval ids reset to -1, so only the year filter
        // stays selected.
        if (adapter.filterType.equals("PustakaRisalah")) {
            // A repeat tap on the selected year empties the keyword and the value, sets yearId to
            // -1 and sets filterActive to false before loadData runs, so the reload sees no
            // filter.
            if (adapter.selectedPosition == position) {
                ((PustakaRisalahList) adapter.context).filterKeyword = "";
                ((PustakaRisalahList) adapter.context).filterValue = "";
                ((PustakaRisalahList) adapter.context).yearId = -1;
                ((PustakaRisalahList) adapter.context).filterActive = false;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterDialog.dismiss();
                ((PustakaRisalahList) adapter.context).searchEdit.setText("");
            }else{
                ((PustakaRisalahList) adapter.context).filterKeyword = "TahunSel";
                ((PustakaRisalahList) adapter.context).filterValue = filter.getVALUE_();
                ((PustakaRisalahList) adapter.context).divisionId = -1;
                ((PustakaRisalahList) adapter.context).deptId = -1;
                ((PustakaRisalahList) adapter.context).districtId = -1;
                ((PustakaRisalahList) adapter.context).categoryId = -1;
                ((PustakaRisalahList) adapter.context).yearId = position;
                ((PustakaRisalahList) adapter.context).approvalId = -1;
                ((PustakaRisalahList) adapter.context).filterActive = true;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterDialog.dismiss();
                ((PustakaRisalahList) adapter.context).searchEdit.setText("");
            }
        } else if (adapter.filterType.equals("Atasan")) {

        } else if (adapter.filterType.equals("User")){

        }
    }
}
