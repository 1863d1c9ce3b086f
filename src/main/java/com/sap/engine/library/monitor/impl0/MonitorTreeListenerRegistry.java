package com.sap.engine.library.monitor.impl0;

import java.util.Vector;

/**
 * Hands each structure change of the monitor tree to the listeners registered with it. The
 * instance is made on first use and dropped with the root by deleteRootInstance.
 */
public class MonitorTreeListenerRegistry {

    private static MonitorTreeListenerRegistry s_instance = null;

    private Vector listeners = new Vector();

    public static synchronized MonitorTreeListenerRegistry getInstance () {
        if (s_instance == null) {
            s_instance = new MonitorTreeListenerRegistry();
        }
        return s_instance;
    }

    public static synchronized void deleteInstance () {
        s_instance = null;
    }

    public void register (IMonitorTreeListener listener) {
        listeners.addElement(listener);
    }

    public void unregister (IMonitorTreeListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * Runs downward, like AbstractMonitorNode.fireEvent, so a listener may unregister itself.
     */
    public void processStructureChange (MonitorTreeStructureChangeEvent event) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            ((IMonitorTreeListener) listeners.elementAt(i)).structureChanged(event);
        }
    }
}
