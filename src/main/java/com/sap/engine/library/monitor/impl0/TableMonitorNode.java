/*
 * Holds a two-dimensional table of serializable values plus a column header for a monitor node.
 * setEntries replaces the whole table with a copied array, while addRow, changeEntry, swapRows,
 * resize and setHeader edit the stored arrays in place or swap in a new outer array; each of these
 * ends in internalStateChanged. Getters hand out the stored arrays themselves, and the XML
 * builders read the header and every row directly. The table file name is kept apart, and changing
 * it sends no report or event.
 */
package com.sap.engine.library.monitor.impl0;

import com.sap.engine.library.monitor.ITableMonitorNode;
import com.sap.engine.library.monitor.InvalidNameException;
import com.sap.engine.library.monitor.ValueChangeEvent;
import com.sap.engine.library.monitor.mapping.ccms.CcmsConnector;

import java.io.Serializable;

public class TableMonitorNode
  extends AttributeMonitorNode
  implements ITableMonitorNode
{
  protected Serializable[][] m_entries;
  protected String[] m_header;
  
  private String tableFileName;

/**
 * Constructor for TableMonitorNode.
 */
  public TableMonitorNode(String name) 
                   throws InvalidNameException {
    super(name);
    // Starts as an empty table with no header, so the XML builders and resize work before any data
    // is set.
    m_entries = new Serializable[0][0];
    m_header = new String[0];
    tableFileName = "";
  }

/**
 * @see ITableMonitorNode#setEntries(Serializable[][])
 */
  public void setEntries(Serializable[][] entries) 
           throws IllegalArgumentException {
    try {
      // The column count comes from row 0. A null or empty array, a null row, or any row shorter
      // than row 0 throws a runtime exception here or in the loop, and that exception becomes
      // IllegalArgumentException. Rows longer than row 0 are copied only up to its width.
      Serializable[][] copy = new Serializable[entries.length][entries[0].length];
      for ( int i = 0; i < entries.length; i++ ) {
        for ( int j = 0; j < entries[0].length; j++ ) {
           copy[i][j] = entries[i][j];
        }
      } 
      m_entries = copy;
      // Set only once the entries are stored, so a rejected table leaves no reported value.
      hasReportedValue = true;
      internalStateChanged();
    } catch ( RuntimeException e ) { 
      location.warningT( "Entries for the table monitor node with path [" + getPath()
                       + "] are null or the array has not a rectangular form" );
      throw new IllegalArgumentException();
    }
  }
  

 /**
  * @see ITableMonitorNode#getTableFileName()
  */
  public String getTableFileName() {
    return tableFileName;
  }
  
 /**
  * @see ITableMonitorNode#setTableFileName(String)
  */  
  public void setTableFileName(String fileName) {
    if (fileName == null) { 
      throw new IllegalArgumentException("Filename was null.");
    } else {
      this.tableFileName = fileName;
    }      
  }

  /**
   * @see ITableMonitorNode#setHeader(String[])
   */
  public void setHeader(String[] header) {
    m_header = header;
    internalStateChanged();
  }
  /**
   * @see ITableMonitorNode#getHeader()
   */
  public Serializable[] getHeader(){
    return m_header;
  }

  /**
   * @see ITableMonitorNode#changeEntry(int, int, Serializable)
   */
  public void changeEntry(int rowIndex, int colIndex, Serializable entry) {
    // There is no bounds check, so out-of-range indices throw ArrayIndexOutOfBoundsException
    // before any report or event is sent.
    m_entries[rowIndex][colIndex] = entry;
    internalStateChanged();
  }

  /**
  * @see ITableMonitorNode#addRow(Serializable[])
  */
  public void addRow(Serializable[] row) {
    int len = m_entries.length;
    // Grows the outer array by one and reuses the existing row arrays. The new row is stored as
    // given, so its length can differ from the others.
    Serializable[][] entries = new Serializable[len + 1][];
    for (int i = 0; i < len; i++) {
      entries[i] = m_entries[i];
    }
    entries[len] = row;
    m_entries = entries;
    internalStateChanged();
  }

 /**
  * @see ITableMonitorNode#entryAt(int, int)
  */
  public Serializable entryAt(int rowPos, int colPos) {
    return m_entries[rowPos][colPos];
  }

 /**
  * @see ITableMonitorNode#rowAt(int)
  */
  public Serializable[] rowAt(int index) {
    return m_entries[index];
  }

 /**
  * @see ITableMonitorNode#getEntries()
  */
  public Serializable[][] getEntries(){
    return m_entries;
  }
  /**
  * @see ITableMonitorNode#swapRows(int, int)
  */
  public void swapRows(int i, int j){
    Serializable [] temp;
    temp = m_entries[i];
    m_entries[i] = m_entries[j];
    m_entries[j] = temp;
    internalStateChanged();
  }
  /**
  * @see ITableMonitorNode#resize(int)
  */
  public void resize(int newNumberOfRows){
    int oldSize = m_entries.length;
    // A negative count is treated as zero, which empties the table.
    if (newNumberOfRows < 0) {
      newNumberOfRows = 0;
    }
    Serializable[][] newEntries = new Serializable[newNumberOfRows][];
    // Kept rows stay as they are. For example, shrinking 5 rows to 3 keeps rows 0 to 2, and
    // growing 2 rows to 4 keeps rows 0 and 1 and adds two rows of m_header.length null cells.
    for (int i = 0; (i < newNumberOfRows) && (i < oldSize); i++) {
      newEntries[i] = m_entries[i];
    }
    if (newNumberOfRows > oldSize) {
      int colCount = m_header.length;
      for (int j = oldSize; j < newNumberOfRows; j++) {
        newEntries[j] = new Serializable[colCount];
      } 
    }
    m_entries = newEntries;
    internalStateChanged();
  }
  /**
   * @see AbstractMonitorNode#getTyp()
   */
  public int getTyp() {
      return S_TYPE_TABLE;
  }

  /**
   * Shared by every mutator except setTableFileName. It stamps the change time, sends the
   * header and entries to CCMS when a connector exists and tells the value-change listeners.
   */
  private void internalStateChanged()
  {
    m_lastChangeDate = System.currentTimeMillis();
    CcmsConnector connector = CcmsConnector.getInstance();
    if (connector != null) {
      connector.reportTable( this, m_header, m_entries );
    }
    fireEvent(new ValueChangeEvent(this));
  }

  /**
   * @see AbstractMonitorNode#buildXmlAttributes()
   */
  protected String buildXmlAttributes() {
    String result = "<attributes>";
    result += ("</attributes>");
    return result;
  }

  /**
   * @see AbstractMonitorNode#buildXmlStructures()
   */
  protected String buildXmlStructures() {
    String result = "<header>";
    for (int i = 0; i < m_header.length; i++) {
      result += ("<col name=\"" + m_header[i] + "\"/>");
    }
    result += ("</header>");

    result += ("<table>");
    for (int i = 0; i < m_entries.length; i++){
      result += ("<tr>");
      // Each row is written with its own length, so rows of differing width from addRow or resize
      // are emitted as they are.
      for (int j = 0; j < m_entries[i].length; j++){
        result += ("<td> " + m_entries[i][j] + "</td>");
      }
      result += ("</tr>");
    }
    result += ("</table>");
    return result;
  }

  /**
   * @see IAttributeMonitorNode#getMostSignificantValueAsString()
   */
  public String getMostSignificantValueAsString() {
    if ( hasReportedValue ) {
      // Once entries have been set, an empty string is returned rather than any cell value.
      return "";
    } else {
      return NO_VALUE_HAS_BEEN_REPORTED_YET;
    }
  }
}
