/*
 * Empty package-private class with no members, visible only inside forms.
 */
package forms;

class Placeholder {
}
