/*
 * Collects a value's history by passing each update, as a double, to one ActualMinuteHistory. The
 * five-minute, quarter and hour levels are reached only through that object's chain of getters.
 * The averaging mode is stored here and also handed down, and each getter copies one level's
 * entries into a Serializable array.
 */
package com.sap.engine.library.monitor.history;

import java.io.Serializable;

public class History implements IHistory {
	
	public static final int ARITHMETIC_AVERAGING = 0;
	public static final int TIME_WEIGHTED_AVERAGING = 1;
	
	public static final int MINUTE = 0;
	public static final int FIVE_MINUTES = 1;
	public static final int QUARTER = 2;
	public static final int HOUR = 3;
	
	public static final long MILLIS_IN_MINUTE = 60000;
	
	public static final int MINUTES_IN_ONE_MINUTE = 1;  // minutes in 1 minute
	public static final int MINUTES_IN_FIVE_MINUTES = 5; // minutes in 5 minutes
	public static final int MINUTES_IN_QUARTER = 15; // minutes in quarter
	public static final int MINUTES_IN_HOUR = 60; // minutes in hour
	
	/**
	 * Ten one-minute slots, twice the five minutes of the next level.
	 */
	public static final int MINUTES_ARRAY_LENGTH = MINUTES_IN_FIVE_MINUTES * 2; // 10
	public static final int FIVE_MINUTES_ARRAY_LENGTH = 6;
	public static final int QUARTERS_ARRAY_LENGTH = 8;
	public static final int HOURS_ARRAY_LENGTH = 24;
	
	private ActualMinuteHistory actualMinuteHistory = new ActualMinuteHistory ();
	private int averagingMode;
	
	public History () {
	}
	
	/**
	 * getAveragingMode returns this local copy, so this setter is the only path that keeps it
	 * equal to the mode set on actualMinuteHistory.
	 */
	public void setAveragingMode (int averagingMode) {
		this.averagingMode = averagingMode;
		this.actualMinuteHistory.setAveragingMode(averagingMode);
	}
	
	/**
	 * A null newValue throws NullPointerException here, before anything is recorded.
	 */
	public void update (Number newValue) {
		this.actualMinuteHistory.update(newValue.doubleValue());
	}
	
	public void update (Number newValue, int counts) {
		this.actualMinuteHistory.update(newValue.doubleValue(), counts);
	}
	
	public int getAveragingMode () {
		return this.averagingMode;
	}
	
	public IHistoryStatistics getActualMinuteHistory () {
		return this.actualMinuteHistory.getStatistics();
	}
	
	/**
	 * Each getter reads its level afresh, so the array is a snapshot of that moment.
	 */
	public Serializable[] getMinutesHistory () {
		return History.objectArray2SerializableArray(this.actualMinuteHistory.getMinutesHistory().getEntries().toArray());
	}

	public Serializable[] getFiveMinutesHistory () {
		return History.objectArray2SerializableArray(this.actualMinuteHistory.getMinutesHistory().getFiveMinutesHistory().getEntries().toArray());
	}
	
	public Serializable[] getQuartersHistory () {
		return History.objectArray2SerializableArray(this.actualMinuteHistory.getMinutesHistory().getFiveMinutesHistory().getQuartersHistory().getEntries().toArray());
	}
	
	public Serializable[] getHoursHistory () {
		return History.objectArray2SerializableArray(this.actualMinuteHistory.getMinutesHistory().getFiveMinutesHistory().getQuartersHistory().getHoursHistory().getEntries().toArray());
	}
	
	/**
	 * Null slots are skipped; any non-null entry that is not a HistoryStatistics throws
	 * ClassCastException.
	 */
	public static void print (Serializable[] histStatEntries) {
		for (int i = 0; i < histStatEntries.length; i++) {
			if (histStatEntries[i] != null) {
				((HistoryStatistics) histStatEntries[i]).print();
			}
		}
	}

	/**
	 * The copy goes element by element because an Object[] cannot be cast to Serializable[]; a
	 * non-Serializable element throws ClassCastException.
	 */
	private static Serializable[] objectArray2SerializableArray (Object[] objArray) {
		Serializable[] serializableArray = new Serializable[objArray.length];
		for (int i = 0; i < objArray.length; i++) {
			serializableArray[i] = (Serializable) objArray[i];
		}
		return serializableArray;
	}
	
}
