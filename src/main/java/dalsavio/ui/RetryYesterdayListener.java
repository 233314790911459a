package dalsavio.ui;

import android.view.View;

/**
 * Try Again of the yesterday dashboard's connection-error dialog: loads the dashboard again.
 */
public class RetryYesterdayListener implements View.OnClickListener {

    public final YesterdayFragment fragment;

    public RetryYesterdayListener(YesterdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        YesterdayFragment.refresh(fragment);
    }
}
