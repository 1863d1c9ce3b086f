package com.sap.engine.library.monitor;

/**
 * Listener told when a node is deregistered from CCMS, see IMonitorNode.registerNodeListener.
 */
public interface IMonitorNodeListener {

  void unregister();
}
