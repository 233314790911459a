/*
 * Adds the district at a fixed position of a DistrictAdapter to the AddMember singleton's
 * selectedDistricts when tapped, skipping it if an equal string is already there, then refreshes
 * AddMember's category list and view and dismisses its popup.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.AddMember;

public class MemberAddClickListener implements View.OnClickListener {

    public final DistrictAdapter adapter;
    public final int position;

    public MemberAddClickListener(DistrictAdapter adapter,
                                  int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AddMember am = AddMember.instance;

        String itemText = adapter.items.get(position);

        boolean exists = false;
        // Linear equals scan, so tapping the same district twice adds it only once.
        if (am.selectedDistricts.size() > 0) {
            for (int i = 0; i < am.selectedDistricts.size(); i++) {
                if (am.selectedDistricts.get(i).equals(itemText)) {
                    exists = true;
                    break;
                }
            }
        }

        if (!exists) {
            am.selectedDistricts.add(itemText);
            am.categoryAdapter.notifyDataSetChanged();
            am.updateCategoryView();
        }

        // Runs whether or not the district was added.
        am.popupWindow.dismiss();
    }

}
