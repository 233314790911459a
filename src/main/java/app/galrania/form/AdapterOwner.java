package app.galrania.form;

import android.app.ProgressDialog;

import com.calnovik.general.kpcs.galrania.activity.GalraniaStartCheck;

/**
 * The answer of startChecksheet to Next on a PS already started: the same as the start's, the
 * transaction's checksheet opens with the mechanics fixed on it.
 */
public class AdapterOwner extends SubmitCallback {

    public AdapterOwner(GalraniaStartCheck activity, ProgressDialog dialog) {
        super(activity, dialog);
    }
}
