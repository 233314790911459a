/*
 * Requires the adapter's context to be an Activity, since it casts that context both to set the
 * result and to finish.
 */
package app.inspection.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Returns the chosen item to the calling activity and closes it. */
public class ResultClickListener implements View.OnClickListener{
    public final GlOprAdapter adapter;
    public final int position;
    public ResultClickListener(GlOprAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Intent data= new Intent();
        // The record is put under the key data, so it must be Serializable or Parcelable. The
        // caller reads it from that key in onActivityResult.
        data.putExtra("data",adapter.items.get(position));
        ((Activity) adapter.context).setResult(Activity.RESULT_OK,data);
        ((Activity) adapter.context).finish();
    }

}
