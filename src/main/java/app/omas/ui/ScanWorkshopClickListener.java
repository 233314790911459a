/*
 * Click handler that asks ScanOmasWorkshop to load its workshop data through loadWorkshopData on
 * every click; the clicked view is ignored.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ScanOmasWorkshop;

public class ScanWorkshopClickListener implements View.OnClickListener {
    public final ScanOmasWorkshop activity;
    public ScanWorkshopClickListener(ScanOmasWorkshop scanOmasWorkshop) {
        this.activity = scanOmasWorkshop;
    }
    public void onClick(View view) {
        this.activity.loadWorkshopData();
    }
}
