/*
 * Fragment pager that shows the fragments in its public fragments list and labels the tabs by
 * position. getPageTitle never reads the titles list.
 */
package app.adapter4;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class SchedulePagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public SchedulePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Callers fill the fragments list directly. Fragments added after the pager is attached
        // appear only after notifyDataSetChanged().
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are fixed by index: 0 is Yesterday, 1 Today and 2 Tomorrow, and every later page,
        // such as position 3 or 4, is labelled WO.
        if (position == 0) return "Yesterday";
        if (position == 1) return "Today";
        if (position == 2) return "Tomorrow";
        return "WO";
    }
}
