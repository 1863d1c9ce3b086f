package com.sap.engine.library.monitor.history;

/**
 * The last finished quarters of an hour.
 */
public class QuartersHistory extends PeriodHistory {

	QuartersHistory () {
		super(History.QUARTERS_ARRAY_LENGTH, History.MINUTES_IN_QUARTER, new HoursHistory());
	}

	public HoursHistory getHoursHistory () {
		return (HoursHistory) this.next;
	}
}
