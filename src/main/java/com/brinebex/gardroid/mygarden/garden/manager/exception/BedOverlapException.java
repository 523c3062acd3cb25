/*
 * Unchecked exception that carries no message, cause or extra state.
 */
package com.brinebex.gardroid.mygarden.garden.manager.exception;

public class BedOverlapException extends RuntimeException {
}
