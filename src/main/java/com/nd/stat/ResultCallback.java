/*
 * Receives the outcome of a statistics request as an integer code.
 */
package com.nd.stat;

public interface ResultCallback
{ 
    public abstract void callback(int result);
}
