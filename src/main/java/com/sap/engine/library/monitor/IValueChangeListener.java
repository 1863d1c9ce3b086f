package com.sap.engine.library.monitor;

import java.util.EventListener;

/**
 * Listener for changes of a node's value, see IMonitorNode.registerEventListener.
 */
public interface IValueChangeListener extends EventListener {

  void stateChanged(ValueChangeEvent event);
}
