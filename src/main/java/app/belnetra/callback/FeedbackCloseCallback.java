/*
 * Fills the read-only close screen for a feedback record from a Retrofit reply. Only the first
 * list element is read. Its operator, group leader, district and date strings go into text views,
 * and each of its fifteen answer strings checks one of four radio buttons in the matching group.
 * All fifteen groups are disabled before the answers are set. On success the spinner gives way to
 * the form; a network error or a non-2xx status shows the failure panel instead.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraFeedbackCnmClose;
import com.calnovik.belnetra.model.ClsCncMontly;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackCloseCallback implements Callback<List<ClsCncMontly>> {
    /**
     * Screen whose public views this callback writes directly; they must already be bound when the
     * reply arrives, because every branch touches them.
     */
    public final BelneTraFeedbackCnmClose activity ;
    public FeedbackCloseCallback(BelneTraFeedbackCnmClose osfcc) {
        activity = osfcc;
    }

    @Override
    public void onFailure(Call<List<ClsCncMontly>> call, Throwable t) {
        // Network error: the failure panel replaces both the spinner and the form.
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<List<ClsCncMontly>> call, Response<List<ClsCncMontly>> response) {
        // A 2xx status. The list must be non-null with at least one element, since get(0) is read
        // without a check; later elements are ignored.
        if (response.isSuccessful() ) {
            List<ClsCncMontly> returnValue = response.body() ;

            // The flag label shows the activity's pid, not a value from the response.
            activity.flagText.setText(activity.pid) ;
            activity.nrpText.setText(returnValue.get(0).getNrp_operator());
            activity.namaText.setText(returnValue.get(0).getNama_operator());
            activity.namaGlText.setText(returnValue.get(0).getNama_gl());
            activity.nrpGlText.setText(returnValue.get(0).getNrp_gl());
            activity.distrikText.setText(returnValue.get(0).getDistrik());
            activity.tanggalText.setText(returnValue.get(0).getFeedback_date());

            // Disabling comes before checking. setChecked below is a programmatic call, so the
            // groups still take their values.
            activity.paramGroup1.setEnabled(false);
            activity.paramGroup2.setEnabled(false);
            activity.paramGroup3.setEnabled(false);
            activity.paramGroup4.setEnabled(false);
            activity.paramGroup5.setEnabled(false);
            activity.paramGroup6.setEnabled(false);
            activity.paramGroup7.setEnabled(false);
            activity.paramGroup8.setEnabled(false);
            activity.paramGroup9.setEnabled(false);
            activity.paramGroup10.setEnabled(false);
            activity.paramGroup11.setEnabled(false);
            activity.paramGroup12.setEnabled(false);
            activity.paramGroup13.setEnabled(false);
            activity.paramGroup14.setEnabled(false);
            activity.paramGroup15.setEnabled(false);

            // Four-way mapping used for every answer: "Tidak" checks the tidak button, "Jarang"
            // the jarang one, "Sering" the sering one, and any other value falls through to
            // selalu. Matching is exact and case-sensitive, so "tidak" or " Tidak" lands on
            // selalu. A null answer throws NullPointerException, because equals is called on it.
            if (returnValue.get(0).getParam_01().equals("Tidak")) {
                activity.tidakButton1.setChecked(true);
            } else if (returnValue.get(0).getParam_01().equals("Jarang")) {
                activity.jarangButton1.setChecked(true);
            } else if (returnValue.get(0).getParam_01().equals("Sering")) {
                activity.seringButton1.setChecked(true);
            } else {
                activity.selaluButton1.setChecked(true);
            }

            // Answer 2: get(0) is fetched again for every test, so there are up to three getter
            // calls per answer; nothing here modifies the list between them.
            if (returnValue.get(0).getParam_02().equals("Tidak")) {
                activity.tidakButton2.setChecked(true);
            } else if (returnValue.get(0).getParam_02().equals("Jarang")) {
                activity.jarangButton2.setChecked(true);
            } else if (returnValue.get(0).getParam_02().equals("Sering")) {
                activity.seringButton2.setChecked(true);
            } else {
                activity.selaluButton2.setChecked(true);
            }

            // Answer 3, worked: a value of "Sering" fails the "Tidak" and "Jarang" tests and
            // checks seringButton3.
            if (returnValue.get(0).getParam_03().equals("Tidak")) {
                activity.tidakButton3.setChecked(true);
            } else if (returnValue.get(0).getParam_03().equals("Jarang")) {
                activity.jarangButton3.setChecked(true);
            } else if (returnValue.get(0).getParam_03().equals("Sering")) {
                activity.seringButton3.setChecked(true);
            } else {
                activity.selaluButton3.setChecked(true);
            }

            // Answer 4: a misspelt value such as "Srering" matches none of the three words and
            // checks selaluButton4.
            if (returnValue.get(0).getParam_04().equals("Tidak")) {
                activity.tidakButton4.setChecked(true);
            } else if (returnValue.get(0).getParam_04().equals("Jarang")) {
                activity.jarangButton4.setChecked(true);
            } else if (returnValue.get(0).getParam_04().equals("Sering")) {
                activity.seringButton4.setChecked(true);
            } else {
                activity.selaluButton4.setChecked(true);
            }

            // Answer 5: each getter's numeric suffix picks the button set, so param_05 drives the
            // buttons ending in 5.
            if (returnValue.get(0).getParam_05().equals("Tidak")) {
                activity.tidakButton5.setChecked(true);
            } else if (returnValue.get(0).getParam_05().equals("Jarang")) {
                activity.jarangButton5.setChecked(true);
            } else if (returnValue.get(0).getParam_05().equals("Sering")) {
                activity.seringButton5.setChecked(true);
            } else {
                activity.selaluButton5.setChecked(true);
            }

            // Answer 6: same four-way mapping; only button set 6 is touched.
            if (returnValue.get(0).getParam_06().equals("Tidak")) {
                activity.tidakButton6.setChecked(true);
            } else if (returnValue.get(0).getParam_06().equals("Jarang")) {
                activity.jarangButton6.setChecked(true);
            } else if (returnValue.get(0).getParam_06().equals("Sering")) {
                activity.seringButton6.setChecked(true);
            } else {
                activity.selaluButton6.setChecked(true);
            }

            // Answer 7: matching is case-sensitive, so "JARANG" checks selaluButton7 rather than
            // jarangButton7.
            if (returnValue.get(0).getParam_07().equals("Tidak")) {
                activity.tidakButton7.setChecked(true);
            } else if (returnValue.get(0).getParam_07().equals("Jarang")) {
                activity.jarangButton7.setChecked(true);
            } else if (returnValue.get(0).getParam_07().equals("Sering")) {
                activity.seringButton7.setChecked(true);
            } else {
                activity.selaluButton7.setChecked(true);
            }

            // Answer 8: a leading or trailing space defeats equals, so " Tidak" also lands on
            // selaluButton8.
            if (returnValue.get(0).getParam_08().equals("Tidak")) {
                activity.tidakButton8.setChecked(true);
            } else if (returnValue.get(0).getParam_08().equals("Jarang")) {
                activity.jarangButton8.setChecked(true);
            } else if (returnValue.get(0).getParam_08().equals("Sering")) {
                activity.seringButton8.setChecked(true);
            } else {
                activity.selaluButton8.setChecked(true);
            }

            // Answer 9: a null answer throws here, before any later group is set.
            if (returnValue.get(0).getParam_09().equals("Tidak")) {
                activity.tidakButton9.setChecked(true);
            } else if (returnValue.get(0).getParam_09().equals("Jarang")) {
                activity.jarangButton9.setChecked(true);
            } else if (returnValue.get(0).getParam_09().equals("Sering")) {
                activity.seringButton9.setChecked(true);
            } else {
                activity.selaluButton9.setChecked(true);
            }

            // Answers 10 to 15 keep the same pattern with two-digit getter suffixes, param_10
            // through param_15.
            if (returnValue.get(0).getParam_10().equals("Tidak")) {
                activity.tidakButton10.setChecked(true);
            } else if (returnValue.get(0).getParam_10().equals("Jarang")) {
                activity.jarangButton10.setChecked(true);
            } else if (returnValue.get(0).getParam_10().equals("Sering")) {
                activity.seringButton10.setChecked(true);
            } else {
                activity.selaluButton10.setChecked(true);
            }

            // Answer 11: a value of "Jarang" passes the second test and checks jarangButton11.
            if (returnValue.get(0).getParam_11().equals("Tidak")) {
                activity.tidakButton11.setChecked(true);
            } else if (returnValue.get(0).getParam_11().equals("Jarang")) {
                activity.jarangButton11.setChecked(true);
            } else if (returnValue.get(0).getParam_11().equals("Sering")) {
                activity.seringButton11.setChecked(true);
            } else {
                activity.selaluButton11.setChecked(true);
            }

            // Answer 12: the else branch is the only way selalu gets checked; no test compares
            // against a selalu word.
            if (returnValue.get(0).getParam_12().equals("Tidak")) {
                activity.tidakButton12.setChecked(true);
            } else if (returnValue.get(0).getParam_12().equals("Jarang")) {
                activity.jarangButton12.setChecked(true);
            } else if (returnValue.get(0).getParam_12().equals("Sering")) {
                activity.seringButton12.setChecked(true);
            } else {
                activity.selaluButton12.setChecked(true);
            }

            // Answer 13: this block checks exactly one button of set 13.
            if (returnValue.get(0).getParam_13().equals("Tidak")) {
                activity.tidakButton13.setChecked(true);
            } else if (returnValue.get(0).getParam_13().equals("Jarang")) {
                activity.jarangButton13.setChecked(true);
            } else if (returnValue.get(0).getParam_13().equals("Sering")) {
                activity.seringButton13.setChecked(true);
            } else {
                activity.selaluButton13.setChecked(true);
            }

            // Answer 14: "Tidak" checks tidakButton14 at the first test, and the other tests are
            // skipped.
            if (returnValue.get(0).getParam_14().equals("Tidak")) {
                activity.tidakButton14.setChecked(true);
            } else if (returnValue.get(0).getParam_14().equals("Jarang")) {
                activity.jarangButton14.setChecked(true);
            } else if (returnValue.get(0).getParam_14().equals("Sering")) {
                activity.seringButton14.setChecked(true);
            } else {
                activity.selaluButton14.setChecked(true);
            }

            // Answer 15 is the last group; its check completes the form before it is shown.
            if (returnValue.get(0).getParam_15().equals("Tidak")) {
                activity.tidakButton15.setChecked(true);
            } else if (returnValue.get(0).getParam_15().equals("Jarang")) {
                activity.jarangButton15.setChecked(true);
            } else if (returnValue.get(0).getParam_15().equals("Sering")) {
                activity.seringButton15.setChecked(true);
            } else {
                activity.selaluButton15.setChecked(true);
            }

            // The form is revealed only after every field and answer is filled, so it never
            // appears half-populated.
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.VISIBLE);
        } else {
            // A non-2xx status is shown the same way as a network failure.
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.GONE);
        }
    }
}
