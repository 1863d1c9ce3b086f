package com.sap.engine.library.monitor;

import com.sap.engine.library.monitor.history.IHistory;

/**
 * model of node for performance-attribute
 *
 *
 */

public interface IPerformanceMonitorNode extends IAttributeMonitorNode {

	/**
	 * Codes for setAlertRelevantValueType, numbered 1 to 6 with no 0. LAST names the last value;
	 * the others name a discrete or sliding window of the given length.
	 */
	public static final int ALERT_RELEVANT_VALUE_LAST = 1;
	
	public static final int ALERT_RELEVANT_VALUE_DISCRETE_QUARTER = 2;

	public static final int ALERT_RELEVANT_VALUE_DISCRETE_HOUR = 3;

	public static final int ALERT_RELEVANT_VALUE_DISCRETE_MINUTE = 4;

	public static final int ALERT_RELEVANT_VALUE_SLIDING_FIVE_MINUTES = 5;

	public static final int ALERT_RELEVANT_VALUE_SLIDING_QUARTER = 6;
    
    /**
    * Sets thresholds for the calculated/measured value
    *
    * @param    thresholds the thresholds
    * @return   -
    */
    void setThresholds (IThresholds	 thresholds);

    /**
    * returns the thresholds for the calculated/measured value
    *
    * @param    -
    * @return   the thresholds
    */
    IThresholds getThresholds();

    /**
     * Return the History object.
     */
    IHistory getHistory ();

    /**
    * turns the keepingHistory-mode on:
    * the actual minute-history can now be built
    *
    * @param    value true: history-keeping on
    * @return   -
    */
    void setKeepingHistory (boolean value, int averagingMode);

    /**
    * returns the keepingHostory-mode:
    * the actual minute-history can now be built
    *
    * @param    -
    * @return   true: history-keeping on
    */
    boolean isKeepingHistory ();

    /**
    * Turns on/off &quot;alert-on-red&quot;-mode:
    * if the mode is on, the change of the color of the node to
    * red produces an alert
    *
    * @param    value true: alert-mode on
    * @return   -
    */
    void setAlertOnRed (boolean value);

    /**
    * returns alert-mode:
    * if the mode is on, the change of the color of the node to
    * red produces an alert
    *
    * @param    -
    * @return   true: alert-mode on
    */
    boolean getAlertOnRed ();

    /**
    * Setter for the unit-String
    *
    * @param    unit the unit of the performance-attribute
    * @return   -
    */
    void setUnit (String unit);

    /**
    * Getter for the unit-String
    *
    * @param    -
    * @return   the unit of the performance-attribute
    */
    String	getUnit();

    /**
     * Declared to throw IllegalArgumentException, so pass only one of the ALERT_RELEVANT_VALUE_
     * codes.
     */
    void setAlertRelevantValueType (int type) throws IllegalArgumentException;

    /**
     * Returns one of the ALERT_RELEVANT_VALUE_ codes.
     */
    int getAlertRelevantValueType ();

}
