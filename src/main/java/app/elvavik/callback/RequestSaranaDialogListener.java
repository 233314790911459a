package app.elvavik.callback;

import android.view.View;

import com.calnovik.general.adro.elvavik.activity.RequestSarana;

/**
 * Ok on a saved sarana request: RequestSarana starts again with the same intent, so the form is empty for the
 * next request.
 */
public class RequestSaranaDialogListener implements View.OnClickListener {
    public final RequestSarana activity;

    public RequestSaranaDialogListener(RequestSarana activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.startActivity(activity.getIntent());
    }
}
