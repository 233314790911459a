/*
 * Forwards each text change to the filter of a JenisUnitAdapter, so the list narrows as the user
 * types. The activity argument is not stored, and only onTextChanged acts.
 */
package app.melvarix.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;

public class JenisUnitSearchWatcher implements TextWatcher {

    public final JenisUnitAdapter searchList;

    public JenisUnitSearchWatcher(MelvarixPengajuanSIMSIB activity, JenisUnitAdapter sl) {
        searchList = sl;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchList.getFilter().filter(s); //calls perform filtering algorithm
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
