/*
 * Lists each kind of player action, manual and automatic, and tags each with whether it puts
 * credits at stake; comparisons use enum identity.
 */
package poker.action;

public enum ActionType
{
	INVALID         (false),
	FOLD            (false),
	CHECK           (false),
	CALL            (true),
	LIMIT_BET       (true),
	NO_LIMIT_BET    (true),
	LIMIT_RAISE     (true),
	NO_LIMIT_RAISE  (true),
	DISCARD         (false),
	STAND           (false),
	SMALL_BRINGIN   (true),
	BIG_BRINGIN     (true),
	AUTO_FOLD       (false),
	AUTO_CHECK_FOLD (false),
	AUTO_CALL       (true),
	AUTO_CHECK      (false),
	AUTO_CALL_ANY   (true),
	AUTO_BET        (true),
	AUTO_COMPLETE   (true),
	AUTO_RAISE      (true),
	AUTO_BET_RAISE_ANY (true);

	private boolean costly;
	
	ActionType(boolean costly)
	{
		this.costly = costly;
	}
	
	public boolean isCostly()
	{
		return costly;
	}
	
	/**
	 * True only for FOLD itself; AUTO_FOLD and AUTO_CHECK_FOLD are separate constants and return
	 * false here.
	 */
	public boolean isFold()
	{
		return isOf(FOLD);
	}
	
	public boolean isOf(ActionType type)
	{
		return (this == type);
	}
}
