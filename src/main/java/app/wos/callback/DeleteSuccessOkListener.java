package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosListWOToHapusActivity;

/** The Ok of DeleteWOCallback's success dialog: the GL's WOs are read again, without the one just taken off. */
public class DeleteSuccessOkListener implements View.OnClickListener {
    public final WosListWOToHapusActivity activity;

    public DeleteSuccessOkListener(WosListWOToHapusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.GetList();
    }
}
