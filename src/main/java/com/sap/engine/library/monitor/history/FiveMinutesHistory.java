/*
 * Second level of the history chain, fed by the minutes level; it creates the QuartersHistory it
 * feeds in turn.
 */
package com.sap.engine.library.monitor.history;

/**
 * The last finished five-minute periods.
 */
public class FiveMinutesHistory extends PeriodHistory {

	FiveMinutesHistory () {
		super(History.FIVE_MINUTES_ARRAY_LENGTH, History.MINUTES_IN_FIVE_MINUTES, new QuartersHistory());
	}

	public QuartersHistory getQuartersHistory () {
		return (QuartersHistory) this.next;
	}
}
