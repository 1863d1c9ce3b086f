/*
 * Drives the history levels through ActualMinuteHistory with explicit timestamps. The tests check
 * how finished minutes pass up into the five-minute, quarter and hour levels, how counts or
 * standing time weigh averages, and how a full level drops its oldest entry. Only the first test
 * goes through History and the real clock, and it retries whenever a minute boundary falls inside
 * its run.
 */
package com.sap.engine.library.monitor.history;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class HistoryTest {

    /**
     * T0 is a whole number of hours, so the periods of every level start exactly at T0 and at
     * minute(m) offsets from it.
     */
    private static final long T0 = 1000 * History.MINUTES_IN_HOUR * History.MILLIS_IN_MINUTE; // on the hour

    private static long minute (int minutes) {
        return T0 + minutes * History.MILLIS_IN_MINUTE;
    }

    private static void assertStatistics (long start, double min, double max, double average, long count, Object entry) {
        HistoryStatistics statistics = (HistoryStatistics) entry;
        assertEquals(start, statistics.getStartTime());
        assertEquals(min, statistics.getMinimum(), 0);
        assertEquals(max, statistics.getMaximum(), 0);
        assertEquals(average, statistics.getAverage(), 1e-9);
        assertEquals(count, statistics.getCount());
    }

    @Test
    public void runningMinuteThroughHistory () {
        IHistoryStatistics statistics;
        long minute;
        // Repeats when the clock entered a new minute during the run, because the two values would
        // then belong to different minutes.
        do { // once more if a minute passed meanwhile
            minute = System.currentTimeMillis() / History.MILLIS_IN_MINUTE;
            History history = new History();
            history.update(Integer.valueOf(20), 3);
            history.update(Double.valueOf(10));
            statistics = history.getActualMinuteHistory();
        } while (System.currentTimeMillis() / History.MILLIS_IN_MINUTE != minute);

        // Three counts of 20 and one 10 give (60 + 10) / 4 = 17.5, with count 4.
        assertStatistics(minute * History.MILLIS_IN_MINUTE, 10, 20, 17.5, 4, statistics);
    }

    @Test
    public void timeWeightedRunningMinuteWeighsHowLongEachValueStood () {
        ActualMinuteHistory history = new ActualMinuteHistory();
        assertNull(history.getStatistics());
        history.setAveragingMode(History.TIME_WEIGHTED_AVERAGING);
        history.update(10, 1, minute(0));
        history.update(40, 2, minute(0) + 15000);
        history.update(20, 1, minute(0) + 45000);

        // Under time weighting, 10 stands 15 s, 40 stands 30 s and 20 stands the last 15 s up to
        // the minute's end. The value's counts do not weigh, giving (150 + 1200 + 300) / 60 =
        // 27.5, while count still sums to 4.
        assertStatistics(T0, 10, 40, (10 * 15 + 40 * 30 + 20 * 15) / 60.0, 4, history.getStatistics());
    }

    @Test
    public void finishedMinutesBecomeEntriesAndEmptyMinutesLeaveNone () {
        ActualMinuteHistory history = new ActualMinuteHistory();
        history.update(1, 1, minute(0));
        history.update(3, 1, minute(0) + 30000);
        // The update at minute 2 finishes minute 0 as an entry with average 2. Minute 1 had no
        // value, so it leaves no entry.
        history.update(5, 1, minute(2));
        history.update(7, 1, minute(3));

        List entries = history.getMinutesHistory().getEntries();
        assertEquals(History.MINUTES_ARRAY_LENGTH, entries.size());
        assertStatistics(minute(0), 1, 3, 2, 2, entries.get(0));
        assertStatistics(minute(2), 5, 5, 5, 1, entries.get(1));
        assertNull(entries.get(2));
        // The minute-3 update finishes minute 2 only; the five-minute period 0–5 is not over, so
        // nothing has been combined yet.
        assertNull(history.getMinutesHistory().getFiveMinutesHistory().getEntries().get(0));
    }

    @Test
    public void fiveMinutesCombineByCountsOrByTime () {
        for (int mode = History.ARITHMETIC_AVERAGING; mode <= History.TIME_WEIGHTED_AVERAGING; mode++) {
            ActualMinuteHistory history = new ActualMinuteHistory();
            history.setAveragingMode(mode);
            history.update(10, 1, minute(0)); // stands 60 s
            history.update(40, 1, minute(1) + 30000); // stands 30 s
            // This value arrives at minute 5, which finishes minute 1 and ends the first
            // five-minute period, so minutes 0 and 1 become one entry.
            history.update(0, 1, minute(5));

            // By counts (1 each) the average is (10 + 40) / 2 = 25. By time, minute 0 covers 60 s
            // and minute 1 covers 30 s from its value to its end: (600 + 1200) / 90 = 20.
            double average = mode == History.ARITHMETIC_AVERAGING ? 25 : (10 * 60 + 40 * 30) / 90.0;
            List entries = history.getMinutesHistory().getFiveMinutesHistory().getEntries();
            assertStatistics(minute(0), 10, 40, average, 2, entries.get(0));
            assertNull(entries.get(1));
        }
    }

    @Test
    public void quartersAndHoursCombineTheirPeriods () {
        ActualMinuteHistory history = new ActualMinuteHistory();
        // Values 0, 5, …, 60 arrive at those minutes. The value at minute 60 closes the hour, so
        // the quarter 15–30 holds 15, 20 and 25 (average 20), and the hour holds the twelve values
        // 0–55 (average 27.5).
        for (int m = 0; m <= 60; m += 5) {
            history.update(m, 1, minute(m));
        }

        QuartersHistory quarters = history.getMinutesHistory().getFiveMinutesHistory().getQuartersHistory();
        assertStatistics(minute(15), 15, 25, 20, 3, quarters.getEntries().get(1));
        assertStatistics(minute(45), 45, 55, 50, 3, quarters.getEntries().get(3));
        assertStatistics(minute(0), 0, 55, 27.5, 12, quarters.getHoursHistory().getEntries().get(0));
    }

    @Test
    public void fullLevelDropsItsOldestEntry () {
        ActualMinuteHistory history = new ActualMinuteHistory();
        // Minutes 0 to length+1 get one value each. The last update finishes minute length, so
        // length+1 entries arrive and minute 0 is dropped.
        for (int m = 0; m <= History.MINUTES_ARRAY_LENGTH + 1; m++) {
            history.update(m, 1, minute(m));
        }

        List entries = history.getMinutesHistory().getEntries();
        assertEquals(History.MINUTES_ARRAY_LENGTH, entries.size());
        assertStatistics(minute(1), 1, 1, 1, 1, entries.get(0));
        assertStatistics(minute(History.MINUTES_ARRAY_LENGTH), 10, 10, 10, 1, entries.get(History.MINUTES_ARRAY_LENGTH - 1));
    }
}
