/*
 * ServiceException that keeps the default status 500 and reason code 901, with a message but no
 * cause.
 */
package exceptions.internal;

import exceptions.ServiceException;

public class SessionHasExpiredException extends ServiceException {
	
	public SessionHasExpiredException(String message, String accountId) {
		super(message, accountId);
	}	
}
