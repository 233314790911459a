/*
 * Restarts the no-driver screen on click: it finishes the screen, then launches a new instance
 * with the same intent and so the same extras.
 */
package app.elvavik.callback;

import android.view.View;

import com.calnovik.general.adro.elvavik.activity.NoDriver;

public class NoDriverRetryClickListener implements View.OnClickListener {

    public final NoDriver driver;
    public NoDriverRetryClickListener(NoDriver driver) {
        this.driver = driver;
    }

    @Override
    public void onClick(View view) {
        driver.finish();
        driver.startActivity(driver.getIntent());
    }
}
