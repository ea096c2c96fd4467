/*
 * Declares an empty interface with no members.
 */
package com.norleren.musicbank.http;

public interface Api {
}
