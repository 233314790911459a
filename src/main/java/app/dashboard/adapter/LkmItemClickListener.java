/*
 * Click handler for an LKM row that keeps the given listener and item. The adapter argument is not
 * stored, and a click does nothing while a listener is present.
 */
package app.dashboard.adapter;

import android.view.View;

import com.calnovik.general.mtbu.quarotix.model.ClsListLKM;

public class LkmItemClickListener implements View.OnClickListener {
  private final LkmFormListAdapter.LkmItemListener holder;
  private final ClsListLKM lkm;

  public LkmItemClickListener(LkmFormListAdapter adapter, LkmFormListAdapter.LkmItemListener holder, ClsListLKM lkm) {
   this.holder = holder;
   this.lkm = lkm;

  }

  /**
   * throw null raises a NullPointerException.
   */
  @Override
  public void onClick(View v) {
		// fails fast when no listener was supplied
		if (this.holder == null) { throw null; }
	  }
}
