package com.sap.engine.library.monitor;

/**
 * model of a node that holds the value of an attribute
 *
 *
 */

public interface IAttributeMonitorNode extends IMonitorNode {
}
