/*
 * Message holding level, score, health, a timestamp, a Count item and an optional Tree target;
 * accept dispatches it through the visitor's PlayerStateMessage overload. Two int fields are
 * presence markers that setters derive rather than callers set.
 */
package net.ixvatra;

import app.io.write.DataWriter;
import protocol2.Count;
import protocol2.Tree;

public class PlayerStateMessage implements Message {

    private int level;
    private int score;
    private int health;
    /**
     * 0x0 until setTimestamp runs, then 0x1 from then on, even for a timestamp of 0. No setter can
     * set it back to 0.
     */
    private int flags = 0x0;
    private long timestamp;
    private Count item;
    private int hasTarget = 0;
    private Tree target;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public int getLevel() {
        return level;
    }

    public void setLevel( int level ) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore( int score ) {
        this.score = score;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth( int health ) {
        this.health = health;
    }

    public int getFlags() {
        return flags;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp( long timestamp ) {
        this.timestamp = timestamp;
        // Marks the timestamp as present through flags.
        this.flags = 0x1;
    }

    public Count getItem() {
        return item;
    }

    public void setItem( Count item ) {
        this.item = item;
    }

    public int getTargetFlag() {
        return hasTarget;
    }

    public Tree getTarget() {
        return target;
    }

    public void setTarget( Tree target ) {
        this.target = target;
        // 0x01 when a target is given, 0x00 for null, so setTarget(null) clears both the target
        // and its flag.
        this.hasTarget = target != null ? 0x01 : 0x00;
    }
}
