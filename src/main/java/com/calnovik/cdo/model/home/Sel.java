/*
 * Holds three int counters as public fields with matching accessors. Because they are primitives
 * they start at 0, and nothing here keeps them consistent with each other or non-negative.
 */
package com.calnovik.cdo.model.home;

public class Sel{
	public int TASK_LIST;
	public int SEL_CLOSE;
	public int SEL_TERBENTUK;

	public int getSEL_CLOSE() {
		return SEL_CLOSE;
	}

	public int getSEL_TERBENTUK() {
		return SEL_TERBENTUK;
	}

	public int getTASK_LIST() {
		return TASK_LIST;
	}

	public void setSEL_CLOSE(int SEL_CLOSE) {
		this.SEL_CLOSE = SEL_CLOSE;
	}

	public void setSEL_TERBENTUK(int SEL_TERBENTUK) {
		this.SEL_TERBENTUK = SEL_TERBENTUK;
	}

	public void setTASK_LIST(int TASK_LIST) {
		this.TASK_LIST = TASK_LIST;
	}
}
