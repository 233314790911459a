/*
 * Records the district chosen in UploadBaHo's spinner by copying districtNames at the selected
 * index into selectedDistrict. Index i must follow the spinner adapter's order, and an empty
 * selection keeps the previous value.
 */
package app.fentevia.upload;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.off_hire.activity.UploadBaHo;

public class BaHoSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final UploadBaHo activity;

    public BaHoSpinnerListener(UploadBaHo activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.selectedDistrict = activity.districtNames.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
