/*
 * Reports that a social network link already exists, with status 411 and reason code 802. Both
 * constructors reuse the message as the description, so the two getters agree.
 */
package exceptions;

public class SocialNetworkAlreadyExistException extends ServiceException {
    private final int HTTP_STATUS = 411;
    private final int reasonCode = 802;
    private final String description;


    public SocialNetworkAlreadyExistException(String message, String accountId) {
        super(message, accountId);
        this.description = message;
    }

    public SocialNetworkAlreadyExistException(String message, Exception e, String accountId) {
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
