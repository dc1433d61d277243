/*
 * Thrown when an access token cannot be accepted, with status 711, reason code 501 and a fixed
 * description. Token.decode raises it with a null account id.
 */
package exceptions;

public class UnauthorizedException extends ServiceException {
	private final int HTTP_STATUS = 711;
	private final int reasonCode = 501;
	private final String description = "Token has been expired";

	public UnauthorizedException(String message, String accountId) {
		super(message, accountId);
	}

	public UnauthorizedException(String message, Exception e, String accountId) {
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
