package com.sap.engine.library.monitor.history;

import java.io.Serializable;

/**
 * Gathers the values of the running minute. When a value comes in a later minute, the running
 * minute is finished and becomes an entry of the minutes history.
 */
public class ActualMinuteHistory implements Serializable {

	private static final long MILLIS_IN_PERIOD = History.MINUTES_IN_ONE_MINUTE * History.MILLIS_IN_MINUTE;

	private MinutesHistory minutesHistory = new MinutesHistory();
	private int averagingMode;
	private long count = 0; // 0 while the running minute has no value
	private long startTime; // start of the running minute
	private long firstTime; // time of its first value
	private long lastTime; // time of its last value
	private double lastValue;
	private double minimum;
	private double maximum;
	private double countedSum; // each value times its counts
	private double timedSum; // each value before the last one times the millis it stood

	public synchronized void setAveragingMode (int averagingMode) {
		this.averagingMode = averagingMode;
		this.minutesHistory.setAveragingMode(averagingMode);
	}

	public void update (double value) {
		update(value, 1, System.currentTimeMillis());
	}

	/**
	 * The value is seen counts times.
	 */
	public void update (double value, int counts) {
		update(value, counts, System.currentTimeMillis());
	}

	synchronized void update (double value, int counts, long now) {
		if (this.count > 0 && now >= this.startTime + MILLIS_IN_PERIOD) {
			this.minutesHistory.add(getStatistics());
			this.count = 0;
		}
		if (this.count == 0) {
			this.startTime = now - now % MILLIS_IN_PERIOD;
			this.firstTime = now;
			this.minimum = value;
			this.maximum = value;
			this.countedSum = 0;
			this.timedSum = 0;
		} else {
			this.minimum = Math.min(this.minimum, value);
			this.maximum = Math.max(this.maximum, value);
			this.timedSum += this.lastValue * (now - this.lastTime);
		}
		this.count += counts;
		this.countedSum += value * counts;
		this.lastValue = value;
		this.lastTime = now;
		this.minutesHistory.advance(now);
	}

	/**
	 * The running minute so far, or null before its first value. Under TIME_WEIGHTED_AVERAGING the
	 * last value stands until the end of the minute.
	 */
	public synchronized HistoryStatistics getStatistics () {
		if (this.count == 0) {
			return null;
		}
		long end = this.startTime + MILLIS_IN_PERIOD;
		long millisCovered = end - this.firstTime;
		double average = this.averagingMode == History.TIME_WEIGHTED_AVERAGING
				? (this.timedSum + this.lastValue * (end - this.lastTime)) / millisCovered
				: this.countedSum / this.count;
		return new HistoryStatistics(this.startTime, this.minimum, this.maximum, average, this.count, millisCovered);
	}

	public MinutesHistory getMinutesHistory () {
		return this.minutesHistory;
	}
}
