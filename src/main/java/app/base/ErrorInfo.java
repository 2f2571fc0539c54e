/*
 * Holds an error as a numeric code and a message string.
 */
package app.base;

public class ErrorInfo {
    public ErrorInfo(int code, String message) {
    }
}
