/*
 * Holds a read-only set of lobby attributes keyed by LobbyKey and hands them out through typed
 * getters that all go through getValue. A lookup tries the wrapped map first and then the key's
 * own default, so reads can succeed for keys that were never stored. getValueOrNull and
 * hasAttribute see only what was actually stored. Equality and the lazily cached hash are based on
 * the wrapped map, which getValues exposes.
 */
package app.lobby3;

import app.i18n.Credits;
import app.i18n.CurrencyType;
import app.i18n.MonetaryType;
import common.Assert;
import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;
import game.rules.BettingType;
import game.rules.GameType;
import game.rules.LevelUpRuleType;
import lingo.Message;
import time.Timestamp;
import tournament.model.TournamentStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** A pretty-much  immutable attribute map. 
 * Only use ValueMap for mutating, then build a new Attributes2 */
public class Attributes2 implements ValueProvider {

    /**
     * Shared empty instance; any key read through it can only resolve to that key's default.
     */
    public static final Attributes2 EMPTY = new Attributes2(new HashMap());
    
    /**
     * Raw map from LobbyKey to value, kept exactly as passed to the constructor without a copy, so
     * whoever built it must not change it afterwards.
     */
    private Map values;
    /**
     * -1 marks the hash as not yet computed.
     */
    private int cachedHash=-1;
    
    /** Never expose one of these to the world.
     * Only allowable constructor (less risk of modifying values) */
    Attributes2(Map values){
        this.values=values;
    }
        
    public Iterator keyIterator(){
        return values.keySet().iterator();
    }
    
    public String getString(LobbyKey key){
        return (String)getValue(key);
    }
    public Credits getMoney(LobbyKey key){
        return (Credits)getValue(key);
    }

    public GameType getGameType(LobbyKey key){
        return (GameType)getValue(key);
    }
    
    public BettingType getBettingType(LobbyKey key){
        return (BettingType)getValue(key);
    }

    public MonetaryType getMonetaryType(LobbyKey key){
        return (MonetaryType)getValue(key);
    }
    
    public CurrencyType getCurrencyType(LobbyKey key){
        return (CurrencyType)getValue(key);
    }
    
    public LevelUpRuleType getLevelUpRuleType(LobbyKey key){
        return (LevelUpRuleType)getValue(key);
    }
    
    /**
     * Unboxes the stored Integer, so a value of another type throws ClassCastException.
     */
    public int getInt(LobbyKey key){
        return ((Integer)getValue(key)).intValue();
    }

    public boolean getBoolean(LobbyKey key){
        return ((Boolean)getValue(key)).booleanValue();
    }

    public long getLong(LobbyKey key){
        return ((Long)getValue(key)).longValue();
    }
    
    public Message getState(LobbyKey key){
        return (Message)getValue(key);
    }
    
    public TournamentStatus getTournamentStatus(LobbyKey key){
        return (TournamentStatus)getValue(key);
    }
        
    public Timestamp getTime(LobbyKey key){
        return (Timestamp)getValue(key);
    }
    
    public Object getValue(LobbyKey key) {
    	Object value = values.get(key);
    	// A stored null is treated like an absent key and falls back to the key's default.
    	if (value == null) {
    		value = key.getDefaultValue();
    	}
		// Fails only when neither the map nor the key's default supplies a value.
		Assert.notNull(value, "Missing attribute!");
    	return value;	
    }
    
    /**
     * Returns exactly what was stored, with no default, and null for an absent key.
     */
    public Object getValueOrNull(LobbyKey key) {
    	return values.get(key);
    }
    
    public boolean hasAttribute(LobbyKey key){
        // boolean but do not throw error!
        return values.containsKey(key);
    }

    // Needed for ValueProvider-functionality
    public List getValues() {
        // The whole map is the single value handed to the value-based equality and hashing.
        List list = new ArrayList();
        list.add(values);
        return list;
    }
    
    private void computeHash(){
        cachedHash = HashCalculator.computeHash(this);
    }
    public int hashCode(){
        // Computed on first use only; a computed hash that happens to be -1 is recomputed on every
        // call.
        if (cachedHash == -1) {
           computeHash();
        }
        return cachedHash;
    }

    public boolean equals(Object a){
        return ValueComparison.sameValues(this,a);
    }

}
