/*
 * Immutable value object for one batch of log events sent together: wall-clock and uptime request
 * times, client info, an optional numeric or named log source, and the event list. Equality,
 * hashing and the text form cover every field plus a quality-of-service tier. That tier is always
 * the same constant, so it never makes two requests differ.
 */
package app.log.model;

import java.util.ArrayList;

public final class LogRequest extends EnterpriseButtonLabel {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ApiClient clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ApiClient clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    /**
     * clientInfo and logEvents are compared without null checks, so both must be non-null.
     * logSource and logSourceName may be null, and two nulls count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EnterpriseButtonLabel)) {
            return false;
        }
        LogRequest logRequest = (LogRequest) obj;
        if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo)
                && (this.logSource == null ? logRequest.logSource == null : this.logSource.equals(logRequest.logSource))
                && (this.logSourceName == null ? logRequest.logSourceName == null : this.logSourceName.equals(logRequest.logSourceName))
                && this.logEvents.equals(logRequest.logEvents)) {
            // the qosTier is always DEFAULT on both sides
            return AuthComposables.DEFAULT.equals(AuthComposables.DEFAULT);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with XOR and multiplication by 1000003, and each long is
        // first reduced to an int by XORing its two halves. For example, requestTimeMs 0 gives a
        // starting hash of 1000003. A null logSource or logSourceName contributes 0.
        long requestTimeMs = this.requestTimeMs;
        final int hash = (int)(requestTimeMs ^ requestTimeMs >>> 32) ^ 1000003;
        long requestUptimeMs = this.requestUptimeMs;
        int clientHash = 1000003 * (hash * 1000003 ^ (int)(requestUptimeMs ^ requestUptimeMs >>> 32)) ^ this.clientInfo.hashCode();
        Integer logSource = this.logSource;
        int i = logSource == null ? 0 : logSource.hashCode();
        String logSourceName = this.logSourceName;
        return 1000003 * (1000003 * (1000003 * (i ^ clientHash * 1000003) ^ (logSourceName != null ? logSourceName.hashCode() : 0)) ^ this.logEvents.hashCode()) ^ AuthComposables.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LogRequest{requestTimeMs=");
        sb.append(this.requestTimeMs);
        sb.append(", requestUptimeMs=");
        sb.append(this.requestUptimeMs);
        sb.append(", clientInfo=");
        sb.append(this.clientInfo);
        sb.append(", logSource=");
        sb.append(this.logSource);
        sb.append(", logSourceName=");
        sb.append(this.logSourceName);
        sb.append(", logEvents=");
        sb.append(this.logEvents);
        sb.append(", qosTier=");
        sb.append(AuthComposables.DEFAULT);
        sb.append("}");
        return sb.toString();
    }
}
