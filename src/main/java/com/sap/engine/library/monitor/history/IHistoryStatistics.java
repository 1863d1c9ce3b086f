package com.sap.engine.library.monitor.history;

/**
 * Statistics of the values of one period of a history.
 */
public interface IHistoryStatistics {

	long getStartTime ();

	double getMinimum ();

	double getMaximum ();

	double getAverage ();

	long getCount ();
}
