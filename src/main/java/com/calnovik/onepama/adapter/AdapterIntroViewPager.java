/*
 * Provides the intro slides to a ViewPager, one full image per ScreenItem. instantiateItem
 * inflates and adds a page and returns the page view itself as the key, isViewFromObject matches
 * by identity, and destroyItem removes that same view.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ScreenItem;

import java.util.List;

public class AdapterIntroViewPager extends PagerAdapter {

    public Context mContext;
    public List<ScreenItem> mListScreen;

    public AdapterIntroViewPager(Context mContext, List<ScreenItem> mListScreen) {
        this.mContext = mContext;
        this.mListScreen = mListScreen;
    }

    @Override
    public int getCount() {
        return mListScreen.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view as its key, so reference equality is enough to
        // match a page.
        return view == o;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent and then added to the container by hand on the next lines.
        View layoutScreen = inflater.inflate(R.layout.layout_screen, null);

        ImageView imgSlide = layoutScreen.findViewById(R.id.intro_img);

        imgSlide.setImageResource(mListScreen.get(position).getScreenImg());

        container.addView(layoutScreen);

        return layoutScreen;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view returned by instantiateItem, so it can be cast and
        // removed directly.
        container.removeView((View) object);

    }
}
