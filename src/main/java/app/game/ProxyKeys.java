/*
 * Builds channel key strings of the form "base @ filter", where the filter asks for the vip
 * operator and the given operator id. Keys are recognised by their base part.
 */
package app.game;

public class ProxyKeys {

    public static String loggedInKey(int gameId) {
        return "player::loggedin @ operator::vip=true & operator::id=" + gameId;
    }

    public static String tableSitInKey(int gameId) {
        return "table_sitin:: @ operator::vip=true & operator::id=" + gameId;
    }

    public static String tournamentKey(int gameId) {
        return "tour_registration:: @ operator::vip=true & operator::id=" + gameId;
    }

    public static boolean isLoggedInKey(String key) {
        return baseKey(key).equals("player::loggedin");
    }

    public static boolean isTableSitInKey(String key) {
        return baseKey(key).equals("table_sitin::");
    }

    public static boolean isTournamentKey(String key) {
        return baseKey(key).equals("tour_registration::");
    }

    private static String baseKey(String key) {
        // Takes the text before the first '@' and trims it, so "table_sitin:: @ operator::vip=true
        // & operator::id=7" gives "table_sitin::".
        return key.substring(0, key.indexOf('@')).trim();
    }
}
