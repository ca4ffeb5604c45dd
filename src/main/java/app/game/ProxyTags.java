/*
 * Builds TagFilter triples of category, key and value. Every tag has the value "true" except the
 * operator id tag, whose value is the game id as a decimal string, so 12 gives operator/id/"12".
 */
package app.game;

public class ProxyTags {

    public static TagFilter loggedInTag() {
        return new TagFilter("player", "loggedin", "true");
    }

    public static TagFilter tableSitInTag(long tableId) {
        return new TagFilter("table_sitin", String.valueOf(tableId), "true");
    }

    public static TagFilter tournamentTag(String tournamentId) {
        return new TagFilter("tour_registration", tournamentId, "true");
    }

    public static TagFilter operatorVipTag() {
        return new TagFilter("operator", "vip", "true");
    }

    public static TagFilter operatorIdTag(long gameId) {
        return new TagFilter("operator", "id", String.valueOf(gameId));
    }
}
