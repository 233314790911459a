/*
 * Opens the under-pressure take-up screen for one detail row and passes that detail object under
 * the extra key tyre_sn. The position is fixed when the row is bound, and the item at that
 * position is looked up again on click.
 */
package app.tca.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.tca.activity.IxvoBexUnderPressureTakeUp;

public class UnderPressureOpenListener implements View.OnClickListener {
    public final UnderPressureDetailAdapter adapter;
    public final int position;

    public UnderPressureOpenListener(UnderPressureDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intentU = new Intent(adapter.context,
                IxvoBexUnderPressureTakeUp.class);
        intentU.putExtra("tyre_sn", adapter.details.get(position));
        adapter.context.startActivity(intentU);
    }
}
