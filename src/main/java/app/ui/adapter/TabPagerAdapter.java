package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import f.p.d.h0;
import f.p.d.z;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends h0 {

    public Context context;
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(z fm, Context context) {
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
        return null;
    }
}
