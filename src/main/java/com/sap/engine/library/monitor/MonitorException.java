package com.sap.engine.library.monitor;

/**
 * Thrown when monitor settings, such as thresholds, are inconsistent.
 */
public class MonitorException extends Exception {

  public MonitorException(String message) {
    super(message);
  }
}
