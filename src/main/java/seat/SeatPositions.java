/*
 * Holds the seat button panes and a parallel list of ClassificationPosition entries; pointAt
 * returns the entry at an index scaled by the given zoom.
 */
package seat;

import app.layout3.ClassificationPosition;

import java.awt.Point;
import java.util.List;

public class SeatPositions {

  private List seats;
  private List points;

  public SeatPositions(List points, List seats) {
    this.points = points;
    this.seats = seats;
  }

  public List getSeats() {
    return seats;
  }

  public Point pointAt(double scale, int index) {

    return ((ClassificationPosition) points.get(index)).positionAt(scale);
  }
}
