// Stand-in for the rewards SDK's HTTP method (com.richox.sdk.core.network.http.request.HttpMethod).
package com.richox.sdk.core.network.http.request;

public enum HttpMethod {
    POST
}
