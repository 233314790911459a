/*
 * View click listener whose constructor takes an ImageApprovalAdapter and stores no fields.
 */
package app.ui.list;

import android.view.View;

public class ApprovalUpdateOkListener implements View.OnClickListener {

    public ApprovalUpdateOkListener(ImageApprovalAdapter parent) {}

    @Override
    public void onClick(View view) {

    }
}
