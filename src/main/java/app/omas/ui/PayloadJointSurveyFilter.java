/*
 * Filters a PayloadJointSurveyAdapter's full list by a case-insensitive substring.
 * performFiltering builds the matching list away from the UI thread. publishResults then installs
 * that list as the adapter's items and refreshes the rows.
 */
package app.omas.ui;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.omas.model.ClsPayloadJointSurvey;

import java.util.ArrayList;
import java.util.List;

public class PayloadJointSurveyFilter extends Filter {
   public final PayloadJointSurveyAdapter adapter;

   public PayloadJointSurveyFilter(PayloadJointSurveyAdapter adapter) {
      super();
      this.adapter = adapter;
   }

   @Override
   public FilterResults performFiltering(CharSequence constraint) {
      // The constraint must be non-null, because toString is called on it directly.
      String charString = constraint.toString();
      ArrayList<ClsPayloadJointSurvey> filteredList = new ArrayList<>();
      List<ClsPayloadJointSurvey> result;
      if (charString.isEmpty()) {
         // The adapter list is swapped only in publishResults, on the UI thread.
         result = adapter.allItems;
      }else {
         for (ClsPayloadJointSurvey row : adapter.allItems) {
            // Rows with an empty or null payload are matched on their date alone. A null date
            // throws, and the swallowed exception simply leaves that row out.
            if (TextUtils.isEmpty(row.getPayload())) {
               try {
                  if (row.getTanggal().toLowerCase().contains(charString.toLowerCase())) {
                     filteredList.add(row);
                  }
               } catch (Exception e) {

               }
            } else {
               try {
                  // A null joint survey or location does not match, and the other fields are still
                  // checked.
                  if (row.getPayload().toLowerCase().contains(charString.toLowerCase()) ||
                     (row.getJoint_survey() != null && row.getJoint_survey().toLowerCase().contains(charString.toLowerCase())) ||
                     (row.getLokasi() != null && row.getLokasi().toLowerCase().contains(charString.toLowerCase()))){
                     filteredList.add(row);
                  }
               } catch (Exception e) {

               }
            }
         }
         result = filteredList;
      }
      FilterResults filterResults = new FilterResults();
      filterResults.values = result;
      return filterResults;
   }

   @Override
   public void publishResults(CharSequence constraint, FilterResults results) {
      // An empty query publishes allItems itself through this cast, so that list must be an
      // ArrayList.
      adapter.items = (ArrayList<ClsPayloadJointSurvey>) results.values;
      adapter.notifyDataSetChanged();
   }
}
