/*
 * Text watcher that filters the OccexInsert cluster list on every text change. It builds a new
 * ClusterFilter around the activity's current clusterAdapter each time, so no filter state carries
 * over between keystrokes.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.occ.adapter.ClusterFilter;

import com.calnovik.occ.activity.OccexInsert;

   public class OccexInsertSearchWatcher implements TextWatcher {

    public final OccexInsert insert;

    public OccexInsertSearchWatcher(OccexInsert occInsert) {
        this.insert = occInsert;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        new ClusterFilter(insert.clusterAdapter).filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
