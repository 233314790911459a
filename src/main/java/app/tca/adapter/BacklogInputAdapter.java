/*
 * Shows a list of tyre backlog entries as editable rows and writes each edit back to its stored
 * record. Binding fills a recycled row with one entry: its serial number, photo and inputs are per
 * entry, while position, life hours and distance come from entry 0. A spinner listener and three
 * text watchers built at each bind carry edits for that entry, and updateField looks a record up
 * by serial and saves one field. Only rows after the first get a delete button, wired to
 * BacklogDeleteListener.
 */
package app.tca.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;
import com.calnovik.onepama.tca.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.util.DateFormatter;

public class BacklogInputAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Kept as passed in and read directly by BacklogDeleteListener; index 0 supplies the details
     * shown on every row.
     */
    public List<Tbl_m_tyre_backlog> backlogs;
    public BacklogInputAdapter(Context context, List<Tbl_m_tyre_backlog> backlogs) {
        this.context = context;
        this.backlogs = backlogs;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View backlog_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_backlog_input, parent, false);
        return new BacklogInputViewHolder(backlog_view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        BacklogInputViewHolder backlogHolder = (BacklogInputViewHolder) holder;

        // This entry object goes to the spinner listener and all three watchers, so their edits
        // apply to this row's entry, not to whatever the holder shows later.
        final Tbl_m_tyre_backlog saved = backlogs.get(position);

        backlogHolder.serialText.setText(backlogs.get(position).getSerial_number());
        // Only the serial number above comes from this row; these details come from entry 0, so
        // with entries X and X_1 both rows show X's position, hours and distance.
        backlogHolder.detailText.setText(new StringBuilder("Position : ")
                .append(backlogs.get(0).getPosition())
                .append("\n" +
                        "Total life hours: ")
                .append(backlogs.get(0).getCurrent_life_hours())
                .append("\n" +
                        "Total life distance: ")
                .append(backlogs.get(0).getKm())
                .append("\n" +
                        "Komponen: TYRE").toString());

        backlogHolder.positionText.setText(backlogs.get(0).getPosition());
        backlogHolder.lifeHoursText.setText(backlogs.get(0).getCurrent_life_hours());
        backlogHolder.distanceText.setText(String.valueOf(backlogs.get(0).getKm()));
        backlogHolder.componentText.setText("TYRE");
        // Rebuilt on each bind; its order sets the spinner indexes, with the prompt at 0 and the
        // four codes at 1 to 4.
        List<String> dataDarkAssignment = new ArrayList<String>();
        dataDarkAssignment.add("--Pilih Jenis Kerusakan--");
        dataDarkAssignment.add("SWC");
        dataDarkAssignment.add("SHC");
        dataDarkAssignment.add("TC");
        dataDarkAssignment.add("OTHER");
        ArrayAdapter<String> adapterDarkAssignment = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, dataDarkAssignment);
        adapterDarkAssignment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        backlogHolder.damageSpinner.setAdapter(adapterDarkAssignment);
        // The watchers of the row this holder showed before are removed here; this row's watchers
        // are added once its values are shown.
        backlogHolder.damageSpinner.setOnItemSelectedListener(new BacklogDamageSpinnerListener(this, dataDarkAssignment, saved));
        backlogHolder.axialInput.removeTextChangedListener(backlogHolder.axialWatcher);
        backlogHolder.radialInput.removeTextChangedListener(backlogHolder.radialWatcher);
        backlogHolder.depthInput.removeTextChangedListener(backlogHolder.depthWatcher);

        if(backlogs.get(position).getFileupload()!=null && !backlogs.get(position).getFileupload().isEmpty()){
            // Clearing first keeps a recycled holder from showing the previous row's photo while
            // the new one loads.
            backlogHolder.photoView.setImageDrawable(null);
            File file = new File(DateFormatter.getPhotoDirectory() + "/" + backlogs.get(position).getFileupload());

            Log.d("current foto", file.getAbsolutePath());

            String photoURI = new StringBuilder("file://").append(file.getAbsolutePath()).toString();
            RequestCreator imageRequest = Picasso.with(context).load(photoURI);

            imageRequest.noFade();
            imageRequest.centerCrop();

            // NO_STORE keeps the decoded image out of Picasso's memory cache.
            imageRequest.memoryPolicy(MemoryPolicy.NO_STORE);
            imageRequest.placeholder(R.drawable.progress);
            imageRequest.into(backlogHolder.photoView, null);


            backlogHolder.photoView.setVisibility(View.VISIBLE);
            backlogHolder.takePhotoLayout.setVisibility(View.GONE);
        }
        else{

            // Without a file name the photo view is hidden and the take-photo layout is shown
            // instead.
            backlogHolder.photoView.setVisibility(View.GONE);
            backlogHolder.takePhotoLayout.setVisibility(View.VISIBLE);
        }

        if(backlogs.get(position).getJenis_kerusakan()!=null && !backlogs.get(position).getJenis_kerusakan().isEmpty()){
            // The stored code is matched by its text against the list above, e.g. "TC" selects
            // index 3; a null or empty code selects the prompt.
            backlogHolder.damageSpinner.setSelection(dataDarkAssignment.indexOf(backlogs.get(position).getJenis_kerusakan()));
        }
        else{
            backlogHolder.damageSpinner.setSelection(0);
        }
        // A value of 0 counts as unset and clears the field.
        if(backlogs.get(position).getAxial() != 0){
            String axialVal = String.valueOf(backlogs.get(position).getAxial());
            backlogHolder.axialInput.setText(axialVal);
        } else {
            backlogHolder.axialInput.setText("");
        }
        if(backlogs.get(position).getRadial() != 0){
            String radialVal = String.valueOf(backlogs.get(position).getRadial());
            backlogHolder.radialInput.setText(radialVal);
        } else {
            backlogHolder.radialInput.setText("");
        }
        if(backlogs.get(position).getDepth() != 0){
            String depthVal = String.valueOf(backlogs.get(position).getDepth());
            backlogHolder.depthInput.setText(depthVal);
        } else {
            backlogHolder.depthInput.setText("");
        }
        // New watchers are made only after the three setText calls above, so filling the fields
        // does not fire them and write the shown values back to the record.
        backlogHolder.axialWatcher = new AxialWatcher(this, saved);
        backlogHolder.radialWatcher = new RadialWatcher(this, saved);
        backlogHolder.depthWatcher = new DepthWatcher(this, saved);
        backlogHolder.axialInput.addTextChangedListener(backlogHolder.axialWatcher);
        backlogHolder.radialInput.addTextChangedListener(backlogHolder.radialWatcher);
        backlogHolder.depthInput.addTextChangedListener(backlogHolder.depthWatcher);
        // Entry 0 can't be deleted: it is the detail source for every row and the base name in
        // BacklogDeleteListener's renumbering.
        if(position>0) {
            backlogHolder.deleteButton.setVisibility(View.VISIBLE);
            backlogHolder.deleteButton.setOnClickListener(new BacklogDeleteListener(this,position));
        } else {
            backlogHolder.deleteButton.setVisibility(View.GONE);
            // Clearing the listener stops a holder reused for row 0 from keeping a delete listener
            // bound to an earlier row's position.
            backlogHolder.deleteButton.setOnClickListener(null);
        }
    }

    /**
     * Finds the first stored record whose serial number equals serialNumber, sets the one field
     * chosen by fieldNumber and saves it; get(0) throws if no record matches.
     */
    public static void updateField(BacklogInputAdapter adapter, int fieldNumber, String value, String serialNumber) {
        Tbl_m_tyre_backlog saved = SugarRecord.find(Tbl_m_tyre_backlog.class,
                "serialnumber = ?",
                serialNumber).get(0);
        // Codes are 1 damage type, 2 axial, 3 radial, 4 depth; any other number saves the record
        // unchanged.
        switch (fieldNumber){
            //Jenis Kerusakan
            case 1:
                saved.setJenis_kerusakan(value);
                break;
            //Axial
            case 2:
                // The numeric fields parse value with Integer.valueOf, so "12" stores 12, while ""
                // or "1.5" throws NumberFormatException before anything is saved.
                saved.setAxial(Integer.valueOf(value));
                break;
            //Radial
            case 3:
                saved.setRadial(Integer.valueOf(value));
                break;
            //Depth
            case 4:
                saved.setDepth(Integer.valueOf(value));
                break;
        }
        saved.save();
    }

    @Override
    public int getItemCount() {
        return backlogs.size();
    }

    /**
     * Finds each row view once per holder; the watcher fields hold the watchers currently attached
     * so the next bind can remove exactly those.
     */
    public class BacklogInputViewHolder extends RecyclerView.ViewHolder{
        public TextView detailText, serialText, positionText, lifeHoursText, distanceText, componentText;
        public ImageButton deleteButton;
        public Spinner damageSpinner;
        public EditText axialInput, radialInput, depthInput;
        public TextWatcher axialWatcher, radialWatcher, depthWatcher;

        public LinearLayout takePhotoLayout;
        public ImageView photoView;
        public BacklogInputViewHolder(View itemView) {
            super(itemView);
            detailText = itemView.findViewById(R.id.row_detail);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            damageSpinner = itemView.findViewById(R.id.spinner_jenis_kerusakan);
            axialInput = itemView.findViewById(R.id.etAxial);
            radialInput = itemView.findViewById(R.id.etradial);
            depthInput = itemView.findViewById(R.id.etDept);

            serialText = itemView.findViewById(R.id.tv_serial_number);
            positionText = itemView.findViewById(R.id.tv_position);
            lifeHoursText = itemView.findViewById(R.id.tv_tyre_life_hours);
            distanceText = itemView.findViewById(R.id.tv_tyre_life_distance);
            componentText = itemView.findViewById(R.id.tv_komponen);

            takePhotoLayout = itemView.findViewById(R.id.linear_take_photo);
            photoView = itemView.findViewById(R.id.iv_photo_backlog);
            RelativeLayout layout = itemView.findViewById(R.id.frame_photo_backlog);
        }
    }
}
