package com.sap.engine.library.monitor.history;

import java.io.Serializable;
import java.util.Date;

/**
 * Statistics of the values of one period: its start time, minimum, maximum, average and count.
 */
public class HistoryStatistics implements IHistoryStatistics, Serializable {

	private long startTime;
	private double minimum;
	private double maximum;
	private double average;
	private long count;
	/**
	 * Milliseconds the period's values stood, from its first value to its end: the weight of this
	 * entry when entries are combined with TIME_WEIGHTED_AVERAGING.
	 */
	final long millisCovered;

	HistoryStatistics (long startTime, double minimum, double maximum, double average, long count, long millisCovered) {
		this.startTime = startTime;
		this.minimum = minimum;
		this.maximum = maximum;
		this.average = average;
		this.count = count;
		this.millisCovered = millisCovered;
	}

	public long getStartTime () {
		return this.startTime;
	}

	public double getMinimum () {
		return this.minimum;
	}

	public double getMaximum () {
		return this.maximum;
	}

	public double getAverage () {
		return this.average;
	}

	public long getCount () {
		return this.count;
	}

	public void print () {
		System.out.println(new Date(this.startTime) + ": minimum " + this.minimum + ", maximum " + this.maximum
				+ ", average " + this.average + ", count " + this.count);
	}
}
