/*
 * Declares an empty final class that has no members.
 */
package com.nd.resources;

public final class ResourceHolder {

}
