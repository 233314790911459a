package app.times.listener;

import android.view.View;

/**
 * The Ok of the summary's "Data tersimpan ke server!" message (SaveResponseCallback, TimesSaveCallback; written from
 * those callers, in no file of the first commit): the saved detail is read back into the summary.
 */
public class SummarySavedClickListener implements View.OnClickListener {
    public final TimesSummaryFragment fragment;

    public SummarySavedClickListener(TimesSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadProduksiDetail();
    }
}
