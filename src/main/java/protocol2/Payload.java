/*
 * Mutable record with a kind, a count, one shared payload slot and one timestamp. The slot holds a
 * String, a Wrapper or a byte array, whichever setter ran last, and each getter casts the slot to
 * its own type. All the timestamp setters write the same long field, and the int getters read it
 * back truncated.
 */
package protocol2;

public final class Payload implements app.transport3.Transportable {

   private Object payload;
   private Index kind;
   private int count;

   public void setKind( Index kind ) {
    this.kind = kind;
  }

   public Index getKind() {
    return kind;
  }

   public void setCount( int count ) {
    this.count = count;
  }

   public int getCount() {
    return count;
  }

   public void setText( String text ) {
    this.payload = text;
  }

   /**
    * Throws ClassCastException if the slot currently holds a Wrapper or a byte array.
    */
   public String getText() {
    return (String)payload;
  }

   public void setRef( Wrapper wrapper ) {
    this.payload = wrapper;
  }

   /**
    * Throws ClassCastException if the slot currently holds a String or a byte array.
    */
   public Wrapper getRef() {
    return (Wrapper)payload;
  }

   public void setBytes( byte[] bytes ) {
    this.payload = bytes;
  }

   public void setTimestamp( long time ) {
    this.timestamp = time;
  }

   public void setTimestampAlt( long time ) {
    this.timestamp = time;
  }

   public long getTimestamp() {
    return timestamp;
  }

   private long timestamp;

   public void setLowTimestamp( int timestamp ) {
    this.timestamp = timestamp;
  }

   public int getLowTimestamp() {
    // Keeps only the low 32 bits; for example, a stored 4294967297 comes back as 1.
    return (int)timestamp;
  }

  public void setIntTimestamp( int timestamp ) {
    this.timestamp = timestamp;
  } 

  public int getIntTimestamp() {
    return (int)timestamp;
  }
  
  public void setIntTimestampAlt( int timestamp ) {
    this.timestamp = timestamp;
  } 

  public int getIntTimestampAlt() {
    return (int)timestamp;
  }
}
