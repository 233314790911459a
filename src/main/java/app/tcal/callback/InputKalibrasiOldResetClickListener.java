/*
 * Clears the standard reading and the four instrument reading fields of a TcalInputKalibrasiOld
 * screen by setting each to empty text. InputKalibrasiOldSaveCallback uses it as the Ok action
 * after a successful save, so the form is ready for the next entry.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiOld;

public class InputKalibrasiOldResetClickListener implements View.OnClickListener {
    public final TcalInputKalibrasiOld inputKalibrasiOld;

    public InputKalibrasiOldResetClickListener(TcalInputKalibrasiOld inputKalibrasiOld) {
        this.inputKalibrasiOld = inputKalibrasiOld;
    }

    @Override
    public void onClick(View v) {
        inputKalibrasiOld.standardReadingEdit.setText("");
        inputKalibrasiOld.instrumentReading1Edit.setText("");
        inputKalibrasiOld.instrumentReading2Edit.setText("");
        inputKalibrasiOld.instrumentReading3Edit.setText("");
        inputKalibrasiOld.instrumentReading4Edit.setText("");
    }
}
