package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;

/**
 * Click handler that closes the activity's operator popup.
 */
public class DismissPopupClickListener2 implements View.OnClickListener {

    public final NewBreakdownActivity activity;

    public DismissPopupClickListener2(NewBreakdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.operatorPopup.dismiss();
    }
}
