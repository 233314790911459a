/*
 * Handles a tap on an EPP card by starting InputEPPActivity with the list item at the stored
 * position as the "epp_object" extra. It reads the adapter's context and list when clicked, not
 * when the listener is built.
 */
package otms.evaluation.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.jiep.otms_evaluation.activity.InputEPPActivity;

public class EppInputClickListener implements View.OnClickListener {
    public final EppAdapter adapter;
    public final int position;

    public EppInputClickListener(EppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, InputEPPActivity.class);
        intent.putExtra("epp_object", adapter.items.get(position));
        adapter.context.startActivity(intent);
    }
}
