/*
 * Click listener that calls loadReturnList on the stored screen. OpaReturnSaveCallback uses it as
 * the Ok button after a successful save, so the list reloads.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.OpaMtbuFormListPengembalianOpa;

public class OpaActionClickListener implements View.OnClickListener {
    
    public final OpaMtbuFormListPengembalianOpa opa;

    public OpaActionClickListener(OpaMtbuFormListPengembalianOpa opa) {
        this.opa = opa;
    }

    @Override
    public void onClick(View view) {
        opa.loadReturnList();
    }
}
