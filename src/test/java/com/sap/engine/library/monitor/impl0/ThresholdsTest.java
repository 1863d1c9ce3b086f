/*
 * Tests that Thresholds takes its direction from whether green-to-yellow lies below or above
 * yellow-to-red, and that the two-value constructor reuses those values for the way back. It also
 * checks that constructors and setters reject values that break the order the direction needs. A
 * rejected setter must leave the stored value as it was.
 */
package com.sap.engine.library.monitor.impl0;

import static org.junit.Assert.*;

import com.sap.engine.library.monitor.MonitorException;

import org.junit.Test;

public class ThresholdsTest {

    @Test
    public void directionFollowsTheValuesAndTwoValuesServeAsTheWayBack () throws Exception {
        // 70 below 90 gives direction 1 (UP), and toString repeats 70 and 90 as the
        // yellow-to-green and red-to-yellow values.
        Thresholds up = new Thresholds(70, 90);
        assertEquals(1, up.getDirection());
        assertEquals("(UP, 70, 90, 70, 90)", up.toString());

        // 40 above 10 gives DOWN, and 50 and 20 are taken as the way-back values instead of
        // copies.
        Thresholds down = new Thresholds(40, 10, 50, 20);
        assertEquals(-1, down.getDirection());
        assertEquals("(DOWN, 40, 10, 50, 20)", down.toString());
    }

    @Test
    public void inconsistentThresholdsAreRejected () {
        // yellow to green above green to yellow on an upward scale
        assertThrows(MonitorException.class, () -> new Thresholds(70, 90, 80, 85));
        // yellow to red above red to yellow on a downward scale
        assertThrows(MonitorException.class, () -> new Thresholds(40, 38, 50, 35));
        // no direction
        assertThrows(MonitorException.class, () -> new Thresholds(50, 50));
    }

    @Test
    public void setterThatBreaksTheOrderIsRejectedAndStoresNothing () throws Exception {
        Thresholds thresholds = new Thresholds(70, 90);
        // On this upward scale, 95 would pass yellow-to-red 90, so the setter throws and 70 stays.
        assertThrows(MonitorException.class, () -> thresholds.setThresholdFromGreenToYellow(95));
        assertEquals(70, thresholds.getThresholdFromGreenToYellow());

        // 60 lies below green-to-yellow 70, which an upward scale accepts.
        thresholds.setThresholdFromYellowToGreen(60);
        assertEquals(60, thresholds.getThresholdFromYellowToGreen());
    }
}
