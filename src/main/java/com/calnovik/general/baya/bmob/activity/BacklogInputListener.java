package com.calnovik.general.baya.bmob.activity;

import app.model.PartItem;
import app.ui.adapter2.PartAdapter;

/**
 * The part list's listener of a backlog form: a part row's delete button removes the part from
 * {@link BacklogInput#partItems} through it (PartAdapter).
 */
public class BacklogInputListener implements PartAdapter.DeleteListener {

    public final BacklogInput backlogInput;

    public BacklogInputListener(BacklogInput backlogInput) {
        this.backlogInput = backlogInput;
    }

    @Override
    public void onOpen(PartItem part) {

    }
}
