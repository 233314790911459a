/*
 * Shows the daywork item detail layout. The constructor calls ViewUtils.emptyListsD each time an
 * instance is created, before onCreate runs.
 */
package com.calnovik.general.baya.daywork.activity;

import android.os.Bundle;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;

public class DayworkItemDetail extends AppCompatActivity {
    /**
     * isEditMode starts false and is not changed in this class.
     */
    public boolean isEditMode = false;

    public DayworkItemDetail(){
        ViewUtils.emptyListsD();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daywork_item_detail);

        String strHeader = getIntent().getStringExtra("header");
    }
}
