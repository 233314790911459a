/*
 * Click handler that ignores its adapter argument and does nothing on click.
 */
package app.dashboard.adapter;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(CertificationAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
    }
}
