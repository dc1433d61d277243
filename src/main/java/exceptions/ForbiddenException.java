/*
 * Reports a forbidden request as HTTP 403 with reason code 601 and a fixed description. Message
 * and account id pass through unchanged to ServiceException.
 */
package exceptions;

public class ForbiddenException extends ServiceException {
	private final int HTTP_STATUS = 403;
	private final int reasonCode = 601;
	private final String description = "Decode access token failed";

	public ForbiddenException(String message, String accountId) {
		super(message, accountId);
	}

	public ForbiddenException(String message, Exception e, String accountId) {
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
