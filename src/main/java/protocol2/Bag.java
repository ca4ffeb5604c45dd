/*
 * An ItemList subtype that adds no members of its own.
 */
package protocol2;

public class Bag extends ItemList {
  
}
