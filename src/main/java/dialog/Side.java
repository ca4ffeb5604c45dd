/*
 * Names the active side; layoutButtons uses it to choose the expand button shown first.
 */
package dialog;

enum Side
{
    RIGHT,
    LEFT
}
