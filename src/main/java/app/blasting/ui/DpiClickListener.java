/*
 * Opens BlastingDpiForm for the tapped record, passing a fixed title, the whole record, its
 * district code and action 2 as extras.
 */
package app.blasting.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.blastmob.activity.BlastingDpiForm;

public class DpiClickListener implements View.OnClickListener {
    public final DpiAdapter adapter;
    public final int position;

    public DpiClickListener(DpiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, BlastingDpiForm.class);
        intent.putExtra("header", "Form DPI");
        // The record itself goes into the Intent, so its type has to match a putExtra overload,
        // that is, Parcelable or Serializable.
        intent.putExtra("data", adapter.dpis.get(position));
        intent.putExtra("distrik", adapter.dpis.get(position).getDstrct_code());
        intent.putExtra("action", 2);
        adapter.context.startActivity(intent);
    }
}
