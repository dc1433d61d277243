/*
 * Reports insufficient permissions with status 413 and reason code 813. Both constructors copy the
 * message into the description, so the description changes with each throw instead of being a
 * fixed text.
 */
package exceptions;

public class NotEnoughPermissionsException extends ServiceException {
    private final int HTTP_STATUS = 413;
    private final int reasonCode = 813;
    private final String description;

    public NotEnoughPermissionsException(String message, String accountId) {
        super(message, accountId);
        description = message;
    }

    public NotEnoughPermissionsException(String message, Exception e, String accountId) {
        super(message, e, accountId);
        description = message;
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
