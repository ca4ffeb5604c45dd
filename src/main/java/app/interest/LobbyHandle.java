/*
 * Holds a lobby's fixed name and a mutable Integer id, which is null until InterestManager stores
 * the seat id on join.
 */
package app.interest;

public class LobbyHandle
	{
	private final String name;
	private Integer requestId;

	public LobbyHandle(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
	
	public void setRequestId(Integer requestId)
	{
		this.requestId = requestId;
	}
	
	public Integer getRequestId()
	{
		return requestId;
	}
	}
