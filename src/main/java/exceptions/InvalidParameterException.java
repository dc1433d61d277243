/*
 * Reports a malformed request parameter as HTTP 400 with reason code 401. Unlike most of its
 * siblings, it extends the abstract HttpException.
 */
package exceptions;

public class InvalidParameterException extends HttpException{
    private final int HTTP_STATUS = 400;
    private final int reasonCode = 401;
    private final String description;

    public InvalidParameterException(String message, String paramName, String accountId) {
        super(message, accountId);
        // The description holds the parameter's name, not a sentence, so getDescription returns
        // for example "email" while getMessage keeps the caller's text.
        this.description = paramName;
    }

    public InvalidParameterException(String message, String paramName, Exception e, String accountId) {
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
