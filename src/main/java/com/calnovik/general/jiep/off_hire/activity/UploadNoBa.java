package com.calnovik.general.jiep.off_hire.activity;

import android.os.Bundle;

/**
 * The site's BA upload: UploadBaHo's CSV preview, PDF evidence and submit, with the preview rows
 * tagged "ba_site" (so a row's delete goes through UploadNoBaCallback) and flow 1 sent on submit.
 */
public class UploadNoBa extends UploadBaHo {

    public static UploadNoBa instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        source = "ba_site";
        flow = 1;
        super.onCreate(savedInstanceState);
        instance = this;
    }
}
