/*
 * On click, turns on the activity's edit mode. The edit form, its action view and the waNumber,
 * email and home address inputs become visible. The gender, company, email label, phone and
 * address views are set to GONE, which, unlike INVISIBLE, also frees their space in the layout.
 * Nothing here switches the views back.
 */
package app.assessment;

import android.view.View;

import com.calnovik.tangrat.activity.TangratAssesmentHarian;

public class ShowPanelsClickListener implements View.OnClickListener {
    public final TangratAssesmentHarian activity;

    public ShowPanelsClickListener(final TangratAssesmentHarian activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.editFormView.setVisibility(View.VISIBLE);
        activity.waNumberField.setVisibility(View.VISIBLE);
        activity.emailField.setVisibility(View.VISIBLE);
        activity.editActionView.setVisibility(View.VISIBLE);
        activity.homeAddressField.setVisibility(View.VISIBLE);
        activity.genderView.setVisibility(View.GONE);
        activity.companyView.setVisibility(View.GONE);
        activity.emailLabelView.setVisibility(View.GONE);
        activity.phoneView.setVisibility(View.GONE);
        activity.addressView.setVisibility(View.GONE);
    }
}
