/*
 * Turns tournament details into localized strings and writes them into the fields of a
 * TourDetailsPanel. Each text is looked up through the message provider. Templates that take
 * parameters are copied first, then filled with addParam and formatted. Callers pass in
 * already-read values, such as counts, amounts, rule types and re-buy or add-on info, so the class
 * holds no tournament state of its own beyond the panel, provider and formatter.
 */
package app.lobby.tour;

import app.i18n.Credits;
import app.i18n.Wallet;
import game.rules.AddonInfo;
import game.rules.LevelUpRuleType;
import game.rules.RebuyInfo;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import time.Clock;
import time.TimeFormatter;
import time.TimeFormatterImpl;
import time.Timestamp;

public class TournamentInfoPanel {

	private TourDetailsPanel infoPanel;
	/**
	 * Used by updateInfo. formatLevelUpRule, setRebuyInfo and setAddonInfo each create their own
	 * formatter instead.
	 */
	private TimeFormatter formatter = new TimeFormatterImpl();
	private Clock clock;
	private MessageProvider textBundle;
	
	

	public TournamentInfoPanel(TourDetailsPanel infoPanel, MessageProvider textBundle, Clock clock) {
		this.infoPanel = infoPanel;	
		this.textBundle = textBundle;
        setClock(clock);
	}
		
	public void setClock(Clock clock) {
		this.clock = clock;
	}
    
    
    /**
     * Puts the formatted number into the start date field and blanks the added/guaranteed field.
     */
    public void setStartDate(int maxSeats) {
		// Works on a copy of the provider's template, so the added parameter belongs to this
		// message only.
		Message message = translate(TranslationKey.LOBBY_TOUR_DETAILS_START_DATE_SNG_CONTENT).copy();
		message.addParam(Integer.toString(maxSeats));		
		infoPanel.setStartDateValue(message.format());
		infoPanel.setAddedGuaranteedValue("");
	}
	
	
	public void clearMessage() {
		// An empty string clears the rules pane; showTournamentInfo fills it with the general info
		// message.
		infoPanel.setRulesPane("");
	}
	
	
	public void showTournamentInfo() {
		infoPanel.setRulesPane( translate(TranslationKey.LOBBY_TOURNAMENT_INFO_MESSAGE).format() );
    }

        
    /**
     * The start time goes to the start date field. The prize or re-buy/add-on summary goes to the
     * added/guaranteed field.
     */
    public void updateInfo(Timestamp actualStart, Credits added, Credits guaranteed, AddonInfo addonInfo, RebuyInfo rebuyInfo) {
	    // Writes the start as day, year, time and zone text.
	    infoPanel.setStartDateValue( formatter.formatDayYearTimeZone(actualStart) );  
	    updatePrizeAndAddons(guaranteed, added, rebuyInfo, addonInfo);
    }

    /**
     * Shows the prize pool when no re-buys or add-ons were performed, otherwise the number of
     * re-buys and add-ons performed.
     */
    private void updatePrizeAndAddons(Credits guaranteed, Credits added, RebuyInfo rebuyInfo, AddonInfo addonInfo) {

    	// The two performed counts pick one of four cases: neither, re-buys only, add-ons only, or
    	// both.
    	int rebuys = rebuyInfo.getPerformedNumber();
    	int addons = addonInfo.getPerformedNumber();
    	
    	// Cleared first, so the case with no counts and no guaranteed or added amount leaves the
    	// field empty instead of keeping older text.
    	infoPanel.setAddedGuaranteedValue("");
    	
    	// Zero and negative counts both count as none performed.
    	if (rebuys <= 0 && addons <= 0) {
    		
	        // For guaranteed events, show the guaranteed amount
	        if (guaranteed != null && !guaranteed.isZero()) {
	
	        	Message message = translate(TranslationKey.LOBBY_TOUR_DETAILS_OPEN_PANEL_PRIZE_POOL_GUARANTEED).copy();
	        	message.addParam(guaranteed.format());
	        	infoPanel.setAddedGuaranteedValue(message.format());

	        // Otherwise show the added prize amount
	        } else if (added != null && !added.isZero()) {
	        	
	        	Message message = translate(TranslationKey.LOBBY_TOUR_DETAILS_OPEN_PANEL_PRIZE_POOL_ADDED_CAPTION).copy();
	        	Message message2 = translate(TranslationKey.LOBBY_TOUR_ESSENTIALS_OPEN_PANEL_PRIZE_POOL_ADDED_CAPTION).copy();
	        	
	        	message.addParam(added.format());
	        	message2.addParam(added.format());
		        
	        	infoPanel.setAddedGuaranteedValue(message.format());
	        }
	        
    		
    	} else if (rebuys > 0 && addons <= 0) {

            // The outer template takes one parameter, the re-buy phrase already formatted.
            Message text1 = translate(TranslationKey.LOBBY_INFO_PANEL_ADDON_OR_REBUY).copy();
            
	        Message text2 = translate(TranslationKey.LOBBY_INFO_PANEL_REBUYS).copy();
	        // Exactly one re-buy uses the singular template; 3 re-buys use the plural one with
	        // "3".
	        if (rebuys == 1) {
	        	text2 = translate(TranslationKey.LOBBY_INFO_PANEL_REBUY).copy();
	        }
	        text2.addParam(Integer.toString(rebuys));
	        text1.addParam(text2.format());
	        
	        infoPanel.setAddedGuaranteedValue(text1.format());
    	
    	} else if (rebuys <= 0 && addons > 0) {
    		
            Message text1 = translate(TranslationKey.LOBBY_INFO_PANEL_ADDON_OR_REBUY).copy();
            
	        Message text2 = translate(TranslationKey.LOBBY_INFO_PANEL_ADDONS).copy();
	        // The add-on phrase picks singular or plural the same way, e.g. 1 uses the singular
	        // template.
	        if (addons == 1) {
	        	text2 = translate(TranslationKey.LOBBY_INFO_PANEL_ADDON).copy();
	        }
	        text2.addParam(Integer.toString(addons));
	        text1.addParam(text2.format());
	        
	        infoPanel.setAddedGuaranteedValue(text1.format());
    		
    	} else {
    		
    		
            // With both counts, the outer template gets two parameters: the re-buy phrase first,
            // then the add-on phrase, both in plural form even for a count of 1.
            Message text1 = translate(TranslationKey.LOBBY_INFO_PANEL_ADDON_AND_REBUY).copy();
            
	        Message text2 = translate(TranslationKey.LOBBY_INFO_PANEL_REBUYS).copy();
	        text2.addParam(Integer.toString(rebuys));
	        text1.addParam(text2.format());

	        text2 = translate(TranslationKey.LOBBY_INFO_PANEL_ADDONS).copy();
	        text2.addParam(Integer.toString(addons));
	        text1.addParam(text2.format());
	        
	        infoPanel.setAddedGuaranteedValue(text1.format());
    	}
    }

    
    public String getTopPositionsText(int numberPaid) {
        // Zero or a negative count gives an empty string rather than a caption.
        if (numberPaid <= 0) {
            return "";
        }
    	Message message = translate(TranslationKey.LOBBY_TOUR_DETAILS_TOP_PAID_CAPTION).copy();
    	message.addParam(Integer.toString(numberPaid));
        return message.format();
    }

    
    /**
     * hands is used only by the hand-based rule and time only by the time-based rule, where it is
     * formatted as minutes and seconds with the text bundle.
     */
    public String formatLevelUpRule(LevelUpRuleType rule, int hands, int time) {
    	TimeFormatter formatter = new TimeFormatterImpl();
        // The constant is the receiver, so a null rule matches no branch and ends in the
        // IllegalArgumentException.
        if (LevelUpRuleType.none.equals(rule)) {
            return translate(TranslationKey.LEVEL_UP_RULE_TYPE_NONE).format();
        } else if (LevelUpRuleType.single.equals(rule)) {
            return translate(TranslationKey.LEVEL_UP_RULE_TYPE_SINGLE).format();
        } else if (LevelUpRuleType.handBased.equals(rule)) {
        	Message message = translate(TranslationKey.LEVEL_UP_RULE_TYPE_HAND_BASED).copy();
        	message.addParam(String.valueOf(hands));
            return message.format();
        } else if (LevelUpRuleType.timeBased.equals(rule)) {
        	Message message = translate(TranslationKey.LEVEL_UP_RULE_TYPE_TIME_BASED).copy();
			message.addParam(formatter.formatMinutesSeconds(time, textBundle));
            return message.format();
        } else {
            // Any rule value other than the four handled ones is rejected.
            throw new IllegalArgumentException("Unknown level up rule type.");
        }
    }

    
    public String getRegisterButtonCaption(boolean hasTicket, String fee) {
        // Without a ticket the fee goes into the caption; with a ticket the fee argument is
        // ignored.
        if (!hasTicket) {
        	Message message = translate(TranslationKey.REGISTER_BUTTON_CAPTION).copy();
            message.addParam(fee);
        	return message.format(); 
        } else {
            return translate(TranslationKey.REGISTER_WITH_TICKET_BUTTON_CAPTION).format();
        }
    }

    
    public void setDetails(String startingStack, String prizePool, String about, String buyIn, String bettingType, String gameType, String levelUpRule, String prizeStructure, String reference) {
    	// Every value is placed as given; the caller does all formatting.
    	infoPanel.setDescriptionPane(about);
    	infoPanel.setReferenceValue(reference);
    	infoPanel.setStartingStackValue(startingStack);
    	infoPanel.setBuyInValue(buyIn);
    	infoPanel.setPrizePoolValue(prizePool);
    	// Betting type and game type share one field, joined by a space. For example, "NL" and
    	// "Hold'em" give "NL Hold'em".
    	infoPanel.setGameTypeValue(bettingType + " " + gameType);
    	infoPanel.setLevelIncreaseValue(levelUpRule);
    	infoPanel.setPrizeStructureValue(prizeStructure);
    }
    
    
    public void setRebuyInfo(RebuyInfo rebuyInfo, Wallet wallet) {
		TimeFormatter formatter = new TimeFormatterImpl();
    	// With no re-buys left, the fee field shows the none text, the period field is cleared,
    	// and the method returns early.
    	if (!rebuyInfo.hasRebuysLeft()) {
    		infoPanel.setRebuyValue(	 	translate(TranslationKey.LOBBY_TOUR_DETAILS_REBUY_NONE).format());
    		infoPanel.setRebuyPeriodValue("");
    		return;
    	}
    	Message message = translate(TranslationKey.LOBBY_TOUR_DETAILS_REBUY_FEE_AND_STACK).copy();
    	message.addParam(new Credits(rebuyInfo.getRebuyCost().getAmount()+(rebuyInfo.getRebuyLimit().getAmount()), wallet).format());
    	message.addParam(new Credits(rebuyInfo.getTimestamp(), Wallet.TOURNAMENT_CHIPS).format());
    	infoPanel.setRebuyValue(message.format());
    	
    	// Unlimited re-buys show only the period; limited ones show the remaining count first,
    	// then the period.
    	if (rebuyInfo.hasUnlimitedRebuys()) {
    		Message message2 = translate(TranslationKey.LOBBY_TOUR_DETAILS_REBUY_PERIOD_UNLIMITED).copy();
    		message2.addParam(formatter.formatDuration(rebuyInfo.getQuota()));
    		infoPanel.setRebuyPeriodValue(message2.format());
    	} else {
    		Message message2 = translate(TranslationKey.LOBBY_TOUR_DETAILS_REBUY_PERIOD_LIMITED).copy();
            message2.addParam(String.valueOf(rebuyInfo.getRebuysLeft()));
            message2.addParam(formatter.formatDuration(rebuyInfo.getQuota()));
        	infoPanel.setRebuyPeriodValue(message2.format());
    	}
    }
    
    
    public void setAddonInfo(AddonInfo addonInfo, Wallet wallet) {
    	// Add-ons count as absent when no period time is set; both fields are then reset and the
    	// method returns.
    	if (!addonInfo.hasPeriodTime()) {
    		infoPanel.setAddonValue(	 	translate(TranslationKey.LOBBY_TOUR_DETAILS_ADDON_NO_ADDON).format());
    		infoPanel.setAddonPeriodValue("");
    		return;
    	}
		TimeFormatter formatter = new TimeFormatterImpl();
    	Message message = translate(TranslationKey.LOBBY_TOUR_DETAILS_ADDON_FEE_AND_STACK).copy();
    	message.addParam(new Credits(addonInfo.getStartType().getAmount()+addonInfo.getEndType().getAmount(), wallet).format());
    	message.addParam(new Credits(addonInfo.getPeriodTime(), Wallet.TOURNAMENT_CHIPS).format());
    	infoPanel.setAddonValue(message.format());
    	
		Message message2 = translate(TranslationKey.LOBBY_TOUR_DETAILS_ADDON_PERIOD).copy();
		// The period text is getTimeUsed formatted as a duration.
		message2.addParam(formatter.formatDuration(addonInfo.getTimeUsed()));
    	infoPanel.setAddonPeriodValue(message2.format());
    }
    
    
	/**
	 * Every lookup passes through here; callers that add parameters copy the result first.
	 */
	private Message translate(TranslationKey selector) {
        return textBundle.get(selector);
    }

}
