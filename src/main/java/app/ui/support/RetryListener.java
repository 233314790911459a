package app.ui.support;

import android.view.View;

import com.calnovik.general.Dalsavio_ob_prod_by_lokasi;

/**
 * "Try Again" of the OB production dashboard's connection-failure dialog: loads the dashboard again.
 */
public class RetryListener implements View.OnClickListener {
    public final Dalsavio_ob_prod_by_lokasi activity;

    public RetryListener(Dalsavio_ob_prod_by_lokasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Dalsavio_ob_prod_by_lokasi.refreshData(activity);
    }
}
