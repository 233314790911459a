package dalsavio.ui;

import android.view.View;

/**
 * Click handler for the Try Again button in the connection error dialog.
 */
public class TryAgainClickListener implements View.OnClickListener
{

    public TryAgainClickListener(ObSummaryFragment instance) {
    }

    @Override
    public void onClick(View v)
    { }
}
