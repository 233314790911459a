/*
 * Bridges delete taps from the meeting list adapter to the step-four fragment: each selected id is
 * put behind a confirmation dialog whose callback calls the fragment's deleteItem with that id.
 */
package app.qc.steps;

import app.meeting.adapter2.PertemuanAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class QcStep4DeleteListener implements PertemuanAdapter.PertemuanDeleteListener {

    public final QcStep4Fragment fragment;

    public QcStep4DeleteListener(QcStep4Fragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onPertemuanSelected(String id) {

        ApiContainer.showProblemBanner(fragment.requireContext(), "Konfirmasi", "Apakah Anda Yakin ingin menghapus item ini?", "Ya", "Tidak",
                (SweetAlertDialog dialog) -> fragment.deleteItem(id)
        );

    }
}
