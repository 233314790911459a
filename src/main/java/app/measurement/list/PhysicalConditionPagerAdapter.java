/*
 * Feeds ViewPager2 one MeasurementDetailFragment for each item of a list. Each page gets a fresh
 * fragment whose arguments carry the item under "data" and its index under "pos". The state
 * adapter saves and restores pages through the given fragment manager and lifecycle.
 */
package app.measurement.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ppm.detail.MeasurementDetailFragment;

import com.calnovik.onepama.model.ClsDetailItemMeasurement;

import java.util.List;

public class PhysicalConditionPagerAdapter extends FragmentStateAdapter {

    public List<ClsDetailItemMeasurement> items;

    public PhysicalConditionPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<ClsDetailItemMeasurement> items) {
        super(fragmentManager, lifecycle);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The page count follows the list; a change to items needs a notify call on this adapter
        // before the pager sees it.
        return items.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment on each call, as FragmentStateAdapter requires, because it keeps and
        // destroys page fragments itself.
        Fragment fragment = new MeasurementDetailFragment();
        Bundle bundle = new Bundle();
        // putSerializable accepts only a Serializable, so ClsDetailItemMeasurement must implement
        // it for this call to compile.
        bundle.putSerializable("data", items.get(position));
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
