/*
 * Empty package-private class that declares no fields or methods.
 */
package sound;

class SoundPlaceholder
{
}
