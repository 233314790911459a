/*
 * Fragment pager adapter that serves fragments in the order addFragment appended them; getCount is
 * the number added and getItem returns the fragment at that index.
 */
package app.tca.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class IxvoBexPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public IxvoBexPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    public void addFragment(Fragment f, String title){
        fragments.add(f);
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

        // Titles depend on position alone, not on the titles list: 0 gives Backlog, 1 Pressure and
        // any other position Period End.
        if (position == 0){

            return "Backlog";
        } else if(position == 1){

            return "Pressure";
        } else {

            return  "Period End";
        }
    }



}
