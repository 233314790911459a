/*
 * Finishes the held SegarBugarCreateOlahraga activity on click; OlahragaSubmitCallback attaches it
 * to the Ok button of its success dialog.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SegarBugarCreateOlahraga;

public class OlahragaCloseClickListener implements View.OnClickListener {
    private final SegarBugarCreateOlahraga activity;

    public OlahragaCloseClickListener(SegarBugarCreateOlahraga activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
