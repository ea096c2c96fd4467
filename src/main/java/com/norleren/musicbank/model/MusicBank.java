/*
 * Empty class with no fields or methods; instances hold no state.
 */
package com.norleren.musicbank.model;

public class MusicBank {
}
