/*
 * Opens the TimesListP2H screen from the adapter's context when a P2H row's master layout is
 * clicked; nothing from the clicked row goes into the intent.
 */
package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListP2H;

public class OpenP2hListListener implements View.OnClickListener {
    public final TimesP2hLocalAdapter adapter;

    public OpenP2hListListener(TimesP2hLocalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, TimesListP2H.class);
        adapter.context.startActivity(i);
    }
}
