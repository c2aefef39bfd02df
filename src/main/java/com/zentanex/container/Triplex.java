package com.zentanex.container;

import com.zentanex.annotations.ClassInfo;
import com.zentanex.annotations.Revision;
import com.zentanex.function.Function;
import com.zentanex.function.UnaryPredicate;

/**
 * Basic triplex implementation allowing triple storage and comparison.
 *
 *@param <F>     type of first type stored in triplex.
 *@param <S>     type of second type stored in triplex.
 *@param <T>     type of third type stored in triplex.
 */
@ClassInfo
    (
        created               =   "09/01/06",
        createdBy             =   "Dana Whitfield",
        lastModified          =   "11/09/26",
        lastModifiedBy        =   "Dana Whitfield",
        revision = @Revision
            (
                major         =   1,
                minor         =   0
            )
    )
public class Triplex<F,S,T>

{

        //
        //  TRIPLEX PUBLIC METHODS.
        //

        /**
         * Construct a Triplex with passed in values.
         *
         * @param pFirst    first item of triplex.
         * @param pSecond   second item of triplex.
         * @param pThird    third item of triplex.
         */
        public Triplex(F pFirst, S pSecond, T pThird)

            {myFirst = pFirst;

             mySecond = pSecond;

             myThird = pThird;
        }



        /**
         * Determine if Triplex contains the passed references.
         *
         * @param  pFirst   possible first reference contained.
         * @param  pSecond  possible second reference contained.
         * @param  pThird   possible third reference contained.
         * @return          true if the triplex is equivalent
         *                  to the triplex built with pFirst,
         *                  pSecond, and pThird.
         */
        public boolean contains(Object pFirst, Object pSecond, Object pThird)

            {return (pFirst == myFirst) && (pSecond == mySecond) && (pThird == myThird);
        }



        /**
         * Determine if Triplex's first item contains passed reference.
         *
         * @param  pTestee  possible first reference contained.
         * @return          true if triplex contains the reference
         *                  passed in, false otherwise.
         */
        public boolean containsF(Object pTestee)

            {return pTestee == myFirst;
        }



        /**
         * Determine if Triplex's second item contains passed reference.
         *
         * @param  pTestee  possible second reference contained.
         * @return          true if triplex contains the reference
         *                  passed in, false otherwise.
         */
        public boolean containsS(Object pTestee)

            {return pTestee == mySecond;
        }



        /**
         * Determine if Triplex's third item contains passed reference.
         *
         * @param  pTestee  possible third reference contained.
         * @return          true if triplex contains the reference
         *                  passed in, false otherwise.
         */
        public boolean containsT(Object pTestee)

            {return pTestee == myThird;
        }


        
        /**
         * obtain first data item of triple.
         *
         * @return     first data item of triple.
         */
        public F first()

            {return myFirst;
        }



        /**
         * construct unary predicate to determine if the
         * data items of triple are equal to the references.
         *
         * @param  pFirst   first reference to compare with.
         * @param  pSecond  second reference to compare with.
         * @param  pThird   third reference to compare with.
         * @return     unary predicate to determine if the
         *             data items of triple are equal to the references.
         */
        public UnaryPredicate<Triplex<F,S,T>> equalTo(Object pFirst, Object pSecond, Object pThird)

            {return new UnaryPredicate<Triplex<F,S,T>> () {
                @Override
                public boolean op(Triplex<F,S,T> pTriplex)

                    {return pTriplex.contains(pFirst, pSecond, pThird);
                }
             };
        }



        /**
         * construct unary predicate to determine if the
         * first data item of triple is equal to reference.
         *
         * @param  pFirst   first reference to compare with.
         * @return     unary predicate to determine if the
         *             first data item of triple is equal to reference.
         */
        public UnaryPredicate<Triplex<F,S,T>> firstEqualTo(Object pFirst)

            {return new UnaryPredicate<Triplex<F,S,T>> () {
                @Override
                public boolean op(Triplex<F,S,T> pTriplex)

                    {return pTriplex.containsF(pFirst);
                }
             };
        }



        /**
         * construct unary predicate to determine if the
         * first data item of triple signifies true.
         *
         * @param  pPredicates  unary predicates to determine
         *                      truth for triplex's first item.
         * @return              unary predicate to determine if the
         *                      first data item of triple signifies true.
         */
        public static <F,S,T> UnaryPredicate<Triplex<F,S,T>> firstEqualTo(final UnaryPredicate<? super F>... pPredicates)

            {return new UnaryPredicate<Triplex<F,S,T>> () {
                 @Override
                 public boolean op(Triplex<F,S,T> pTriplex)

                    {return Function.evaluate(pTriplex.first(), pPredicates);
                }};
        }



        /**
         * obtain second data item of triple.
         *
         * @return     second data item of triple.
         */
        public S second()

            {return mySecond;
        }



        /**
         * construct unary predicate to determine if the
         * second data item of triple is equal to reference.
         *
         * @param  pSecond  second reference to compare with.
         * @return          unary predicate to determine if the
         *                  second data item of triple is equal to reference.
         */
        public UnaryPredicate<Triplex<F,S,T>> secondEqualTo(Object pSecond)

            {return new UnaryPredicate<Triplex<F,S,T>> () {
                @Override
                public boolean op(Triplex<F,S,T> pTriplex)

                    {return pTriplex.containsS(pSecond);
                }
            };
        }
        
        
        
        /**
         * construct unary predicate to determine if the
         * second data item of triple signifies true.
         *
         * @param  pPredicates  unary predicates to determine
         *                      truth for triplex's second item.
         * @return     unary predicate to determine if the
         *             second data item of triple signifies true.
         */
        public static <F,S,T> UnaryPredicate<Triplex<F,S,T>> secondEqualTo(final UnaryPredicate<? super S>... pPredicates)

            {return new UnaryPredicate<Triplex<F,S,T>> () {
                 @Override
                 public boolean op(Triplex<F,S,T> pTriplex)

                    {return Function.evaluate(pTriplex.second(), pPredicates);
                }};
        }



        /**
         * obtain third data item of triple.
         *
         * @return     third data item of triple.
         */
        public T third()

            {return myThird;
        }



        /**
         * construct unary predicate to determine if the
         * third data item of triple is equal to reference.
         *
         * @param  pThird   third reference to compare with.
         * @return     unary predicate to determine if the
         *             third data item of triple is equal to reference.
         */
        public UnaryPredicate<Triplex<F,S,T>> thirdEqualTo(Object pThird)

            {return new UnaryPredicate<Triplex<F,S,T>> () {
                @Override
                public boolean op(Triplex<F,S,T> pTriplex)

                    {return pTriplex.containsT(pThird);
                }
            };
        }



        /**
         * construct unary predicate to determine if the
         * third data item of triple signifies true.
         *
         * @param  pPredicates  unary predicates to determine
         *                      truth for triplex's third item.
         * @return              unary predicate to determine if the
         *                      third data item of triple signifies true.
         */
        public static <F,S,T> UnaryPredicate<Triplex<F,S,T>> thirdEqualTo(final UnaryPredicate<? super T>... pPredicates)

            {return new UnaryPredicate<Triplex<F,S,T>> () {
                 @Override
                 public boolean op(Triplex<F,S,T> pTriplex)

                    {return Function.evaluate(pTriplex.third(), pPredicates);
                }};
        }



        /**
         * obtain object state of triplex.
         *
         * @return  object state of triplex.
         */
        @Override
        public String toString()

            {return myFirst + " : " + mySecond + " : " + myThird;
        }



        /**
         * first object in triplex.
         */
        protected final F myFirst;



        /**
         * second object in triplex.
         */
        protected final S mySecond;



        /**
         * third object in triplex.
         */
        protected final T myThird;
}
