package com.sap.engine.library.monitor;

/**
 * model of node for text-attribute
 *
 *
 */

public interface IStringMonitorNode extends IAttributeMonitorNode {

  /**
    * @param    text new text
    */
  void setText(String text);

  /**
    * @return   the current text
    */
  String getText();
}
