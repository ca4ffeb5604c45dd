/*
 * An ItemList subtype with no members of its own.
 */
package protocol2;

public class Folder extends ItemList {
  
}
