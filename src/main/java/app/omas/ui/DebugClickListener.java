/*
 * Click handler that writes one fixed debug log entry per click; the adapter given to its
 * constructor is not kept.
 */
package app.omas.ui;

import android.util.Log;
import android.view.View;

public class DebugClickListener implements View.OnClickListener {

    public DebugClickListener(ImpageApprovalAdapter adapter) {

    }

    @Override
    public void onClick(View v) {

        Log.d("BISA", "TES");
    }
}
