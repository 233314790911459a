/*
 * Supplies a three-tab ViewPager: getItem creates a new fragment for a position, getPageTitle
 * gives its tab label, and getCount fixes the positions at 0 to 2. Positions 0 and 2 both create
 * an AssetOutListFragment, under the titles "ASSET" and "UPDATE ASSET".
 */
package app.asset.list;

import androidx.fragment.app.Fragment;

import app.calvoto.listener.AssetListFragment;
import app.calvoto.listener.AssetOutListFragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class AssetPagerAdapter extends FragmentPagerAdapter {

    public AssetPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return new AssetOutListFragment();
        }
        else if(position == 1) {
            return new AssetListFragment();
        }
        else if (position == 2) {
            return new AssetOutListFragment();
        }
        else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // Must match the branches in getItem and getPageTitle; raising it without a new branch
        // yields null for the added position.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return "ASSET";
        else if(position == 1)
            return "ASSET TAKING";
        else if (position == 2)
            return "UPDATE ASSET";
        else
            return null;
    }


}
