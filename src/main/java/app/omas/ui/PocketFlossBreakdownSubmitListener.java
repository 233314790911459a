/*
 * Click listener that submits the breakdown by calling the static InputPocketFloss.submitBreakdown
 * with the activity it was constructed with.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.InputPocketFloss;

public class PocketFlossBreakdownSubmitListener implements View.OnClickListener {
    public final InputPocketFloss pocketFloss;

    public PocketFlossBreakdownSubmitListener(InputPocketFloss pocketFloss) {
        this.pocketFloss = pocketFloss;
    }

    @Override
    public void onClick(View view) {
        InputPocketFloss.submitBreakdown(pocketFloss);
    }
}
