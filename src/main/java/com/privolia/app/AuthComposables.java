/*
 * Declares an empty final class with no fields or methods.
 */
package com.privolia.app;

public final class AuthComposables {
}
