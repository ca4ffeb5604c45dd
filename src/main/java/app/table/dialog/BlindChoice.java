package app.table.dialog;

/** The choice the player made in the blind dialog, telling whether a blind is posted. */
enum BlindChoice
{
	/**
	 * Only POST_BLIND posts. The other two choices both report false.
	 */
	POST_BLIND(true),
	WAIT_FOR_BIG_BLIND(false),
	SIT_OUT(false);
	
	private boolean postsBlind;
	
	private BlindChoice(boolean pPostsSmallBlind)
	{
		postsBlind = pPostsSmallBlind;
	}
	
	public boolean getPostsBlind()
	{
		return postsBlind;
	}
}
