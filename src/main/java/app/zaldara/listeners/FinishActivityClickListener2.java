package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;

/**
 * Click handler that closes the breakdown screen, used by the mock-location dialog's Ok button.
 */
public class FinishActivityClickListener2 implements View.OnClickListener {

    public final NewBreakdownActivity activity;

    public FinishActivityClickListener2(NewBreakdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
