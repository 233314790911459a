/*
 * Selection listener for the VaksinDashboardReview period spinner. Each selection calls the
 * activity's GetSpinnerPeriode(), and clearing the selection does nothing.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.mess.activity.VaksinDashboardReview;

public class VaksinDashboardPeriodeSelectedListener implements AdapterView.OnItemSelectedListener {

    private final VaksinDashboardReview review;

    public VaksinDashboardPeriodeSelectedListener(VaksinDashboardReview review) {
        this.review = review;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A Spinner usually reports its first selection after layout, so this also runs once
        // without a tap.
        review.GetSpinnerPeriode();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
