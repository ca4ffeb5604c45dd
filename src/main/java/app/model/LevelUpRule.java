/*
 * Immutable level-up rule whose type selects which limit applies; the constructor checks the type
 * range and the matching limit before storing any field.
 */
package app.model;

import common.Assert;

/**
 * A rule specifying how to increase the blind level.
 */
public class LevelUpRule {

    private int type; // 0 to 3; 0 = by hands, 1 = by length
    private int hands;
    private long length;
    
    public LevelUpRule ( int type, int hands, long length ) {
        // Types 0 to 3 pass the range check, but only type 0 requires hands > 0 and only type 1
        // requires length > 0; types 2 and 3 accept any values, so (2, 0, 0) is stored as is.
        Assert.assertFalse (
            type < 0 ||
            type > 3,
            "Unknown level up type specified."
        );
        if ( type == 0 ) {
            Assert.assertTrue ( hands > 0, 
                "The hands setting must be > 0"
            );
        } else if ( type == 1 ) {
            Assert.assertTrue ( length > 0,
                "The length setting must be > 0"
            );
        }
        this.type = type;
        this.hands = hands;
        this.length = length;
    }
    
    public int getType () { // 0 to 3; 0 = by hands, 1 = by length
        return this.type;
    }
    
    public int getHands () {
        return this.hands;
    }
    
    public long getLength () {
        return this.length;
    }
}
