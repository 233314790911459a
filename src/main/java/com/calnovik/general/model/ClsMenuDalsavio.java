package com.calnovik.general.model;

/**
 * One answer of ServiceApi: an entry of the Dalsavio menu (ServiceDalsavio/menu_dalsavio). No compiled file reads its fields, so it holds none.
 */
public class ClsMenuDalsavio {
}
