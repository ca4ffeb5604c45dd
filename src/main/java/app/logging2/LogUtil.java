/*
 * Empty package-private class with no members or behaviour.
 */
package app.logging2;

class LogUtil
{
}
