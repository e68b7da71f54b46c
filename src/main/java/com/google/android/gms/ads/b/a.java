/*
 * Holds seven int constants, s1 through s7, in the nested class a_2, with consecutive values and
 * no behaviour.
 */
package com.google.android.gms.ads.b;

public final class a
{
    public static final class a_2
    {
        public static final int s1 = 2131558446;
        public static final int s2 = 2131558447;
        public static final int s3 = 2131558448;
        public static final int s4 = 2131558449;
        public static final int s5 = 2131558450;
        public static final int s6 = 2131558451;
        public static final int s7 = 2131558452;
    }
}
