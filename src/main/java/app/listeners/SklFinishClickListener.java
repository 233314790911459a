/*
 * Finishes the held PageAddSKL activity on click; SklSubmitCallback sets it as the Ok handler of
 * its success dialog.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.PageAddSKL;

public class SklFinishClickListener implements View.OnClickListener {
    public final PageAddSKL activity;

    public SklFinishClickListener(final PageAddSKL activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
