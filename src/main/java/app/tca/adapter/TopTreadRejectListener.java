package app.tca.adapter;

import android.view.View;

import com.calnovik.onepama.table.tca.tca_tbl_top_tread;
import com.calnovik.tca.activity.IxvoBexAlertTopTread;

/**
 * Click handler for the no button of one top tread row. It answers that row's record as rejected
 * on the shared IxvoBexAlertTopTread instance.
 */
public class TopTreadRejectListener implements View.OnClickListener {

    public final tca_tbl_top_tread tread;
    /**
     * The adapter argument is not kept; only the row's record is stored.
     */
    public TopTreadRejectListener(TopTreadAdapter adapter, tca_tbl_top_tread tread) {
        this.tread = tread;
    }

    @Override
    public void onClick(View v) {
        IxvoBexAlertTopTread.instance.answerTopTread(tread, false); // no btn
    }

}
