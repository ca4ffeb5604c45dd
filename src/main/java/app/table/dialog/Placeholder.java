/*
 * Empty package-private class with no members or behavior.
 */
package app.table.dialog;

class Placeholder {
}
