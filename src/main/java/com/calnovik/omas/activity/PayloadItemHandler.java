package com.calnovik.omas.activity;

import app.omas.ui.PayloadAdapter3;

/**
 * The row listener that a host of PayloadAdapter3 hands in (in no file of the first commit; PayloadTransItemClickListener
 * casts the adapter's listener to it). Its callers use no member of it.
 */
public interface PayloadItemHandler extends PayloadAdapter3.OnItemClickListener {
}
