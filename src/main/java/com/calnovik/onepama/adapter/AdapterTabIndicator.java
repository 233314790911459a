/*
 * Backs a tab pager with a FragmentStatePagerAdapter. Callers register each page through
 * addFragment, which pairs a fragment with its title by index. The pager takes its pages and count
 * from the fragment list. Titles are used only by the custom tab views that getTabView and
 * getSelectedTabView build, since getPageTitle returns null.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calnovik.onepama.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class AdapterTabIndicator extends FragmentStatePagerAdapter {
    // fragment list
    public final List<Fragment> mFragmentList = new ArrayList<>();

    // fragment title list
    public final List<String> mFragmentTitleList = new ArrayList<>();

    public Context context;

    public AdapterTabIndicator(FragmentManager fm, Context _context) {
        super(fm);
        this.context = _context;
    }

    // add fragment to lists
    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together, so index i names the same tab in each. getTabView relies on
        // this when it reads a title by page position.
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }


    // method to inflate the custom view
    public View getTabView(int position) {
        // Inflating with a null parent means the layout's root layout parameters are not applied
        // to the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.tv_indicator, null);
        TextView tabTextView = view.findViewById(R.id.tv_tab);
        tabTextView.setText(mFragmentTitleList.get(position));
        return view;
    }

    // method to inflate a custom view of the selected tab
    public View getSelectedTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tv_indicator, null);
        TextView tabTextView = view.findViewById(R.id.tv_tab);
        tabTextView.setText(mFragmentTitleList.get(position));
        // The selected view differs from getTabView only in giving the label the text1 color.
        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.text1));
        return view;
    }

}
