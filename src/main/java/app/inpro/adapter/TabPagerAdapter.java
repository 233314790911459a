/*
 * Supplies fragments to a view pager in the order they were added. The count is the number of
 * fragments added so far.
 */
package app.inpro.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public Context context;

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, Context c) {
        super(fm);
        this.context = c;
    }

    /**
     * Fragments and titles are stored in parallel, at the same index. If fragments are added after
     * the pager has read the count, it only sees them after notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Gives no title for any page, so tab labels are not taken from the titles list.
        return null;
    }

}
