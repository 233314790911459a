/*
 * Click handler that only writes an empty debug message to Logcat under a fixed tag.
 */
package app.ui.list;

import android.util.Log;
import android.view.View;

public class LogClickListener implements View.OnClickListener{

    public LogClickListener(ImageApprovalAdapter imageApprovalAdapter) {
    }

    @Override
    public void onClick(View view){
        Log.d("BISA", "");
    }
}
