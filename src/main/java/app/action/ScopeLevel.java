package app.action;

/**
 * Scope levels, from the narrowest to the widest.
 */
public enum ScopeLevel 
{
    /**
     * Declaration order runs from narrowest to widest; reordering changes the ordinals.
     */
    TABLE,
    
    PARTITION,
    
    APPLICATION;
}
