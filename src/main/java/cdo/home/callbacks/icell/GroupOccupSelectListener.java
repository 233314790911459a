/*
 * Records the chosen group occupation description from the object spinner as the create activity's
 * kodePosisiAgen; selecting nothing changes no state.
 */
package cdo.home.callbacks.icell;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;

public class GroupOccupSelectListener implements AdapterView.OnItemSelectedListener {
    public final CreateICELLActivity activity;

    public GroupOccupSelectListener(CreateICELLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position must index objekPerubahanList, so the spinner's adapter has to follow that
        // list's order.
        activity.kodePosisiAgen = activity.objekPerubahanList.get(position).getGROUP_OCCUP_DESC();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
