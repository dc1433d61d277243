/*
 * Signals that an object referenced by a request is absent, with status 405, reason code 705 and a
 * constant description. Message, cause and account id are stored by ServiceException.
 */
package exceptions;

public class RelatedObjectNotExistException extends ServiceException {
	private final int HTTP_STATUS = 405;
	private final int reasonCode = 705;
	private final String description = "Related object does not exist";

	public RelatedObjectNotExistException(String message, String accountId) {
		super(message, accountId);
	}
    public RelatedObjectNotExistException(String message, Exception e, String accountId) {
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
