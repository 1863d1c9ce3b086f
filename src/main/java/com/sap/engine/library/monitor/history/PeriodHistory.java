package com.sap.engine.library.monitor.history;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * One level of the history: the entries of its last periods, oldest first. Periods are aligned
 * to the clock. When a period of the next, coarser level is over, the entries of this level that
 * lie in it are combined into one entry of the next level.
 */
abstract class PeriodHistory implements Serializable {

	private final int length;
	private final long periodMillis;
	protected final PeriodHistory next;
	private final LinkedList entries = new LinkedList();
	private final ArrayList pending = new ArrayList(); // entries not yet combined into the next level
	private int averagingMode;

	PeriodHistory (int length, int minutesInPeriod, PeriodHistory next) {
		this.length = length;
		this.periodMillis = minutesInPeriod * History.MILLIS_IN_MINUTE;
		this.next = next;
	}

	public synchronized void setAveragingMode (int averagingMode) {
		this.averagingMode = averagingMode;
		if (this.next != null) {
			this.next.setAveragingMode(averagingMode);
		}
	}

	/**
	 * The level's slots in time order, null where there is no entry yet.
	 */
	public synchronized List getEntries () {
		ArrayList slots = new ArrayList(this.entries);
		while (slots.size() < this.length) {
			slots.add(null);
		}
		return slots;
	}

	/**
	 * A full level drops its oldest entry.
	 */
	synchronized void add (HistoryStatistics entry) {
		this.entries.addLast(entry);
		if (this.entries.size() > this.length) {
			this.entries.removeFirst();
		}
		if (this.next != null) {
			this.pending.add(entry);
		}
	}

	/**
	 * Once the next level's period that holds the pending entries is over at now, they become one
	 * entry of the next level; then the next level is brought up to now as well.
	 */
	synchronized void advance (long now) {
		if (this.next == null) {
			return;
		}
		if (!this.pending.isEmpty()) {
			long start = ((HistoryStatistics) this.pending.get(0)).getStartTime();
			start -= start % this.next.periodMillis;
			if (now >= start + this.next.periodMillis) {
				this.next.add(combine(start));
				this.pending.clear();
			}
		}
		this.next.advance(now);
	}

	/**
	 * The average weighs each entry by its count, or under TIME_WEIGHTED_AVERAGING by the time its
	 * values stood.
	 */
	private HistoryStatistics combine (long startTime) {
		HistoryStatistics first = (HistoryStatistics) this.pending.get(0);
		double minimum = first.getMinimum();
		double maximum = first.getMaximum();
		double weightedSum = 0;
		long count = 0;
		long millisCovered = 0;
		for (int i = 0; i < this.pending.size(); i++) {
			HistoryStatistics entry = (HistoryStatistics) this.pending.get(i);
			minimum = Math.min(minimum, entry.getMinimum());
			maximum = Math.max(maximum, entry.getMaximum());
			count += entry.getCount();
			millisCovered += entry.millisCovered;
			weightedSum += entry.getAverage() * (this.averagingMode == History.TIME_WEIGHTED_AVERAGING ? entry.millisCovered : entry.getCount());
		}
		double weight = this.averagingMode == History.TIME_WEIGHTED_AVERAGING ? millisCovered : count;
		return new HistoryStatistics(startTime, minimum, maximum, weightedSum / weight, count, millisCovered);
	}
}
