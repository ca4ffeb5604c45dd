/*
 * Two-slot integer holder that add fills first slot, then second slot, and that throws once both
 * are set.
 */
package app.login3;

public class IntegerPair {
   public Integer first;
   public Integer second;

   public void add(Integer value) {
      // Adding null leaves the slot empty, so the next add fills the same slot.
      if (this.first == null) {
         this.first = value;
      } else if (this.second == null) {
         this.second = value;
      } else {
         throw new UnsupportedOperationException("Cannot add more values, it is full:" + this.toString());
      }
   }

   public boolean isFull() {
      return this.first != null && this.second != null;
   }

   @Override
   public String toString() {
      return "<" + this.first + ", " + this.second + ">";
   }
}
