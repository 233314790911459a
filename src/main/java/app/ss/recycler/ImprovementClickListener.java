/*
 * Opens a preview on the task screen showing the text currently in an intangible row's input,
 * under a fixed title. The adapter's context is cast to TaskSSActivity, so the list must be shown
 * inside that activity.
 */
package app.ss.recycler;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.TaskSSActivity;

public class ImprovementClickListener implements View.OnClickListener {

    public final RegistrasiSsIntangibleAdapter adapter;
    public final RegistrasiSsIntangibleAdapter.IntangibleViewHolder holder;

    public ImprovementClickListener(RegistrasiSsIntangibleAdapter adapter, RegistrasiSsIntangibleAdapter.IntangibleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        ((TaskSSActivity)adapter.context).showPreview(holder.manfaatInput.getText().toString(),"Manfaat Improvement ");
    }
}
