/*
 * Click listener that finishes the SmartDMap activity it holds on any click.
 */
package app;

import android.view.View;

import com.calnovik.general.SmartDMap;

public class FinishOnClickListener implements View.OnClickListener {
    public final SmartDMap map;

    public FinishOnClickListener(SmartDMap map) {
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        map.finish();
    }
}
