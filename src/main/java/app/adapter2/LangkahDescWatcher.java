/*
 * Writes each change of a step's description into TaskListUserViewActivity's langkahList, at the
 * position fixed when the watcher was created. The adapter's context must be that activity, and
 * the index must still be valid in that list.
 */
package app.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.cdo.views.menu.taskList.TaskListUserViewActivity;

public class LangkahDescWatcher implements TextWatcher {
public final LangkahAdapter adapter;
  public final int position;

  public LangkahDescWatcher(LangkahAdapter adapter, int position) {
	this.adapter = adapter;
	this.position = position;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
	((TaskListUserViewActivity) adapter.context).langkahList.get(this.position).setLANGKAH_DESC(s.toString());
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }
}
