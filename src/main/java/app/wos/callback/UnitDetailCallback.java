/*
 * Draws one unit's position on the GalritoMobile map screen once the unit-detail request returns.
 * The reply's unit text picks the marker drawable, which is scaled into the activity's
 * markerBitmap, and the reply's coordinates go into the activity's latitude, longitude and
 * location fields. The same unit text then picks one of several snippet layouts. Two markers are
 * added at that spot, the second also kept in markerList, and an info window adapter is installed
 * before the camera moves there. The activity's googleMap must already be set when the reply
 * arrives, because every marker call goes through it.
 */
package app.wos.callback;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.mtbu.wos.activity.GalritoMobile;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitDetail;
import com.calnovik.onepama.general.R;
import app.text.ViewUtils;
import app.util.ApiContainer;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitDetailCallback implements Callback<ClsWosUnitDetail> {

    /**
     * This callback reads and overwrites these public fields of the screen: googleMap,
     * markerDrawable, markerBitmap, latitude, longitude, location, startMarker and markerList.
     */
    public final GalritoMobile activity;

    public UnitDetailCallback(GalritoMobile activity) {
        this.activity = activity;
    }

    /**
     * Retrofit runs Android callbacks on the main thread, which is what allows the direct map and
     * view calls here.
     */
    @Override
    public void onResponse(Call<ClsWosUnitDetail> call, Response<ClsWosUnitDetail> response) {
        // A non-2xx reply falls through with no marker, no log and no message.
        if (response.isSuccessful()) {
            ClsWosUnitDetail lst = response.body();
            // Everything below sits in one try. A null body, a null unit, an unparseable
            // coordinate or a failed cast throws to the catch, and markers already added before
            // that point stay on the map.
            try {

                // mengisi marker bitmap
                if (lst.getUnit().toString().contains("")) {
                    // The tests run top to bottom, and the first whose text is found in the unit
                    // wins, so a unit matching several keeps the earliest drawable. The cast needs
                    // each resource to be a bitmap drawable, or ClassCastException goes to the
                    // catch.
                    activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_l_act);
                } else if (lst.getUnit().toString().contains("")){
                    activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_l_act);
                }  else if (lst.getUnit().toString().contains("")) {
                    activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_act);
                } else if (lst.getUnit().toString().contains("")) {
                    activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_b_act);
                } else if (lst.getUnit().toString().contains("")) {
                    // This branch and the next take unit_hd from the com.calnovik.onepama R class
                    // rather than from the module's own R.
                    activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(com.calnovik.onepama.R.drawable.unit_hd);
                } else if (lst.getUnit().toString().contains("")) {
                    activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(com.calnovik.onepama.R.drawable.unit_hd);
                }  else {
                    // Used when none of the listed texts is found in the unit.
                    activity.markerDrawable = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_sbc_d_idl);
                }

                // markerDrawable stays on the activity, and its bitmap is the source for the
                // single scaled copy that every marker below shares.
                Bitmap b = activity.markerDrawable.getBitmap();
                // The icon is scaled to a fixed 100 by 100 pixels whatever the source size or
                // screen density, so a non-square icon is stretched. false selects unfiltered,
                // nearest-pixel scaling.
                activity.markerBitmap = Bitmap.createScaledBitmap(b, 100, 100, false);

                // The coordinates are stored on the activity first and read back from there for
                // location and for every marker position below.
                activity.latitude = lst.getLatwo();
                activity.longitude = lst.getLonwo();

                // This outer test chooses between the detailed layouts, which need the reformatted
                // last-update time, and the plain layout in the else branch, which does not.
                if (lst.getUnit().toString().contains(""))
                {
                    // Converts the last update from a year-month-day text with a literal T before
                    // the time into day, short month name, year and hours:minutes. It is computed
                    // only on this branch.
                    String updt = ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss","dd-MMM-yyyy HH:mm",lst.getLast_update());
                    // In this method, location feeds only the final camera move and holds the same
                    // point as each marker.
                    activity.location = new LatLng(
                            Double.valueOf(activity.latitude),
                            Double.valueOf(activity.longitude));

                    // The inner tests pick the snippet layout in order: one with a Fleet line from
                    // getLoader, one with a Hauler line, one for a unit matching none of three
                    // texts, and a final fallback.
                    if (lst.getUnit().contains(""))
                    {
                        // anchor(1f, 1f) puts the icon's bottom-right corner on the point. String
                        // concatenation turns any null field into the text null rather than
                        // throwing.
                        activity.startMarker = activity.googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.valueOf(activity.latitude),
                                        Double.valueOf(activity.longitude)))
                                .anchor(1f, 1f)
                                .snippet("Lokasi : " + lst.getDistrict() + " / " + lst.getLokasi() +
                                        "\nFleet : " + lst.getLoader() +
                                        "\nDisposal : " + lst.getDisposal() +
                                        "\nOperator : " + lst.getOpr_nrp() + " - " + lst.getOpr_name() +
                                        "\nLast Update : " + updt)
                                .title(lst.getUnit())
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap)));

                        // A second marker with identical options goes on the same spot. Only this
                        // one is appended to markerList, while startMarker holds the first, so
                        // each reply leaves two markers on the map and one new entry in the list.
                        Marker actMapMarker = activity.googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.valueOf(activity.latitude),
                                        Double.valueOf(activity.longitude)))
                                .anchor(1f, 1f)
                                .snippet("Lokasi : " + lst.getDistrict() + " / " + lst.getLokasi() +
                                        "\nFleet : " + lst.getLoader() +
                                        "\nDisposal : " + lst.getDisposal() +
                                        "\nOperator : " + lst.getOpr_nrp() + " - " + lst.getOpr_name() +
                                        "\nLast Update : " + updt)
                                .title(lst.getUnit())
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap)));

                        activity.markerList.add(actMapMarker);
                    } else if (lst.getUnit().contains("")
                    ) {
                        // The same pair of markers as above, with a Hauler line in place of Fleet,
                        // placed after the operator.
                        activity.startMarker = activity.googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.valueOf(activity.latitude),
                                        Double.valueOf(activity.longitude)))
                                .anchor(1f, 1f)
                                .snippet("Lokasi : " + lst.getDistrict() + " / " + lst.getLokasi() +
                                        "\nDisposal : " + lst.getDisposal() +
                                        "\nOperator : " + lst.getOpr_nrp() + " - " + lst.getOpr_name() +
                                        "\nHauler : " + lst.getHauler() +
                                        "\nLast Update : " + updt)
                                .title(lst.getUnit())
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap)));

                        Marker actMapMarker = activity.googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.valueOf(activity.latitude),
                                        Double.valueOf(activity.longitude)))
                                .anchor(1f, 1f)
                                .snippet("Lokasi : " + lst.getDistrict() + " / " + lst.getLokasi() +
                                        "\nDisposal : " + lst.getDisposal() +
                                        "\nOperator : " + lst.getOpr_nrp() + " - " + lst.getOpr_name() +
                                        "\nHauler : " + lst.getHauler() +
                                        "\nLast Update : " + updt)
                                .title(lst.getUnit())
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap)));

                        activity.markerList.add(actMapMarker);
                    } else if (!lst.getUnit().contains("") &&
                            !lst.getUnit().contains("") &&
                            !lst.getUnit().contains("")
                    )
                    {
                        // A short layout led by getEgi, reached when both tests above fail and
                        // none of the three texts in this condition is found. Because the snippet
                        // starts with a string literal, a null getEgi prints as null.
                        activity.startMarker = activity.googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.valueOf(activity.latitude),
                                        Double.valueOf(activity.longitude)))
                                .anchor(1f, 1f)
                                .snippet( "" + lst.getEgi() +
                                        "\nLokasi : " + lst.getLokasi() +
                                        "\nDisposal : " + lst.getDisposal() +
                                        "\nUnit : " + lst.getUnit())
                                .title(lst.getUnit())
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap)));

                        Marker actMapMarker = activity.googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.valueOf(activity.latitude),
                                        Double.valueOf(activity.longitude)))
                                .anchor(1f, 1f)
                                .snippet( "" + lst.getEgi() +
                                        "\nLokasi : " + lst.getLokasi() +
                                        "\nDisposal : " + lst.getDisposal() +
                                        "\nUnit : " + lst.getUnit())
                                .title(lst.getUnit())
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap)));

                        activity.markerList.add(actMapMarker);
                    } else {
                        // Fallback layout: the location text appears twice, once after the
                        // district and again on the Area line, and no Disposal line is shown.
                        activity.startMarker = activity.googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.valueOf(activity.latitude),
                                        Double.valueOf(activity.longitude)))
                                .anchor(1f, 1f)
                                .snippet("Lokasi : "+lst.getDistrict()+" / "+ lst.getLokasi() +
                                        "\nArea : "+lst.getLokasi()+
                                        "\nOperator : " + lst.getOpr_nrp() + " - " + lst.getOpr_name() +
                                        "\nLast Update : " + updt)
                                .title(lst.getUnit())
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap)));

                        Marker actMapMarker = activity.googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.valueOf(activity.latitude),
                                        Double.valueOf(activity.longitude)))
                                .anchor(1f, 1f)
                                .snippet("Lokasi : "+lst.getDistrict()+" / "+ lst.getLokasi() +
                                        "\nArea : "+lst.getLokasi()+
                                        "\nOperator : " + lst.getOpr_nrp() + " - " + lst.getOpr_name() +
                                        "\nLast Update : " + updt)
                                .title(lst.getUnit())
                                .draggable(false)
                                .icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap)));
                        activity.markerList.add(actMapMarker);
                    }
                    // The adapter is set again on every reply and replaces whatever adapter the
                    // map had. Returning null from getInfoWindow keeps the default window frame
                    // and uses getInfoContents for its body.
                    activity.googleMap.setInfoWindowAdapter(new com.google.android.gms.maps.GoogleMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoWindow(Marker marker) {
                            return null;
                        }

                        @Override
                        public View getInfoContents(Marker marker) {
                            // The contents are built fresh each time a window opens: a bold,
                            // centred black title over a grey snippet. Because the snippet is a
                            // plain TextView, its newline characters show as separate lines.
                            LinearLayout info = new LinearLayout(activity);
                            info.setOrientation(LinearLayout.VERTICAL);

                            TextView title = new TextView(activity);
                            title.setTextColor(Color.BLACK);
                            title.setGravity(Gravity.CENTER);
                            title.setTypeface(null, Typeface.BOLD);
                            title.setText(marker.getTitle());

                            TextView snippet = new TextView(activity);
                            snippet.setTextColor(Color.GRAY);
                            snippet.setText(marker.getSnippet());

                            info.addView(title);
                            info.addView(snippet);

                            return info;
                        }
                    });
                }
                else
                {
                    // Plain layout with the same two-marker pattern but no last-update line, so no
                    // date is reformatted on this path.
                    activity.location = new LatLng(
                            Double.valueOf(activity.latitude),
                            Double.valueOf(activity.longitude));
                    activity.startMarker = activity.googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.valueOf(activity.latitude),
                                    Double.valueOf(activity.longitude)))
                            .anchor(1f, 1f)
                            .snippet( "" + lst.getEgi() +
                                    "\nLokasi : " + lst.getLokasi() +
                                    "\nDisposal : " + lst.getDisposal() +
                                    "\nUnit : " + lst.getUnit())
                            .title(lst.getUnit())
                            .draggable(false)
                            .icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap)));

                    Marker actMapMarker = activity.googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.valueOf(activity.latitude),
                                    Double.valueOf(activity.longitude)))
                            .anchor(1f, 1f)
                            .snippet( "" + lst.getEgi() +
                                    "\nLokasi : " + lst.getLokasi() +
                                    "\nDisposal : " + lst.getDisposal() +
                                    "\nUnit : " + lst.getUnit())
                            .title(lst.getUnit())
                            .draggable(false)
                            .icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap)));

                    activity.markerList.add(actMapMarker);

                    // The same adapter as in the first branch, installed here so windows in this
                    // layout render the same way.
                    activity.googleMap.setInfoWindowAdapter(new com.google.android.gms.maps.GoogleMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoWindow(Marker marker) {
                            return null;
                        }

                        @Override
                        public View getInfoContents(Marker marker) {
                            LinearLayout info = new LinearLayout(activity);
                            info.setOrientation(LinearLayout.VERTICAL);

                            TextView title = new TextView(activity);
                            title.setTextColor(Color.BLACK);
                            title.setGravity(Gravity.CENTER);
                            title.setTypeface(null, Typeface.BOLD);
                            title.setText(marker.getTitle());

                            TextView snippet = new TextView(activity);
                            snippet.setTextColor(Color.GRAY);
                            snippet.setText(marker.getSnippet());

                            info.addView(title);
                            info.addView(snippet);

                            return info;
                        }
                    });

                }

                // Uses location from whichever branch ran. The map clamps an out-of-range zoom
                // such as 50 to its allowed range, so this shows the closest view available.
                activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.location, 50f));

            } catch (Exception e) {
                // Logs through ViewUtils.logDebugException under the tag error. The user sees
                // nothing, and earlier map changes are not undone.
                ViewUtils.logDebugException(e, "error");
            }
        }
    }
    /**
     * A network or conversion failure is dropped without a log or message, leaving the map as it
     * was.
     */
    @Override
    public void onFailure(Call<ClsWosUnitDetail> call, Throwable t) {
    }
}
