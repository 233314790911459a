/*
 * Submits the agreement form. On click it reads four text fields from FormKesepakatanMtbu into a
 * string map. It then sends the map with the token stored in the activity's preferences through
 * the MTBU client's insertKesepakatanMTBU call. The call is queued asynchronously, so onClick
 * returns at once and KesepakatanInsertCallback handles the reply.
 */
package app.omas.ui;

import android.view.View;

import app.text.ViewUtils;

import com.calnovik.omas.activity.FormKesepakatanMtbu;
import com.calnovik.omas.api.ServiceMtbu;

import java.util.HashMap;

public class KesepakatanSubmitListener implements View.OnClickListener {
    public final FormKesepakatanMtbu activity;
    public KesepakatanSubmitListener(FormKesepakatanMtbu formKesepakatanMtbu) {
        this.activity = formKesepakatanMtbu;
    }
    public void onClick(View view) {
        FormKesepakatanMtbu formKesepakatanMtbu = this.activity;
        String charSequence = formKesepakatanMtbu.nrpView.getText().toString();
        String charSequence2 = formKesepakatanMtbu.nameView.getText().toString();
        String charSequence3 = formKesepakatanMtbu.positionView.getText().toString();
        // The map keys are nrp, nama, dstrct_code and title. The positionView text goes out under
        // dstrct_code, so renaming a key changes what the request carries.
        HashMap<String, String> of = ViewUtils.mapOfTwoPairs("nrp", charSequence, "nama", charSequence2);
        of.put("dstrct_code", charSequence3);
        of.put("title", formKesepakatanMtbu.titleView.getText().toString());
        // A missing token is sent as an empty string; the result is handled by
        // KesepakatanInsertCallback.
        ServiceMtbu.getClientMtbu().insertKesepakatanMTBU(formKesepakatanMtbu.sp.getString("token", ""), of).enqueue(new KesepakatanInsertCallback(formKesepakatanMtbu));
    }
}
