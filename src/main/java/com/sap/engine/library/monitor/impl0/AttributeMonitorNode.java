package com.sap.engine.library.monitor.impl0;

import com.sap.engine.library.monitor.IAttributeMonitorNode;
import com.sap.engine.library.monitor.IMonitorNodeListener;
import com.sap.engine.library.monitor.InvalidNameException;

import java.util.Iterator;

/**
 * Superclass of attribute nodes. It partially implements AbstractMonitorNode.
 *
 * 
 */


public abstract class AttributeMonitorNode extends AbstractMonitorNode implements IAttributeMonitorNode {


    /**
     * Default constructor
     */
    public AttributeMonitorNode() {
        super();
    }


    /**
     * Constructor for a new node
     *
     * @param name - the node's name
     */
    public AttributeMonitorNode(String name) throws InvalidNameException {
        super(name);
    }


    /**
     * Registers a new NodeListener
     *
     */
    public void registerNodeListener(IMonitorNodeListener nodeListener) {
        // Same behaviour as the inherited method.
        nodeListeners.add(nodeListener);
    }

    /**
     * Unregisters the attribute node from CCMS (removes it). For ex. on undeploying of an application
     * 
     * @param isRemovedFromCcmsPersistence see {@link AbstractMonitorNode#remove(Boolean)}
     */
    public synchronized void remove(Boolean isRemovedFromCcmsPersistence) {
        // removes the node first, then notifies the node listeners
        super.remove(isRemovedFromCcmsPersistence);
        // Listeners are told after super.remove has run. The method holds this node's lock while
        // removing and notifying.
        for (Iterator it = nodeListeners.iterator();it.hasNext();) {
            ((IMonitorNodeListener)it.next()).unregister();
        }
    }
}
