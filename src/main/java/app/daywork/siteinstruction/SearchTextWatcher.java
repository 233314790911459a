/*
 * Feeds every edit of a search box into a PicAdapter's filter, so the person picker narrows as the
 * user types.
 */
package app.daywork.siteinstruction;

import android.text.Editable;
import android.text.TextWatcher;

import app.daywork.adapter.PicAdapter;

import com.calnovik.general.baya.daywork.activity.DayworkCreate;

public class SearchTextWatcher implements TextWatcher {

  public final PicAdapter adapter;

  public SearchTextWatcher(DayworkCreate activity, PicAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // NO OP
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // NO OP
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Each change gets a new PicFilter from getFilter. Filter.filter matches in the background and
    // publishes on the UI thread.
    adapter.getFilter().filter(s);
  }
}
