/*
 * Starts the BandingAsesmenForm screen for one banding entry when its process button is tapped.
 * The intent extras are the entry's pid_usulan, the fixed header FR.AK.04, the question list held
 * by BandingAsesmen.instance and the entry itself.
 */
package app.lsp.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.ocel_lsp.activity.BandingAsesmen;
import com.calnovik.ocel_lsp.activity.BandingAsesmenForm;

import java.io.Serializable;

public class BandingFormClickListener implements View.OnClickListener{
    public final BandingAsesiAdapter adapter;
    public final BandingAsesiAdapter.BandingAsesiViewHolder holder;
    public final int position;

    public BandingFormClickListener(BandingAsesiAdapter adapter, BandingAsesiAdapter.BandingAsesiViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, BandingAsesmenForm.class);
        // pid_usulan uses the holder's position at tap time, while the asesi extra below uses the
        // position captured at bind.
        i.putExtra("pid_usulan", adapter.bandingList.get(holder.getAdapterPosition()).getPid_usulan());
        i.putExtra("header", "FR.AK.04");
        // BandingAsesmen.instance must be set before any tap or this line throws
        // NullPointerException; the cast selects the Serializable putExtra overload.
        i.putExtra("listPertanyaan", (Serializable)BandingAsesmen.instance.questions);
        i.putExtra("asesi",adapter.bandingList.get(position));
        adapter.context.startActivity(i);
    }
}
