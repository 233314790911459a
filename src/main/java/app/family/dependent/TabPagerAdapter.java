/*
 * Feeds a fragment pager from two parallel lists filled by addFragment, where index i holds both a
 * page and its title. getPageTitle returns null, so the pager gives no titles of its own. Instead,
 * getTabView and getSelectedTabView inflate a custom tab layout that shows the title at a given
 * index. The selected variant also colors the text with the primary color, and the caller chooses
 * which variant to use for each tab.
 */
package app.family.dependent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calnovik.onepama.general.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;
    public Context context;

    public TabPagerAdapter(FragmentManager manager, Context context) {
        super(manager);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        this.context = context;
    }

    /**
     * Pages and titles are added together so their indexes stay aligned. Pages added after the
     * pager has read getCount need notifyDataSetChanged before they appear.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are shown only through the custom tab views below, never through this method.
        return null;
    }

    public View getSelectedTabView(int position) {
        // Inflated with no parent, so layout parameters on the root of ct_detail_ippa are not
        // applied here. A position past the end of titles throws.
        View view = LayoutInflater.from(context).inflate(R.layout.ct_detail_ippa, null);
        TextView tabTextView = view.findViewById(R.id.tabTextView);
        tabTextView.setText(titles.get(position));
        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        return view;
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.ct_detail_ippa, null);
        TextView tabTextView = view.findViewById(R.id.tabTextView);
        tabTextView.setText(titles.get(position));
        return view;
    }
}
