/*
 * Opens WosListWOToHapusActivity for the GlDisposalAdapter row at the stored position and passes
 * that row's nrp as an intent extra. The row is read from visibleItems when the user taps, not
 * when the listener is created.
 */
package app.mapping.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosListWOToHapusActivity;

public class HapusClickListener implements View.OnClickListener {
    public final GlDisposalAdapter adapter;
    public final int position;

    public HapusClickListener(GlDisposalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, WosListWOToHapusActivity.class);
        intent.putExtra("", this.adapter.visibleItems.get(this.position).getNrp());
        this.adapter.context.startActivity(intent);
    }
}
