/*
 * Carries HTTP status 412 and reason code 811 for a failed network registration.
 */
package exceptions;

public class NetworkRegisterException extends ServiceException {
    private final int HTTP_STATUS = 412;
    private final int reasonCode = 811;
    private final String description;

    public NetworkRegisterException(String message, String accountId) {
        super(message, accountId);
        // The description is the message itself, so getDescription and getErrorMessage return the
        // same string, including null when the message is null.
        this.description = message;
    }

    public NetworkRegisterException(String message, Exception e, String accountId) {
        super(message, e, accountId);
        this.description = message;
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
