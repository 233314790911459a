package app.module.general.times.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.times.activity.TimesP2H;

/**
 * The P2H form's shift spinner: a picked shift reads that shift's report again.
 */
public class ShiftSelectListener implements AdapterView.OnItemSelectedListener {
    public final TimesP2H activity;

    public ShiftSelectListener(TimesP2H activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.readData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
