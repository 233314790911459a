package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraCnmActivity;

/**
 * "Try Again" of the CNM survey's failed-connection dialog: sends the form again.
 */
public class CnmRetryListener implements View.OnClickListener {

    public final BelneTraCnmActivity activity;

    public CnmRetryListener(BelneTraCnmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitData();
    }
}
