// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): a load or show error.
package com.tornerel.ads.core.api.listener;

public class AdError {
    public static final int CODE_INTERNAL_ERROR = 0;
    public static final int CODE_INVALID_REQUEST = 1;
    public static final int CODE_NO_FILL = 3;
    public static final int CODE_TIMEOUT = 4;

    private final int code;
    private String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError INTERNAL_ERROR() {
        return new AdError(CODE_INTERNAL_ERROR, "Internal Error");
    }

    public static AdError INVALID_REQUEST() {
        return new AdError(CODE_INVALID_REQUEST, "Invalid Request");
    }

    public static AdError NO_FILL() {
        return new AdError(CODE_NO_FILL, "No Fill");
    }

    public static AdError TIMEOUT() {
        return new AdError(CODE_TIMEOUT, "Timeout");
    }

    public AdError appendError(String error) {
        message = message + ", " + error;
        return this;
    }

    public AdError appendError(int networkCode, String networkMessage) {
        return appendError("network code: " + networkCode + ", network message: " + networkMessage);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
