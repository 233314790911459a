/*
 * Click handler that starts the data sync chain: it shows a progress dialog and requests the
 * loader list, which ExCallback then handles.
 */
package app.facheck.callback;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.facheck.activity.FacheckMain;
import com.calnovik.facheck.api.ServiceFacheck;
import com.calnovik.facheck.model.ClsFacheckEx;

import java.util.List;

import retrofit2.Call;

public class LoaderClickListener implements View.OnClickListener {

    public final FacheckMain main;

    public LoaderClickListener(FacheckMain ctx) {
        this.main = ctx;
    }

    @Override
    public void onClick(View v) {

        // The dialog cannot be cancelled, so the screen is blocked until a callback in the chain
        // dismisses it.
        ProgressDialog dialog2 = new ProgressDialog(main);
        dialog2.setMessage("Getting Data Loader..");
        dialog2.setCancelable(false);
        dialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog2.show();

        ProgressBar p = dialog2.findViewById(android.R.id.progress);
        p.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);

        // The token is read from preferences on each click; the dialog passes to ExCallback, which
        // is responsible for closing it.
        Call<List<ClsFacheckEx>> listCall = ServiceFacheck.getClientFacheck().getListLoader(main.prefs.getString("token"));
        listCall.enqueue(new ExCallback(main, dialog2));

    }
}
