package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply listing the spareparts in the return basket.
 */
public class ClsZaldaraReturnGetInBasket {
}
