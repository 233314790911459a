/*
 * Reacts to a pick in the category spinner by copying the chosen category's day count, travel flag
 * and travel count into the form. It also shows or hides the attachment section and sets
 * attachmentRequired to match. Spinner positions are one ahead of kategoriCutiList indexes, so
 * position 0 changes nothing.
 */
package app.valrolin.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;

public class ValroLinCategoryListener implements AdapterView.OnItemSelectedListener {
    public final ValroLinCreate activity;

    public ValroLinCategoryListener(ValroLinCreate activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        // Position 3, for example, reads list index 2; position 0 leaves every field as it was.
        if (position > 0) {
            activity.edtJmlHari.setText(String.valueOf(activity.kategoriCutiList.get(position - 1).getJml_hari()));
            activity.edtPerjalanan.setText(activity.kategoriCutiList.get(position - 1).isIs_perjalanan() ? "YA" : "TIDAK");
            activity.edtJmlPerjalanan.setText(String.valueOf(activity.kategoriCutiList.get(position - 1).getJml_perjalanan()));
            // An empty day count or "0" makes the day field editable, styles it as an input and
            // clears it, so the user types the number of days.
            if (TextUtils.isEmpty(activity.kategoriCutiList.get(position - 1).getJml_hari()) || activity.kategoriCutiList.get(position - 1).getJml_hari().equals("0")) {
                activity.edtJmlHari.setEnabled(true);
                activity.edtJmlHari.setBackgroundResource(R.drawable.input_layout);
                activity.edtJmlHari.setText("");
            }

            // The attachment requirement follows the chosen category; choosing a category without
            // one resets it.
            if (activity.kategoriCutiList.get(position - 1).isIs_need_attachment()) {
                activity.attachmentRequired = true;
                activity.attachmentRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                activity.attachmentRequired = false;
                activity.attachmentRelativeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }
}
