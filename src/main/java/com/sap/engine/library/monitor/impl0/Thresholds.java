/*
 * Holds four integer thresholds for moving between green, yellow and red, with separate values for
 * entering and leaving each state. It also holds a direction: UP (1) when green-to-yellow is below
 * red-to-yellow, and DOWN (-1) when it is above. The constructor stores the values, derives the
 * direction and only then runs checkConsistency, which branches on that direction. Each setter
 * validates its new value against the other three under that fixed direction and assigns it only
 * if no MonitorException was thrown.
 */
package com.sap.engine.library.monitor.impl0;

import com.sap.engine.library.monitor.IThresholds;
import com.sap.engine.library.monitor.MonitorException;

import java.io.Serializable;
import java.util.Objects;

public class Thresholds implements Serializable,IThresholds {

  // 1 = up, -1 = down
  private int m_direction = 0;

  private int m_thresholdFromGreenToYellow;

  private int m_thresholdFromYellowToRed;

  private int m_thresholdFromYellowToGreen;

  private int m_thresholdFromRedToYellow;

  public Thresholds(int thresholdG2Y, int thresholdY2R) throws MonitorException {
    // Uses the same value for entering and leaving each boundary. For example, Thresholds(10, 20)
    // gives 10, 20, 10, 20 with direction 1, and it passes the UP check since 10 >= 10, 20 > 10
    // and 20 >= 20.
    this(thresholdG2Y, thresholdY2R, thresholdG2Y, thresholdY2R );
  }

  public Thresholds(int thresholdG2Y, int thresholdY2R, int thresholdY2G, int thresholdR2Y ) throws MonitorException {
    m_thresholdFromGreenToYellow = thresholdG2Y;
    m_thresholdFromYellowToRed = thresholdY2R;
    m_thresholdFromYellowToGreen = thresholdY2G;
    m_thresholdFromRedToYellow = thresholdR2Y;
    // Must run before checkConsistency, which reads m_direction. Equal green-to-yellow and
    // red-to-yellow values throw here.
    calculateDirection();
    checkConsistency(thresholdG2Y, thresholdY2R, thresholdY2G, thresholdR2Y);
  }

  public void setThresholdFromGreenToYellow(int thresholdG2Y) throws MonitorException {
    // m_direction is not recalculated, so a new value has to fit the direction set at
    // construction. With (10, 20), setting green-to-yellow to 25 fails because red-to-yellow 20 is
    // no longer above it.
    checkConsistency(thresholdG2Y, m_thresholdFromYellowToRed, m_thresholdFromYellowToGreen, m_thresholdFromRedToYellow);
    m_thresholdFromGreenToYellow = thresholdG2Y; 
  }
  
  public int getThresholdFromGreenToYellow() {
    return m_thresholdFromGreenToYellow;
  }

  public void setThresholdFromYellowToGreen(int thresholdY2G) throws MonitorException {
    checkConsistency(m_thresholdFromGreenToYellow, m_thresholdFromYellowToRed, thresholdY2G, m_thresholdFromRedToYellow);
    m_thresholdFromYellowToGreen = thresholdY2G; 
  }
  
  public int getThresholdFromYellowToGreen() {
    return m_thresholdFromYellowToGreen;
  }

  public void setThresholdFromYellowToRed(int thresholdY2R) throws MonitorException {
    checkConsistency(m_thresholdFromGreenToYellow, thresholdY2R, m_thresholdFromYellowToGreen, m_thresholdFromRedToYellow);
    m_thresholdFromYellowToRed = thresholdY2R; 
  }

  public int getThresholdFromYellowToRed() {
    return m_thresholdFromYellowToRed;
  }

  public void setThresholdFromRedToYellow(int thresholdR2Y) throws MonitorException {
    checkConsistency(m_thresholdFromGreenToYellow, m_thresholdFromYellowToRed, m_thresholdFromYellowToGreen, thresholdR2Y );
    m_thresholdFromRedToYellow = thresholdR2Y; 
  }

  public int getThresholdFromRedToYellow() {
    return m_thresholdFromRedToYellow;
  }

  public int getDirection() {
    return m_direction;
  }

  public boolean equals(Object obj) {
    // The direction is not compared, but it follows from green-to-yellow and red-to-yellow, so
    // equal thresholds imply equal direction. The getClass test makes instances of different
    // classes unequal.
    return    obj instanceof Thresholds
           && this.getClass().equals( obj.getClass() )
           && m_thresholdFromGreenToYellow == ((Thresholds)obj).getThresholdFromGreenToYellow()
           && m_thresholdFromYellowToRed   == ((Thresholds)obj).getThresholdFromYellowToRed()
           && m_thresholdFromYellowToGreen == ((Thresholds)obj).getThresholdFromYellowToGreen()
           && m_thresholdFromRedToYellow   == ((Thresholds)obj).getThresholdFromRedToYellow();
  }

  public int hashCode() {
    // Hashes the same four fields that equals compares, keeping the two consistent.
    return Objects.hash(m_thresholdFromGreenToYellow, m_thresholdFromYellowToRed,
                        m_thresholdFromYellowToGreen, m_thresholdFromRedToYellow);
  }


  public String toString() {
    return "(" + (m_direction == 1 ? "UP" : "DOWN") + ", "
               + m_thresholdFromGreenToYellow + ", " + m_thresholdFromYellowToRed + ", "
               + m_thresholdFromYellowToGreen + ", " + m_thresholdFromRedToYellow + ")";
  }

  protected void calculateDirection() throws MonitorException {  
    if (m_thresholdFromGreenToYellow < m_thresholdFromRedToYellow) {
      m_direction = 1;
    } 
    else if (m_thresholdFromGreenToYellow > m_thresholdFromRedToYellow) {
           m_direction = -1;
         } else {
           throw new MonitorException("Thresholds "  +
                                      " green to yellow: " + m_thresholdFromGreenToYellow +
                                      " yellow to red: " + m_thresholdFromYellowToRed +
                                      "yellow to green: " + m_thresholdFromYellowToGreen +
                                      "red to yellow: " + m_thresholdFromRedToYellow +
                                      " are inconsistent.");
         }
  }

  protected void checkConsistency(int gTy, int yTr, int yTg, int rTy) throws MonitorException {
    boolean consistent = true;
    if (m_direction == 1) {
       // UP order: yellow-to-green at or below green-to-yellow, red-to-yellow above it, and
       // yellow-to-red at or above red-to-yellow. For example, Y2G 8, G2Y 10, R2Y 20, Y2R 25
       // passes.
       if ( !( gTy >= yTg && rTy > gTy && yTr >= rTy) )
         consistent = false;
    }
    else {// m_direction == -1
       // DOWN mirrors the UP order with every comparison reversed. For example, Y2G 22, G2Y 20,
       // R2Y 10, Y2R 5 passes.
       if ( !( gTy <= yTg && rTy < gTy && yTr <= rTy) )
          consistent = false;
    }
    if (!consistent) {
      throw new MonitorException("Thresholds "  +
                                 " green to yellow: " + gTy +
                                 " yellow to red: " + yTr +
                                 "yellow to green: " + yTg +
                                 "red to yellow: " + rTy +
                                 " are inconsistent.");
    }
  }

  /**
   * @see Thresholds#toString()
   */
  public String toXml() {
    return "<threshold direction=\"" + (m_direction == 1 ? "UP" : "DOWN")
               + "\" greenToYellow=\"" + m_thresholdFromGreenToYellow
               + "\" yellowToRed=\" " + m_thresholdFromYellowToRed
               + "\" yellowToGreen=\" " + m_thresholdFromYellowToGreen
               + "\" RedToYellow=\" " + m_thresholdFromRedToYellow + "\"/>";
  }

}
