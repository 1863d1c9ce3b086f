package com.sap.engine.library.monitor;

/**
 * model of monitor node
 *
 *
 */

public interface IMonitorNode extends java.io.Serializable {

  /**
   * Text reported for a node that has no value yet. Because a null value can be legal,
   * getHasReportedValue, not a null check, tells whether a value was ever set.
   */
  static final String NO_VALUE_HAS_BEEN_REPORTED_YET = "No value has been reported yet";

  /**
   * Type codes returned by getTyp and written as the type attribute of the XML snapshot, so
   * renumbering changes existing snapshots. AbstractMonitorNode.getTyp returns 0, this code, for
   * summary nodes, and subclasses return their own code.
   */
  static final int S_TYPE_NONE = 0;

  static final int S_TYPE_INTEGER = 1;

  static final int S_TYPE_LONG = 2;

  static final int S_TYPE_DOUBLE = 3;

  static final int S_TYPE_FLOAT = 4;

  static final int S_TYPE_BOOLEAN = 5;

  static final int S_TYPE_STRING = 6;

  static final int S_TYPE_TABLE = 7;

  static final int S_TYPE_POOL = 8;

  static final int S_TYPE_STATE = 9;

  static final int S_TYPE_V_STATE = 10;

  static final int S_TYPE_CACHE = 11;

  // performance types
  static final int S_TYPE_COUNTER = 12;

  /**
   * Codes 12 and up belong to performance attributes. Keep new codes unique, because callers
   * branch on the int alone.
   */
  static final int S_TYPE_FREQUENCY = 13;

  static final int S_TYPE_QUALITY_RATE = 14;

  static final int S_TYPE_AVAILABILITY_RATE = 15;

  static final int S_TYPE_PROPERTY_LIST = 16;

  static final int S_TYPE_DURATION = 17;

  static final int S_TYPE_CONFIGURATION = 18;

  static final int S_TYPE_VERSION = 19;

  /**
    * @param    -
    * @return   color of node: 0 = white, 1 = green, 2 = yellow, 3 = red
    */
  static final int S_COLOR_WHITE = 0;

  /**
    * @param    -
    * @return   color of node: 0 = white, 1 = green, 2 = yellow, 3 = red
    */
  static final int S_COLOR_GREEN = 1;

  /**
    * @param    -
    * @return   color of node: 0 = white, 1 = green, 2 = yellow, 3 = red
    */
  static final int S_COLOR_YELLOW = 2;

  /**
    * @param    -
    * @return   color of node: 0 = white, 1 = green, 2 = yellow, 3 = red
    */
  static final int S_COLOR_RED = 3;

  /**
   * Units for getPeriodUnit and setPeriodUnit; the period is getPeriodValue of this unit. These
   * numbers differ from History's granularity constants, where HOUR is 3, so the two sets must not
   * be mixed. A node that never sets a unit holds 0, which is MINUTE.
   */
  static final int MINUTE = 0;

  static final int HOUR = 1;

  static final int DAY = 2;

  /**
   * Codes for getDataCollectionType. The same list is documented for getReactOnCollectionFailure.
   * A node that never sets either holds 0, POLLED_BY_MONITOR, and the setters in
   * AbstractMonitorNode store any int without checking it against this range.
   */
  static final int POLLED_BY_MONITOR = 0;

  static final int TRIGGERED_BY_RESOURCE = 1;

  static final int PUSHED_BY_RESOURCE = 2;

  /**
   * Listed as a possible reaction to a failed collection, alongside the collection modes above.
   */
  static final int UNREGISTER_MONITOR = 3;

  /**
   * Highest code in this list, so valid values are 0 to 4.
   */
  static final int IGNORE = 4;

  /**
    * @param    -
    * @return   getter for subtree
    */
  IMonitorNode[] getSubNodes();

  /**
    * @param    String, name
    * @return   null if there is no child with this name,
    *           otherwise returns the requested child
    */
  IMonitorNode subNodeWithName(String name);

  /**
    * @param    -
    * @return   getter for parent-node
    */
  IMonitorNode getParent();

  /**
    * @param    IMonitorNode subNode
    * @return   adds the given node to the children of this node
    */
  void addSubNode(IMonitorNode subNode);

  /**
   * Removes the current node.
   * @param isRemovedFromCcmsPersistence Defines whether the node should be removed from CCMS persistence.
   * Can have three possible values:
   * <li><code>null</code> - This is the default behaviour and it depends on whether the removed
   *     nodes are volatile. If none of them are, they will be tried to remove from ccms persistence.</li>
   * <li><code>true</code> - The nodes will be always tried to remove from CCMS persitence.</li>
   * <li><code>false</code> - The nodes will be never tried to remove from CCMS persitence.</li>
   */
  void remove(Boolean isRemovedFromCcmsPersistence);

  /**
    * @param    IMonitorNode subNode
    * @return   removes the given node from the children of this node
    */
  void removeSubNode(IMonitorNode subNode);

  /**
    * @param    -
    * @return   name of node
    */
  String getName();

  /**
    * sets the name of the node
    *
    * @param    name the name to be set
    */
  void setName(String name);

  /**
    * Sets the description of the node
    *
    * @param    description the description
    */
  void setDescription(String description);

  /**
    * @param    -
    * @return   description of the node
    */
  String getDescription();

  /**
    * sets the description ID
    *
    * @param    id the descriptionId
    */
  void setDescriptionID(String id);

  /**
    * returns the description ID
    *
    * @return   description ID
    */
  String getDescriptionID();

  /**
    * @param    -
    * @return   AnalysisMethod of the node
    */
  String getAnalysisMethod();

  /**
    * Sets the AnalysisMethod of the node
    *
    * @param    analysisMethod the AnalysisMethod
    */
  void setAnalysisMethod(String analysisMethod);

    /**
     * Gets the AutoReactionMethod of the node
     *
     * @return the AutoReactionMethod
     */
    String getAutoreactionMethod();


    /**
     * Sets the AutoReactionMethod of the node
     *
     * @param autoreactionMethod the name of the AutoReactionMethod
     */
    void setAutoreactionMethod(String autoreactionMethod);


  /**
    * Sets whether the node is volatile.
    *
    * @param volatility the volatility of the node.
    */
  void setVolatile(boolean volatility);

  /**
    * Determines whethere the node is volatile.
    */
  boolean isVolatile();

  /**

    * Sets the owner of the node
    *
    * @param    Name of owner
    */
  void setOwner(String owner);

  /**
    * @param    -
    * @return   owner of the node
    */
  String getOwner();

  /**
    * Sets the configuration group of the node
    *
    * @param    Name of configuration-group
    */
  void setConfigurationGroup(String group);

  /**
    * @param    -
    * @return   configuration-group of the node
    */
  String getConfigurationGroup();

  /**
    * @param    -
    * @return   type of node, one of the S_TYPE_ constants
    */
  int getTyp();

  /**
    * @param    -
    * @return   creation time of node (in ms)
    */
  java.util.Date getCreationTime();

  /**
    * access to change date of node
    *
    * @param    -
    * @return   date of last change
    */
  java.util.Date getLastChangeDate();

  /**
    * test, if the node is set to &quot;configured&quot;
    *
    * @param    -
    * @return   true if the node is set to &quot;configured&quot;, false else
    */
  boolean isConfigured();

  /**
    * set the &quot;isConfigured&quot; value to the given value
    *
    * @param    isConfigured  the value
    */
  void setConfigured(boolean isConfigured);

  /**
    * accesses the color of the node
    *
    * @param    -
    * @return   code for color: 0 = white, 1 = green, 2 = yellow, 3 = red
    */
  int getStatusColor();

  /**
    * Sets the path of the node
    */
  void setPath();

  /**
    * returns the path of the node
    *
    * @return   The path
    */
  String getPath();


  /**
    * @param    -
    * @return   xml-snapshot of subtree of monitor
    */
  String toXml();

  /**
    * Tries to add the current node to the  CCMS Persistence.
    */
  void addToCcms();


  /**
    * register for events at node with name nodeName in subtree
    *
    * @param    listener IValueChangeListener
    */
  void registerEventListener(IValueChangeListener listener);

  /**
    * unregister for events at node with name nodeName in subtree
    *
    * @param    -
    */
  void unregisterEventListener(IValueChangeListener listener);

  /**
    * Returns the &quot;most significant&quot; value of the node as a string.
    * Empty string means, no value at all.
    *
    * @param    -
    * @return node's most significat value
    */
  String getMostSignificantValueAsString();

    /**
     * see if node <i>s value have been set
     * it is not enough to check the m_value instance variable of IAttributeMonitorNode because it could 
	 * have legal null value
     * @return true if node <i>s value have been set, false otherwise
     */
    boolean getHasReportedValue();
    
    /**
     * Register a node listener to handle the case of node's deregistration from  CCMS
     * @param nodeListener
     */
    void registerNodeListener(IMonitorNodeListener nodeListener);
    
    
    /** Get indicator of period for collecting data for this node. For ex. - for attribute nodes this is the period for collecting data
     * for the respective attribute, for subnodes containers this the the period for collecring data for all attributes
     * of the given container.<br>
     * Could be:
	 * <ul>
     * <li>- {@link IMonitorNode#MINUTE}</li>
	 * <li>- {@link IMonitorNode#HOUR}</li>
     * <li>- {@link IMonitorNode#DAY}</li>
     * </ul>
     * @return period indicator
     */
    int getPeriodUnit();
    
    
    /** Set indicator of period for collecting data for this node. For ex. - for attribute nodes this is the period for collecting data
     * for the respective attribute, for subnodes containers this is the period for collecing data for all attributes
     * of the given container.<br>
     * Could have values:
	 * <ul>
     * <li>- {@link IMonitorNode#MINUTE}</li>
	 * <li>- {@link IMonitorNode#HOUR}</li>
     * <li>- {@link IMonitorNode#DAY}</li>
     * </ul>
     * @param period indicator
     */
    void setPeriodUnit(int periodUnit);

    
    /** Get value of period for collecting data for this node. For ex. - for attribute nodes this is the period for collecting data
     * for the respective attribute, for subnodes containers this is the period for collecing data for all attributes
     * of the given container. (value precedes one of minute/hour/day, see {@link #getPeriodUnit()}).
     *
     * @return period value
     */
    int getPeriodValue();

    
    /** Set value of period for collecting data for this node. For ex. - for attribute nodes this is the period for collecting data
     * for the respective attribute, for subnodes containers this is the period for collecing data for all attributes
     * of the given container. (value precedes one of minute/hour/day, see {@link #getPeriodUnit()}).
     * 
     * @param period value
     */
    void setPeriodValue(int periodValue);
    

    /** Get indicator of the type of data collection for this node. For ex. - for attribute nodes this is the type for collecting data
     * for the respective attribute, for subnodes containers this is the type for collecting data for all attributes
     * of the given container.<br>
     * Could be:
	 * <ul>
     * <li>- POLLED_BY_MONITOR (0)</li>
     * <li>- TRIGGERED_BY_RESOURCE (1)</li>
     * <li>- PUSHED_BY_RESOURCE (2)</li>
	 * <li>- UNREGISTER_MONITOR (3)</li>
	 * <li>- IGNORE (4)</li>
     * </ul>
     * @return collection type indicator
     */
    int getDataCollectionType();
    
    
    /** Set indicator of type of data collection of this node. For ex. - for attribute nodes this is the type for collecting data
     * for the respective attribute, for subnodes containers this is the type for collecting data for all attributes
     * of the given container.<br>
     * Could have values:
	 * <ul>
     * <li>- POLLED_BY_MONITOR (0)</li>
     * <li>- TRIGGERED_BY_RESOURCE (1)</li>
     * <li>- PUSHED_BY_RESOURCE (2)</li>
	 * <li>- UNREGISTER_MONITOR (3)</li>
	 * <li>- IGNORE (4)</li>
     * </ul>
     * @param period indicator
     */
    void setDataCollectionType(int dataCollectionType);
    

    /** Get indicator of reaction at failed data collection of this node. For ex. - for attribute nodes this is the reaction at failed data collection of
     * for the respective attribute, for subnodes containers this is the reaction at failed data collection oof all attributes
     * of the given container.<br>
     * Could be:
	 * <ul>
     * <li>- POLLED_BY_MONITOR (0)</li>
     * <li>- TRIGGERED_BY_RESOURCE (1)</li>
     * <li>- PUSHED_BY_RESOURCE (2)</li>
	 * <li>- UNREGISTER_MONITOR (3)</li>
	 * <li>- IGNORE (4)</li>
     * </ul>
     * @return reaction indicator
     */
    int getReactOnCollectionFailure();
    
    
    /** Set indicator of reaction at failed data collection of this node. For ex. - for attribute nodes this is the reaction at failed data collection of
     * for the respective attribute, for subnodes containers this is the reaction at failed data collection for all attributes
     * of the given container.<br>
     * Could have values:
	 * <ul>
     * <li>- POLLED_BY_MONITOR (0)</li>
     * <li>- TRIGGERED_BY_RESOURCE (1)</li>
     * <li>- PUSHED_BY_RESOURCE (2)</li>
	 * <li>- UNREGISTER_MONITOR (3)</li>
	 * <li>- IGNORE (4)</li>
     * </ul>
     * @param reaction indicator
     */
    void setReactOnCollectionFailure(int reactOnCollectionFailure);
    

}
