/*
 * Removes one selected district from the AddMember screen when its remove control is clicked.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.AddMember;

public class RemoveMemberClickListener implements View.OnClickListener {

    public final int position;

    public RemoveMemberClickListener(SelectedDistrictAdapter adapter, int position) {
        this.position = position;
    }

    @Override public void onClick(View v) {
        AddMember addMember = AddMember.instance;
        // Removes by index, so later entries shift down by one; the category adapter and view are
        // refreshed afterwards.
        addMember.selectedDistricts.remove(position);
        addMember.categoryAdapter.notifyDataSetChanged();
        addMember.updateCategoryView();
    }
}
