/*
 * Handles a tap on an SsListAdapter row's master layout to confirm that a reward was received. It
 * asks a Yes/No question showing the reward amount only when the row's nrp equals owner.currentNrp
 * and its status text contains "Belum Di"; otherwise the tap does nothing. Yes stores the row's
 * nrp and period on the owner, shows a spinner and enqueues UpdateProgressSS with the session id,
 * the period, the literal "2" and the nrp. ApprovalCallback then closes the spinner and reports
 * the reply.
 */
package app.zenterix;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.util.ApiContainer;

public class RewardClickListener implements View.OnClickListener {
    public final SsListAdapter owner;
    public final int position;

    public RewardClickListener(SsListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Both conditions must hold: a row with the user's nrp but a status without "Belum Di"
        // gets no dialog.
        if (owner.currentNrp.equals(owner.items.get(position).getNrp()) && owner.items.get(position).getStatusss().contains("Belum Di"))
        {
            AbsLovelyDialog<LovelyStandardDialog> dialog = new LovelyStandardDialog(owner.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.colorPrimary);
            // The same dialog object, cast so that the LovelyStandardDialog button setters can be
            // called.
            LovelyStandardDialog messageDialog = (LovelyStandardDialog) dialog;
            messageDialog.setButtonsColorRes(R.color.colorPrimary);
            messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem
            );
            dialog.setTitle("Perhatian");
            dialog.setMessage("Apakah reward SS Rp."+owner.items.get(position).getReward()+" sudah di terima ?");
            messageDialog.setPositiveButton("Yes", new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // These values go into shared adapter fields, so the latest Yes overwrites the
                    // values from earlier taps.
                    owner.nrp = owner.items.get(position).getNrp().toString();
                    owner.periods = owner.items.get(position).getPeriodss().toString();
                    String nrp2 = owner.nrp.toString();
                    String period = owner.periods.toString();

                    // The spinner is handed to ApprovalCallback, which dismisses it when the call
                    // completes.
                    ProgressDialog prd = new ProgressDialog(owner.context);
                    prd.setMessage("Loading....");
                    prd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    prd.show();

                    ApiContainer.createAuthService()
                            .UpdateProgressSS(
                                    owner.sessionId,
                                    period,
                                    "2",
                                    nrp2)
                            .enqueue(new ApprovalCallback(owner, prd));
                }
            });
            // No gets no listener, so no request is sent.
            messageDialog.setNegativeButton("No", null);
            messageDialog.show();
        }
    }
}
