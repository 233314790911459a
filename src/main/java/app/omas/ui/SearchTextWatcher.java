/*
 * Feeds each text change in a search field to the ClusterGraderAdapter's filter.
 */
package app.omas.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;

public class SearchTextWatcher implements TextWatcher {
    public final ClusterGraderAdapter adapter;

    /**
     * Fetched on the first change and reused afterwards, so later edits go through the same Filter
     * instance.
     */
    private Filter filter;

    public SearchTextWatcher(ClusterGraderSettingOmas clusterGraderSettingOmas, ClusterGraderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (filter == null) {
            filter = adapter.getFilter();
        }
        // Filter.filter works asynchronously, so the adapter's list changes after this call
        // returns, not during it.
        filter.filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
