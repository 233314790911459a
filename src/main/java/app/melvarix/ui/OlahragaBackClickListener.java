/*
 * On each click, passes the held SegarBugarCreateOlahraga activity to that class's static
 * saveOlahraga method; no other state is kept.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.SegarBugarCreateOlahraga;

public class OlahragaBackClickListener implements View.OnClickListener {
    private final SegarBugarCreateOlahraga activity;

    public OlahragaBackClickListener(SegarBugarCreateOlahraga activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SegarBugarCreateOlahraga.saveOlahraga(activity);
    }
}
