/*
 * Binds tyre pairing records into RecyclerView rows that show serial, location, hive period,
 * position, life, tread, pattern, specification, pressure, hot/cold state and last update. Each
 * row's serial colour comes from exists_status, and its hot/cold icon comes from the hot/cold
 * value. A Create WO link and its add image show only for users whose stored pos_code is TYPL, and
 * only on rows with a location and a real serial. Taps on the serial, the location and the Create
 * WO area go to separate listener objects, each given this adapter and the row's item.
 */
package app.adapter4;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.model.ClsTyrePairing;

import java.util.List;

public class TyreDashboardHost extends RecyclerView.Adapter {

    public Context context;
    public SecurePreferences prefs;
    public List<ClsTyrePairing> pairings;

    public TyreDashboardHost(Context context, List<ClsTyrePairing> pairings) {
        this.context = context;
        this.pairings = pairings;
        // The preferences are opened once per adapter under the name "tma". Each bind reads
        // pos_code from them to decide whether the Create WO controls are shown.
        this.prefs = new SecurePreferences(context, "tma");
    }

    @Override
    public int getItemCount() {
        return pairings.size();
    }

    @Override
    public void onBindViewHolder(
        @NonNull
        RecyclerView.ViewHolder holder,
        int position
    ) {
        PairingViewHolder pairingViewHolder = (PairingViewHolder) holder;
        ClsTyrePairing item = pairings.get(position);

        pairingViewHolder.serialNumber.setText(item.getTyresn());
        pairingViewHolder.location.setText(item.getCurrloc());
        pairingViewHolder.hivePeriod.setText(item.getHiveperiod());
        pairingViewHolder.position.setText(item.getCurrpos());
        pairingViewHolder.life.setText(String.valueOf(item.getCurrlife()));
        pairingViewHolder.tread.setText(String.valueOf(item.getCurrtread()));
        pairingViewHolder.pattern.setText(item.getPatternid());
        pairingViewHolder.specification.setText(item.getSpecificationid());
        pairingViewHolder.pressure.setText(String.valueOf(item.getLastpressure()));
        pairingViewHolder.hotAndCold.setText(item.getHotandcold());

        // An exists_status above zero colours the serial red (#E71224). Zero or below gives blue
        // (#33B5E5).
        if (item.getExists_status() > 0) {
            pairingViewHolder.serialNumber.setTextColor(Color.parseColor("#E71224"));
        } else {
            pairingViewHolder.serialNumber.setTextColor(Color.parseColor("#33B5E5"));
        }

        // getHotandcold() is compared with equals, so it must not be null. Only the exact
        // upper-case HOT or COLD match, and any other value, such as "hot", gets ic_na.
        if (item.getHotandcold().equals("HOT")) {
            pairingViewHolder.hotAndCold.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hot, 0, 0, 0);
        } else if (item.getHotandcold().equals("COLD")) {
            pairingViewHolder.hotAndCold.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cold, 0, 0, 0);
        } else {
            pairingViewHolder.hotAndCold.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_na, 0, 0, 0);
        }

        // TextUtils.isEmpty covers both null and "", so either one shows "Not Available".
        String lastupdate = (TextUtils.isEmpty(item.getLastupdate())) ? "Not Available" : item.getLastupdate();
        pairingViewHolder.lastUpdate.setText(lastupdate);

        // Fresh listeners on each bind capture this row's item, so a recycled holder never acts on
        // an earlier item.
        pairingViewHolder.serialNumber.setOnClickListener(new SerialNumberClickListener(this, item));
        pairingViewHolder.location.setOnClickListener(new LocationClickListener(this, item));

        // Show or hide 'Create WO' link
        if (TextUtils.isEmpty(item.getCurrloc()) || item.getTyresn().equals("Serial Number") || !prefs.getString("pos_code").equals("TYPL")) {
            // Reached when any one check fails: an empty location, the placeholder serial "Serial
            // Number", or a pos_code other than TYPL. For example, a TYPL user still sees no link
            // on a row without a location. The link text and the add image are always shown or
            // hidden together.
            pairingViewHolder.createWoButton.setVisibility(View.GONE);
            pairingViewHolder.addImage.setVisibility(View.GONE);
        } else {
            pairingViewHolder.createWoButton.setVisibility(View.VISIBLE);
            pairingViewHolder.addImage.setVisibility(View.VISIBLE);
        }

        // Create WO event handler
        pairingViewHolder.createWoLayout.setOnClickListener(new TyreDetailClickListener(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull
        ViewGroup parent,
        int viewType
    ) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.item_tma_tyre_pairing, parent, false);

        return new PairingViewHolder(itemView);
    }

    public class PairingViewHolder extends RecyclerView.ViewHolder {

        public TextView serialNumber;
        public TextView location;
        public TextView hivePeriod;
        public TextView position;
        public TextView life;
        public TextView tread;
        public TextView pattern;
        public TextView specification;
        public TextView pressure;
        public TextView hotAndCold;
        public TextView lastUpdate;
        public TextView createWoButton;
        public ImageView addImage;
        public LinearLayout createWoLayout;

        public PairingViewHolder(View itemView) {
            super(itemView);

            RelativeLayout container = itemView.findViewById(R.id.container);
            serialNumber = itemView.findViewById(R.id.data_tyresn);
            location = itemView.findViewById(R.id.data_currloc);
            hivePeriod = itemView.findViewById(R.id.data_hiveperiod);
            position = (TextView) itemView.findViewById(R.id.data_currpos);
            life = itemView.findViewById(R.id.data_currlife);
            tread = itemView.findViewById(R.id.data_currtread);
            pattern = itemView.findViewById(R.id.data_patternid);
            specification = itemView.findViewById(R.id.data_specificationid);
            pressure = itemView.findViewById(R.id.data_lastpressure);
            hotAndCold = itemView.findViewById(R.id.data_hotandcold);
            lastUpdate = itemView.findViewById(R.id.data_lastupdate);
            createWoButton = itemView.findViewById(R.id.action_createwo);
            addImage = itemView.findViewById(R.id.img_add);
            createWoLayout = itemView.findViewById(R.id.lnr_create_wo);
        }
    }
}
