/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.dornemex.sdk.common.util.http;

public class RequestHeader {
}
