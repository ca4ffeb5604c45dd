/*
 * Holds a named event with a millisecond timestamp and optional extra text, and gives it value
 * semantics: two events are equal, and hash alike, when name, timestamp and extra data all match,
 * with a null field matching only null.
 */
package data.history;

import java.util.Date;

public class TimestampedEvent {
  private String extraData;
  private String name;
  private long timestamp;
  public TimestampedEvent( String name, long timestamp, String extraData ) {
    this.name = name;
    this.timestamp = timestamp;
    this.extraData = extraData;
  }
  public String getName() {
    return name;
  }
  public long getTimestamp() {
    return timestamp;
  }
  public String getExtraData() {
    return extraData;
  }
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append( name ).append( ", at " );
    // The timestamp is passed to java.util.Date, so it is read as milliseconds since the epoch and
    // printed in Date's default format and time zone.
    sb.append( new Date( timestamp ) ).append( ", extradata = " );
    sb.append( extraData );
    return sb.toString();
  }
  @Override
  public boolean equals( Object o ) {
    if ( this == o )
      return true;
    if ( o == null || getClass() != o.getClass() )
      return false;
    TimestampedEvent that = ( TimestampedEvent ) o;
    if ( timestamp != that.timestamp )
      return false;
    if ( name != null ? ! name.equals( that.name ) : that.name != null )
      return false;
    if ( extraData != null ? ! extraData.equals( that.extraData ) : that.extraData != null )
      return false;
    return true;
  }
  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    // Folds the 64-bit timestamp into 32 bits by XORing its high half into its low half; for
    // example 0x100000002 gives 1 ^ 2 = 3.
    result = 31 * result + ( int ) ( timestamp ^ ( timestamp >>> 32 ) );
    result = 31 * result + ( extraData != null ? extraData.hashCode() : 0 );
    return result;
  }
}
