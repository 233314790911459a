/*
 * Handles a click on one production detail row by passing the list activity and that row's
 * ClsTimesTProduksiDetail to the static fetchProduksiDetail, so each row needs its own listener
 * instance.
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.general.mtbu.wos.activity.WosListWOToHapusActivity;

public class DeleteWoClickListener implements View.OnClickListener {

    public final WosListWOToHapusActivity activity;
    public final ClsTimesTProduksiDetail detail;

    public DeleteWoClickListener(WosListWOToHapusActivity activity, ClsTimesTProduksiDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        WosListWOToHapusActivity.fetchProduksiDetail(activity, detail);
    }
}
