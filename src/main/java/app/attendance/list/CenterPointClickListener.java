/*
 * Hands the tapped center point back to the Activity that opened this list, then closes that
 * Activity.
 */
package app.attendance.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class CenterPointClickListener implements View.OnClickListener {

    public final CenterPointAdapter adapter;
    public final int position;

    public CenterPointClickListener(CenterPointAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent returnIntent = new Intent();
        // putExtra accepts the object directly, so ClsAttCenterpoint must be Parcelable or
        // Serializable for this to compile.
        returnIntent.putExtra("center_point",adapter.centerPoints.get(position));
        // The same item's is_wfo flag is also sent as a separate extra next to the object.
        returnIntent.putExtra("is_wfo",adapter.centerPoints.get(position).isIs_wfo());
        ((Activity) adapter.context).setResult(Activity.RESULT_OK,returnIntent);
        ((Activity) adapter.context).finish();
    }
}
