/*
 * Opens the DeklarasiEvidence screen to edit one evidence item, passing the item as "data", its
 * row position as "position" and "action" set to 2, then plays a slide-up transition.
 */
package app.zalvevia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiEvidence;
import com.calnovik.onepama.general.R;

public class EvidenceEditListener implements View.OnClickListener {

    public final EvidenceAdapter adapter;
    public final int position;

    public EvidenceEditListener(EvidenceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, DeklarasiEvidence.class);
        i.putExtra("data", adapter.items.get(position));
        i.putExtra("position", position);
        i.putExtra("action", 2);
        // The transition call that follows casts adapter.context to Activity, so this adapter must
        // be built with an Activity context.
        adapter.context.startActivity(i);
        ((Activity) adapter.context).overridePendingTransition(R.anim.temp_slide_up_animation, R.anim.temp_no_change);
    }
}
