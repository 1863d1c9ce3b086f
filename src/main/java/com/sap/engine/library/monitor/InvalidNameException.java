package com.sap.engine.library.monitor;

/**
 * Thrown when a monitor node is created with a null or empty name.
 */
public class InvalidNameException extends Exception {

  public InvalidNameException() {
    super("The name of a monitor node must not be null or empty");
  }
}
