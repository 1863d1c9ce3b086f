package com.sap.engine.library.monitor;

import java.util.EventObject;

/**
 * Tells that the value of a node changed; the node is the event's source.
 */
public class ValueChangeEvent extends EventObject {

  public ValueChangeEvent(IMonitorNode node) {
    super(node);
  }
}
