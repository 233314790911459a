/*
 * Passes the activity given at construction to the static TangratAssesmentHarian.submitForm on
 * each click, whatever view fired it.
 */
package app.assessment;

import android.view.View;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;

/**
 * Delegates clicks to TangratAssesmentHarian.submitForm.
 */
public class HarianClickListener implements View.OnClickListener {

    public final TangratAssesmentHarian harian;

    public HarianClickListener(TangratAssesmentHarian harian) {
        this.harian = harian;
    }

    @Override
    public void onClick(View v) {
        TangratAssesmentHarian.submitForm(harian);
    }
}
