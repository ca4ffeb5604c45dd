/*
 * Declares an empty package-private class in the logging package.
 */
package logging;

class LoggingSupport {

}
