/*
 * Connects the meeting adapter's delete callback to the step-seven fragment. A tapped item's id
 * first raises a yes/no confirmation, and only the confirm button calls
 * QcStepSevenFragment.deleteItem with that id.
 */
package app.qc.steps;

import app.meeting.adapter2.PertemuanAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

public class DeleteItemListener implements PertemuanAdapter.PertemuanDeleteListener {

    public final QcStepSevenFragment fragment;

    public DeleteItemListener(QcStepSevenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPertemuanSelected(String id) {
        ApiContainer.showProblemBanner(fragment.getContext(),
                "Komfirmasi",
                "Apakah Anda Yakin ingin menghapus item ini?",
                "Ya",
                "Tidak",
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        // The id is captured from the adapter callback, so the item deleted is the
                        // one tapped when the prompt opened.
                        QcStepSevenFragment.deleteItem(fragment, id);
                    }
                });
    }
}
