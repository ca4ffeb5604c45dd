package app.payment2;

/**
 * Playmoney Query
 */
public class PlayMoneyQuery extends Envelope {

    /**
     * This can be replaced through setName after construction, which changes later getValues
     * results.
     */
    private String name;

    /**
     * Constructor
     *
     * @param payload the payload
     * @param name    the name
     */
    public PlayMoneyQuery(Object payload, String name) {
        super(payload);
        setName(name);
    }

    public String[] getValues () {
        return new String[] {"QUERY", "XML", buildPlayMoneyName()};
    }

    /**
     * Sets the name
     *
     * @param name the name
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Appends "_PM" to the name: "acct" gives "acct_PM". A null name gives "null_PM".
     */
    private String buildPlayMoneyName() {
        return name + "_PM";
    }
}
