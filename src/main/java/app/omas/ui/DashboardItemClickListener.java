/*
 * Click handler for a dashboard row that keeps the row's item and the adapter's listener but
 * performs no action when clicked; the adapter argument is not stored.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsListDashboardOPA;

public class DashboardItemClickListener implements View.OnClickListener {

    public final OpaDashboardAdapter.ItemClickListener listener;
    public final ClsListDashboardOPA item;

    public DashboardItemClickListener(OpaDashboardAdapter adapter, OpaDashboardAdapter.ItemClickListener listener, ClsListDashboardOPA item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
    }

}
