/*
 * Empty public class declaring no fields, constructors or methods.
 */
package com.norleren.musicbank.ui.activity;

public class UnusedActivityStub {
}
