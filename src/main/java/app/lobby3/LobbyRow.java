/*
 * Represents one lobby entry, a row ID plus an Attributes2 set, with typed getters for tournament,
 * sit-and-go and cash-game data read through that set. A row is never changed in place. Each with
 * method builds a one-entry Attributes2, and merge copies the old row's values and then the new
 * ones into a ValueMap to produce a fresh row with the same ID. Money attributes are stored as
 * longs and turned into Credits with the row's own monetary and currency types. Equality and the
 * cached hash cover the row ID and the attribute set.
 */
package app.lobby3;

import app.client2.RegistrationState;
import app.client2.SeatInfo;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.i18n.CurrencyType;
import app.i18n.MonetaryType;
import app.log.Logger2;
import app.poker.query.QueryNodeData;
import app.records.SeatIndex;
import common.Assert;
import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;
import game.rules.BettingType;
import game.rules.GameType;
import game.rules.LevelUpRuleType;
import lobby4.LobbySubscription;
import time.Timestamp;
import tournament.model.StartupType;
import tournament.model.TournamentStatus;

import java.util.ArrayList;
import java.util.List;

public class LobbyRow implements ValueProvider {
    
    /**
     * Placeholder row with the NONE id and no stored attributes; isValid returns false for it.
     */
    public static final LobbyRow EMPTY = new LobbyRow(LobbyRowId.NONE);
    
    private LobbyRowId rowId;
    private Attributes2 attributes;
    /**
     * Holds no state of its own and is used only to look up generic query fields in
     * getBooleanAttribute.
     */
    private GenericAttributeMap attributeMapper;
    
    
    private int cachedHash=-1;
    
    
    /**
     * These asserts run only when assertions are enabled; otherwise a null id or attribute set is
     * accepted.
     */
    public LobbyRow(LobbyRowId lobbyRowId, Attributes2 attributes){
        assert lobbyRowId != null : "lobbyRowId not allowed to be null";
        assert attributes!= null : "attributes not allowed to be null";
        this.rowId = lobbyRowId;
        this.attributes = attributes;
        this.attributeMapper = new GenericAttributeMap();
    }
    
    public LobbyRow(LobbyRowId lobbyRowId){
        rowId = lobbyRowId;
        attributes = Attributes2.EMPTY;
        attributeMapper = new GenericAttributeMap();
    }

    public LobbyRowId getRowId(){
        return rowId;
    }
    
    public Attributes2 getAttributes() {
        return attributes;
    }
    
    public static LobbyRow merge(LobbyRow attributeRow, LobbyRow deltaAttributeRow) {
        
        // Both rows must carry the same non-null id, or the merge fails before anything is built.
        Assert.notNull(attributeRow.getRowId());
        Assert.notNull(deltaAttributeRow.getRowId());
        Assert.assertEquals(attributeRow.getRowId(), deltaAttributeRow.getRowId(), "can't merge rows with differing ids");
        
        // The base row's attributes are put first and the delta's second, so for a key present in
        // both the delta's value is the later write. Neither input row is modified.
        ValueMap mutablevalues = new ValueMap();
        mutablevalues.putAll(attributeRow.getAttributes());
        mutablevalues.putAll(deltaAttributeRow.getAttributes());
        
        Attributes2 mergedAttributes = mutablevalues.build();
                
        return new LobbyRow(attributeRow.getRowId(), mergedAttributes);
    }    
    
    public LobbyRow withLobbySubscription(LobbySubscription subscription){
        return withAttribute(LobbyKey.LOBBY_SUBSCRIPTION, subscription);
    }

    public LobbyRow withRegistrationStatus(RegistrationState status){
        return withAttribute(LobbyKey.TOURNAMENT_USER_REGISTRATION_STATUS, status);
    }
    
    public RegistrationState getRegistrationStatus(){
        // Read through getValue, so an unset status yields the key's default rather than null.
        return (RegistrationState)attributes.getValue(LobbyKey.TOURNAMENT_USER_REGISTRATION_STATUS);
    }
    
    public LobbyRow withTicket(){
        return withAttribute(LobbyKey.TOURNAMENT_TICKET, Boolean.TRUE);
    }

    public LobbyRow withoutTicket(){
        return withAttribute(LobbyKey.TOURNAMENT_TICKET, Boolean.FALSE);
    }
    

    public LobbyRow withAttribute(LobbyKey key, Object value){
        // Only a null tournament name is refused here; a null for any other key is passed on to
        // the ValueMap.
        if (key.equals(LobbyKey.TOURNAMENT_NAME) && value == null) {
            throw new IllegalArgumentException("Tournament name should not be null");
        }
        
        ValueMap mutablevalues = new ValueMap();
        mutablevalues.put(key, value);
        //Now add potentially updated values to the original values
        
        Attributes2 newattributes = mutablevalues.build();
        
        // The one-entry set becomes the delta merged over this row, and the result is a new row
        // with the same id.
        return merge(this, new LobbyRow(getRowId(), newattributes));
    }
    
    public List getDefinedAttributes() {
        // Walks every SeatIndex and collects the SeatInfo of each occupied seat in SeatIndex
        // order, skipping unoccupied seats.
        List attributes = new ArrayList();
        SeatIndex[] seats = SeatIndex.values();
        for (SeatIndex current : seats) {
            int index = current.getIndex();
            if (hasAttributeAt(index)) {
                attributes.add(getAttributeByIndex(index));
            }
        }
        return attributes;
    }    

    private boolean hasAttributeAt(int attributeIndex){
        // Reads the seat through getValue, so a seat key with neither a stored value nor a default
        // fails the not-null assertion.
        return getAttributeByIndex(attributeIndex).isOccupied();
    }
    
    public long getId() {
        return rowId.getValue();
    }
    
    public String getTournamentReference(){
        return attributes.getString(LobbyKey.TOURNAMENT_REFERENCE);
    }

    public long getWaitingListId(){
        return attributes.getLong(LobbyKey.WAITING_LIST_ID);
    }
    
    public boolean isRegistered() {
        RegistrationState state = (RegistrationState) attributes.getValue(LobbyKey.TOURNAMENT_USER_REGISTRATION_STATUS);
        // A pending unregistration still counts, so both REGISTERED and UNREGISTER_PENDING return
        // true.
        return state == RegistrationState.REGISTERED || state == RegistrationState.UNREGISTER_PENDING;
    }

    public boolean isUnregistrationAllowed() {
        return attributes.getBoolean(LobbyKey.TOURNAMENT_UNREGISTRATION_ALLOWED);
    }
    
    public CreditsFactory toCreditsBuilder() {
        // A missing type only logs a warning. The factory is still built, from whatever getValue
        // falls back to for the absent key.
        if (!attributes.hasAttribute(LobbyKey.CURRENCY_TYPE) || 
                !attributes.hasAttribute(LobbyKey.MONETARY_TYPE)) {
            Logger2.getInstance().warn(this, "Creating a CreditsBuilder from a LobbyRow that do not have both MonetaryType and CurrecnyType set!");
        }
        return new CreditsFactory(getMonetaryType(), getCurrencyType());
    }
    
    public MonetaryType getMonetaryType() {
        return attributes.getMonetaryType(LobbyKey.MONETARY_TYPE);
    }
    
    public CurrencyType getCurrencyType() {
        return attributes.getCurrencyType(LobbyKey.CURRENCY_TYPE);
    }
    
    public boolean hasTournamentReference(){
        return attributes.hasAttribute(LobbyKey.TOURNAMENT_REFERENCE);
    }
    
    
    public boolean isPasswordProtected() {
        return (Boolean) attributes.getBoolean(LobbyKey.TOURNAMENT_PASSWORD_PROTECTED);
    }
    
    public boolean hasTicket(){
        // Checked first so that an absent ticket key yields false without consulting the key's
        // default.
        if (!attributes.hasAttribute(LobbyKey.TOURNAMENT_TICKET)){
            return false;
        }
        return attributes.getBoolean(LobbyKey.TOURNAMENT_TICKET);
    }
    
    public Timestamp getStartTime(){
        // A stored waiting-list id marks the row as a sit and go, which has no schedule, so asking
        // it for this time fails the requirement.
        Assert.requireFalse(hasWaitingListId(), "Sit and gos does not have a start time");
        return attributes.getTime(LobbyKey.TOURNAMENT_START_TIME);
    } 

    public Timestamp getOpenRegistrationTime(){
        Assert.requireFalse(hasWaitingListId(), "Sit and gos does not have an open registration time");
        return attributes.getTime(LobbyKey.TOURNAMENT_OPEN_REGISTRATION_TIME);
    } 

    public Timestamp getCloseRegistrationTime(){
        Assert.requireFalse(hasWaitingListId(), "Sit and gos does not have a close registration time");
        return attributes.getTime(LobbyKey.TOURNAMENT_CLOSE_REGISTRATION_TIME);
    } 
    
    public Credits getBuyIn() {
        return getAmount(LobbyKey.TOURNAMENT_BUY_IN);
    }

    public Credits getFee() {
        return getAmount(LobbyKey.TOURNAMENT_FEE);
    }
    
    public GameType getGameType(){
        return attributes.getGameType(LobbyKey.GAME_TYPE);
    }

    public BettingType getBettingType() {
        return attributes.getBettingType(LobbyKey.BETTING_TYPE);
    }

    public int getEnrolledPlayers(){
        return attributes.getInt(LobbyKey.TOURNAMENT_ENROLLED);
    }

    public int getSeatedPlayers(){
        return attributes.getInt(LobbyKey.CASH_GAME_SEATED_PLAYERS);
    }
    
    public SeatInfo getAttributeByIndex(int index){
        // Resolves the per-seat key with LobbyKey.forSeat, so index is a seat index as returned by
        // SeatIndex.getIndex.
        LobbyKey attribute = LobbyKey.forSeat(index);
        return (SeatInfo)attributes.getValue(attribute);
    }
    
    public int getMaxSeats(){
        return attributes.getInt(LobbyKey.CASH_GAME_MAX_SEATS);
    }

    public TournamentStatus getTournamentStatus(){
        return attributes.getTournamentStatus(LobbyKey.TOURNAMENT_STATUS);
    }

    public String getTalroTixTableName(){
        return attributes.getString(LobbyKey.CASH_GAME_TABLE_NAME);
    }
        
    public String getTournamentName() {
        return attributes.getString(LobbyKey.TOURNAMENT_NAME);
    }

    public Credits getPrizePool(){
        return getAmount(LobbyKey.TOURNAMENT_PRIZE_POOL);
    }
    
    public Credits getPrizePoolAdded(){
        return getAmount(LobbyKey.TOURNAMENT_PRIZE_POOL_ADDED);
    }

    public Credits getPrizePoolGuaranteed(){
        return getAmount(LobbyKey.TOURNAMENT_PRIZE_POOL_GUARANTEED);
    }

    public Credits getStartingStack(){
        return attributes.getMoney(LobbyKey.TOURNAMENT_STARTING_STACK);
    }
    
    public String getAbout(){
        return attributes.getString(LobbyKey.TOURNAMENT_ABOUT);
    }
    
    public int getTopPositionsPaid() {
        return attributes.getInt(LobbyKey.TOURNAMENT_TOP_POSITIONS_PAID);
    }
    
    public boolean isOnlyTicketRegistration() {
        // Compares against TRUE, so an absent or null value reads as false without using the key's
        // default.
        return Boolean.TRUE.equals(attributes.getValueOrNull(LobbyKey.TOURNAMENT_ONLY_TICKET_REGISTRATION));
    }
    
    public LevelUpRuleType getLevelUpRuleType() {
        return attributes.getLevelUpRuleType(LobbyKey.TOURNAMENT_LEVEL_UP_RULE_TYPE);
    }
    
    public int getLevelUpLength() {
        return attributes.getInt(LobbyKey.TOURNAMENT_LEVEL_UP_LENGTH);
    }
    
    public int getLevelUpHands(){
        return attributes.getInt(LobbyKey.TOURNAMENT_LEVEL_UP_HANDS);
    }
    
    public boolean isSitAndGo() {
        // Reads STARTUP_TYPE through getValue, so a row lacking it fails the not-null assertion
        // when the key has no default, instead of returning false.
        return attributes.getValue(LobbyKey.STARTUP_TYPE).equals(StartupType.SIT_N_GO);
    }

    public boolean isScheduled() {
        return attributes.getValue(LobbyKey.STARTUP_TYPE).equals(StartupType.SCHEDULED);
    }
    
    public boolean hasWaitingListId() {
        // Only the presence of WAITING_LIST_ID decides this; the stored value is not read.
        return attributes.hasAttribute(LobbyKey.WAITING_LIST_ID);
    }
    
    public LobbySubscription getLobbySubscription() {
        return (LobbySubscription)attributes.getValue(LobbyKey.LOBBY_SUBSCRIPTION);
    }
    
    public Long getRebuyFee() {
        // Unlike the other rebuy getters, this skips defaults and returns null when no fee is
        // stored.
        return (Long)attributes.getValueOrNull(LobbyKey.TOURNAMENT_REBUY_FEE);
    }
    
    public Long getRebuyChipStack() {
        // Goes through getValue, so an absent value comes from the key's default or fails the
        // not-null assertion.
        return (Long)attributes.getValue(LobbyKey.TOURNAMENT_REBUY_CHIPSTACK);
    }
    
    public Integer getRebuyQuota() {
        return (Integer)attributes.getValue(LobbyKey.TOURNAMENT_REBUY_QUOTA);
    }
    
    public Long getRebuyLength() {
        return (Long)attributes.getValue(LobbyKey.TOURNAMENT_REBUY_LENGTH);
    }    
    
    public Long getAmountAddedToPrizePool() {
        return (Long)attributes.getValue(LobbyKey.TOURNAMENT_AMOUNT_ADDED_TO_PRIZEPOOL);
    } 
    
    public Long getAddonAmountAddedToPrizePool() {
        return (Long)attributes.getValue(LobbyKey.TOURNAMENT_ADDON_AMOUNT_ADDED_TO_PRIZEPOOL);
    }
    
    public Long getChipStackLimitForSpontaneous() {
        return (Long)attributes.getValue(LobbyKey.TOURNAMENT_CHIPSTACK_LIMIT_FOR_SPENATEOUS);
    }
    
    public String getOperatorGroup() {
        return (String)attributes.getValue(LobbyKey.OPERATOR_GROUP);
    }   

    public Long getAddonFee() {
        // Like getRebuyFee, this returns null rather than a default when no addon fee is stored.
        return (Long)attributes.getValueOrNull(LobbyKey.TOURNAMENT_ADDON_FEE);
    }
      
    public Long getAddonNumberOfChips() {
        return (Long)attributes.getValue(LobbyKey.TOURNAMENT_ADDON_NUMBER_OF_CHIPS);
    }
    
    public Credits getTalroTixSmallBlind() {
        return getAmount(LobbyKey.CASH_GAME_SMALL_BLIND);
    }
    
    public Credits getTalroTixSmallBet() {
        return getAmount(LobbyKey.CASH_GAME_SMALL_BET);
    }
    
    public Credits getTalroTixAveragePot() {
        return getAmount(LobbyKey.CASH_GAME_AVERAGE_POT);
    }

    public Integer getTalroTixHandsPerHour() {
        return (Integer)attributes.getValue(LobbyKey.CASH_GAME_HANDS_PER_HOUR);
    }
    
    public Long getAddonPeriodStart(){
        return (Long)attributes.getValue(LobbyKey.TOURNAMENT_ADDON_PERIOD_START);
    }
    
    public Boolean isEnabled() {
        // Always enabled.
        return true;
    }
    
    public int getTalroTixFlopPercentage(){
        // Unboxes the stored Integer; null cannot reach here because getValue asserts non-null.
        return (Integer)attributes.getValue(LobbyKey.CASH_GAME_FLOP_PERCENTAGE);
    }
    
    //HELP  METHODS
    public Credits getAmount(LobbyKey key){
        // Reads the stored long, for example 500 under TOURNAMENT_BUY_IN, and wraps it through a
        // factory built from this row's monetary and currency types. The same long therefore
        // becomes Credits in whichever types the row carries. Each call builds a new factory and
        // may log the missing-type warning again.
        Long longValue = attributes.getLong(key);
        return toCreditsBuilder().create(longValue);
    }
    

    // Needed for ValueProvider-functionality
    public boolean equals(Object a){
    	return ValueComparison.sameValues(this,a);
    }
    
    private void computeHash(){
        cachedHash = HashCalculator.computeHash(this);
    }
    public int hashCode(){
        // Cached because rowId and attributes are never reassigned after construction; -1 means
        // not yet computed.
        if (cachedHash == -1) {
           computeHash();
        }
        return cachedHash;
    }
    
    // Needed for ValueProvider-functionality
    public List getValues() {
        // Only the id and the attribute set take part in equality and hashing; attributeMapper is
        // left out.
        List list = new ArrayList();
        list.add(rowId);
        list.add(attributes);
        return list;
    }
    
    public boolean isValid() {
        // Reference comparison with the NONE constant, so only a row built with that exact
        // instance is invalid.
        return rowId != LobbyRowId.NONE;
    }

	public boolean getBooleanAttribute(QueryNodeData queryNodeData) {
		// A query field with no generic mapping yields true.
		boolean result = true;
		
		if(GenericAttributeMap.hasGenericMapping(queryNodeData)) {
			LobbyKey attribute = attributeMapper.getRowAttribute(queryNodeData);
			// The mapped value is cast to Boolean and unboxed, so a non-boolean value throws
			// ClassCastException. A missing value with no default fails the assertion in getValue.
			result = (boolean)attributes.getValue(attribute);
		}
		
		return result;
	}
	

	
	
	public boolean isTournamentActive() {
	    // Without a stored status the tournament is reported inactive, instead of falling back to
	    // the key's default.
	    if (getAttributes().hasAttribute(LobbyKey.TOURNAMENT_STATUS)) {
	        return getTournamentStatus().isJoinable();
	    }
	    return false;
	}


	public String getMilaNiaTableReference() {
		return attributes.getString(LobbyKey.CASH_GAMES_TABLE_REFERENCE);
	}
	
    public int getMilaNiaDealerButton() {
        return attributes.getInt(LobbyKey.CASH_GAMES_DEALER_BUTTON);
    }
	
}
