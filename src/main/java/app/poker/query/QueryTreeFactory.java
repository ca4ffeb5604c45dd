/*
 * Contract for building lobby query trees by node types or for one LobbySubscription, for ring,
 * waiting-list and tournament views with play-money and type filters, and for adding and removing
 * UpdateListeners.
 */
package app.poker.query;

import app.lobby5.GameType;
import app.events5.UpdateListener;
import java.util.List;
import lobby4.LobbySubscription;

public interface QueryTreeFactory{

	public List buildTrees(QueryNodeData... types );
	
	public GameType buildTree( LobbySubscription subscription );
	
	public List buildRingTrees( boolean supportsPlayMoneyOnly, QueryNodeData gameType, QueryNodeData moneyType );
	
	public List buildWaitingListTrees( boolean supportsPlayMoneyOnly );
	
	public List buildTourTrees( boolean supportsPlayMoneyOnly, QueryNodeData gameType , QueryNodeData tournamentTypeFilter, QueryNodeData startupTypeFilter );

	public void addListener(UpdateListener updateListener);
	
	public void removeListener(UpdateListener updateListener);
}
