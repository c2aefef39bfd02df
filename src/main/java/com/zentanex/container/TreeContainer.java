package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.AbstractIterator;
import com.zentanex.function.BiItor;
import com.zentanex.function.BinaryPredicate;

import java.util.NoSuchElementException;

/**
 * A Binary Tree Container.  Ordering all data in the container is determined
 * by invoking the comparator that is passed in the constructor.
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
public class TreeContainer<T>
{

        //
        //  TREECONTAINER CONSTRUCTORS.
        //

        /**
         * Constructor.
         *
         * @param  pComparator  executor that determines ordering in the tree.
         */
        TreeContainer(BinaryPredicate<T,T> pComparator)

            //  Store the comparator.

            {myLessComparator = pComparator;
        }



        //
        //  PROTECTED METHODS.
        //

        /**
         * Balance a treenode.
         *
         * @param   pNode   node to balance.
         * @return          number of nodes in the subtree under the node.
         */
        protected int balance(TreeContainer<T>.Node pNode)

            {//  Define a node.
             //  -----------
             TreeContainer<T>.Node node;


             //  Terminate if at a leaf.
             //  -----------------------

                 if (pNode == null)
                    return 0;


             //  Adjust subtrees.
             //  ----------------

                 //  Balance left and right subtrees first.

                     int numberLeft = balance(pNode.getLeft());
                     int numberRight = balance(pNode.getRight());


                     if (numberLeft - numberRight > 1) {
                     
                         node = last(pNode.getLeft());
                     
                         prune(node);
                         
                         graftBefore(pNode, node);
                    
                     } else if (numberRight - numberLeft > 1) {
                     
                         node = first(pNode.getRight());
                     
                         prune(node);
                     
                         graftAfter(pNode, node);
                     }

                     
             //  Deliver the number of nodes under the current node.
             //  ---------------------------------------------------

                 return numberLeft + numberRight + 1;
        }



        /**
         * Obtain iterator to first element in container
         * (based on ordering).
         *
         *@return     iterator to first element in container.
         */
        public BiItor<T> begin()

            //  Deliver end if empty, otherwise delve
            //  to left until it seems to end.
            //  ------------------------------------

            {if (myRoot == null)
                return end();

             return first(myRoot).getIterator();
        }



        /**
         * Clear out all nodes in the tree container.
         */
        public void clear()

            {myRoot = null;
             mySize = 0;
        }



        /**
         * obtain ordering function determining arrangement
         * of elements within the container.
         *
         * @return  ordering function determining arrangement
         *          of elements within the container.
         */
        public BinaryPredicate<T,T> comparator()

            {return myLessComparator;
        }



        /**
         * obtain iterator to 'one-past-end' of container
         * (based on ordering).
         *
         * @return     iterator to 'one-past-end' of container.
         */
        public BiItor<T> end()

            //  Deliver a new end iterator; iterators move, so none is shared.
            //  ---------------------------------------------------------------

                {return new Iterator();
        }


        /**
         * Determine if two elements are equivalent.
         *
         * @param  pValue1  first element.
         * @param  pValue2  second element.
         * @return          true if <b>pValue1</b> is equivalent to <b>pValue2</b>,
         *                  false otherwise.
         */
        protected boolean equivalent(T pValue1, T pValue2)

            //  Equivalent if myLessComparator(p1, p2) and myLessComparator(p2, p1) both false.
            //  --------------------------------------------------------------------------------

                {return myLessComparator.op(pValue1, pValue2) == false && myLessComparator.op(pValue2, pValue1) == false;
        }


        /**
         * find first box element starting with current.
         *
         * @param   pNode   current box.
         * @return          first box node.
         */
        protected TreeContainer<T>.Node first(TreeContainer<T>.Node pNode)

            //  If no left node, then 'pNode' is first,
            //  otherwise recompute with left node as current.
            //  ----------------------------------------------

            {return (pNode.getLeft() == null) ? pNode : first(pNode.getLeft());
        }


        /**  Graft a node after another in position and value. i.e.
         *
         *                                                            parent [parent exists]
         *     1.)     'pAfter'       ..................;           /      \
         *                                                         pAfter    *
         *                                                        /     \
         *                                              pNew *
         *     2.)     'pAfter' *                           'pAfter' *
         *                          [  unless right node == 0...  ]                  \
         *                                                             'pNew' *
         *
         *
         *     3.)     'pAfter'       ..................;           /      \
         *                                                        'pNew'    pAfter
         *                                                        /     \      /     \
         *                                   left *  right *   left *    *
         *
         * @param  pAfter   target node to be grafted after.
         * @param  pNew     tree to graft after.
         */
        protected void graftAfter(TreeContainer<T>.Node pAfter, TreeContainer<T>.Node pNew)

            //  Case one: if child to the right is 0, then
            //  this node becomes the child to the right.
            //  -----------------------------------------------

                {if (pAfter.getRight() == null) {

                    //  Adjust child to right and parent back-pointer.
                    //  ----------------------------------------------

                        pAfter.setRight(pNew);

                        pNew.setParent(pAfter);


                    //  Node grafted, all done.
                    //  -----------------------

                        return;
                }


            //  If parent is set, case two, otherwise case three.
            //  --------------------------------------------------

                if (pAfter.getParent() == null) {

                    //  Make this node the root of the tree; i.e.
                    //  it needs to have parent of 'null'.
                    //  -----------------------------------------

                        assert(myRoot == pAfter);

                        myRoot = pNew;

                        assert(pNew.getParent() == null);
                }

                else {

                    //  Case two; adjust parent to new and
                    //  hook into parenting links.
                    //  --------------------------------

                        pNew.setParent(pAfter.getParent());


                    //  Update parent-left or parent-right pointers.
                    //  --------------------------------------------

                        if (pNew.getParent().getLeft() == pAfter)
                            pNew.getParent().setLeft(pNew);

                        else {
                            assert(pNew.getParent().getRight() == pAfter);

                            pNew.getParent().setRight(pNew);
                        }
                }


            //  Link in right node to 'pNew'.
            //  ---------------------------------------------

                pNew.setRight(pAfter.getRight());

                if (pNew.getRight() != null)
                    pNew.getRight().setParent(pNew);


            //  Make 'pNew' left associates with 'pAfter'.
            //  --------------------------------------------------------

                pAfter.setRight(null);

                pNew.setLeft(pAfter);

                pAfter.setParent(pNew);
        }


        /**  Graft a node before another in position and value. i.e.
         *
         *                                                            parent [parent exists]
         *     1.)     'pBefore'       ..................;           /      \
         *                                                         pBefore     *
         *                                                        /     \
         *                                              pNew *
         *     2.)     'pBefore' *                           'pBefore' *
         *                          [  unless left node == 0...  ]                  \
         *                                                             'pNew' *
         *
         *
         *     3.)     'pBefore'       ..................;           /      \
         *                                                        'pNew'    pBefore
         *                                                        /     \      /     \
         *                                   left *  right *   left *    *
         *
         * @param  pBefore  target node to be grafted before.
         * @param  pNew     tree to graft before.
         */
        protected void graftBefore(TreeContainer<T>.Node pBefore, TreeContainer<T>.Node pNew)

            //  If child to left is 0, then this node becomes
            //  the child to the left of 'pBefore'.
            //  --------------------------------------------

                {if (pBefore.getLeft() == null) {

                    //  Adjust child to left and parent back-pointer.
                    //  ---------------------------------------------

                        pBefore.setLeft(pNew);

                        pNew.setParent(pBefore);


                    //  Node grafted, all done.
                    //  -----------------------
                     
                        return;
                }


            //  If parent is set, case two; otherwise case three.
            //  --------------------------------------------------

                if (pBefore.getParent() == null) {

                    //  Make this node the root of the tree; i.e.
                    //  it needs to have parent of 'null'.
                    //  -----------------------------------------

                        assert(myRoot == pBefore);

                        myRoot = pNew;

                        assert(pNew.getParent() == null);
                }

                else {

                    //  Case two; adjust parent to new and
                    //  hook into parenting links.
                    //  --------------------------------

                        pNew.setParent(pBefore.getParent());


                    //  Update parent-left or parent-right pointers.
                    //  --------------------------------------------

                        if (pNew.getParent().getLeft() == pBefore)
                            pNew.getParent().setLeft(pNew);

                        else {
                            assert(pNew.getParent().getRight() == pBefore);

                            pNew.getParent().setRight(pNew);
                        }
                }


            //  Link in left node to 'pNew'.
            //  --------------------------------

                pNew.setLeft(pBefore.getLeft());

                if (pNew.getLeft() != null)
                    pNew.getLeft().setParent(pNew);


            //  Make 'pBefore' right associate with 'pNew'.
            //  ---------------------------------------------

                pBefore.setLeft(null);

                pNew.setRight(pBefore);

                pBefore.setParent(pNew);


            //  Balance the tree under 'pBefore'.
            //  ---------------------------------

                balance(pBefore);
        }


        /**
         * insert <b>pValue</b> into the container, filed by order.
         *
         * @param   pValue  element being inserted into container.
         * @return          iterator to inserted element.
         */
        public BiItor<T> insert(T pValue)

            {//  Create a node representing the value.
             //  -------------------------------------

                 TreeContainer<T>.Node newNode = new Node(pValue);


             //  Create an iterator for the value.
             //  ---------------------------------

                 TreeContainer<T>.Iterator itor = new Iterator(newNode);


             //  Case one: have no root, set it and exit.
             //  ----------------------------------------

                 if (myRoot == null) {

                     //  Keep the new node as the root.
                     //  ------------------------------

                         myRoot = newNode;


                     //  Adjust size and return iterator to the new node.
                     //  ------------------------------------------------

                         mySize = 1;

                         return itor;
                 }


             //  Case two; otherwise find right place in tree.
             //  ---------------------------------------------

                 else {

                     //  Traverse down to appropriate leaf.
                     //  ----------------------------------

                         TreeContainer<T>.Node node = myRoot;

                         while (true)

                             //  If value is less than node's, trace left
                             //  subtree, otherwise right.
                             //  ------------------------------------------

                                 if (myLessComparator.op(pValue, node.getValue())) {

                                     //  Insert node into left of current.
                                     //  ---------------------------------

                                         if (node.getLeft() == null) {

                                             //  Hook node into left.
                                             //  --------------------

                                                 node.setLeft(newNode);

                                                 newNode.setParent(node);


                                             //  Adjust tree size and return iterator (by value).
                                             //  ------------------------------------------------

                                                 ++mySize;


                                             //  Rebalance tree below the top node.
                                             //  ----------------------------------

                                                 balance(myRoot);

                                                 return itor;
                                         }


                                     //  Otherwise continue to trace downward.
                                     //  -------------------------------------

                                         node = node.getLeft();
                                 }


                                 //  Handle case of value not less than current node.
                                 //  ------------------------------------------------

                                 else {

                                     //  Add node to right of current node.
                                     //  ----------------------------------

                                         if (node.getRight() == null) {

                                             //  Hook node into right.
                                             //  --------------------

                                                 node.setRight(newNode);

                                                 newNode.setParent(node);


                                             //  Adjust tree size and return iterator (by value).
                                             //  ------------------------------------------------

                                                 ++mySize;

                                                 balance(myRoot);

                                                 return itor;
                                         }


                                     //  Otherwise continue tracing downward.
                                     //  ------------------------------------

                                         node = node.getRight();
                                 }
                 }
        }


        /**
         * indicate if container has any elements.
         *
         * @return  true if container has no elements,
         *          false otherwise.
         */
        public boolean isEmpty()

            {return mySize == 0;
        }



        /**
         * find last box element beginning with current.
         *
         * @param  pNode    node to begin last sweep from.
         * @return          last box element.
         */
        protected TreeContainer<T>.Node last(TreeContainer<T>.Node pNode)

            //  If node has no right, then 'pNode' is last,
            //  otherwise recompute with right node as current.
            //  -----------------------------------------------

            {return (pNode.getRight() == null) ? pNode : last(pNode.getRight());
        }


        /**
         * obtain ordering function determining arrangment
         * of elements within the container.
         *
         * @return  ordering function determining arrangment
         *          of elements within the container.
         */
        public BinaryPredicate<T,T> lessComparator()

                {return myLessComparator;
        }



        /**
         * obtain next tree item, if possible.
         *
         * @param  pNode    node to get successor for.
         * @return          next tree node.
         */
        protected TreeContainer<T>.Node next(TreeContainer<T>.Node pNode)

            {//  There is no next if current null.
             //  ---------------------------------

                 if (pNode == null) {

                     return pNode;
                 }


             //  If we have a child to our right, its
             //  least is the next element.
             //  ---------------------------------------

                 if (pNode.getRight() != null)

                     return first(pNode.getRight());


             //  Get successor from parent if possible.
             //  --------------------------------------

                 TreeContainer<T>.Node node = pNode;

                 TreeContainer<T>.Node parent = node.getParent();


             //  Parent must exist and node must be held by right.
             //  -------------------------------------------------

                 while ((parent != null) && (node == parent.getRight())) {

                             node = parent;

                             parent = parent.getParent();
                 }


             //  If parent exists, then it has the right answer.
             //  Otherwise, there is no successor.
             //  -----------------------------------------------------

                 return parent;
        }


        /**
         * Obtain previous tree item from current iterator.
         *
         * @param  pNode    current tree node.
         * @return          previous tree node.
         */
        protected TreeContainer<T>.Node previous(TreeContainer<T>.Node pNode)

            {//  There is no previous if current null.
             //  ---------------------------------

                 if (pNode == null) {

                     return pNode;
                 }


             //  If we have a child to our left, its
             //  greatest is the previous element.
             //  ---------------------------------------

                 if (pNode.getLeft() != null)

                     return last(pNode.getLeft());


             //  Get predecessor from parent if present.
             //  ---------------------------------------

                 TreeContainer<T>.Node node = pNode;

                 TreeContainer<T>.Node parent = node.getParent();


             //  Parent must exist and current must be held by left.
             //  ---------------------------------------------------

                 while (parent != null && node == parent.getLeft()) {

                             node = parent;

                             parent = parent.getParent();
                 }


             //  If parent exists, then it has the right answer,
             //  if not, then there is simply no previous item.
             //  -----------------------------------------------

                 return parent;
        }


        /**
         * remove a node from the tree, grafting its children in its place.
         *
         * @param  pNode    node to be removed
         * @return          node grafted into the removed node's place.
         */
        protected TreeContainer<T>.Node prune(TreeContainer<T>.Node pNode)

            {//  Create a potential place to graft to.
             //  -------------------------------------

                 TreeContainer<T>.Node graftNode = null;


             //  If there is no node on the left, graft the right.
             //  -------------------------------------------------

                 if (pNode.getLeft() == null) {

                     //  Only graft on the right.
                     //  ------------------------

                         graftNode = pNode.getRight();
                 }

                 else if (pNode.getRight() == null) {

                     //  Only graft on the left.
                     //  ------------------------

                         graftNode = pNode.getLeft();
                 }

                 else {

                     //  Shift these nodes up the tree; we will take 'pNode'
                     //  and graft nodes in it's position (left or right).
                     //  ---------------------------------------------------

                         if (pNode.getRight().getLeft() == null) {

                             //  Shift right-node up as pNode is center...
                             //  -----------------------------------------

                                 graftNode = pNode.getRight();

                                 graftNode.setLeft(pNode.getLeft());

                                 graftNode.getLeft().setParent(graftNode);
                         }

                         else {

                             //  Shift left-node up and hang the right subtree
                             //  from the last node of the left subtree.
                             //  --------------------------------------------------------

                                 graftNode = pNode.getLeft();

                                 TreeContainer<T>.Node node = last(graftNode);

                                 node.setRight(pNode.getRight());

                                 node.getRight().setParent(node);
                         }
                 }


             //  The new root shifts from 'pNode' to the graft node
             //  if 'pNode' is root.
             //  ----------------------------------------------------------

                 if (pNode == myRoot)

                     //  Set a new root.
                     //  ---------------

                         myRoot = graftNode;

                 else {

                     //  Update the parent of our current node to graft
                     //  nodes in removed node's place.
                     //  ----------------------------------------------

                         if (pNode.getParent().getLeft() == pNode)

                             pNode.getParent().setLeft(graftNode);

                         else {
                             assert(pNode.getParent().getRight() == pNode);

                             pNode.getParent().setRight(graftNode);
                         }
                 }


             //  If a node is present, hook up to parent.
             //  ----------------------------------------

                 if (graftNode != null)

                     graftNode.setParent(pNode.getParent());


             //  Remove associations from removed node.
             //  --------------------------------------

                 pNode.setParent(null);

                 pNode.setLeft(null);

                 pNode.setRight(null);


             //  Deliver the graft node.
             //  -----------------------

                 return graftNode;
        }


        /**
         * remove <b>pValue</b> from the container.
         *
         * @param  pValue   value to remove.
         * @return          number of elements removed
         *                  (for non-duplicates, zero or one).
         */
        public int remove(T pValue)

            {//  Begin at the top, tracing down until the value is found.
             //  --------------------------------------------------------

                 TreeContainer<T>.Node node = myRoot;

                 int count = 0;


                 while (node != null)

                    //  Decide if value should go left or right.
                    //  ----------------------------------------

                        if (myLessComparator.op(pValue, node.getValue()))

                            node = node.getLeft();


                        //  If the value does not go left, and it is
                        //  not equivalent to the current one, then
                        //  work along the right
                        //  ----------------------------------------

                            else if (myLessComparator.op(node.getValue(), pValue))

                                node = node.getRight();


                        //  Otherwise the value must be equivalent, so it
                        //  can be removed from the container.
                        //  ------------------------------------------------

                            else {

                                //  Remove the node from the tree, graft
                                //  remaining nodes back into the container.
                                //  ----------------------------------------

                                    node = prune(node);


                                //  Adjust counts and keep pruning...
                                //  ---------------------------------

                                    --mySize;

                                    ++count;
                            }


                //  Balance tree.
                //  -------------

                    balance(myRoot);


                //  Deliver number of items removed.
                //  --------------------------------

                    return count;
        }


        /**
         * deliver number of elements in tree.
         *
         * @return  number of elements in tree.
         */
        public int size()

            {return mySize;
        }



        /**
         * swap this container with contents from other.
         *
         * @param  pOther   other container to swap contents with.
         */
        protected void swap(TreeContainer<T> pOther)

            {//  Exchange node under root.
             //  -------------------------

                TreeContainer<T>.Node save = myRoot;

                myRoot = pOther.myRoot;

                pOther.myRoot = save;


             //  Swap size also.
             //  ---------------

                int saveSize = mySize;

                mySize = pOther.mySize;

                pOther.mySize = saveSize;
        }




        //
        //  PROTECTED CLASS 'NODE'.
        //

        /**
         * Tree Node.
         */
        protected final class Node {

                //
                //  NODE CONSTRUCTORS.
                //

                /**
                 * Construct a tree node with the given element.
                 *
                 * @param pValue    element of node.
                 */
                Node(T pValue)

                    //  Hold value in myValue.
                    //  ----------------------

                        {myValue = pValue;
                }



                //
                //  NODE ACCESS METHODS.
                //

                /**
                 * obtain iterator referencing this box.
                 *
                 * @return  iterator referencing this box.
                 */
                TreeContainer<T>.Iterator getIterator()

                    //  Note that each caller gets an iterator of its own.
                    //  --------------------------------------------------

                        {return new Iterator(this);
                }


                /**
                 * Obtain left node.
                 *
                 * @return  left node.
                 */
                TreeContainer<T>.Node getLeft()

                    {return myLeft;
                }


                /**
                 * Obtain parent node.
                 *
                 * @return  parent node.
                 */
                TreeContainer<T>.Node getParent()

                    {return myParent;
                }


                /**
                 * Obtain right node.
                 *
                 * @return  right node.
                 */
                final TreeContainer<T>.Node getRight()

                    {return myRight;
                }


                /**
                 * obtain value in tree node.
                 *
                 * @return  value in node.
                 */
                final T getValue()

                    {return myValue;
                }


                /**
                 * Set left child to given node.
                 *
                 * @param  pNode    replacement left child.
                 */
                final void setLeft(TreeContainer<T>.Node pNode)

                    {myLeft = pNode;
                }


                /**
                 * Set back-parent to given node.
                 *
                 * @param  pNode    replacement parent.
                 */
                final void setParent(TreeContainer<T>.Node pNode)

                    {myParent = pNode;
                }


                /**
                 * Set right child to given node.
                 *
                 * @param  pNode    replacement right child.
                 */
                final void setRight(TreeContainer<T>.Node pNode)

                    {myRight = pNode;
                }




                //
                //  PRIVATE DATA OF CLASS 'TREECONTAINER::NODE'.
                //

                //  data to hold with this node within the container.
                //  --------------------------------------------------

                    private final T myValue;


                //  left node.
                //  ----------

                    private TreeContainer<T>.Node myLeft = null;


                //  parent node.
                //  ------------

                    private TreeContainer<T>.Node myParent = null;


                //  right node.
                //  -----------

                    private TreeContainer<T>.Node myRight = null;
        }


        /**
         * Tree Iterator.
         */
        protected final class Iterator

            extends AbstractIterator

            implements BiItor<T> {

                //
                //  ITERATOR CONSTRUCTORS.
                //

                /**
                 * Default constructor.
                 */
                Iterator()

                    {super(TreeContainer.this);
                }


                /**
                 * Construct iterator referencing the given node.
                 *
                 * @param pNode node that iterator will reference.
                 */
                Iterator(TreeContainer<T>.Node pNode)

                    //  Initialize internal iterator's data.
                    //  ------------------------------------

                        {super(TreeContainer.this);

                            myNode = pNode;
                }


                /**
                 * Copy constructor.
                 *
                 * @param  pSource  iterator being copied.
                 */
                Iterator(TreeContainer<T>.Iterator pSource)

                    //  Obtain reference to node to be worked with.
                    //  -------------------------------------------

                        {super(TreeContainer.this);

                            myNode = pSource.myNode;
                }



                //
                //  ITERATOR INTERFACE IMPLEMENTATIONS.
                //

                /**
                 * obtain current iterator element.
                 *
                 * @return  element that current iterator represents.
                 */
                @Override
                public T at()

                    {//  Deliver current node if present.
                     //  --------------------------------

                         if (myNode != null)

                             return myNode.getValue();


                     //  Throw if invoked at end.
                     //  ------------------------

                         throw new NoSuchElementException();
                }


                /**
                 * determine if we are at the end of the iterator.
                 *
                 * @return  true if we are at end, false otherwise.
                 */
                @Override
                public boolean atEnd()

                    //  At the end when no node is referenced.
                    //  --------------------------------------

                        {return myNode == null;
                }


                /**
                 * insert a value into the tree; its place is set by order.
                 *
                 * @param  pValue   value to insert.
                 */
                @Override
                public void assign(T pValue) {
                    insert(pValue);
                }
                
                /**
                 * clone the iterator.
                 *
                 * @return  cloned iterator.
                 */
                @Override
                public TreeContainer<T>.Iterator clone()

                    {return new Iterator(this);
                }


                /**
                 * march to next element of tree.
                 *
                 * @return  this iterator, at the successor or at the end.
                 */
                @Override
                public BiItor<T> next()

                    {//  Move to the successor; end if there is none.
                     //  --------------------------------------------

                         myNode = TreeContainer.this.next(myNode);

                         return this;
                }


                /**
                 * obtain positional handle of iterator.
                 *
                 * @return  positional handle of iterator.
                 */
                @Override
                protected Object position()

                    {return myNode;
                }


                /**
                 * move to the previous element of tree.
                 *
                 * @return  this iterator, at the predecessor or at the end.
                 */
                @Override
                public BiItor<T> previous()

                    {//  Move to the predecessor, end if there is none;
                     //  the end steps back to the last node.
                     //  ----------------------------------------------

                         myNode = (myNode != null) ? TreeContainer.this.previous(myNode)
                                : (myRoot != null) ? last(myRoot) : null;

                         return this;
                }



                //
                //  PRIVATE DATA OF CLASS 'TREECONTAINTER::ITERATOR'.
                //

                //  Our current tree node.
                //  ----------------------

                    private TreeContainer<T>.Node myNode = null;
        }




        //
        //  PRIVATE DATA OF CLASS 'TREECONTAINER'.
        //

        //  function determining order and rules of container.
        //  --------------------------------------------------

            private final BinaryPredicate<T,T> myLessComparator;


        //  number of elements in the tree.
        //  -------------------------------

            private int mySize = 0;


        //  root node of the container.
        //  ---------------------------

            private TreeContainer<T>.Node myRoot = null;
}
