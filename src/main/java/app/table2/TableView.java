package app.table2;

import events.ValueHolder;

/**
 * Callbacks a table view receives: deal start and end, board clearing, player actions, chat,
 * messages, alerts and dialogs.
 */
public interface TableView 
{
	/**
	 * Card animation start.
	 */
	public void onDealStart();

	/**
	 * Card animation end.
	 */
	public void onDealEnd();
	
	/**
	 * Clear all player actions from the table.
	 */
	public void clearBoard();

	/** 
	 * Display a message for this player.
	 * @param message The message for the player.
	 */
	public void showMessage(final String message);

	/**
	 * Marks the named seat as active or inactive.
	 */
	public void setSeatActive(final String aseat, boolean status);

	public void showResults();
	
	/** 
	 * Show an action from a player.
	 * @param player Unique name representing the player performing the action.
	 * @param action Action to display from the player.
	 */
	public void showPlayerAction(String player, String action);

	/**
	 * Show a chat message from a player.
	 * @param player Unique name representing the player performing the action.
	 * @param text Body of the chat message.
	 */
	public void showChat(String player, String text);

	public void showAlert(final String title, final String detail);

	/**
	 * Hides the whole table view.
	 */
	public void hideTable();

	public void showDialog(ValueHolder content);
}
