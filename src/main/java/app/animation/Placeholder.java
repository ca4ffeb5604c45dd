/*
 * Empty class that declares no fields, constructors or methods.
 */
package app.animation;

class Placeholder {
}
