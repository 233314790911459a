/*
 * Hosts four update-news fragments behind a bottom navigation bar and swaps them into
 * frame_layout. Each fragment is created once with the activity and reused, so returning to a tab
 * puts the same instance back. The home fragment is shown first.
 */
package com.calnovik.onepama;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calnovik.onepama.fragment.updatenews.CategoryUpdateNews;
import com.calnovik.onepama.fragment.updatenews.HomeUpdateNews;
import com.calnovik.onepama.fragment.updatenews.WatchUpdateNews;
import com.calnovik.onepama.fragment.updatenews.rootpage.TopUpdateNewsRoot;

public class AllUpdateNews extends AppCompatActivity {

    public BottomNavigationView bottomNavigationView;
    public HomeUpdateNews home = new HomeUpdateNews();
    public CategoryUpdateNews category = new CategoryUpdateNews();
    public WatchUpdateNews watch = new WatchUpdateNews();
    public TopUpdateNewsRoot root = new TopUpdateNewsRoot();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_update_news);
        bottomNavigationView = findViewById(R.id.bottom_menu);
        // Runs on every onCreate, including after a configuration change, so home is put in place
        // even if another tab was active.
        setFragment(home);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.home_update_news) {
                    setFragment(home);
                } else if (itemId == R.id.category_update_news) {
                    setFragment(category);
                } else if (itemId == R.id.watch_update_news) {
                    setFragment(watch);
                } else if (itemId == R.id.top_update_news) {
                    setFragment(root);
                }
                // Returning true lets the bar mark the tapped item as selected, even for an id
                // that none of the branches match.
                return true;
            }
        });
    }
    public void setFragment(Fragment fragment){
        // replace removes the fragment currently in frame_layout before adding this one; commit
        // schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, fragment)
                .commit();
    }

}
