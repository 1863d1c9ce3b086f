/*
 * Contract for a value history: set an averaging mode, feed numbers through update, then read
 * current-minute statistics or per-granularity snapshot arrays.
 */
package com.sap.engine.library.monitor.history;

import java.io.Serializable;

public interface IHistory extends Serializable {
  
  void setAveragingMode (int averagingMode);
  
  void update (Number newValue);
  
  void update (Number newValue, int counts);

  int getAveragingMode ();

  IHistoryStatistics getActualMinuteHistory ();
  
  Serializable[] getMinutesHistory();
  
  Serializable[] getFiveMinutesHistory();
  
  Serializable[] getQuartersHistory();
  
  Serializable[] getHoursHistory();
}
