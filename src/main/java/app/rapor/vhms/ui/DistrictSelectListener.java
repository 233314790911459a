/*
 * Selection listener that hides the fragment's morLayout on every pick. MorFragment attaches it to
 * the year spinner, so changing the year hides the shown report until Submit loads it again.
 */
package app.rapor.vhms.ui;

import android.view.View;
import android.widget.AdapterView;

public class DistrictSelectListener implements AdapterView.OnItemSelectedListener {
    public final MorFragment fragment;

    public DistrictSelectListener(MorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.morLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
