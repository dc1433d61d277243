/*
 * Signals a missing resource with HTTP status 404, reason code 701 and a fixed description. Its
 * getters override those of ServiceException, whose private fields of the same names stay hidden.
 */
package exceptions;

public class EntityNotFoundException extends ServiceException {
	private final int HTTP_STATUS = 404;
	private final int reasonCode = 701;
	private final String description = "Resource does not exist";

	public EntityNotFoundException(String message, String accountId) {
		super(message, accountId);
	}

	public EntityNotFoundException(String message, Exception e, String accountId) {
		super(message, e, accountId);
	}

	public int getDefaultHttpStatusCode() {
		return HTTP_STATUS;
	}

	public int getReasonCode() {
		return reasonCode;
	}

	public String getDescription() {
		return description;
	}
}
