package app.times.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNew;

/**
 * The older header form's shift spinner (TimesInputDataHeaderNew): the picked shift becomes the
 * form's shift; the save reads the spinner itself.
 */
public class ShiftSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TimesInputDataHeaderNew header;

    public ShiftSelectedListener(TimesInputDataHeaderNew header) {
        this.header = header;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        header.shiftValue = adapterView.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
