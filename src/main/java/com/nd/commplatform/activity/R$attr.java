/*
 * Declares an empty final class that holds no constants and no other members.
 */
package com.nd.commplatform.activity;

public final class R$attr {
}
