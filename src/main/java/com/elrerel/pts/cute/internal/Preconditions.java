/*
 * Declares an empty class with no fields, methods or constructor of its own.
 */
package com.elrerel.pts.cute.internal;

public class Preconditions {
}
