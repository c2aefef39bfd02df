package com.zentanex.annotations;

/**
 * Used to record who created and last modified a class, and when.
 */
public @interface ClassInfo
{
	String created();
	String createdBy();
	String lastModified();
	String lastModifiedBy();
	Revision revision();
}
