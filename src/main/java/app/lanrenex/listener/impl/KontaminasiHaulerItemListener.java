/*
 * Copies the shifts entry at the chosen spinner position into KontaminasiHauler.shift. This
 * requires shifts to match the spinner's items index for index. Clearing the selection changes
 * nothing.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.three_ci.activity.KontaminasiHauler;

public class KontaminasiHaulerItemListener implements AdapterView.OnItemSelectedListener {

  public final KontaminasiHauler hauler;

  public KontaminasiHaulerItemListener(KontaminasiHauler hauler) {
    this.hauler = hauler;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    hauler.shift = hauler.shifts.get(position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
