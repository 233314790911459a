package com.calnovik.general.mtbu.fpt.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.fpt.model.ClsMenuWO;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.fpt.adapter.MenuAdapter;
import app.text.ViewUtils;

/**
 * The cluster menu that MapingPitSection's back starts (its only caller, which names nothing but the class). Written
 * from that caller: a grid of the part's cluster screens (the cluster list, the pit/section mapping and the
 * fleet/hauler mapping, res/values/general_mtbu_fpt.xml) in the part's menu cells (MenuAdapter), each opened through
 * ModuleLauncher with its name as the header, as a home menu entry opens it.
 */
public class ClusterMenu extends AppCompatActivity {

    public RecyclerView menuList;
    public MenuAdapter menuAdapter;
    public final List<ClsMenuWO> menus = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cluster_menu);

        String header = getIntent().getStringExtra("header");
        if (header == null) header = getString(R.string.fpt_cluster_menu_title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);
        }

        String[] names = getResources().getStringArray(R.array.fpt_cluster_menu_names);
        String[] classes = getResources().getStringArray(R.array.fpt_cluster_menu_classes);
        for (int i = 0; i < names.length; i++) {
            ClsMenuWO menu = new ClsMenuWO();
            menu.display_name = names[i];
            menu.class_name = classes[i];
            menus.add(menu);
        }

        menuList = findViewById(R.id.rv_cluster_menu);
        menuList.setLayoutManager(new GridLayoutManager(this, 3));
        menuAdapter = new MenuAdapter(this, menus);
        menuList.setAdapter(menuAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
