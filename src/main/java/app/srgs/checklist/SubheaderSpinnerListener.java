/*
 * Stores a Combo Box choice: the selected index picks the matching entry of the row's
 * list_item_cb, and that entry's pilihan text becomes the answer sent to setJawabanByPid.
 */
package app.srgs.checklist;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;

public class SubheaderSpinnerListener implements CustomSpinner.SelectionListener {
    public final SubheaderAdapter adapter;
    public final int position;

    public SubheaderSpinnerListener(SubheaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Indexing works because SubheaderAdapter builds the spinner labels in this same list order.
     */
    @Override
    public void onItemSelected(int i_spinner) {
        ((FormPengisianIndexActivity) adapter.context).setJawabanByPid(
                adapter.items.get(position).getPid(), adapter.items.get(position)
                        .getList_item_cb().get(i_spinner).getPilihan());
    }
}
