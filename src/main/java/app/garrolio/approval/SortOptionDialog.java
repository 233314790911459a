/*
 * Shows a bottom sheet of eight sort choices for a task list and applies the chosen one to a
 * fragment of TaskLorvaRel.currentActivity. The caller passes the current sort code as type_sort
 * and the list it came from as type_activity, and the code decides which radio button starts
 * checked. When the user picks another button, the listener maps it to a sort code from 1 to 8,
 * writes that code into the chosen fragment's sortType, calls its loadTasks and cancels the sheet.
 * The target list is chosen by activityType 1, 2, 3 or 5.
 */
package app.garrolio.approval;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.road_maintenance.activity.TaskLorvaRel;

public class SortOptionDialog extends BottomSheetDialogFragment {

    /**
     * One button per sort code, in code order from 1 to 8: wbRadio stands for code 1 and ppbRadio
     * for code 8.
     */
    public RadioButton wbRadio, wkRadio, nsitRadio, nsibRadio, tktRadio, tkbRadio, pptRadio, ppbRadio;
    public RadioGroup sortGroup;
    /**
     * Sort code read from the arguments. It only sets the initial check and is not updated when
     * the user picks another button.
     */
    public int sortType;
    /**
     * Selects which fragment receives the new sort: 1 is activeFragment, 2 finishedFragment, 3
     * historyFragment and 5 regradeFragment. With any other value a pick only closes the sheet.
     */
    public int activityType;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // The layout is inflated with no parent and then set as the dialog's whole content.
        View contentView = View.inflate(getContext(), R.layout.activity_optional_prmtask, null);
        dialog.setContentView(contentView);

        // getArguments must be non-null here. A missing key reads as 0, which matches no button,
        // so nothing starts checked.
        sortType = getArguments().getInt("type_sort");
        activityType = getArguments().getInt("type_activity");

        sortGroup = contentView.findViewById(R.id.rg_sort);
        wbRadio = contentView.findViewById(R.id.rb_wb);
        wkRadio = contentView.findViewById(R.id.rb_wk);
        nsitRadio = contentView.findViewById(R.id.rb_nsit);
        nsibRadio = contentView.findViewById(R.id.rb_nsib);
        tktRadio = contentView.findViewById(R.id.rb_tkt);
        tkbRadio = contentView.findViewById(R.id.rb_tkb);
        pptRadio = contentView.findViewById(R.id.rb_ppt);
        ppbRadio = contentView.findViewById(R.id.rb_ppb);

        // The initial check is set before the listener is attached below, so it neither reloads a
        // list nor closes the sheet.
        if (sortType == 1) {
            wbRadio.setChecked(true);
        } else if (sortType == 2) {
            wkRadio.setChecked(true);
        } else if (sortType == 3) {
            nsitRadio.setChecked(true);
        } else if (sortType == 4) {
            nsibRadio.setChecked(true);
        } else if (sortType == 5) {
            tktRadio.setChecked(true);
        } else if (sortType == 6) {
            tkbRadio.setChecked(true);
        } else if (sortType == 7) {
            pptRadio.setChecked(true);
        } else if (sortType == 8) {
            ppbRadio.setChecked(true);
        }

        // Fires only when the checked button changes. Tapping the button that is already checked
        // does nothing, and the sheet stays open.
        sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button-to-code mapping here matches the initial check above, from rb_wb as 1
                // to rb_ppb as 8, so both places must be kept in step when a choice is added or
                // reordered.
                switch (checkedId) {
                    case R.id.rb_wb: {
                        if (activityType == 1) {
                            // Relies on TaskLorvaRel.currentActivity and its fragments
                            // being non-null while the sheet is shown.
                            TaskLorvaRel.currentActivity.activeFragment.sortType = 1;
                            // sortType is written before loadTasks is called, so the reload runs
                            // with the new code already in place.
                            TaskLorvaRel.currentActivity.activeFragment.loadTasks();
                        } else if (activityType == 2) {
                            TaskLorvaRel.currentActivity.finishedFragment.sortType = 1;
                            TaskLorvaRel.currentActivity.finishedFragment.loadTasks();
                        } else if (activityType == 3) {
                            TaskLorvaRel.currentActivity.historyFragment.sortType = 1;
                            TaskLorvaRel.currentActivity.historyFragment.loadTasks();
                        } else if (activityType == 5) {
                            TaskLorvaRel.currentActivity.regradeFragment.sortType = 1;
                            TaskLorvaRel.currentActivity.regradeFragment.loadTasks();
                        }
                    }
                    break;

                    // Sort code 2, sent to the same fragment choice as the case above.
                    case R.id.rb_wk: {
                        if (activityType == 1) {
                            TaskLorvaRel.currentActivity.activeFragment.sortType = 2;
                            TaskLorvaRel.currentActivity.activeFragment.loadTasks();
                        } else if (activityType == 2) {
                            TaskLorvaRel.currentActivity.finishedFragment.sortType = 2;
                            TaskLorvaRel.currentActivity.finishedFragment.loadTasks();
                        } else if (activityType == 3) {
                            TaskLorvaRel.currentActivity.historyFragment.sortType = 2;
                            TaskLorvaRel.currentActivity.historyFragment.loadTasks();
                        } else if (activityType == 5) {
                            TaskLorvaRel.currentActivity.regradeFragment.sortType = 2;
                            TaskLorvaRel.currentActivity.regradeFragment.loadTasks();
                        }
                    }
                    break;

                    // Sort code 3; an activityType outside 1, 2, 3 and 5 leaves every fragment
                    // untouched.
                    case R.id.rb_nsit: {
                        if (activityType == 1) {
                            TaskLorvaRel.currentActivity.activeFragment.sortType = 3;
                            TaskLorvaRel.currentActivity.activeFragment.loadTasks();
                        } else if (activityType == 2) {
                            TaskLorvaRel.currentActivity.finishedFragment.sortType = 3;
                            TaskLorvaRel.currentActivity.finishedFragment.loadTasks();
                        } else if (activityType == 3) {
                            TaskLorvaRel.currentActivity.historyFragment.sortType = 3;
                            TaskLorvaRel.currentActivity.historyFragment.loadTasks();
                        } else if (activityType == 5) {
                            TaskLorvaRel.currentActivity.regradeFragment.sortType = 3;
                            TaskLorvaRel.currentActivity.regradeFragment.loadTasks();
                        }
                    }
                    break;

                    // Sort code 4, with the same fragment choice by activityType.
                    case R.id.rb_nsib: {
                        if (activityType == 1) {
                            TaskLorvaRel.currentActivity.activeFragment.sortType = 4;
                            TaskLorvaRel.currentActivity.activeFragment.loadTasks();
                        } else if (activityType == 2) {
                            TaskLorvaRel.currentActivity.finishedFragment.sortType = 4;
                            TaskLorvaRel.currentActivity.finishedFragment.loadTasks();
                        } else if (activityType == 3) {
                            TaskLorvaRel.currentActivity.historyFragment.sortType = 4;
                            TaskLorvaRel.currentActivity.historyFragment.loadTasks();
                        } else if (activityType == 5) {
                            TaskLorvaRel.currentActivity.regradeFragment.sortType = 4;
                            TaskLorvaRel.currentActivity.regradeFragment.loadTasks();
                        }
                    }
                    break;

                    // Sort code 5. For example, with activityType 3, picking rb_tkt sets
                    // historyFragment.sortType to 5 and reloads that list.
                    case R.id.rb_tkt: {
                        if (activityType == 1) {
                            TaskLorvaRel.currentActivity.activeFragment.sortType = 5;
                            TaskLorvaRel.currentActivity.activeFragment.loadTasks();
                        } else if (activityType == 2) {
                            TaskLorvaRel.currentActivity.finishedFragment.sortType = 5;
                            TaskLorvaRel.currentActivity.finishedFragment.loadTasks();
                        } else if (activityType == 3) {
                            TaskLorvaRel.currentActivity.historyFragment.sortType = 5;
                            TaskLorvaRel.currentActivity.historyFragment.loadTasks();
                        } else if (activityType == 5) {
                            TaskLorvaRel.currentActivity.regradeFragment.sortType = 5;
                            TaskLorvaRel.currentActivity.regradeFragment.loadTasks();
                        }
                    }
                    break;

                    // Sort code 6, with the same fragment choice by activityType.
                    case R.id.rb_tkb: {
                        if (activityType == 1) {
                            TaskLorvaRel.currentActivity.activeFragment.sortType = 6;
                            TaskLorvaRel.currentActivity.activeFragment.loadTasks();
                        } else if (activityType == 2) {
                            TaskLorvaRel.currentActivity.finishedFragment.sortType = 6;
                            TaskLorvaRel.currentActivity.finishedFragment.loadTasks();
                        } else if (activityType == 3) {
                            TaskLorvaRel.currentActivity.historyFragment.sortType = 6;
                            TaskLorvaRel.currentActivity.historyFragment.loadTasks();
                        } else if (activityType == 5) {
                            TaskLorvaRel.currentActivity.regradeFragment.sortType = 6;
                            TaskLorvaRel.currentActivity.regradeFragment.loadTasks();
                        }
                    }
                    break;

                    // Sort code 7, with the same fragment choice by activityType.
                    case R.id.rb_ppt: {
                        if (activityType == 1) {
                            TaskLorvaRel.currentActivity.activeFragment.sortType = 7;
                            TaskLorvaRel.currentActivity.activeFragment.loadTasks();
                        } else if (activityType == 2) {
                            TaskLorvaRel.currentActivity.finishedFragment.sortType = 7;
                            TaskLorvaRel.currentActivity.finishedFragment.loadTasks();
                        } else if (activityType == 3) {
                            TaskLorvaRel.currentActivity.historyFragment.sortType = 7;
                            TaskLorvaRel.currentActivity.historyFragment.loadTasks();
                        } else if (activityType == 5) {
                            TaskLorvaRel.currentActivity.regradeFragment.sortType = 7;
                            TaskLorvaRel.currentActivity.regradeFragment.loadTasks();
                        }
                    }
                    break;

                    // Sort code 8, the last choice. It is sent to the fragment picked by
                    // activityType like the others.
                    case R.id.rb_ppb: {
                        if (activityType == 1) {
                            TaskLorvaRel.currentActivity.activeFragment.sortType = 8;
                            TaskLorvaRel.currentActivity.activeFragment.loadTasks();
                        } else if (activityType == 2) {
                            TaskLorvaRel.currentActivity.finishedFragment.sortType = 8;
                            TaskLorvaRel.currentActivity.finishedFragment.loadTasks();
                        } else if (activityType == 3) {
                            TaskLorvaRel.currentActivity.historyFragment.sortType = 8;
                            TaskLorvaRel.currentActivity.historyFragment.loadTasks();
                        } else if (activityType == 5) {
                            TaskLorvaRel.currentActivity.regradeFragment.sortType = 8;
                            TaskLorvaRel.currentActivity.regradeFragment.loadTasks();
                        }
                    }
                    break;
                }

                // Runs after every change, including an id with no case and an activityType with
                // no fragment, so the sheet closes as soon as a new button is picked.
                dialog.cancel();
            }
        });
    }
}
