/*
 * Gathers the PM check form into a parameter map when the submit view is clicked and sends it with
 * savePmCheck. Name and NRP come from fields of the screen, most inputs and the pitstop spinner go
 * through ViewUtils helpers, and "temuan" comes straight from the finding field's text. A spinner
 * dialog is set up before the request and handed to the MbaListAdapter callback along with the
 * screen.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import com.calnovik.general.kpcs.galrania.activity.Galrania2PmInput;

import java.util.HashMap;

public class SubmitFormClickListener implements View.OnClickListener {
    public final Galrania2PmInput form;

    public SubmitFormClickListener(Galrania2PmInput form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, String> params = new HashMap<>();

        params.put("nrp", form.userNrp);
        params.put("nama", form.userName);
        ViewUtils.putEditTextMap(form.cnField, params, "cn");
        ViewUtils.putEditTextMap(form.hmField, params, "hm");
        ViewUtils.putEditTextMap(form.startTimeField, params, "jam_masuk");
        ViewUtils.putEditTextMap(form.stopTimeField, params, "jam_keluar");
        ViewUtils.putSpinnerMap(form.pitstopSpinner, params, "pitstop");
        ViewUtils.putEditTextMap(form.actionField, params, "action");
        ViewUtils.putEditTextMap(form.actDetailField, params, "action_detail");
        params.put("temuan", form.findingField.getText().toString());

        ProgressDialog dialog = new ProgressDialog(form);
        dialog.setMessage("Loading...");                  //SETTING PESAN
        ((ProgressBar) ViewUtils.showProgressDialog(dialog, ProgressDialog.STYLE_SPINNER, android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // The token is read from the screen's preferences, and the request runs asynchronously
        // through enqueue.
        ApiClient.getGalraniaService().savePmCheck(form.prefs.getString("token", ""), params)
                .enqueue(new MbaListAdapter(form, dialog));
    }
}
