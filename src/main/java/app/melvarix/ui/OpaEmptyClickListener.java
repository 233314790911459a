/*
 * Click listener with no effect; the activity given to its constructor is dropped.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.OpaMtbuFormListPengembalianOpa;

public class OpaEmptyClickListener implements View.OnClickListener {
    
    public OpaEmptyClickListener(OpaMtbuFormListPengembalianOpa activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
