/*
 * A package-private class that declares no fields or methods.
 */
package app.adapter;

class NoOpHolder
{
}
