package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.event.AddListener;
import com.zentanex.function.Action;
import com.zentanex.function.UnaryPredicate;
import com.zentanex.util.Selector;

@ClassInfo(
		  created = "08/10/26"
		, createdBy    = "Jordan Vale"
		, lastModified = "11/09/27"
		, lastModifiedBy = "Jordan Vale"
		, revision = @Revision(major = 1, minor = 0)
)

public interface Dealer<T>
{
	public void attachDealerListener(AddListener pAddListener);

	/**
	 * Counts how many records the selectors find.
	 * @param pSelectors The selectors to use.
	 * @return How many records exist.
	 */
	public long count(final Selector<? super T>... pSelectors);

	/**
	 * Creates an object that is a simple shallow copy.
	 * This can be useful when you want to insert a record
	 * and already have all the data inserted into an object.
	 * <p style="font-weight:bolder">Important</p>
	 * The following steps must be taken on the copied object
	 * to attach it to the database.
	 * <ul>
	 * <li>Set the DbAccess for the object.</li>
	 * <li>Set the UID to null or 0</li>
	 * <li>Call doIt on the dealer.</li>
	 * </ul>
	 */
	public T copyObject(final Object pObject);

	/**
	 * Creates a new empty object that will be associated with this dealer.
	 * Record not stored till it is told to be.
	 * ( doIt(inserter); ).
	 * @return The newly created object.
	 */
	public T createObject();

	public T createObject(final long pUid);

	public Selector<T> createSelector(final String pSQL, final Object... pParameters);

	/**
	 * Applies the given action to every object found by the selectors.
	 * @param pAction The action to use.
	 * @param pSelector The selector used to find the objects associated with
	 *        the action.
	 * @return The pAction object param.
	 */
	public Action<T> doIt(final Action<T> pAction, final UnaryPredicate<T>... pSelector);

	/**
	 * Ask the dealer for an object whose identifier has the ruling value.
	 * This will go to the database and ask for data. If the record matches
	 * the identify then an object is returned.
	 * 
	 * @param pPredicates The predicates to use to find an object.
	 * @return returns the object found.
	 */
	public T get(final Selector<? super T>... pPredicates);

	/**
	 * Ask the dealer for an object whose identifier has the ruling value.
	 * This will go to the database and ask for data. If the record matches
	 * the identify then an object is returned.
	 */
	public T get(final long pUid);

	/**
	 * Determine the value of the unique identifier field in the record the dealer
	 * built pObjectT from.
	 * @param pObjectT the value to get the identifier from.
	 * @return The value of the ID field in the associated record or null if no value.
	 */
	public Long getUid(final T pObjectT);

	/**
	 * Determines if object can be used with the dealer to perform operations on such as
	 * insert records, deleting records or creating a selector.
	 */
	public boolean isDealer(final Object pObject);
}
