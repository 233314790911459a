package com.calnovik.new_points.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.onepama.model.ClsReturnValue;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The team's revision of a QC's FS/FI sent back by the site's or head office's FA (document positions
 * 13, 15, 18): the FS/FI input's form with the kept figures and file, the document's status as the
 * subtitle ("status_doc"), sent with PostRevisiFsFiFaSite.
 */
public class RevisiFsfiActivity extends InputFsfiActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setSubtitle(getIntent().getStringExtra("status_doc"));
    }

    @Override
    public Call<ClsReturnValue> sendFsfi(HashMap<String, Object> params) {
        return ServiceNewPoints.getClientNewPoints().PostRevisiFsFiFaSite(preferences.getString("token"), params);
    }
}
