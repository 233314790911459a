/*
 * Submits the GL-to-WO mapping when clicked. It copies the front edit text into the activity's
 * eqClass, shows a spinner progress dialog, and enqueues an authenticated API call with the stored
 * token, the activity's nrp and that class. The dialog is handed to WosMappingToWoCallback, which
 * dismisses it and reports the result.
 */
package app.wos.callback;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import app.util.ApiContainer;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo;

import retrofit2.Call;

public class WosMappingSubmitClickListener implements View.OnClickListener {
    private final WosMappingGLToWo wo;

    public WosMappingSubmitClickListener(WosMappingGLToWo activity) {
        this.wo = activity;
    }

    @Override
    public void onClick(View view) {
        // eqClass is read before the call is built, so the request carries the text present at
        // click time.
        wo.eqClass = wo.frontEdit.getText().toString();

        final ProgressDialog progressDialog = new ProgressDialog(wo);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(""), PorterDuff.Mode.SRC_IN);

        // If the "token" preference is absent, an empty string is sent in its place.
        Call<ReturnValue> call = ApiContainer.createAuthService().MapingGLtoWO(
                wo.prefs.getString("token", ""),
                wo.nrp,
                wo.eqClass);
        call.enqueue(new WosMappingToWoCallback(wo, progressDialog));
    }
}
