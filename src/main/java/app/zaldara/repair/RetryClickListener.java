/*
 * Forwards a click on any view to the reload method of the RetryTarget given at construction.
 */
package app.zaldara.repair;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
  public final RetryTarget target;

  public RetryClickListener(RetryTarget target) {
    this.target = target;
  }

  @Override public void onClick(View view) {
    target.reload();
  }
}
