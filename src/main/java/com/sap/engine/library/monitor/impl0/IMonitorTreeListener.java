package com.sap.engine.library.monitor.impl0;

import java.util.EventListener;

/**
 * Listener for changes of the monitor tree's structure, see MonitorTreeListenerRegistry.
 */
public interface IMonitorTreeListener extends EventListener {

    void structureChanged (MonitorTreeStructureChangeEvent event);
}
