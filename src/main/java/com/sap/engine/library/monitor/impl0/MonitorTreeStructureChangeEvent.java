package com.sap.engine.library.monitor.impl0;

import com.sap.engine.library.monitor.IMonitorNode;

import java.util.EventObject;

/**
 * Tells that the children of a node changed; the node is the event's source.
 */
public class MonitorTreeStructureChangeEvent extends EventObject {

    private final boolean added;

    /**
     * @param node the node whose children changed
     * @param added true when a child was added, false when one was removed
     */
    public MonitorTreeStructureChangeEvent (IMonitorNode node, boolean added) {
        super(node);
        this.added = added;
    }

    public boolean isAdded () {
        return added;
    }
}
