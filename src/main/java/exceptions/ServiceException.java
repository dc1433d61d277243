/*
 * Unchecked root of the service errors, giving each one an HTTP status, reason code, description,
 * account id and message. Subclasses declare their own private fields and override the getters, so
 * callers must read values through the getters and not rely on these defaults.
 */
package exceptions;

public class ServiceException extends RuntimeException {

	private final int HTTP_STATUS = 500;
	private final int reasonCode = 901;
	private final String description = "Service exception";
	private final String accountId;
	private final String errorMessage;
	/**
	 * Instantiates a new service exception.
	 * 
	 * @param message the message
	 * @param accountId the account id
	 */
	public ServiceException(String message, String accountId) {
		super(message);
		this.accountId = accountId;
		this.errorMessage = message;
	}

	/**
	 * Accepts any Throwable as the cause; errorMessage mirrors the message given to
	 * RuntimeException.
	 */
	public ServiceException(String message, Throwable t, String accountId) {
		super(message, t);
		this.errorMessage = message;
		this.accountId = accountId;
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

	public String getAccountId() {
		return accountId;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

}
