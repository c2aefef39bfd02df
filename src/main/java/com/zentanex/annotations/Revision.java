package com.zentanex.annotations;

/**
 * Used to specify the revision number.
 */
public @interface Revision
{
	int major();
	int minor();
}
