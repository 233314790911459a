package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SegarBugarCreateOlahraga;

/**
 * Ok action of the dialog after the exercise was refused: the dialog closes and the form stays, to be corrected.
 */
public class OlahragaErrorOkClickListener implements View.OnClickListener {
    public OlahragaErrorOkClickListener(SegarBugarCreateOlahraga activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
