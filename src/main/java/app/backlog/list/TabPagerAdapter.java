/*
 * Keeps fragments and their tab titles in two parallel lists filled by addFragment, and hands
 * fragments out by position through FragmentPagerAdapter. getPageTitle supplies no text; tab
 * labels come from getTabView and getSelectedTabView, which inflate the tvi_prm layout with the
 * title at that position. The selected version also sets the text1 color.
 */
package app.backlog.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calnovik.onepama.omp.R;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index i of fragments and index i of titles describe the same page; addFragment is the only
     * method here that adds to them, and it keeps them the same length.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public Context context;

    public TabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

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
        // No text title is given, so tabs show only the custom views built by getTabView and
        // getSelectedTabView.
        return null;
    }

    public View getTabView(int position) {
        // Each call inflates a new view with no parent, and the caller attaches it to a tab; a
        // position past the added titles throws IndexOutOfBoundsException.
        View v = LayoutInflater.from(context).inflate(R.layout.tvi_prm, null);
        TextView title = v.findViewById(R.id.tv_tab);
        title.setText(titles.get(position));
        return v;
    }

    public View getSelectedTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tvi_prm, null);
        TextView title = v.findViewById(R.id.tv_tab);
        title.setText(titles.get(position));
        // Only the text color sets this view apart from the one getTabView builds.
        title.setTextColor(ContextCompat.getColor(context, R.color.text1));
        return v;
    }
}
