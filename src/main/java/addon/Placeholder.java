/*
 * Empty class with no members; nothing here refers to it.
 */
package addon;

class Placeholder {}
