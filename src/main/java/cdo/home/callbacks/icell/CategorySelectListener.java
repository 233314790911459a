/*
 * Reacts to a choice in the ICELL category spinner by storing the chosen category's id on the
 * create activity and enabling kategoriSpinner only when that id is SHE.
 */
package cdo.home.callbacks.icell;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;

public class CategorySelectListener implements AdapterView.OnItemSelectedListener {
    public final CreateICELLActivity activity;

    public CategorySelectListener(CreateICELLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.pidCategoryIcell = activity.kategoryIcellList.get(position).getPID_CATEGORY_ICELL();
        if (activity.pidCategoryIcell.equals("SHE")) {
            activity.kategoriSpinner.setEnabled(true);
        } else {
            activity.kategoriSpinner.setEnabled(false);
            activity.pidKategoriQr = "";
            activity.setupKategoriSpinner();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
