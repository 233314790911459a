/*
 * Handles a tap on an assessor card by returning that row's name and NRP to the activity that
 * launched the list, with result code 1, and then closes the list activity. adapter.context must
 * be an Activity for the casts to succeed.
 */
package app.lsp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class AsesorSelectListener implements View.OnClickListener {

    public final AsesorAdapter adapter;
    public final int position;

    public AsesorSelectListener(AsesorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent result = new Intent();
        result.putExtra("nama", adapter.items.get(position).getNama());
        result.putExtra("nrp", adapter.items.get(position).getNrp());
        ((Activity) adapter.context).setResult(1, result);
        ((Activity) adapter.context).finish();
    }

}
