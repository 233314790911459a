/*
 * Sends the tapped center point back: it puts displayedItems[position] into the result intent
 * under "center_point", sets RESULT_OK and finishes. adapter.context must be the Activity showing
 * the list.
 */
package app.centerpoint.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class CenterPointClickListener implements View.OnClickListener {
    public final CenterPointAdapter adapter;
    public final int position;

    public CenterPointClickListener(CenterPointAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("center_point", adapter.displayedItems.get(position));
        ((Activity)adapter.context).setResult(Activity.RESULT_OK, intent);
        ((Activity)adapter.context).finish();
    }
}
