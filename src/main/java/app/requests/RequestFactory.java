package app.requests;

import app.betting.ActionKey;
import app.betting.ActionSelector;
import app.betting.BetSizing;
import app.i18n.Credits;
import app.log.Logger2;
import app.solrotix.ValueConverter;

import common.StreamSerializable;

import poker.action.ActionType;

import poker.net.request.BettingRequest;
import poker.net.request.BlindsRequest;
import poker.net.request.CancelReservationRequest;
import poker.net.request.IAmAwayRequest;
import poker.net.request.IAmBackRequest;
import poker.net.request.MuckDecisionRequest;
import poker.net.request.ReserveChipsOptionsRequest;
import poker.net.request.ReserveChipsRequest;
import poker.net.request.ReserveSeatRequest;
import poker.net.request.SitDownRequest;
import poker.net.request.SitInRequest;
import poker.net.request.SitOutRequest;
import poker.net.request.AutoInTurnRequest;
import poker.net.request.UpdatePrivatePreferencesRequest;

import poker.protocol.AutoInTurnOption;
import poker.protocol.BettingAction;
import poker.protocol.InitialSittingState;
import poker.protocol.PrivatePreferences;

/**
 * The RequestFactory is the client's interface to constructing requests to send to the server. 
 * It takes high-level concepts from the user interface and converts them to requests that the 
 * server can understand.
 */
public class RequestFactory {
	
	/**
	 * One converter per factory turns client Credits amounts into the server's amount form for
	 * every request built here.
	 */
	private ValueConverter converter = new ValueConverter();

	/**
	 * Creates a reserve seat request to send to the server to prepare for sitting at a table.
	 * 
	 * @param seatNo the ID of the seat in which to sit. 
	 * @return an object encoding the request to sit.
	 */
	public ReserveSeatRequest createReserveSeatRequest(int seatNo) {
		ReserveSeatRequest seatRequest = new ReserveSeatRequest();
		// The seat number is narrowed to a byte, so only values up to 127 arrive unchanged; 128
		// would be sent as -128.
		seatRequest.setSeatNo((byte)seatNo);
		return seatRequest;
	}
	
	/**
	 * Creates a request to cancel a seat reservation.
	 * 
	 * @return an object encoding the cancel reservation request.
	 */
	public CancelReservationRequest createCancelReservationRequest(){
		return new CancelReservationRequest();
	}
	
	/**
	 * Create a 'sit at table' request to be sent to the server. Please note that this method can 
	 * also create a 'reserve chips' request that handles the pre-reservation of chips without 
	 * sitting at a table. For this reason the decision between the two requests is passed in 
	 * as a flag. The user's amount of chips are also passed into this method.
	 * 
	 * @param amount the user's chips.
	 * @param isReservation whether the 'reserve chips' request or 'sit at table' request is to be 
	 * created.
	 * @return an object encoding the request to sit at the table.
	 */
	public StreamSerializable createSeatingRequest(Credits amount, boolean isReservation){
		// A reservation carries only the amount, while a sit-down also carries an initial sitting
		// state.
		if (isReservation) {
			ReserveChipsRequest reserveRequest = new ReserveChipsRequest();
			reserveRequest.setAmount(converter.convert(amount));			
			Logger2.getInstance().debug(this, "Creating a ReserveChipsRequest");
			return reserveRequest;
		}
		else {
			// it's a regular request
			SitDownRequest sitDownRequest = new SitDownRequest();
			sitDownRequest.setInitialStack(converter.convert(amount));
			// Every sit-down request gets the same initial state; only the stack amount depends on
			// the caller.
			sitDownRequest.setInitialState(new InitialSittingState((byte)0));
			Logger2.getInstance().debug(this, "Creating a SitDownRequest");
			return sitDownRequest;
		}
	}
	
	/**
	 * Creates a request to sit out.
	 * 
	 * @return an object encoding a 'sit out' request.
	 */
	public SitOutRequest createSitOutRequest(){
		return new SitOutRequest();
	}
		
	/**
	 * Creates a request to sit in again.
	 * 
	 * @return an object encoding the 'sit in' request.
	 */
	public SitInRequest createSitInRequest(){
		return new SitInRequest();
	}
	
	/**
	 * The user can choose whether to muck their cards in showdown situations. This method 
	 * creates a request that will communicate this back to the server.
	 * 
	 * @param muck true if cards are to be mucked.
	 * @param autoMuck the auto-muck flag.
	 * @return an object encoding the client's preferences as a request.
	 */
	public MuckDecisionRequest createMuckDecisionRequest(boolean muck, boolean autoMuck){
		MuckDecisionRequest muckRequest = new MuckDecisionRequest();
		muckRequest.setMuck(muck);
		muckRequest.setAutoMuck(autoMuck);
		return muckRequest;
	}
	
	/**
	 * The user can choose whether to pay the big and small blinds in the betting process. This 
	 * method creates a 'blinds pay' request that will communicate the user's decision to the server.
	 * 
	 * @param payBlinds true if blinds are to be paid.
	 * @return an object encoding the user's choice to pay blinds in a request.
	 */
	public BlindsRequest createBlindsRequest(boolean payBlinds){
		BlindsRequest blindsRequest = new BlindsRequest();
		blindsRequest.setPayBlinds(payBlinds);
		// Auto-pay is always sent as false, so this request carries just the one-off decision in
		// payBlinds.
		blindsRequest.setAutoPayBlinds(false);
		return blindsRequest;
	}

	/**
	 * Creates a request to update the private preferences on the server. These preferences 
	 * define whether a user has to pay blind ante or not and whether or not they muck their 
	 * cards. 
	 * 
	 * @param payBlindAnte true if the user is to pay blind ante.
	 * @param muckDecision true if the user is to muck their cards.
	 * @return an object encoding the private preferences request.
	 */
	public UpdatePrivatePreferencesRequest createPrivatePreferencesRequest(boolean payBlindAnte, boolean muckDecision){
		// The constructor takes the muck flag first and the blind ante flag second, the reverse of
		// this method's parameters. The third flag is always true.
		PrivatePreferences privatePreferences = new PrivatePreferences(
				muckDecision, 									// Custom muck
				payBlindAnte, 									// Custom blind ante flag 
				true
		);
		UpdatePrivatePreferencesRequest request = new UpdatePrivatePreferencesRequest();
		request.setPrivatePreferences(privatePreferences);
		return request;
	}
		
	
	/**
	 * Creates a betting request for the action and amount of the given key. All-in actions 
	 * are logged.
	 * 
	 * @param betSizing adjusts the amount sent to the server.
	 * @param betTypeSelector selects the betting action.
	 * @param key the action type and amount chosen by the user.
	 * @return an object encoding the betting request.
	 */
	public BettingRequest createBettingRequest(BetSizing betSizing, ActionSelector betTypeSelector, ActionKey key) {
		ActionType action = key.getActionType();
		Credits amount = key.getAmount();
		// The action is chosen from the user's unadjusted amount. The amount sent is the adjusted
		// betSize, which the debug line below logs next to the client amount.
		BettingAction bettingAction = betTypeSelector.select(action, amount);
		Credits betSize = betSizing.adjust(action, amount);
		// all-in action codes
		if (bettingAction.getValue() == 7 || 
		    bettingAction.getValue() == 6 ||
		    bettingAction.getValue() == 8 ||
		    bettingAction.getValue() == 9) 
		{
			// This only logs. The request built below is the same whether or not the action is one
			// of these codes.
			Logger2.getInstance().debug(this, "Making All-in action: "+bettingAction+". Client amount = "+amount+", Server amount = "+betSize+", ");
		}
		BettingRequest bettingRequest = new BettingRequest();
		bettingRequest.setAction(bettingAction);
		// A null adjusted size gives a request with an action but no bet, and the converter is
		// never called with null.
		if (betSize != null) {
			bettingRequest.setBet(converter.convert(betSize));			
		}
		return bettingRequest;
	}
	
	/**
	 * Creates an auto in-turn request holding the option code of the action type, or 
	 * no option if the action type isn't found.
	 * 
	 * @param mapper maps the action type to its option code.
	 * @param actionType the selected action type.
	 * @return an object encoding the auto in-turn request.
	 */
	public AutoInTurnRequest createAutoInTurnRequest(ActionCodeMapper mapper, ActionType actionType) {
		// The option sent is the mapper's code for the action type, so it follows the
		// mapper's codes. A code of -1 means the type was not found.
		int actionCode = mapper.toActionCode(actionType);
		AutoInTurnOption option = null;
		if (actionCode != -1) {
			option = new AutoInTurnOption(actionCode);
		}				
		AutoInTurnRequest request = new AutoInTurnRequest();
		// When the type was not found the request carries a null option.
		request.setOption(option);
		return request;
	}
		

	public IAmAwayRequest createIAmAwayRequest(){
		return new IAmAwayRequest();
	}
	
	public IAmBackRequest createIAmBackRequest(){
		return new IAmBackRequest();
	}

	/**
	 * Creates a request for the reserve chips options.
	 * 
	 * @return an object encoding the reserve chips options request.
	 */
	public ReserveChipsOptionsRequest createReserveChipsOptionsRequest(){		
		return new ReserveChipsOptionsRequest();
	}
		
}
