/*
 * Handles a tap on a district entry in the Pustaka Risalah filter. With source "PustakaRisalah",
 * it writes the choice into the hosting PustakaRisalahList screen, reloads its data, closes the
 * filter dialog and empties the search box. Tapping the entry already highlighted clears the
 * district filter instead, so one tap toggles it.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;

public class PustakaDistrictFilterClickListener implements View.OnClickListener {
    public final PustakaDistrictFilterAdapter adapter;
    /**
     * Row index; on selection it is written to the screen's districtId, so the screen keeps the
     * list index while filterValue holds the district's VALUE_.
     */
    public final int position;
    /**
     * Filter whose VALUE_ becomes the screen's filterValue on selection.
     */
    public final com.calnovik.cdo.model.filter.Filter filter;

    public PustakaDistrictFilterClickListener(PustakaDistrictFilterAdapter adapter, int position, com.calnovik.cdo.model.filter.Filter filter) {
        this.adapter = adapter;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        // Every step below casts the adapter's context to PustakaRisalahList, so it must be that
        // screen; other source values lead to no action.
        if (adapter.source.equals("PustakaRisalah")) {
            // Clearing empties keyword and value, sets category and district to -1 and marks the
            // filter inactive before the reload.
            if (adapter.selectedPosition == position) {
                ((PustakaRisalahList) adapter.context).filterKeyword="";
                ((PustakaRisalahList) adapter.context).filterValue="";
                ((PustakaRisalahList) adapter.context).categoryId = -1;
                ((PustakaRisalahList) adapter.context).districtId = -1;
                ((PustakaRisalahList) adapter.context).filterActive= false;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterDialog.dismiss();
                ((PustakaRisalahList) adapter.context).searchEdit.setText("");
            } else {
                ((PustakaRisalahList) adapter.context).filterKeyword="Distrik";
                ((PustakaRisalahList) adapter.context).filterValue=filter.getVALUE_();
                ((PustakaRisalahList) adapter.context).approvalId = -1;
                ((PustakaRisalahList) adapter.context).categoryId = -1;
                ((PustakaRisalahList) adapter.context).districtId = position;
                ((PustakaRisalahList) adapter.context).divisionId = -1;
                ((PustakaRisalahList) adapter.context).yearId = -1;
                ((PustakaRisalahList) adapter.context).deptId = -1;
                ((PustakaRisalahList) adapter.context).filterActive= true;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterActive= true;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterDialog.dismiss();
                ((PustakaRisalahList) adapter.context).searchEdit.setText("");
            }
        } else if (adapter.source.equals("Atasan")){
        } else if (adapter.source.equals("User")) {
        }
    }
}
