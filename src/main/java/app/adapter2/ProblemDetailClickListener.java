/*
 * Returns the tapped problem to the screen that opened the current activity. It collects the child
 * description, the frequency as text, satuan, the problem code and the child code of the entry at
 * the holder's current adapter position. It puts these into a result Intent and finishes the
 * activity with RESULT_OK.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.text.ViewUtils;
import app.home.callbacks.ActivityHolder;

public class ProblemDetailClickListener implements View.OnClickListener {

    public final ProblemDetailAdapter owner;
    public final ProblemDetailAdapter.ProblemDetailHolder holder;

    public ProblemDetailClickListener(ProblemDetailAdapter owner, ProblemDetailAdapter.ProblemDetailHolder holder) {

        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        ProblemDetailAdapter.ProblemDetailHost host = owner.host;

        // The live adapter position is read for each field, so the values come from the row as it
        // is now, not as it was bound.
        String detail = owner.problemList.get(holder.getAdapterPosition()).getProblem_child_desc();
        String durasi = String.valueOf(owner.problemList.get(holder.getAdapterPosition()).getFrequency());
        String satuan = owner.problemList.get(holder.getAdapterPosition()).getSatuan();
        String code = owner.problemList.get(holder.getAdapterPosition()).getProblem_code();
        String codeDetail = owner.problemList.get(holder.getAdapterPosition()).getProblem_child_code();

        // The host must be an ActivityHolder whose activity is the one to finish.
        Activity activity = ((ActivityHolder) host).activity;

        // The result keys are detail, durasi, satuan, code and codeDetail, and the receiving
        // screen reads the values by these names.
        Intent resultIntent = ViewUtils.createTwoExtraIntent("detail", detail, "durasi", durasi);
        resultIntent.putExtra("satuan", satuan);
        resultIntent.putExtra("code", code);
        resultIntent.putExtra("codeDetail", codeDetail);

        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
