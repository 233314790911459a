/*
 * Click handler that reloads the approval list by calling Getdata on the screen it was built with.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.impageApproveList;

public class RefreshClickListener implements View.OnClickListener {

    private final impageApproveList approvalList;

    public RefreshClickListener(impageApproveList approvalList) {
        this.approvalList = approvalList;
    }

    @Override
    public void onClick(View v) {
        // The reload happens on every click; nothing is cached between clicks.
        approvalList.Getdata();
    }
}
