/*
 * On a tap, reads the shift at the captured index from the adapter's current items. It copies the
 * shift name into the shift field of the static DetailSettingSectHead instance that the adapter's
 * mode selects, then finishes the activity held as adapter.context.
 */
package app.mapping.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;
import com.calnovik.general.jiep.mds_ocr.model.ClsShiftFilterMappingGlLoader;

public class ShiftClickListener implements View.OnClickListener {
    public final ShiftAdapter adapter;
    public final int position;

    public ShiftClickListener(ShiftAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        DetailSettingSectHead activity = DetailSettingSectHead.instance;
        ClsShiftFilterMappingGlLoader shift = adapter.items.get(position);
        String mode = adapter.mode;
        // mode must be non-null, because the comparison is called on it.
        if (mode.equalsIgnoreCase("")) {
            activity.shiftGlEdit.setText(shift.getShift_galrito());
        } else if (mode.equalsIgnoreCase("")) {
            activity.shiftShEdit.setText(shift.getShift_galrito());
        }
        ((Activity) adapter.context).finish();
    }
}
