/*
 * Unchecked Redis error wrapper, outside ServiceException, so it carries no status codes.
 */
package exceptions.internal;

public class RedisException extends RuntimeException {

	public RedisException(String message, Throwable cause) {
		super(message, cause);
	}
}
