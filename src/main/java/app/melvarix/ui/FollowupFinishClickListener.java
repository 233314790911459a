/*
 * Click listener that calls finish() on the MTBUPHDFollowupCreate it holds; FollowupCreateCallback
 * attaches it to the Ok button of its success dialog.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MTBUPHDFollowupCreate;

public class FollowupFinishClickListener implements View.OnClickListener {

    public final MTBUPHDFollowupCreate create;

    public FollowupFinishClickListener(MTBUPHDFollowupCreate create) {
        this.create = create;
    }

    @Override
    public void onClick(View v) {
        create.finish();
    }
}
