/*
 * Abstract ServiceException subtype that only forwards the message, optional cause and account id
 * to its parent.
 */
package exceptions;

public abstract class HttpException extends ServiceException {
	
	public HttpException(String message, String accountId) {
		super(message, accountId);
	}
	
	public HttpException(String message, Exception e, String accountId) {
		super(message, e, accountId);
	}
}
