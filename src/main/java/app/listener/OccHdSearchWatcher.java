/*
 * Text watcher that filters the Occhd operator list as the user types, passing the full current
 * text on each change. The OperatorFilter is cached with the adapter it wraps. It is rebuilt only
 * when the activity's operatorAdapter reference no longer matches.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import app.occ.adapter.OperatorAdapter.OperatorFilter;

import com.calnovik.occ.activity.Occhd;

public class OccHdSearchWatcher implements TextWatcher {

        public final Occhd occhd;

        private OperatorFilter filter;
        /**
         * Adapter the cached filter was built on, compared by reference only, never by contents.
         */
        private Object filterAdapter;

        public OccHdSearchWatcher(Occhd activity) {
                this.occhd = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter is rebuilt whenever the activity swaps adapters so it wraps
                // whichever adapter the activity holds now.
                if (filter == null || filterAdapter != occhd.operatorAdapter) {
                        filterAdapter = occhd.operatorAdapter;
                        filter = new OperatorFilter(occhd.operatorAdapter);
                }
                filter.filter(s);
        }

        @Override
        public void afterTextChanged(Editable s) {}
}
