/*
 * General social-network failure with status 410 and reason code 801. The message doubles as the
 * description, so an empty message also gives an empty description.
 */
package exceptions;

public class SocialNetworkException extends ServiceException {
    private final int HTTP_STATUS = 410;
    private final int reasonCode = 801;
    private final String description;


    public SocialNetworkException(String message, String accountId) {
        super(message, accountId);
        this.description = message;
    }

    public SocialNetworkException(String message, Exception e, String accountId) {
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
