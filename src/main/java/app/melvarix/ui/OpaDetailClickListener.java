/*
 * Click listener that carries a screen and two strings fixed at construction. A tap passes them
 * unchanged to the static updateReturnHour, so each listener instance acts on its own detail and
 * label.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.OpaMtbuFormListPengembalianOpa;

public class OpaDetailClickListener implements View.OnClickListener {

    public final String detail;
    public final String label;
    public final OpaMtbuFormListPengembalianOpa opa;

    public OpaDetailClickListener(OpaMtbuFormListPengembalianOpa opa, String detail, String label) {
        this.opa = opa;
        this.detail = detail;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        OpaMtbuFormListPengembalianOpa.updateReturnHour(opa, detail, label);
    }
}
