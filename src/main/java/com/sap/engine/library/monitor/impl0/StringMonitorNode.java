/*
 * Holds a single text value for a monitor node: setText stores it, stamps the change time,
 * forwards it to the CCMS connector when one exists and notifies listeners, while the getters and
 * XML builders read the stored field.
 */
package com.sap.engine.library.monitor.impl0;

import com.sap.engine.library.monitor.IStringMonitorNode;
import com.sap.engine.library.monitor.InvalidNameException;
import com.sap.engine.library.monitor.ValueChangeEvent;
import com.sap.engine.library.monitor.mapping.ccms.CcmsConnector;

public class StringMonitorNode
  extends AttributeMonitorNode
  implements IStringMonitorNode
{

  protected String m_text;

/**
 * Constructor for StringMonitorNode.
 */
  public StringMonitorNode(String name) 
                       throws InvalidNameException {
    super(name);
  }

/**
 * @param text new text
 */
  public void setText(String text) {
    // The flag is set even for a null text, so after setText(null) getMostSignificantValueAsString
    // returns null instead of the placeholder.
    hasReportedValue = true;
    m_text = text;
    m_lastChangeDate = System.currentTimeMillis();
    CcmsConnector connector = CcmsConnector.getInstance();
    if (connector != null) {
      connector.reportString( this, m_text );
    }
    // Listeners are notified last, so by the time they run the new text, change time and CCMS
    // report are already in place.
    fireEvent(new ValueChangeEvent(this));
  }

/**
 * Return the current text of this String-MonitorNode
 */
  public String getText() {
    return m_text;
  }


/**
 * @see AbstractMonitorNode#getTyp()
 */
  public int getTyp() {
    return S_TYPE_STRING;
  }

  /**
   * @see AbstractMonitorNode#buildXmlStructures()
   */
  protected String buildXmlStructures() {
    String result = "<attributes>";
    result += (AbstractMonitorNode.getAttributeString("text", m_text));
    result += ("</attributes>");
    return result;
  }

  /**
   * @see AbstractMonitorNode#buildXmlAttributes()
   */
  protected String buildXmlAttributes() {
    return " type=\"Text\"  text=\"" + m_text + "\"";
  }

  /**
   * @see IAttributeMonitorNode#getMostSignificantValueAsString()
   */
  public String getMostSignificantValueAsString() {
    if ( hasReportedValue ) {
      return m_text;
    } else {
      return NO_VALUE_HAS_BEEN_REPORTED_YET;
    }
  }
}
