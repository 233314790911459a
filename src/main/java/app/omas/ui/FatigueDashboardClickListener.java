/*
 * Keeps a dashboard row's item and its item listener. A click only checks that the listener is
 * present and throws NullPointerException when it is null; the adapter argument is not stored.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.model.ClsListDashboardOPA;

public class FatigueDashboardClickListener implements View.OnClickListener {
   public final DashboardListAdapter.OnItemClickListener listener;
   public final ClsListDashboardOPA item;

   public FatigueDashboardClickListener(DashboardListAdapter adapter, DashboardListAdapter.OnItemClickListener listener, ClsListDashboardOPA item) {
      this.listener = listener;
      this.item = item;
   }

   @Override
   public void onClick(View v) {
      // the item listener is required
      if (this.listener == null) {
         throw new NullPointerException();
      }
   }
}
