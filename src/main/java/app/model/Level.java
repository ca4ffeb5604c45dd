package app.model;

/**
 * One blind level of a tournament's level schedule, as the client keeps it: the ante and the
 * small bet of the wire level. The small bet is the level's big blind; the small blind is half
 * of it. A level without an ante has an ante of 0.
 */
public class Level {

    private long ante;
    private long smallBet;

    public Level ( Long ante, Long smallBet ) {
        // The wire level leaves the ante null when none was sent.
        this.ante = ante == null ? 0L : ante.longValue();
        this.smallBet = smallBet.longValue();
    }

    public long getAnte () {
        return this.ante;
    }

    public long getBigBlind () {
        return this.smallBet;
    }

    /**
     * Half of the big blind; integer division, so an odd big blind rounds down.
     */
    public long getSmallBlind () {
        return this.smallBet / 2;
    }

}
