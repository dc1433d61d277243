/*
 * Reports an absent required parameter as HTTP 400 with reason code 402. It shares status 400 with
 * InvalidParameterException and differs from it only in reason code.
 */
package exceptions;

public class MissingParameterException extends HttpException {
    private final int HTTP_STATUS = 400;
    private final int reasonCode = 402;
    private final String description;

    public MissingParameterException(String message, String paramName, String accountId) {
        super(message, accountId);
        // Stores the parameter name as the description, while the readable text stays in the
        // message.
        this.description = paramName;
    }

    public MissingParameterException(String message,String paramName, Exception e, String accountId) {
        super(message, e, accountId);
        this.description = paramName;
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
