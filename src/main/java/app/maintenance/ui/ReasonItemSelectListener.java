/*
 * Stores the reason picked in BacklogAction's reason spinner as the cancellation remark, reading
 * it by position from itemList. ReasonSelectListener builds that list with a placeholder at index
 * 0, so choosing the placeholder stores its text.
 */
package app.maintenance.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.omp.activity.BacklogAction;

public class ReasonItemSelectListener implements AdapterView.OnItemSelectedListener {

    public final BacklogAction action;
    public ReasonItemSelectListener(BacklogAction activity) {
        super();
        this.action = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        action.cancelationRemark = action.itemList.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
