package com.calnovik.general.mtbu.wos.model;

import com.calnovik.omas.model.ClsWosUnitActLocOmas;

/**
 * The same unit activity location (unit, coordinates, plan PA/UA, work order, operator ...) as
 * ClsWosUnitActLocOmas, under the name the WOS screens use.
 */
public class ClsWosUnitActLoc extends ClsWosUnitActLocOmas {
}
