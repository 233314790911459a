/*
 * Provides the three forecast tabs to a ViewPager2 and gives each new tab fragment the same
 * arguments Bundle passed in at construction.
 */
package app.weather.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.weather.forecast.tabs.DailyFragment;
import app.weather.forecast.tabs.MonthlyFragment;
import app.weather.forecast.tabs.WeeklyFragment;

public class ForecastPagerAdapter extends FragmentStateAdapter {

    public Bundle arguments;

    public ForecastPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, final Bundle arguments) {
        super(fragmentManager, lifecycle);
        this.arguments = arguments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Return a NEW fragment instance in createFragment(int)
        Fragment fragment;
        // Position 1 is weekly and 2 is monthly; 0 and any other position fall through to the
        // daily tab.
        switch (position) {
            case 1:
                fragment = new WeeklyFragment();
                fragment.setArguments(arguments);
                return fragment;

            case 2:
                fragment = new MonthlyFragment();
                fragment.setArguments(arguments);
                return fragment;

            default:
                fragment = new DailyFragment();
                fragment.setArguments(arguments);
                return fragment;
        }
    }

    @Override
    public int getItemCount() {
        // Must match the positions the switch handles; a larger count would create extra daily
        // tabs.
        return 3;
    }

}
