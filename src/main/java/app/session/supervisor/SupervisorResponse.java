package app.session.supervisor;

/**
 * This class represents the session supervisor response.
 */
public class SupervisorResponse  {

	/** Response simulating situation when session supervisor fails to respond. */
	public static final SupervisorResponse NOT_AVAILABLE =
		new SupervisorResponse("n/a", "", SupervisorStatus.NEVER_RECEIVED);


	/** The session reference set by the session supervisor */
	private String sessionReference;

	/** Session specific data. */
	private String details;

	/** The status of response. */
	private SupervisorStatus status;


	/**
	 * Constructor.
	 *
	 * @param sessionReference The reference assigned by session supervisor.
	 * @param details          Session specific data.
	 * @param status           The status of supervisor response.
	 */
	public SupervisorResponse(String sessionReference, String details, SupervisorStatus status) {
		// Values are stored as given without checks, so any of them may be null.
		this.sessionReference = sessionReference;
		this.details = details;
		this.status = status;
	}



	/**
	 * Return sessionReference.
	 *
	 * @return sessionReference.
	 */
	public String getSessionReference() {
		return sessionReference;
	}


	/**
	 * Return details.
	 *
	 * @return details.
	 */
	public String getDetails() {
		return details;
	}


	/**
	 * Return status.
	 *
	 * @return status.
	 */
	public SupervisorStatus getStatus() {
		return status;
	}


	/**
	 * Return if response was OK.
	 *
	 * @return True if status was OK.
	 */
	public boolean isOk() {
		// Only OK counts as success. NEVER_RECEIVED, used by NOT_AVAILABLE, is not success.
		return status == SupervisorStatus.OK;
	}


	/**
	 * Return if response reported an error.
	 *
	 * @return True if status is neither OK nor NEVER_RECEIVED.
	 */
	public boolean isError() {
		// NEVER_RECEIVED is neither success nor error, so isOk() and isError() are both false for
		// it. A null status counts as an error.
		return status != SupervisorStatus.OK && status != SupervisorStatus.NEVER_RECEIVED;
	}

}
