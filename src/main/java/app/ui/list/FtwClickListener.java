package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsBelumFTW;
import com.calnovik.general.mtbu.ftw.activity.BelumFTW$ListCallback$FtwItemListener;

/**
 * The tap only checks that the listener is present and of the activity's handler type. It does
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
      // only requires the listener to be the activity's handler and to be present
      if ((BelumFTW$ListCallback$FtwItemListener) listener == null) {
         throw null;
      }
   }
}
