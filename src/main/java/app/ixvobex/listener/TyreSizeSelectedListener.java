package app.ixvobex.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.tca.activity.IxvoBexPressureCheck;

/**
 * The tyre size filter of the check pressure list: position 0 is no filter; any other size is asked
 * of the server again (getCheckPressure takes the tyre size).
 */
public class TyreSizeSelectedListener implements AdapterView.OnItemSelectedListener {
    private final IxvoBexPressureCheck activity;

    public TyreSizeSelectedListener(IxvoBexPressureCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String size = position == 0 ? null : activity.tyreSizeItems.get(position);
        if (size == null ? activity.tyreSize == null : size.equals(activity.tyreSize)) {
            return;
        }
        activity.tyreSize = size;
        activity.fetchCheckPressure();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
