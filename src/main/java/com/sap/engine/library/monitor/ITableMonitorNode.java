package com.sap.engine.library.monitor;

import java.io.Serializable;

/**
 * model of node for table-attribute
 *
 *
 */

public interface ITableMonitorNode extends IAttributeMonitorNode {

  /**
    * Copies the entries; a null, empty or not rectangular table is rejected.
    */
  void setEntries(Serializable[][] entries) throws IllegalArgumentException;

  String getTableFileName();

  void setTableFileName(String fileName);

  void setHeader(String[] header);

  Serializable[] getHeader();

  void changeEntry(int rowIndex, int colIndex, Serializable entry);

  void addRow(Serializable[] row);

  Serializable entryAt(int rowPos, int colPos);

  Serializable[] rowAt(int index);

  Serializable[][] getEntries();

  void swapRows(int i, int j);

  /**
    * @param    newNumberOfRows rows kept or added; added rows have one column per header entry
    */
  void resize(int newNumberOfRows);
}
