/*
 * Stand-in for the maker's HTTP helper library (not served): the builder the task module uses,
 * the same as HttpClientBuilder.
 */
package com.xh.http;

public class ApiBuilder extends HttpClientBuilder {
    public ApiBuilder(String baseUrl) {
        super(baseUrl);
    }
}
