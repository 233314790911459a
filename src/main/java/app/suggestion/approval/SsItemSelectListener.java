/*
 * Keeps the fragment's selected list, the item status flags and the adapter rows in step when the
 * user checks or unchecks a row, and caps selections at the fragment's maxSelectable.
 */
package app.suggestion.approval;

import com.calnovik.new_points.model.ClsSubmitSSApproval;

import app.meeting.adapter2.SsListAdapter;
import app.auth.account.SnackbarHelper;

public class SsItemSelectListener implements SsListAdapter.SsItemSelectionListener {

    public final SsListFragment fragment;

    public SsItemSelectListener(SsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String noSs, int position) {
        int selectedCount = fragment.selectedSs.size();

        // With maxSelectable 3 and three items already chosen, a fourth is refused and a snackbar
        // shows.
        if (selectedCount < fragment.maxSelectable) {
            // The inner NoSs type needs an outer ClsSubmitSSApproval instance before it can be
            // created.
            ClsSubmitSSApproval.NoSs nos = new ClsSubmitSSApproval().new NoSs();
            nos.setnO_SS(noSs);
            fragment.selectedSs.add(nos);
            fragment.items.get(position).setStatus(true);
            fragment.adapter.notifyItemChanged(position);
        } else {
            new SnackbarHelper(fragment.getActivity(), "Maaf maksimal item yang dipilih" + fragment.maxSelectable, "merah");
            // Rebinds the row so it shows the unchanged status from items.
            fragment.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onItemDeselected(String noSs, int position) {
        ClsSubmitSSApproval.NoSs selected = new ClsSubmitSSApproval().new NoSs();
        selected.setnO_SS(noSs);
        // Matches entries by their number string rather than by object identity.
        for (int i = 0; i < fragment.selectedSs.size(); i++) {
            if (fragment.selectedSs.get(i).getnO_SS().equals(noSs)) {
                fragment.selectedSs.remove(i);
                fragment.items.get(position).setStatus(false);
                fragment.adapter.notifyItemChanged(position);
            }
        }
    }
}
