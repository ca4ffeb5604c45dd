/*
 * Empty package-private class with no fields or methods.
 */
package app.browser;

class Placeholder {

}
