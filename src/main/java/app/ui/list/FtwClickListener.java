package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsBelumFTW;

/**
 * The tap only checks that the listener is present. It does
 * nothing else.
 */
public class FtwClickListener implements View.OnClickListener {
   public final ClsBelumFTW ftw;
   public final BelumFtwAdapter2.BelumFtwListener listener;

   public FtwClickListener(BelumFtwAdapter2 adapter, BelumFtwAdapter2.BelumFtwListener listener, ClsBelumFTW ftw) {
      this.listener = listener;
      this.ftw = ftw;
   }

   @Override
   public void onClick(View v) {
      // only requires the listener (the screen's anonymous BelumFtwListener) to be present
      if (listener == null) {
         throw null;
      }
   }
}
