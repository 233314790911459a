/*
 * Click listener that ignores the clicked view and passes its stored MTBUPHDFollowupCreate to the
 * static MTBUPHDFollowupCreate.submitFollowup on each click.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MTBUPHDFollowupCreate;

public class FollowupCreateClickListener implements View.OnClickListener {

    public final MTBUPHDFollowupCreate create;

    public FollowupCreateClickListener(MTBUPHDFollowupCreate create) {
        this.create = create;
    }

    @Override
    public void onClick(View v) {
        MTBUPHDFollowupCreate.submitFollowup(create);
    }
}
