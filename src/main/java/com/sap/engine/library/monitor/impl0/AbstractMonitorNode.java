package com.sap.engine.library.monitor.impl0;

import com.sap.engine.library.monitor.IMonitorNode;
import com.sap.engine.library.monitor.IMonitorNodeListener;
import com.sap.engine.library.monitor.IValueChangeListener;
import com.sap.engine.library.monitor.InvalidNameException;
import com.sap.engine.library.monitor.ValueChangeEvent;
import com.sap.engine.library.monitor.mapping.ccms.CcmsConnector;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

/**
 * A typical node of a monitor-tree.
 *
 *
 */

public abstract class AbstractMonitorNode implements IMonitorNode, Comparator {

    private static final String ENGINE_DESCRIPTION_ID = "J2EE engine root";
    private static final String ENGINE_DESCRIPTION = "Root of the J2EE engine";
    private static final String ENGINE_CONFIG_GROUP = "SAP_J2EE_Engine";
    protected final static Location location = Location.getLocation("com.sap.engine.library.monitor.impl0.MonitorObjectFactory");

    /**
     * Children are kept in insertion order. Only getSubNodes returns them sorted by name.
     */
    protected Vector m_subnodes = new Vector();
    protected IMonitorNode m_parent = null;
    protected String m_name = "";
    protected boolean m_isConfigured = false; // whether the node is set to &quot;configured&quot; - means configured in the
    // CCMS
    protected long m_creationTime;
    /**
     * The named constructor overwrites this with the creation time. The no-arg constructor leaves
     * m_creationTime at 0, so getCreationTime then returns the epoch.
     */
    protected long m_lastChangeDate = System.currentTimeMillis();
    protected String m_description = "";
    private String descriptionID = "";
    private String configurationGroup = "";
    protected int m_color = S_COLOR_WHITE; // worst color of subtree (summary of this node and all nodes in its subtree

    /**
     * Transient, like nodeListeners. A deserialized node has null in both because no constructor
     * of this class runs; fireEvent checks for that null.
     */
    protected transient Vector m_changeListener = null; // contains the change-listener

    protected transient Vector nodeListeners = null; // contains the node listeners. 

    protected String owner; // owner of the node - to prevent write-access to config-admins settings
    private boolean volatility;  // Determines whether the node can be registered in the CCMS. For ex. - nodes
    // that change their structure; nodes that have steadly changing names;
    // whole trees of nodes.
    // can be prohibited to be registered

    protected static String EOL = System.getProperty("line.separator");
    /**
     * Created lazily by getRootInstance and cleared by deleteRootInstance.
     */
    protected static IMonitorNode s_instance = null; // singleton node for root node

    protected String path; // absolute path of the node in the tree

    public boolean hasReportedValue = false; // see if node <i>s value have been set with something not equal to null/"not 
                                             // initialized"/"no value"
                                             // needed to distinguish attribute metrics from tables etc.

    private int dataCollectionType;
    private int reactOnCollectionFailure;
    private int periodValue;
    private int periodUnit;
    
    private String analysisMethod;
    private String autoreactionMethod;
    
    /**
     * Creates a node with node-name <b>name </b> and colour white and no children. <p>
     * Important values in data-model <b>shareddata </b> are set.
     *
     * @param name node-name
     */
    public AbstractMonitorNode (String name) throws InvalidNameException {
        // Null and empty names are rejected here. Only the no-arg constructor can leave the name
        // as the empty string.
        if (name == null || name.length() == 0) {
            throw new InvalidNameException();
        }
        m_name = name; // name-Object names copied not initialized --> &quot;&quot;
        m_creationTime = System.currentTimeMillis();
        m_lastChangeDate = m_creationTime;
        m_changeListener = new Vector(0); // no auto-deletion -> users have to un-register for change-events!!
        nodeListeners = new Vector();
    }

    protected AbstractMonitorNode () {
        // System.getProperty returns null when the property is absent, and later appends would
        // then write "null".
        if (EOL == null) {
            EOL = ""; // if System.getProperty("line.separator") is overwritten
        }
        m_changeListener = new Vector(0); // no auto-deletion -> users have to un-register for change-events!!
        nodeListeners = new Vector();
    }


    /**
     * This is not the fastest way!!
     *
     * @returns the array of the node's subnodes sorted in lexicographic order
     */
    public IMonitorNode[] getSubNodes () {
        // The sort uses compare, which looks only at names. It is stable, so children with equal
        // names are all kept, in insertion order: "a", "b", "a" comes back as [a, a, b].
        int len = m_subnodes.size();
        ArrayList sorted = new ArrayList(len);

        for (int i = 0; i < len; i++) {
            sorted.add(m_subnodes.elementAt(i));
        }
        Collections.sort(sorted, this);

        Iterator sortedIter = sorted.iterator();
        IMonitorNode[] tempNodes = new IMonitorNode[len];
        int p = 0;

        while (sortedIter.hasNext()) {
            tempNodes[p] = (IMonitorNode) sortedIter.next();
            p++;
        }

        return tempNodes;
    }




    /**
     * Searches among the node's immediate children.
     *
     * @param name the name of the node we search for
     * @return the node with given name or null
     */
    public IMonitorNode subNodeWithName (String name) {

        // The search runs backwards, so the most recently added child with that name wins. A null
        // name matches nothing and returns null.
        for (int i = m_subnodes.size() - 1; i >= 0; i--) {
            if (((IMonitorNode) m_subnodes.elementAt(i)).getName().equals(name)) {
                return (IMonitorNode) m_subnodes.elementAt(i);
            }
        }

        return null;
    }


    /**
     * Getters for parents.
     *
     * @return the value asked for
     */
    public IMonitorNode getParent () {
        return m_parent;
    }

    /**
     * The cast requires an AbstractMonitorNode. The child is not detached from any earlier parent,
     * and its path is not set here. The structure-change event is sent after the child is linked.
     */
    public synchronized void addSubNode (IMonitorNode subNode) {
        m_subnodes.addElement(subNode);
        ((AbstractMonitorNode) subNode).m_parent = this;
        // adds to event queue.
        MonitorTreeStructureChangeEvent event = new MonitorTreeStructureChangeEvent(this,true);
        MonitorTreeListenerRegistry.getInstance().processStructureChange(event);
    }

    /**
     * Removes the current node if it has no sub nodes.
     */

    public void remove(Boolean isRemovedFromCcmsPersistence) {
        // Only leaves are removed. A node with children logs a warning and stays attached. CCMS
        // deregistration runs while the node still has its parent and path.
        if (   getSubNodes().length > 0) {
            // not an end node
            location.warningT("monitor node " + getPath()+ " is not an end node and can not be removed");
            return;
        }
        // removes the node from the CCMS.
        removeFromCcms(isRemovedFromCcmsPersistence);
        // removes the node from the monitor tree.
        removeFromMonitorTree();
    }
    
    /**
     * Children are matched by name, not identity, so every child with that name is asked to remove
     * itself with the default persistence choice. A matching child that has children of its own
     * stays.
     */
    public void removeSubNode(IMonitorNode subNode) {
        IMonitorNode[] subNodes = getSubNodes();
        for (int i = 0; i < subNodes.length; i++) {
            if (subNodes[i].getName().equals(subNode.getName())) {
                subNodes[i].remove(null);
            }
        }
    }

    public String getName () {
        return m_name;
    }

    public void setName (String name) {
        this.m_name = name;
    }

    /**
     * Sets the node's description.
     *
     * @param description to be set
     */
    public void setDescription (String description) {
        this.m_description = description;
    }

    public String getDescription () {
        return this.m_description;
    }

    /**
     * Null is stored as the empty string, so getDescriptionID never returns null.
     */
    public void setDescriptionID (String id) {
        if (id == null) {
            this.descriptionID = "";
        } else {
            this.descriptionID = id;
        }
    }

    public String getDescriptionID () {
        return this.descriptionID;
    }

    public String getAnalysisMethod() {
        return analysisMethod;
    }
    public void setAnalysisMethod( String analysisMethod) {
        this.analysisMethod = analysisMethod;
    }
    
    
    
    public String getAutoreactionMethod() {
        return autoreactionMethod;
    }
    public void setAutoreactionMethod( String autoreactionMethod) {
        this.autoreactionMethod = autoreactionMethod;
    }

    public void setVolatile (boolean volatility) {
        this.volatility = volatility;
    }

    public boolean isVolatile () {
        return volatility;
    }

    public void setOwner (String nodeOwner) {
        this.owner = nodeOwner;
    }

    public String getOwner () {
        return this.owner;
    }

    /**
     * Sets the new configuration-group for the node.
     *
     * @param group the configuration group of the node. This parameter is
     *      not analyzed within this class.
     */
    public void setConfigurationGroup (String group) {
        // Null is stored as the empty string, so getConfigurationGroup never returns null.
        if (group == null) {
            this.configurationGroup = "";
        } else {
            this.configurationGroup = group;
        }
    }

    public String getConfigurationGroup () {
        return this.configurationGroup;
    }

    /** Registers the node in the CCMS, if a CCMS connector is available.
      */
    public void addToCcms () {
        // Registration is silently skipped when no connector instance exists.
        CcmsConnector connector = CcmsConnector.getInstance();
        if (connector != null) 
            connector.registerNode(this);
    }


    /** returns 0, because this function has to be overwriten
      * by derivations.
      */
    public int getTyp () {
        // S_TYPE_NONE is used for summary nodes.
        return S_TYPE_NONE;
    } // 0 = summary
    // for other types, this method has to be overwritten by the derivations

    public java.util.Date getCreationTime () {
        // A new Date is built on each call, so a caller changing it leaves the stored time
        // untouched.
        return new java.util.Date(this.m_creationTime);
    }

    public java.util.Date getLastChangeDate () {
        return new java.util.Date(this.m_lastChangeDate);
    }

    public boolean isConfigured () {
        return this.m_isConfigured;
    }

    public void setConfigured (boolean isConfigured) {
        this.m_isConfigured = isConfigured;
    }

    public int getStatusColor () {
        return this.m_color;
    }

    public String getPath () {
        return this.path;
    }

    /**
     * The parent's path must already be set, so set paths from the root downward, after the node
     * is linked. Example: the root gets "/", its child "A" gets "/A", and A's child "B" gets
     * "/A/B".
     */
    public void setPath () {
        if (this.m_parent == null) // in case of root-node
        {
            this.path = "/";
            return;
        }

        // Only the root path "/" has length 1. This branch avoids producing a double slash.
        if (this.m_parent.getPath().length() == 1) // in case of subnode of root-node
        {
            StringBuffer pathStr = new StringBuffer(this.m_parent.getPath().length() + m_name.length());
            pathStr.append(this.m_parent.getPath());
            pathStr.append(m_name);
            this.path = pathStr.toString();
            return;
        }

        // normal case of node at level 2 or higher
        StringBuffer pathStr = new StringBuffer(this.m_parent.getPath().length() + m_name.length() + 1);
        pathStr.append(this.m_parent.getPath());
        pathStr.append("/");
        pathStr.append(m_name);
        this.path = pathStr.toString();
    }


    /**
     * Final so the element order stays fixed: header, attributes, structures, subtree, then the
     * closing tag.
     */
    public final String toXml () {
        return new StringBuffer(buildXmlStart()).append(buildXmlAttributes()).append(buildXmlStructures())
                                                .append(buildXmlSubTree()).append("</node>\n")
                                                .toString();
    }


    public synchronized void registerEventListener (IValueChangeListener listener) {
        m_changeListener.addElement(listener);
    }

    public synchronized void unregisterEventListener (IValueChangeListener listener) {
        m_changeListener.removeElement(listener);
    }

    /**
     * Registers a new NodeListener
     *
     */
      public void registerNodeListener(IMonitorNodeListener nodeListener){
          nodeListeners.add(nodeListener);
      }

    /**
     * lexicographic compare for 2 children
     *
     * @param    the first object
     * @param    the second object
     * @return   negative integer, 0, or positive integer as a is less than, equal to, or greater than b
     */
    public int compare (Object a, Object b) {
        // Compares by name only. Non-node arguments throw ClassCastException.
        IMonitorNode n1 = (IMonitorNode) a;
        IMonitorNode n2 = (IMonitorNode) b;

        return n1.getName().compareTo(n2.getName());
    }

    /**
     * Identity equality, so Vector.removeElement in removeFromMonitorTree removes exactly this
     * instance, even when siblings share its name.
     */
    public boolean equals (Object compareTo) {
        return this == compareTo;
    }


    /**
     * returns singleton for root node. Creates it, if necessary.
     */
    public static IMonitorNode getRootInstance () {
        // Creation rechecks under the class lock in createRootInstance, so concurrent first
        // callers share one root. This returns null if creation failed.
        if (s_instance == null) {
            createRootInstance();
        }

        return s_instance;
    }


    /**
     * Deletes the singleton for root node,
     */
    public static void deleteRootInstance () {
    	// The listener registry is dropped with the root, and the next getRootInstance call builds
    	// a fresh tree.
    	MonitorTreeListenerRegistry.deleteInstance();
        s_instance = null;
    }




    /**
     * Returns an array of monitor-node-names from this monitor-node up to the root-node.
     * Root-node is included.
     *
     * @return a array containing the names of this node and all its ancestors
     */
    public String[] getReversePath () {

        // The order runs from this node to the root. For B under A under Root, the result is ["B",
        // "A", "Root"].
        Vector v = new Vector();

        for (IMonitorNode current = this; current != null; current = current.getParent()) {
            v.addElement(current.getName());
        }

        int len = v.size();
        String[] result = new String[len];
        v.copyInto(result);

        return result;
    }

  /**
   * Returns the &quot;most significant&quot; value of the node as string.
	* Empty string means, no value at all. This function 
	* can be overwritten in subclasses of AbstractMonitorNode.
   * @param    -
   * @return node's most significant value
   */
  public String getMostSignificantValueAsString(){
    // The empty string means no value. Subclasses override this.
    return "";
  }




    /**
     * Example: ("count", 5) gives <attribute name="count" value = "5"/>. Names and values are
     * appended as they are.
     */
    protected static final String getAttributeString (String name, int value) {
        return new StringBuffer("<attribute name=\"").append(name).append("\" value = \"").append(value)
                                                     .append("\"/>")
                                                     .toString();
    }

    protected static final String getAttributeString (String name, long value) {
        return new StringBuffer("<attribute name=\"").append(name).append("\" value = \"").append(value)
                                                     .append("\"/>")
                                                     .toString();
    }


    protected static final String getAttributeString (String name, float value) {
        return new StringBuffer("<attribute name=\"").append(name).append("\" value = \"").append(value)
                                                     .append("\"/>")
                                                     .toString();
    }

    protected static final String getAttributeString (String name, double value) {
        return new StringBuffer("<attribute name=\"").append(name).append("\" value = \"").append(value)
                                                     .append("\"/>")
                                                     .toString();
    }

    protected static final String getAttributeString (String name, boolean value) {
        if (value) {
            return new StringBuffer("<attribute name=\"").append(name).append("\" value = \"true\"/>").toString();
        } else {
            return new StringBuffer("<attribute name=\"").append(name).append("\" value = \"false\"/>").toString();
        }
    }

    /**
     * StringBuffer.append writes "null" for a null value.
     */
    protected static final String getAttributeString (String name, Object value) {
        return new StringBuffer("<attribute name=\"").append(name).append("\" value = \"").append(value)
                                                     .append("\"/>")
                                                     .toString();
    }


    // generates the header of the xml-snapshot
    protected final String buildXmlStart () {
        // Example: <node name="Root" type="0"> with a trailing space. toXml supplies the matching
        // </node>.
        return new StringBuffer("<node name=\"").append(this.m_name).append("\" type=\"").append(getTyp())
                                                  .append("\"> ")
                                                  .toString();
    }


    // generates the xml-snapshot of the subtree of the object
    protected final String buildXmlSubTree () {
        // Children are written in insertion order, unlike getSubNodes. A leaf yields the empty
        // string, so no <subnodes> element is written.
        int len = m_subnodes.size();

        if (len > 0) {
            String result = "<subnodes> ";

            for (int i = 0; i < len; i++) {
                result = new StringBuffer(result).append("\n")
                                                 .append((((IMonitorNode) m_subnodes.elementAt(i)).toXml()))
                                                 .toString();
            }

            result = new StringBuffer(result).append("\n </subnodes>").toString();

            return result;
        } else {
            return "";
        }
    }


    /**
     * Fires an value change event that is passed to the regestered listeners.
     *
     * @param event an event to be generated.
     */
    protected void fireEvent (ValueChangeEvent event) {
        // Iterating downward lets a listener unregister itself during stateChanged without the
        // loop skipping the listener registered before it. Listeners are called in reverse order
        // of registration.
        if (m_changeListener != null) {
            for (int i = m_changeListener.size() - 1; i >= 0; i--) {
                ((IValueChangeListener) m_changeListener.elementAt(i)).stateChanged(event);
            }
        }
    }

    abstract protected String buildXmlStructures ();

    abstract protected String buildXmlAttributes ();

    /**
     * Removes the node from the monitor tree.
     *
     */
    private void removeFromMonitorTree() {
        // Precondition: the node has a parent. The event carries the parent because this node is
        // already detached when the event is built.
        IMonitorNode parent = getParent();
        ((AbstractMonitorNode)parent).m_subnodes.removeElement(this);
        m_parent = null;
        // adds to event queue.
        MonitorTreeStructureChangeEvent event = new MonitorTreeStructureChangeEvent(parent,false);
        MonitorTreeListenerRegistry.getInstance().processStructureChange(event);
    }
    
    
    /**
     * Removes a node from the CCMS.
     */
    private void removeFromCcms(Boolean persistent) {
        CcmsConnector connector = CcmsConnector.getInstance();
        if (connector != null) {
            // With null, the definition is removed from persistence unless the node is volatile.
            connector.deregisterNode(this, persistent == null ? !volatility : persistent.booleanValue());
        }
    }

    
  /**
   * Creates the singleton for root node,
   */
  private static synchronized IMonitorNode createRootInstance(){
    // Recheck inside the synchronized method, so only the first caller creates the root.
    if (s_instance != null)
      return s_instance;

    try {
      IMonitorNode root = new SummaryMonitorNode("Root");
      configureMonitorNode(root, ENGINE_DESCRIPTION_ID, ENGINE_DESCRIPTION, ENGINE_CONFIG_GROUP);
      s_instance = root;
    } catch (InvalidNameException e) {
      // On failure the error is logged, s_instance stays null, and null is returned.
      location.errorT(e.getMessage());
    }
    return s_instance;
  }


  /**
   * Performs all ultimate actions of a node that distinguish it as configured.
   * @param node a node being configurred
   * @param descriptionID the node description ID
   * @param descriptionText the node description text
   * @param configGroupName the name of the config group to which being associated
   */
  private static void configureMonitorNode(IMonitorNode node, String descriptionID, String descriptionText, String configGroupName) {
    // The root is marked as configured with the engine description and configuration group.
    node.setDescriptionID(descriptionID);
    node.setDescription(descriptionText);
    node.setConfigurationGroup(configGroupName);
    node.setConfigured(true);
  }
    

    public boolean getHasReportedValue() {
        return hasReportedValue;
    }

    /**
     * Unset period, collection type and failure reaction all read 0, which is MINUTE and
     * POLLED_BY_MONITOR.
     */
    public int getPeriodUnit() {
    return periodUnit;
    }

    public void setPeriodUnit(int periodUnit) {
        this.periodUnit = periodUnit;
    }

    public int getPeriodValue() {
    return periodValue;
    }

    public void setPeriodValue(int periodValue) {
        this.periodValue = periodValue;
    }

    public int getDataCollectionType() {
        return dataCollectionType;
    }


    public void setDataCollectionType(int dataCollectionType) {
        this.dataCollectionType = dataCollectionType;
    }


    public int getReactOnCollectionFailure() {
        return reactOnCollectionFailure;
    }


    public void setReactOnCollectionFailure(int reactOnCollectionFailure) {
        this.reactOnCollectionFailure = reactOnCollectionFailure;
    }

}
