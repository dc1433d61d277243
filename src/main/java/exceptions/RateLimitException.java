/*
 * Marks an exceeded rate limit with status 773, reason code 507 and a fixed description. The
 * message and optional cause carry the details of each call.
 */
package exceptions;

public class RateLimitException extends ServiceException {
	private final int HTTP_STATUS = 773;
	private final int reasonCode = 507;
	private final String description = "Rate limit exceeded";

	public RateLimitException(String message, String accountId) {
		super(message, accountId);
	}

	public RateLimitException(String message, Exception e, String accountId) {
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
