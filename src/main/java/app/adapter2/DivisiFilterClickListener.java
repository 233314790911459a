/*
 * Handles a tap on a division entry in a filter list. When the adapter's type is "PustakaRisalah",
 * it writes the chosen filter into the hosting PustakaRisalahList screen, reloads its data, closes
 * the filter dialog and empties its search box. Tapping the entry that is already selected clears
 * the filter instead, so the same tap toggles it on and off.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.pustakaRisalah.PustakaRisalahList;

public class DivisiFilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;
    /**
     * Filter whose VALUE_ becomes the screen's filterValue when this entry is chosen.
     */
    public final Filter filter;

    public DivisiFilterClickListener(FilterAdapter adapter, int position, Filter filter) {
        this.adapter = adapter;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        // Every step in this branch casts the adapter's context, so it must be a
        // PustakaRisalahList; for any other type value the click does nothing.
        if (adapter.type.equals("PustakaRisalah")) {
            // Same position as the highlighted one: keyword and value are emptied, category and
            // division ids set to -1, and the filter is marked inactive before reloading.
            if (adapter.selectedPosition == position) {
                ((PustakaRisalahList) adapter.context).filterKeyword="";
                ((PustakaRisalahList) adapter.context).filterValue="";
                ((PustakaRisalahList) adapter.context).categoryId = -1;
                ((PustakaRisalahList) adapter.context).divisionId = -1;
                ((PustakaRisalahList) adapter.context).filterActive= false;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterDialog.dismiss();
                ((PustakaRisalahList) adapter.context).searchEdit.setText("");
            } else {
                ((PustakaRisalahList) adapter.context).filterKeyword="Divisi";
                ((PustakaRisalahList) adapter.context).filterValue=filter.getVALUE_();
                ((PustakaRisalahList) adapter.context).approvalId = -1;
                ((PustakaRisalahList) adapter.context).categoryId = -1;
                ((PustakaRisalahList) adapter.context).districtId = -1;
                ((PustakaRisalahList) adapter.context).divisionId = position;
                ((PustakaRisalahList) adapter.context).yearId = -1;
                ((PustakaRisalahList) adapter.context).deptId = -1;
                ((PustakaRisalahList) adapter.context).filterActive= true;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterActive= true;
                ((PustakaRisalahList) adapter.context).loadData(false);
                ((PustakaRisalahList) adapter.context).filterDialog.dismiss();
                ((PustakaRisalahList) adapter.context).searchEdit.setText("");
            }
        } else if (adapter.type.equals("Atasan")){
        } else if (adapter.type.equals("User")) {
        }
    }
}
