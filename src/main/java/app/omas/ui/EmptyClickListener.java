/*
 * Click handler whose onClick has an empty body, so tapping its view has no effect.
 */
package app.omas.ui;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(ImpageApprovalAdapter adapter) {
    }

    @Override
    public void onClick(View v) {

    }
}
