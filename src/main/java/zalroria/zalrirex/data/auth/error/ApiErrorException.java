/*
 * Unchecked exception that carries an HTTP status code with a message, plus static checks that
 * tell whether any Throwable is one of these with status 401 or 417.
 */
package zalroria.zalrirex.data.auth.error;

public class ApiErrorException extends RuntimeException {
    /**
     * Status codes that statusCode is compared against; 417 is the code the invalid-grant check
     * looks for.
     */
    public static final int UPGRADE_REQUIRED = 426;
    public static final int INVALID_GRANT = 417;
    public static final int UNAUTHORIZED = 401;
    public static final int UNPROCESSABLE_ENTITY = 422;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int NOT_FOUND = 404;
    public static final int BAD_REQUEST = 400;
    private int statusCode;

    /**
     * False for null or any other type, because instanceof fails before the cast runs.
     */
    public static boolean isUnAuthorized401(Throwable throwable) {
        return throwable instanceof ApiErrorException && ((ApiErrorException) throwable).statusCode == ApiErrorException.UNAUTHORIZED;
    }

    public static boolean isInvalidGrant(Throwable throwable) {
        return throwable instanceof ApiErrorException && ((ApiErrorException) throwable).statusCode == ApiErrorException.INVALID_GRANT;
    }

    public ApiErrorException(int code, String message) {
        super(message);
        this.statusCode = code;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Changing the code after construction also changes what the static checks return.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
