/*
 * Passes the captured mom item to the adapter's onMomClick callback on tap and then logs its date;
 * getTanggal() must not return null, or the log line throws.
 */
package app.ui.list;

import android.util.Log;
import android.view.View;

import com.calnovik.general.model.ClsMETMom;

public class MomClickListener implements View.OnClickListener {
    public final MomAdapter.OnMomClickListener callback;
    public final ClsMETMom mom;

    public MomClickListener(MomAdapter adapter, MomAdapter.OnMomClickListener callback, ClsMETMom mom) {
        this.callback = callback;
        this.mom = mom;
    }

    @Override
    public void onClick(View v) {
        callback.onMomClick(mom);
        Log.d("Berhasil",mom.getTanggal().toString());
    }
}
