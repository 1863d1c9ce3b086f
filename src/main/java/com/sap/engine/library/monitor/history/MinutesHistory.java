/*
 * First level of the history chain, holding finished minutes; it creates the FiveMinutesHistory it
 * feeds.
 */
package com.sap.engine.library.monitor.history;

/**
 * The last finished minutes.
 */
public class MinutesHistory extends PeriodHistory {

	MinutesHistory () {
		super(History.MINUTES_ARRAY_LENGTH, History.MINUTES_IN_ONE_MINUTE, new FiveMinutesHistory());
	}

	public FiveMinutesHistory getFiveMinutesHistory () {
		return (FiveMinutesHistory) this.next;
	}
}
