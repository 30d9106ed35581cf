/*
 * Declares an empty final class with no fields or methods.
 */
package com.weldenia;

public final class WeldeniaApplication_ComponentTreeDeps {
}
