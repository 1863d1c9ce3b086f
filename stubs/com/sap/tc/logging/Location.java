package com.sap.tc.logging;

import java.util.logging.Logger;

/**
 * Stand-in for the logging library's Location, with only the members the monitor library calls;
 * it hands on to java.util.logging.
 */
public class Location {

    private final Logger logger;

    private Location (String name) {
        logger = Logger.getLogger(name);
    }

    public static Location getLocation (String name) {
        return new Location(name);
    }

    public void warningT (String message) {
        logger.warning(message);
    }

    public void errorT (String message) {
        logger.severe(message);
    }
}
