/*
 * On click, calls the static DetailSettingSectHead.submitSectHead with the held activity to
 * resubmit; it is the Try Again action of the connection-failure dialog.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;

public class RetryOnClickListener implements android.view.View.OnClickListener {
    public final DetailSettingSectHead head;

    public RetryOnClickListener(DetailSettingSectHead head) {
        this.head = head;
    }

    @Override
    public void onClick(View v) {
        com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead.submitSectHead(head);
    }
}
