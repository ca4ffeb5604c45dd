/*
 * Serialises the list of Level entries followed by the level-up rule, and read restores them in
 * that same order. ListIo builds each list element as a Level, and the rule is read through
 * LevelUpRule's stream constructor.
 */
package app.model2;

import common.StreamSerializable;

import listio.ListIo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/*
 * Tournament level list together with the rule for moving up a level.
 */
public final class LevelStructure implements StreamSerializable {

    public LevelStructure() {
    }

    public LevelStructure(DataInput is) throws IOException {
        // A null stream leaves both fields null.
        if (is == null)
            return;
        read(is);
    }

    public List levels;

    public List getLevels() {
        return levels;
    }

    public LevelUpRule levelUpRule;

    public LevelUpRule getLevelUpRule() {
        return levelUpRule;
    }

    public void write(DataOutput os) throws IOException {
        // Both fields must be set before writing; write calls write on the rule.
        ListIo.writeList(levels, os);
        levelUpRule.write(os);
    }

    public void read(DataInput is) throws IOException {
        levels = ListIo.readList(Level.class, is);
        levelUpRule = new LevelUpRule(is);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("T_LevelStructure:\n");
        sb.append("\tlevels = ").append(levels).append("\n");
        sb.append("\tlevelUpRule = ").append(levelUpRule).append("\n");
        return sb.toString();
    }

}
