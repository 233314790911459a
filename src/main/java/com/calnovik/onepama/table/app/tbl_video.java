package com.calnovik.onepama.table.app;

import com.orm.SugarRecord;

/**
 * Cached video of the home screen, as the dashboard sends it: title, thumbnail image and video link.
 */
public class tbl_video extends SugarRecord {
    public String title;
    public String thumbnail;
    public String video;

    public tbl_video() {
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo() {
        return video;
    }
}
