/*
 * Calls refreshData on the held TimesFragment when clicked; ProduksiDetailDeleteCallback uses it
 * as its success dialog's Ok.
 */
package app.times.listener;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final TimesFragment fragment;

    public RetryClickListener(TimesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshData();
    }
}
