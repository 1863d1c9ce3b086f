/*
 * Declares the four switching points of a green/yellow/red scale, two per direction, with setters
 * that may reject inconsistent values by MonitorException, plus the scale's direction.
 */
package com.sap.engine.library.monitor;

/**
 * model of the thresholds for a green/yellow/red scale
 *
 *
 */

public interface IThresholds {

  void setThresholdFromGreenToYellow(int thresholdG2Y) throws MonitorException;

  int getThresholdFromGreenToYellow();

  void setThresholdFromYellowToGreen(int thresholdY2G) throws MonitorException;

  int getThresholdFromYellowToGreen();

  void setThresholdFromYellowToRed(int thresholdY2R) throws MonitorException;

  int getThresholdFromYellowToRed();

  void setThresholdFromRedToYellow(int thresholdR2Y) throws MonitorException;

  int getThresholdFromRedToYellow();

  /**
    * @return   1 = up, -1 = down
    */
  int getDirection();
}
