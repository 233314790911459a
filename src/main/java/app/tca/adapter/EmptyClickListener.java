/*
 * A click listener that does nothing and ignores its adapter argument.
 */
package app.tca.adapter;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(PeriodEndAdapter parent) {
    }

    @Override
    public void onClick(View v) {
    }
}
