package com.sap.engine.library.monitor.history;

/**
 * The last finished hours, the coarsest level.
 */
public class HoursHistory extends PeriodHistory {

	HoursHistory () {
		super(History.HOURS_ARRAY_LENGTH, History.MINUTES_IN_HOUR, null);
	}
}
