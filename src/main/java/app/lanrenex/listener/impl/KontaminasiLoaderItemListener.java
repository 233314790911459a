/*
 * Copies the shiftList entry at the chosen spinner position into KontaminasiLoader.pageNumber.
 * shiftList must line up with the spinner's items by index. Clearing the selection leaves
 * pageNumber unchanged.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.three_ci.activity.KontaminasiLoader;

public class KontaminasiLoaderItemListener implements AdapterView.OnItemSelectedListener {
  public final KontaminasiLoader loader;

  public KontaminasiLoaderItemListener(KontaminasiLoader loader) {
    this.loader = loader;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    this.loader.pageNumber = loader.shiftList.get(position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
