/*
 * On a training row's delete tap, asks for confirmation in the hosting DetailListTeknikalActivity.
 * It passes the tapped training to TrainingClickListener, which runs when the user confirms.
 */
package app.subordinate.list;

import android.view.View;

import com.calnovik.general.jiep.pertama_online.activity.DetailListTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsGetDetailTeknikal;

import app.activity.listener.TrainingClickListener;
import app.util.ApiContainer;

public class TrainingDeleteClickListener implements View.OnClickListener {

    public final TrainingAdapter adapter;
    public final int position;

    public TrainingDeleteClickListener(TrainingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // This cast throws if the adapter's context is a different activity.
        DetailListTeknikalActivity activity = (DetailListTeknikalActivity) adapter.context;
        // The record is fetched at tap time, using the index captured at bind time.
        ClsGetDetailTeknikal.Training training = adapter.trainings.get(position);

        ApiContainer.showConfirmDialog(activity, "Konfirmasi", "Apa anda yakin menghapus item ini ?", new TrainingClickListener(activity, training));
    }

}
