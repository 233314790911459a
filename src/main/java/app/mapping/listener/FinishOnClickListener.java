/*
 * Finishes the held DetailSettingSectHead activity when clicked; it is the success dialog's
 * confirm action in DetailSettingResponseCallback.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;

public class FinishOnClickListener implements View.OnClickListener {
    public final DetailSettingSectHead head;

    public FinishOnClickListener(DetailSettingSectHead head) {
        this.head = head;
    }

    @Override
    public void onClick(View v) {
        head.finish();
    }
}
