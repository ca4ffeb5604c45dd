/*
 * Empty package-private class with no members or behaviour.
 */
package lobby.tournament;

class Placeholder {
}
