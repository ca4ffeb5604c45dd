/*
 * Pairs an untyped list of blind levels with the rule for moving to the next level; both
 * references are stored and returned as given.
 */
package app.model;

import java.util.List;

/**
 * A table's betting blind level schedule.
 */
public class LevelSchedule {

    private List levels;
    private LevelUpRule levelUp;
    
    public LevelSchedule ( List levels, LevelUpRule levelUp ) {
        this.levels = levels;
        this.levelUp = levelUp;
    }
    
    public List getLevels () {
        return this.levels;
    }
    
    public LevelUpRule getLevelUp () {
        return this.levelUp;
    }
    
}
