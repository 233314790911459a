/*
 * Holds the pages of a tab pager as two parallel lists, one fragment and one title per position,
 * filled by addFragment. The page count and the pages come from the fragment list. The tab views
 * come from the title list, with one layout for plain tabs and another for the selected tab.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.calnovik.onepama.plant_briderex.R;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public Context context;
    /**
     * Index i here matches index i in titles; both lists only grow.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No page title is given, so titles appear only through the custom tab views.
        return null;
    }

    /** Adds a page; the order of the calls fixes the tab positions. */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /** The plain view of the tab at the position: its title. */
    public View createCustomTabView(int position) {
        // The layout is inflated with a null root, so the layout_ attributes on its root element
        // are not applied. The cast requires that root to be a TextView.
        TextView tab = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_briderex, null);
        tab.setText(titles.get(position));
        return tab;
    }

    /** The view of the selected tab: its title, highlighted. */
    public View createSelelectedCustomTabView(int position) {
        TextView tab = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_briderex_selected, null);
        tab.setText(titles.get(position));
        return tab;
    }
}
