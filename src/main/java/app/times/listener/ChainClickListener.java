package app.times.listener;

import android.view.View;

public class ChainClickListener implements View.OnClickListener {
    public final DrillingSummaryFragment actions;

    public ChainClickListener(DrillingSummaryFragment drillingSummaryFragment) {
        actions = drillingSummaryFragment;
    }

    @Override
    public void onClick(View view) {
        actions.disableEdit();
        actions.disableAutoTab();
        actions.disableKeyboard();
        actions.disableChain();
    }
}
