/*
 * Click handler that reloads a ProductionByEgiFragment's production view, passing the fragment's
 * own egi field back into its loadProduction method.
 */
package dalsavio.ui;

import android.view.View;

public class ByEgiRetryListener implements View.OnClickListener {

    public final ProductionByEgiFragment handler;

    public ByEgiRetryListener(ProductionByEgiFragment instance)
    { handler = instance; }

    @Override
    public void onClick(View view)
    { handler.loadProduction(handler.egi); }

}
