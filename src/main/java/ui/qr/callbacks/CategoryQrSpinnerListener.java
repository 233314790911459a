/*
 * Records the chosen QR incident category. The spinner position is used as an index into
 * activity.kategoriQR, and that row's PID_CATEGORY_QR_INSIDEN is stored in activity.pidCategory.
 * An empty selection changes nothing.
 */
package ui.qr.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

public class CategoryQrSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CreateQrTahap1Activity activity;

    public CategoryQrSpinnerListener(final CreateQrTahap1Activity createQrTahap1Activity) {
        this.activity = createQrTahap1Activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.pidCategory = activity.kategoriQR.get(i).getPID_CATEGORY_QR_INSIDEN();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
