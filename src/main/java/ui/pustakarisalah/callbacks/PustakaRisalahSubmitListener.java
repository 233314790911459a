/*
 * Opens the list's filter dialog on click, but only when all six option lists hold at least one
 * entry; otherwise the click only writes a debug log. The dialog gets those lists as its options
 * and the list's current ids as its preselected values. Each qualifying click creates a new
 * FilterDialog and stores it in list.filterDialog.
 */
package ui.pustakarisalah.callbacks;

import android.util.Log;
import android.view.View;

import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;

import app.text.ViewUtils;
import ui.sheet.FilterDialog;

public class PustakaRisalahSubmitListener implements View.OnClickListener {

    public final PustakaRisalahList list;

    public PustakaRisalahSubmitListener(final PustakaRisalahList pustakaRisalahList) {
        this.list = pustakaRisalahList;
    }

    @Override
    public void onClick(View view) {

        // The log text is built from the division, category, district and status lists through
        // ViewUtils.appendListCount, and the year list size is appended last. deptList is not part
        // of the log.
        StringBuilder countState = ViewUtils.newBuilder("");
        ViewUtils.appendListCount(list.divisionList, countState, "");

        ViewUtils.appendListCount(list.categoryList, countState, "");

        ViewUtils.appendListCount(list.districtList, countState, "");

        ViewUtils.appendListCount(list.statusList, countState, "");

        Log.d("BERAPA LIST", countState.append(list.yearList.size()).toString());
        // All six lists are checked, including deptList, which the log omits. If any one of them
        // is empty, no dialog is created.
        if (list.deptList.size() > 0 && list.divisionList.size() > 0 && list.categoryList.size() > 0 && list.districtList.size() > 0 && list.statusList.size() > 0 && list.yearList.size() > 0) {
            list.filterDialog = new FilterDialog(list);
            list.filterDialog.districtFilters = list.districtList;
            list.filterDialog.deptFilters = list.deptList;
            list.filterDialog.categoryFilters = list.categoryList;
            list.filterDialog.statusFilters = list.statusList;
            list.filterDialog.yearFilters = list.yearList;
            list.filterDialog.divisionFilters = list.divisionList;

            list.filterDialog.deptSelected = list.deptId;
            list.filterDialog.districtSelected = list.districtId;
            list.filterDialog.divisionSelected = list.divisionId;
            // The status preselection comes from approvalId.
            list.filterDialog.statusSelected = list.approvalId;
            list.filterDialog.yearSelected = list.yearId;
            list.filterDialog.categorySelected = list.categoryId;
            // searchText is always set to the fixed text "PustakaRisalah" for this screen.
            list.filterDialog.searchText = "PustakaRisalah";

            list.filterDialog.show(list.getSupportFragmentManager(), "TAG_FRAGMENT");
        }
    }
}
