/*
 * Hosts the update-news screen. It inflates its layout, makes its toolbar the activity's action
 * bar with an up arrow and a title, and places a TopUpdateNews fragment into frame_layout_top. The
 * static instance and the is_detail_page flag let other code choose what the up button does: it
 * either finishes the activity or hands back handling to DetailUpdateNews. setIsDetail has to be
 * called to keep that flag in step with what is on screen.
 */
package com.calnovik.onepama.fragment.updatenews.rootpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calnovik.onepama.R;
import com.calnovik.onepama.fragment.updatenews.DetailUpdateNews;
import com.calnovik.onepama.fragment.updatenews.TopUpdateNews;

public class TopUpdateNewsRoot extends Fragment {

    public static TopUpdateNewsRoot instance;
    public Toolbar toolbar;
    public androidx.appcompat.app.ActionBar actionBar;
    public boolean is_detail_page = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_update_news_root, container, false);
        // Reassigned on every view creation, so it points at the most recent root for callers that
        // reach it statically.
        instance = this;

        toolbar = view.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(toolbar);
        setupActionBar();
        setHasOptionsMenu(true);

        // setFragmentTop also resets is_detail_page to false, so up closes the activity again.
        this.setFragmentTop(new TopUpdateNews());

        return  view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            // On a detail page, up goes to DetailUpdateNews instead of closing the activity;
            // either way the item still passes to super.
            if(!is_detail_page){
                requireActivity().finish();
            }else{
                DetailUpdateNews.instance.setBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void setIsDetail(boolean isDetail){
        is_detail_page = isDetail;
    }

    public void setupActionBar() {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        actionBar = activity.getSupportActionBar();

        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Acme Update News");
        }
    }

    private void setFragmentTop(Fragment fragment) {
        is_detail_page = false;
        // Uses the activity's fragment manager, so frame_layout_top is resolved in the activity's
        // view tree; commit runs asynchronously.
        FragmentTransaction traction = requireActivity().getSupportFragmentManager().beginTransaction();
        traction.replace(R.id.frame_layout_top, fragment);
        traction.commit();
    }
}
