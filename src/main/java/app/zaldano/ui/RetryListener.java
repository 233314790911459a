/*
 * Reloads the fuel request list by calling GetData on the adapter's CancelZaldaNo activity when
 * the dialog button it is attached to is pressed.
 */
package app.zaldano.ui;

import android.view.View;

public class RetryListener implements View.OnClickListener {
    public final ZaldaNoAdapter adapter;

    public RetryListener(ZaldaNoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.GetData();
    }
}
