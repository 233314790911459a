/*
 * Ok-button handler for an approved update: it starts SSListProgress and then finishes the
 * activity behind owner.context. That context must be an Activity, since it is cast before finish
 * is called.
 */
package app.zenterix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.impage.activity.SSListProgress;

public class SsListOpenListener implements View.OnClickListener {
    public final SsListAdapter owner;

    public SsListOpenListener(SsListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.context, SSListProgress.class);
        owner.context.startActivity(i);
        ((Activity) owner.context).finish();
    }
}
