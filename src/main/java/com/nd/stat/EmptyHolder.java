/*
 * Declares an empty final class holding no state and no behaviour.
 */
package com.nd.stat;

public final class EmptyHolder
{
}
