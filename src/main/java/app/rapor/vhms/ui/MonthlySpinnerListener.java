/*
 * Handles a month picked in the fragment's monthly spinner. It hides the fragment's monthly,
 * weekly and download-slip sections so results from the previous month stop showing, and sets the
 * monthly title to the label at the chosen position, for example "Monthly (" + label + ")".
 */
package app.rapor.vhms.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.text.ViewUtils;

import java.util.List;

public class MonthlySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final List monthLabels;
    public final RaporOperatorFragment fragment;
    public MonthlySpinnerListener(RaporOperatorFragment thizFragment, List months) {
        fragment = thizFragment;
        this.monthLabels = months;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        fragment.monthlyLayout.setVisibility(View.GONE);
        fragment.weeklyLayout.setVisibility(View.GONE);
        // The position indexes monthLabels, so this list must be the same list that backs the
        // spinner's adapter; a different list could give the wrong label or an out-of-range index.
        ViewUtils.appendTwoToView(
                ViewUtils.newBuilder("Monthly ("),
                (String) monthLabels.get(position),
                ")",
                fragment.monthlyTitle);
        fragment.downloadSlipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
