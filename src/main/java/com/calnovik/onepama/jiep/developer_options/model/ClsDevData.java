package com.calnovik.onepama.jiep.developer_options.model;

import com.calnovik.onepama.model.ClsBottomList;

/**
 * One row of the developer options: a stored key (header: a base key or a menu's name) and its value (sub_header: the
 * address, class name or web address). The list row model ClsBottomList holds these members.
 */
public class ClsDevData extends ClsBottomList {
}
