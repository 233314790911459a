/*
 * Loads the reference spot lengths for CheatCrackInput and rebuilds the activity's list of spot
 * names from them. Only a successful answer with a body and true status is used: it clears
 * spotItems, replaces spotLengths, copies each spot name, sorts the names by their digits and
 * notifies spotAdapter. A failure is ignored, leaving earlier lists in place.
 */
package app.cheat.callback;

import com.calnovik.general.baya.cheat.activity.CheatCrackInput;
import com.calnovik.general.baya.cheat.model.ClsResponseApi;
import com.calnovik.general.baya.cheat.model.ClsSpotLength;

import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * service callback returning reference of spot length values
 */

public class SpotLengthCallback implements Callback<ClsResponseApi<ClsSpotLength>> {

    private final CheatCrackInput input;

    public SpotLengthCallback(CheatCrackInput input) {
        this.input = input;
    }

    @Override
    public void onResponse(Call<ClsResponseApi<ClsSpotLength>> call,
                           Response<ClsResponseApi<ClsSpotLength>> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
            // Clearing first keeps names from an earlier load from being added a second time.
            input.spotItems.clear();
            input.spotLengths = response.body().getData().getListRefSpot();
            if (input.spotLengths.size() > 0) {
                for (ClsSpotLength length : input.spotLengths) {
                    input.spotItems.add(length.getSpot());
                }
                Collections.sort(input.spotItems, new Comparator() {
                    public int parseSpot(String input) {
                        // Strips every non-digit, so "S-12A" becomes "12" and yields 12; a name
                        // with no digits yields 0.
                        String digitOnly = input.replaceAll("\\D", "");
                        if (!digitOnly.isEmpty()) {
                            return Integer.parseInt(digitOnly);
                        } else {
                            return 0;
                        }
                    }
                    @Override
                    public int compare(Object o1, Object o2) {
                        String a = (String) o1;
                        String b = (String) o2;
                        // Ascending by digit value; names with equal values, such as "A1" and
                        // "B1", keep their fetched order because Collections.sort is stable.
                        return (parseSpot(a) - parseSpot(b));
                    }
                });
                input.spotAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Call<ClsResponseApi<ClsSpotLength>> call, Throwable t) {

    }
}
