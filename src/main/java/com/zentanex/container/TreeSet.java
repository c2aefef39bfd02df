package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.Action;
import com.zentanex.function.BiItor;
import com.zentanex.function.BinaryPredicate;
import com.zentanex.function.InItor;
import com.zentanex.function.UnaryPredicate;

/**
 * Basic sorted set implementation.
 *
 *@param <T>     the type of data stored in each node in this container.
 */
@ClassInfo
    (
        created               =   "10/01/04",
        createdBy             =   "Dana Whitfield",
        lastModified          =   "11/12/05",
        lastModifiedBy        =   "Dana Whitfield",
        revision = @Revision
            (
                major         =   1,
                minor         =   0
            )
    )
public class TreeSet<T>

    extends TreeContainer<T>

    implements Set<T>
    
{

        //
        //  TREESET PUBLIC METHODS.
        //

        /**
         * Construct an empty TreeSet sorted by the comparator.
         *
         * @param pComparator function defining order of elements in the tree.
         */
        public TreeSet(BinaryPredicate<T,T> pComparator)

            {super(pComparator);
        }


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public BiItor<T> find(T pT) {
		// TODO
		return null;
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public Action<T> forEach(Action<T> pAction,
			UnaryPredicate<? super T>... pPredicates) {
		// TODO
		return null;
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public BiItor<T> insert(BiItor<T> pInsert, T pT) {
		// TODO
		return null;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void insert(InItor<T> pFirst, InItor<T> pLast) {
		// TODO		
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void remove(BiItor<T> pItor) {
		// TODO		
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void remove(InItor<T> pFirst, InItor<T> pLast) {
		// TODO		
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public BiItor<T> reverseBegin() {
		// TODO
		return null;
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public BiItor<T> reverseEnd() {
		// TODO
		return null;
	}
}
