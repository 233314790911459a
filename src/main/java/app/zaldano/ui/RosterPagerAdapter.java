/*
 * Pager adapter for the roster screens that returns a fragment for each page index, with the first
 * page chosen by the roster code passed in. The page count comes from the caller, while getItem
 * returns fragments only for indexes 0 to 2.
 */
package app.zaldano.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.calteren.roster.LeaveDriverFragment;
import app.calteren.roster.CalteRenFragment;
import app.calteren.roster.PermitDriverFragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class RosterPagerAdapter extends FragmentPagerAdapter {
    public int pageCount;
    public String rosterCode;
    public RosterPagerAdapter(Context context, androidx.fragment.app.FragmentManager fm, int pageCount, String rosterCode) {
        super(fm);
        this.pageCount = pageCount;
        this.rosterCode = rosterCode;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: code C with three pages gives LeaveDriverFragment, PermitDriverFragment,
        // LeaveDriverFragment. Code A or O puts CalteRenFragment first, and any other code puts
        // PermitDriverFragment first.
        switch (position) {
            case 0:
                // the first page depends on the roster code
                if (rosterCode.equals("A") || rosterCode.equals("O")) {
                    return new CalteRenFragment();
                } else if (rosterCode.equals("C")) {
                    return new LeaveDriverFragment();
                } else {
                    return new PermitDriverFragment();
                }
            case 1:
                return new PermitDriverFragment();
            case 2:
                return new LeaveDriverFragment();
            default:
                // Any index past 2 gets null instead of a fragment.
                return null;
        }
    }
}
