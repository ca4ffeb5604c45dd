/*
 * View kinds whose short keys become segments of the keys PathBuilder builds.
 */
package app.ui2;

public enum ViewType
{
    TOURNAMENT("tour"), TABLE("table"), CASH_GAME("cash_game"), LOBBY("lobby");

    private final String key;

    ViewType(String key)
    {
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }
}
