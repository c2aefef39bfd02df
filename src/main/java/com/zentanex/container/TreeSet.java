package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.Action;
import com.zentanex.function.BiItor;
import com.zentanex.function.BinaryPredicate;
import com.zentanex.function.Function;
import com.zentanex.function.InItor;
import com.zentanex.function.ReverseBiItor;
import com.zentanex.function.UnaryPredicate;

import java.util.logging.Level;
import java.util.logging.Logger;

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
		return Function.findIf(begin(), end(), pValue -> equivalent(pT, pValue));
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public Action<T> forEach(Action<T> pAction,
			UnaryPredicate<? super T>... pPredicates) {
		try {
			return Function.forEach(begin(), pAction, pPredicates);
		}
		catch (Exception ex) {
			Logger.getLogger(TreeSet.class.getName()).log(Level.SEVERE, null, ex);
		}
		return pAction;
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public BiItor<T> insert(BiItor<T> pInsert, T pT) {
		return insert(pT);
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void insert(InItor<T> pFirst, InItor<T> pLast) {
		// each value assigned through an iterator of this set is inserted.
		Function.copy(pFirst.clone(), pLast, end());
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void remove(BiItor<T> pItor) {
		remove(pItor.at());
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void remove(InItor<T> pFirst, InItor<T> pLast) {
		InItor<T> itor = pFirst.clone();
		while (!itor.equals(pLast)) {
			// step past the value before it leaves the tree.
			T value = itor.at();
			itor.next();
			remove(value);
		}
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public BiItor<T> reverseBegin() {
		return new ReverseBiItor<T>(end().previous(), end());
	}


	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public BiItor<T> reverseEnd() {
		return new ReverseBiItor<T>(end(), end());
	}
}
