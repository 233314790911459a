/*
 * Click listener that takes a LuxAdapter, stores nothing and ignores every click.
 */
package app.dashboard.lux.adapter;

import android.view.View;

public class EmptyPerformaClickListener implements View.OnClickListener {

    public EmptyPerformaClickListener(LuxAdapter luxAdapter) {}

    @Override
    public void onClick(View v) {}
}
