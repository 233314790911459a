/*
 * Delegates a click to the static PageAddSKL.submitData with the held activity; the listener
 * stores nothing else.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.PageAddSKL;

public class SklSubmitClickListener implements View.OnClickListener {
    public final PageAddSKL activity;

    public SklSubmitClickListener(final PageAddSKL activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PageAddSKL.submitData(activity);
    }
}
