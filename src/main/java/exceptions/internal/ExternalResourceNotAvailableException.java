package exceptions.internal;

import exceptions.ServiceException;

/**
 * This exception indicates that an external resource (e.g. a database or web-service) is not
 * available.
 */
public class ExternalResourceNotAvailableException extends ServiceException {
	
	/**
	 * The only constructor requires a cause; status 500 and reason 901 are inherited.
	 */
	public ExternalResourceNotAvailableException(String message, Throwable t, String accountId) {
		super(message, t, accountId);
	}
}
