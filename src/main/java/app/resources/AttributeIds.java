/*
 * Holds fixed lookup data: int arrays of attribute ids, plus int constants that name positions
 * inside those arrays. A caller picks an array and uses a matching *_INDEX_n constant to reach one
 * slot, so each constant and its array must change together. Inserting or removing an entry shifts
 * every later position and leaves the constants for those positions pointing at the wrong id. The
 * class has no methods and no state beyond these static final fields, so no call order matters.
 * Constants for different arrays are interleaved rather than grouped, and some array slots have no
 * constant at all.
 */
package app.resources;

// Attribute arrays are named after the resource ids of their first and last entries.
// Each *_INDEX_n constant is a position inside the array whose name it starts with.
public final class AttributeIds {
    /**
     * Position 18 of ATTRS_01010034_7F040411 holds 2130968746. That array has 42 entries
     * (positions 0 to 41). Its first seven entries are all below 16843300, and the rest start at
     * 2130968731, so this constant points into the second group.
     */
    public static final int ATTRS_01010034_7F040411_INDEX_18 = 18;
    /**
     * Position 12 of the 20-entry ATTRS_7F0400C9_7F040433 holds 2130969274. The name's endpoints
     * match the array: 0x7F0400C9 is 2130968777, the entry at position 0, and 0x7F040433 is
     * 2130969651, the entry at position 19.
     */
    public static final int ATTRS_7F0400C9_7F040433_INDEX_12 = 12;
    /**
     * Position 0 of ATTRS_010101B7_7F040214 holds 16843191, which is 0x010101B7 written in
     * decimal. Positions 0 to 3 of that ten-entry array hold the four ids 16843191 to 16843194.
     * Positions 4 to 9 hold ids from 2130969086 upward.
     */
    public static final int ATTRS_010101B7_7F040214_INDEX_0 = 0;
    /**
     * Position 4 of ATTRS_7F0403D4_7F0403EF holds 2130969560. A position equals the distance from
     * the first id only up to position 12. The array has no 2130969569, so position 13 holds
     * 2130969570. It also has no 2130969580, so the gap widens again at position 23.
     */
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_4 = 4;
    /**
     * Position 13 of the 65-entry ATTRS_0101000E_7F0403CD holds 2130968694. Positions 0 to 4 of
     * that array are the ids below 16843100, and position 5 onward starts at 2130968686.
     */
    public static final int ATTRS_0101000E_7F0403CD_INDEX_13 = 13;
    /**
     * Position 1 of the three-entry ATTRS_01010034_7F040160 holds 2130968927. Position 2 holds
     * 2130968928, which is 0x7F040160.
     */
    public static final int ATTRS_01010034_7F040160_INDEX_1 = 1;
    /**
     * Position 19 holds 2130968747, one more than the entry at position 18.
     */
    public static final int ATTRS_01010034_7F040411_INDEX_19 = 19;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_13 = 13;
    public static final int ATTRS_010101B7_7F040214_INDEX_1 = 1;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_14 = 14;
    public static final int ATTRS_01010034_7F040160_INDEX_2 = 2;
    /**
     * Position 20 holds 2130968748. The array has no ids from 2130968749 to 2130968752, so the
     * next slot, position 21, jumps to 2130968753.
     */
    public static final int ATTRS_01010034_7F040411_INDEX_20 = 20;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_14 = 14;
    public static final int ATTRS_010101B7_7F040214_INDEX_2 = 2;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_6 = 6;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_15 = 15;
    /**
     * Position 0 of the seven-entry ATTRS_7F04004B_7F04046C holds 2130968651. The constants for
     * this array end at position 6, whose entry is 2130969708, or 0x7F04046C.
     */
    public static final int ATTRS_7F04004B_7F04046C_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F040411_INDEX_21 = 21;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_15 = 15;
    public static final int ATTRS_010101B7_7F040214_INDEX_3 = 3;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_7 = 7;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_16 = 16;
    public static final int ATTRS_7F04004B_7F04046C_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F040411_INDEX_22 = 22;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_16 = 16;
    public static final int ATTRS_010101B7_7F040214_INDEX_4 = 4;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_8 = 8;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_17 = 17;
    public static final int ATTRS_7F04004B_7F04046C_INDEX_2 = 2;
    public static final int ATTRS_01010034_7F040411_INDEX_23 = 23;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_17 = 17;
    public static final int ATTRS_010101B7_7F040214_INDEX_5 = 5;
    /**
     * ATTRS_7F040064 has one entry, 2130968676, so 0 is the only position it can be read at. Any
     * other index throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_7F040064_INDEX_0 = 0;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_9 = 9;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_18 = 18;
    public static final int ATTRS_7F04004B_7F04046C_INDEX_3 = 3;
    public static final int ATTRS_01010034_7F040411_INDEX_24 = 24;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_18 = 18;
    public static final int ATTRS_010101B7_7F040214_INDEX_6 = 6;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_10 = 10;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_19 = 19;
    public static final int ATTRS_7F04004B_7F04046C_INDEX_4 = 4;
    public static final int ATTRS_01010034_7F040411_INDEX_25 = 25;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_19 = 19;
    public static final int ATTRS_010101B7_7F040214_INDEX_7 = 7;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_11 = 11;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_20 = 20;
    public static final int ATTRS_7F04004B_7F04046C_INDEX_5 = 5;
    public static final int ATTRS_01010034_7F040411_INDEX_26 = 26;
    public static final int ATTRS_010101B7_7F040214_INDEX_8 = 8;
    /**
     * Position 0 of ATTRS_7F04010E_7F040118 holds 2130968846. The array has no 2130968851, so from
     * position 5 on each entry is 2130968846 plus the position plus one: position 5 holds
     * 2130968852.
     */
    public static final int ATTRS_7F04010E_7F040118_INDEX_0 = 0;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_12 = 12;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_21 = 21;
    public static final int ATTRS_7F04004B_7F04046C_INDEX_6 = 6;
    public static final int ATTRS_01010034_7F040411_INDEX_27 = 27;
    /**
     * Positions 0 and 1 of ATTRS_7F040229_7F04022A hold 2130969129 and 2130969130, the two ids in
     * its name.
     */
    public static final int ATTRS_7F040229_7F04022A_INDEX_0 = 0;
    public static final int ATTRS_010101B7_7F040214_INDEX_9 = 9;
    public static final int ATTRS_7F04010E_7F040118_INDEX_1 = 1;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_13 = 13;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_22 = 22;
    public static final int ATTRS_01010034_7F040411_INDEX_28 = 28;
    public static final int ATTRS_7F040229_7F04022A_INDEX_1 = 1;
    public static final int ATTRS_7F04010E_7F040118_INDEX_2 = 2;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_14 = 14;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_23 = 23;
    public static final int ATTRS_01010034_7F040411_INDEX_29 = 29;
    public static final int ATTRS_7F04010E_7F040118_INDEX_3 = 3;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_15 = 15;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_24 = 24;
    public static final int ATTRS_01010034_7F040411_INDEX_30 = 30;
    /**
     * Position 0 of ATTRS_7F040086_7F040469 holds 2130968710, and position 1 holds 2130969705.
     */
    public static final int ATTRS_7F040086_7F040469_INDEX_0 = 0;
    public static final int ATTRS_7F04010E_7F040118_INDEX_4 = 4;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_16 = 16;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_25 = 25;
    public static final int ATTRS_01010034_7F040411_INDEX_31 = 31;
    public static final int ATTRS_7F040086_7F040469_INDEX_1 = 1;
    public static final int ATTRS_7F04010E_7F040118_INDEX_5 = 5;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_17 = 17;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_26 = 26;
    /**
     * Position 0 of the 18-entry ATTRS_0101011F_7F040381 holds 16843039. The constants for this
     * array cover positions 0 to 16. Position 17, which holds 2130969473, has no constant of its
     * own.
     */
    public static final int ATTRS_0101011F_7F040381_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F040411_INDEX_32 = 32;
    public static final int ATTRS_7F04010E_7F040118_INDEX_6 = 6;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_18 = 18;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_27 = 27;
    public static final int ATTRS_0101011F_7F040381_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F040411_INDEX_33 = 33;
    /**
     * ATTRS_7F040086_7F040469_COPY holds the same two values as ATTRS_7F040086_7F040469. This
     * constant and ATTRS_7F040086_7F040469_INDEX_0 therefore select the same id, 2130968710, from
     * two different array objects.
     */
    public static final int ATTRS_7F040086_7F040469_COPY_INDEX_0 = 0;
    public static final int ATTRS_7F04010E_7F040118_INDEX_7 = 7;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_19 = 19;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_28 = 28;
    public static final int ATTRS_0101011F_7F040381_INDEX_2 = 2;
    public static final int ATTRS_01010034_7F040411_INDEX_34 = 34;
    public static final int ATTRS_7F040086_7F040469_COPY_INDEX_1 = 1;
    public static final int ATTRS_7F04010E_7F040118_INDEX_8 = 8;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_20 = 20;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_29 = 29;
    public static final int ATTRS_0101011F_7F040381_INDEX_3 = 3;
    public static final int ATTRS_01010034_7F040411_INDEX_35 = 35;
    /**
     * ATTRS_01010220 holds only 16843296, so 0 is its only valid position.
     */
    public static final int ATTRS_01010220_INDEX_0 = 0;
    public static final int ATTRS_7F04010E_7F040118_INDEX_9 = 9;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_21 = 21;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_30 = 30;
    public static final int ATTRS_0101011F_7F040381_INDEX_4 = 4;
    public static final int ATTRS_01010034_7F040411_INDEX_36 = 36;
    /**
     * Position 0 of ATTRS_7F04037E_7F040381 holds 2130969470, and position 1 holds 2130969473. The
     * same pair sits at positions 16 and 17 of ATTRS_0101011F_7F040381, so each array needs its
     * own constants.
     */
    public static final int ATTRS_7F04037E_7F040381_INDEX_0 = 0;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_22 = 22;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_31 = 31;
    public static final int ATTRS_0101011F_7F040381_INDEX_5 = 5;
    public static final int ATTRS_01010034_7F040411_INDEX_37 = 37;
    /**
     * Position 0 of the 21-entry ATTRS_010100D4_7F0403C3 holds 16842964. Its constants cover
     * positions 0 to 16 plus 19 and 20. Positions 17 and 18 hold 2130969470 and 2130969473 and
     * have no constants.
     */
    public static final int ATTRS_010100D4_7F0403C3_INDEX_0 = 0;
    public static final int ATTRS_7F04037E_7F040381_INDEX_1 = 1;
    /**
     * Position 0 of ATTRS_7F040103_7F0403C3 holds 2130968835, which is 0x7F040103. Its constants
     * cover positions 0 to 6, 9 and 10. Positions 7 and 8 hold 2130969470 and 2130969473.
     */
    public static final int ATTRS_7F040103_7F0403C3_INDEX_0 = 0;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_23 = 23;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_32 = 32;
    public static final int ATTRS_0101011F_7F040381_INDEX_6 = 6;
    /**
     * Position 39 holds 2130969503. No constant names position 38 of this array, which holds
     * 2130969473.
     */
    public static final int ATTRS_01010034_7F040411_INDEX_39 = 39;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_1 = 1;
    public static final int ATTRS_7F040103_7F0403C3_INDEX_1 = 1;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_24 = 24;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_33 = 33;
    public static final int ATTRS_0101011F_7F040381_INDEX_7 = 7;
    public static final int ATTRS_01010034_7F040411_INDEX_40 = 40;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_2 = 2;
    /**
     * Position 0 of ATTRS_010104B6_7F04026F holds 16843958. Positions 1 and 2 hold 16844159 and
     * 2130969199, the same values as positions 1 and 2 of ATTRS_01010034_7F04026F. The two arrays
     * differ only at position 0.
     */
    public static final int ATTRS_010104B6_7F04026F_INDEX_0 = 0;
    public static final int ATTRS_7F040103_7F0403C3_INDEX_2 = 2;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_25 = 25;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_34 = 34;
    public static final int ATTRS_0101011F_7F040381_INDEX_8 = 8;
    public static final int ATTRS_01010034_7F040411_INDEX_41 = 41;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_3 = 3;
    public static final int ATTRS_010104B6_7F04026F_INDEX_1 = 1;
    public static final int ATTRS_7F040103_7F0403C3_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_35 = 35;
    public static final int ATTRS_0101011F_7F040381_INDEX_9 = 9;
    /**
     * Position 0 of ATTRS_7F04005D_7F04005E holds 2130968669, the same value that ATTRS_7F04005D
     * holds as its only entry.
     */
    public static final int ATTRS_7F04005D_7F04005E_INDEX_0 = 0;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_4 = 4;
    public static final int ATTRS_010104B6_7F04026F_INDEX_2 = 2;
    public static final int ATTRS_7F040103_7F0403C3_INDEX_4 = 4;
    /**
     * Position 0 of the 16-entry ATTRS_01010095_7F040410 holds 16842901. Its constants cover
     * positions 0 to 10, then 12 and 14. Positions 11, 13 and 15 hold 16844165, 2130969018 and
     * 2130969616 and have no constants.
     */
    public static final int ATTRS_01010095_7F040410_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_36 = 36;
    public static final int ATTRS_0101011F_7F040381_INDEX_10 = 10;
    /**
     * Position 0 of ATTRS_7F04009A_7F0403A6 holds 2130968730. Its constants run to position 6,
     * whose entry 2130969510 is 0x7F0403A6.
     */
    public static final int ATTRS_7F04009A_7F0403A6_INDEX_0 = 0;
    public static final int ATTRS_7F04005D_7F04005E_INDEX_1 = 1;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_5 = 5;
    public static final int ATTRS_7F040103_7F0403C3_INDEX_5 = 5;
    public static final int ATTRS_01010095_7F040410_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_37 = 37;
    public static final int ATTRS_0101011F_7F040381_INDEX_11 = 11;
    public static final int ATTRS_7F04009A_7F0403A6_INDEX_1 = 1;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_6 = 6;
    /**
     * Position 0 of ATTRS_01010034_7F04026F holds 16842804. This is the only slot where that array
     * differs from ATTRS_010104B6_7F04026F.
     */
    public static final int ATTRS_01010034_7F04026F_INDEX_0 = 0;
    public static final int ATTRS_7F040103_7F0403C3_INDEX_6 = 6;
    public static final int ATTRS_01010095_7F040410_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_38 = 38;
    public static final int ATTRS_0101011F_7F040381_INDEX_12 = 12;
    public static final int ATTRS_7F04009A_7F0403A6_INDEX_2 = 2;
    /**
     * Position 0 of the 37-entry ATTRS_0101000E_7F040468 holds 16842766. Positions 6 to 27 hold
     * the unbroken run 2130968955 to 2130968976. The constants for this array skip from position 7
     * to 28.
     */
    public static final int ATTRS_0101000E_7F040468_INDEX_0 = 0;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_7 = 7;
    public static final int ATTRS_01010034_7F04026F_INDEX_1 = 1;
    /**
     * Position 9 of ATTRS_7F040103_7F0403C3 holds 2130969538, two slots after the jump from
     * 2130968841 to 2130969470.
     */
    public static final int ATTRS_7F040103_7F0403C3_INDEX_9 = 9;
    public static final int ATTRS_01010095_7F040410_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_39 = 39;
    public static final int ATTRS_0101011F_7F040381_INDEX_13 = 13;
    public static final int ATTRS_7F04009A_7F0403A6_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F040468_INDEX_1 = 1;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_8 = 8;
    public static final int ATTRS_01010034_7F04026F_INDEX_2 = 2;
    public static final int ATTRS_7F040103_7F0403C3_INDEX_10 = 10;
    public static final int ATTRS_01010095_7F040410_INDEX_4 = 4;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_40 = 40;
    public static final int ATTRS_0101011F_7F040381_INDEX_14 = 14;
    public static final int ATTRS_7F04009A_7F0403A6_INDEX_4 = 4;
    public static final int ATTRS_0101000E_7F040468_INDEX_2 = 2;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_9 = 9;
    public static final int ATTRS_01010095_7F040410_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_41 = 41;
    public static final int ATTRS_0101011F_7F040381_INDEX_15 = 15;
    public static final int ATTRS_7F04009A_7F0403A6_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F040468_INDEX_3 = 3;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_10 = 10;
    public static final int ATTRS_01010095_7F040410_INDEX_6 = 6;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_42 = 42;
    public static final int ATTRS_0101011F_7F040381_INDEX_16 = 16;
    public static final int ATTRS_7F04009A_7F0403A6_INDEX_6 = 6;
    public static final int ATTRS_0101000E_7F040468_INDEX_4 = 4;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_11 = 11;
    /**
     * Position 0 of ATTRS_7F04030C_7F040427 holds 2130969356. That array has three entries, at
     * positions 0 to 2.
     */
    public static final int ATTRS_7F04030C_7F040427_INDEX_0 = 0;
    public static final int ATTRS_01010095_7F040410_INDEX_7 = 7;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_43 = 43;
    public static final int ATTRS_0101000E_7F040468_INDEX_5 = 5;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_12 = 12;
    public static final int ATTRS_7F04030C_7F040427_INDEX_1 = 1;
    /**
     * Position 0 of ATTRS_0101011F_7F0402B4 holds 16843039, as does position 0 of
     * ATTRS_0101011F_7F040381. The value 2130968660 is in both arrays too, but at position 4 here
     * and position 2 there, so constants cannot be swapped between the two.
     */
    public static final int ATTRS_0101011F_7F0402B4_INDEX_0 = 0;
    public static final int ATTRS_01010095_7F040410_INDEX_8 = 8;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_44 = 44;
    public static final int ATTRS_0101000E_7F040468_INDEX_6 = 6;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_13 = 13;
    public static final int ATTRS_7F04030C_7F040427_INDEX_2 = 2;
    public static final int ATTRS_0101011F_7F0402B4_INDEX_1 = 1;
    public static final int ATTRS_01010095_7F040410_INDEX_9 = 9;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_45 = 45;
    /**
     * Position 0 of ATTRS_7F0400BA_7F0400BD holds 2130968762, and position 1 holds 2130968765. The
     * two ids between them are not in the array.
     */
    public static final int ATTRS_7F0400BA_7F0400BD_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F040468_INDEX_7 = 7;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_14 = 14;
    public static final int ATTRS_0101011F_7F0402B4_INDEX_2 = 2;
    public static final int ATTRS_01010095_7F040410_INDEX_10 = 10;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_46 = 46;
    /**
     * Position 0 of ATTRS_01010034_7F040411 holds 16842804. ATTRS_01010034_7F040160 and
     * ATTRS_01010034_7F04026F also start with this value.
     */
    public static final int ATTRS_01010034_7F040411_INDEX_0 = 0;
    public static final int ATTRS_7F0400BA_7F0400BD_INDEX_1 = 1;
    /**
     * Position 28 of ATTRS_0101000E_7F040468 holds 2130969037, the first entry after the run that
     * ends at position 27.
     */
    public static final int ATTRS_0101000E_7F040468_INDEX_28 = 28;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_15 = 15;
    public static final int ATTRS_0101011F_7F0402B4_INDEX_3 = 3;
    /**
     * Position 12 of ATTRS_01010095_7F040410 holds 2130969009, the first entry after 16844165 at
     * position 11.
     */
    public static final int ATTRS_01010095_7F040410_INDEX_12 = 12;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_47 = 47;
    public static final int ATTRS_01010034_7F040411_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F040468_INDEX_29 = 29;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_16 = 16;
    public static final int ATTRS_0101011F_7F0402B4_INDEX_4 = 4;
    /**
     * Position 14 of ATTRS_01010095_7F040410 holds 2130969588.
     */
    public static final int ATTRS_01010095_7F040410_INDEX_14 = 14;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_48 = 48;
    public static final int ATTRS_01010034_7F040411_INDEX_2 = 2;
    /**
     * Position 0 of ATTRS_7F0400BB_7F04037D holds 2130968763. Position 1 of that array holds
     * 2130969262, the only value of ATTRS_7F0402AE.
     */
    public static final int ATTRS_7F0400BB_7F04037D_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F040468_INDEX_30 = 30;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_19 = 19;
    public static final int ATTRS_0101011F_7F0402B4_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_49 = 49;
    /**
     * Position 0 of the eight-entry ATTRS_010100D4_7F0403C0 holds 16842964, the same first value
     * as ATTRS_010100D4_7F0403C3. Their later entries differ, so each array keeps its own
     * constants.
     */
    public static final int ATTRS_010100D4_7F0403C0_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F040411_INDEX_3 = 3;
    public static final int ATTRS_7F0400BB_7F04037D_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F040468_INDEX_31 = 31;
    public static final int ATTRS_010100D4_7F0403C3_INDEX_20 = 20;
    public static final int ATTRS_0101011F_7F0402B4_INDEX_6 = 6;
    /**
     * ATTRS_7F04040E holds only 2130969614, so 0 is its only valid position.
     */
    public static final int ATTRS_7F04040E_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_50 = 50;
    public static final int ATTRS_010100D4_7F0403C0_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F040411_INDEX_4 = 4;
    public static final int ATTRS_7F0400BB_7F04037D_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F040468_INDEX_32 = 32;
    public static final int ATTRS_0101011F_7F0402B4_INDEX_7 = 7;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_51 = 51;
    public static final int ATTRS_010100D4_7F0403C0_INDEX_2 = 2;
    public static final int ATTRS_01010034_7F040411_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F040468_INDEX_35 = 35;
    /**
     * Position 0 of ATTRS_7F040099_7F0403A6 holds 2130968729. This three-entry array ends with
     * 2130969510, like ATTRS_7F04009A_7F0403A6, but that value sits at position 2 here and at
     * position 6 there.
     */
    public static final int ATTRS_7F040099_7F0403A6_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_52 = 52;
    public static final int ATTRS_010100D4_7F0403C0_INDEX_3 = 3;
    public static final int ATTRS_01010034_7F040411_INDEX_6 = 6;
    /**
     * Position 0 of ATTRS_7F0400C9_7F040433 holds 2130968777. Positions 3 to 9 of that array hold
     * the run 2130968940 to 2130968946.
     */
    public static final int ATTRS_7F0400C9_7F040433_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F040468_INDEX_36 = 36;
    public static final int ATTRS_7F040099_7F0403A6_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_53 = 53;
    public static final int ATTRS_010100D4_7F0403C0_INDEX_4 = 4;
    public static final int ATTRS_01010034_7F040411_INDEX_7 = 7;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_1 = 1;
    public static final int ATTRS_7F040099_7F0403A6_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_54 = 54;
    public static final int ATTRS_010100D4_7F0403C0_INDEX_5 = 5;
    public static final int ATTRS_01010034_7F040411_INDEX_8 = 8;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_2 = 2;
    /**
     * ATTRS_7F04005D holds only 2130968669, so 0 is its only valid position.
     */
    public static final int ATTRS_7F04005D_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_57 = 57;
    public static final int ATTRS_010100D4_7F0403C0_INDEX_6 = 6;
    public static final int ATTRS_01010034_7F040411_INDEX_9 = 9;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_3 = 3;
    /**
     * Position 1 of ATTRS_0101020D_7F040483 holds 2130968875. No constant names position 0
     * (16843277) or position 5 (2130969362) of that ten-entry array.
     */
    public static final int ATTRS_0101020D_7F040483_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_4 = 4;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_58 = 58;
    public static final int ATTRS_010100D4_7F0403C0_INDEX_7 = 7;
    public static final int ATTRS_01010034_7F040411_INDEX_10 = 10;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_4 = 4;
    /**
     * Positions 0 and 1 of ATTRS_7F04020E_7F040270 hold 2130969102 and 2130969200.
     */
    public static final int ATTRS_7F04020E_7F040270_INDEX_0 = 0;
    public static final int ATTRS_0101020D_7F040483_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_59 = 59;
    public static final int ATTRS_01010034_7F040411_INDEX_11 = 11;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_5 = 5;
    public static final int ATTRS_7F04020E_7F040270_INDEX_1 = 1;
    public static final int ATTRS_0101020D_7F040483_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_6 = 6;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_60 = 60;
    public static final int ATTRS_01010034_7F040411_INDEX_12 = 12;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_6 = 6;
    public static final int ATTRS_0101020D_7F040483_INDEX_4 = 4;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_7 = 7;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_61 = 61;
    /**
     * Position 0 of ATTRS_7F040269_7F04026A holds 2130969193, and position 1 holds 2130969194.
     */
    public static final int ATTRS_7F040269_7F04026A_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F040411_INDEX_13 = 13;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_7 = 7;
    public static final int ATTRS_0101020D_7F040483_INDEX_6 = 6;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_8 = 8;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_62 = 62;
    public static final int ATTRS_7F040269_7F04026A_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F040411_INDEX_14 = 14;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_8 = 8;
    public static final int ATTRS_0101020D_7F040483_INDEX_7 = 7;
    /**
     * Position 0 of ATTRS_7F0403D4_7F0403EF holds 2130969556, which is 0x7F0403D4.
     */
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_9 = 9;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_63 = 63;
    public static final int ATTRS_01010034_7F040411_INDEX_15 = 15;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_9 = 9;
    /**
     * Position 0 of ATTRS_01010109_7F0401BD holds 16843017. Positions 1 and 2 hold 16843264 and
     * 2130969021.
     */
    public static final int ATTRS_01010109_7F0401BD_INDEX_0 = 0;
    public static final int ATTRS_0101020D_7F040483_INDEX_8 = 8;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_10 = 10;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_64 = 64;
    public static final int ATTRS_01010034_7F040411_INDEX_16 = 16;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_10 = 10;
    public static final int ATTRS_01010109_7F0401BD_INDEX_1 = 1;
    public static final int ATTRS_0101020D_7F040483_INDEX_9 = 9;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_11 = 11;
    public static final int ATTRS_01010034_7F040411_INDEX_17 = 17;
    public static final int ATTRS_7F0400C9_7F040433_INDEX_11 = 11;
    public static final int ATTRS_01010109_7F0401BD_INDEX_2 = 2;
    /**
     * ATTRS_7F0402AE holds only 2130969262, so this is its one valid position.
     */
    public static final int ATTRS_7F0402AE_INDEX_0 = 0;
    public static final int ATTRS_7F0403D4_7F0403EF_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F0403CD_INDEX_12 = 12;
    /**
     * Position 0 of ATTRS_01010034_7F040160 holds 16842804, which is 0x01010034.
     */
    public static final int ATTRS_01010034_7F040160_INDEX_0 = 0;


    /**
     * Holds 29 ids from 2130968650 to 2130969650. The SIZE_29 suffix tells it apart from
     * ATTRS_7F04004A_7F040432_SIZE_6, which has the same first and last entries. The ids
     * 2130968650, 2130968658, 2130969031, 2130969546 and 2130969650 appear in both arrays, while
     * 2130968773 is only in the six-entry one.
     */
    public static final int[] ATTRS_7F04004A_7F040432_SIZE_29 = {
            2130968650, 2130968658, 2130968659, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833,
            2130968834, 2130968872, 2130968889, 2130968890, 2130968917, 2130969031, 2130969038, 2130969044,
            2130969045, 2130969048, 2130969062, 2130969093, 2130969218, 2130969357, 2130969406, 2130969417,
            2130969418, 2130969542, 2130969546, 2130969638, 2130969650,
    };

    /**
     * Holds 16842931 alone. That value is also position 0 of ATTRS_010100B3_7F040262 and of
     * ATTRS_010100B3_01010181.
     */
    public static final int[] ATTRS_010100B3 = {
            16842931,
    };

    /**
     * Holds 16843071 alone. ATTRS_0101013F_7F040109 starts with the same value.
     */
    public static final int[] ATTRS_0101013F = {
            16843071,
    };

    /**
     * Has zero length, so every index is out of range, no index constant refers to it, and a loop
     * over it runs zero times.
     */
    public static final int[] EMPTY_ATTRS = {};

    /**
     * Has the same endpoints as the SIZE_29 array but only six entries, so a position does not
     * select the same id in both. Position 2 is 2130968773 here but 2130968659 there.
     */
    public static final int[] ATTRS_7F04004A_7F040432_SIZE_6 = {
            2130968650, 2130968658, 2130968773, 2130969031, 2130969546, 2130969650,
    };

    public static final int[] ATTRS_7F040169_7F0401EC = {
            2130968937, 2130969068,
    };

    /**
     * Holds eight ids: 16842994, which is 0x010100F2, then seven ids from 2130968705 to
     * 2130969508.
     */
    public static final int[] ATTRS_010100F2_7F0403A4 = {
            16842994, 2130968705, 2130968706, 2130969206, 2130969207, 2130969353, 2130969506, 2130969508,
    };

    /**
     * ATTRS_0101011C_0101030D_COPY holds these same six values. Each initializer builds its own
     * array, so the two compare unequal with == but equal with java.util.Arrays.equals.
     */
    public static final int[] ATTRS_0101011C_0101030D = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    public static final int[] ATTRS_010100D0_01010199 = {
            16842960, 16843161,
    };

    /**
     * Starts with 16843161, which is the last entry of ATTRS_010100D0_01010199 and the only entry
     * of ATTRS_01010199.
     */
    public static final int[] ATTRS_01010199_0101044B = {
            16843161, 16843849, 16843850, 16843851,
    };

    /**
     * Each of its eight entries has a matching constant, ATTRS_010100D4_7F0403C0_INDEX_0 to _7.
     * For example, position 3 holds 2130968917.
     */
    public static final int[] ATTRS_010100D4_7F0403C0 = {
            16842964, 16843919, 16844096, 2130968917, 2130968938, 2130969196, 2130969197, 2130969536,
    };

    public static final int[] ATTRS_7F0403BA_7F0403BE = {
            2130969530, 2130969531, 2130969533, 2130969534,
    };

    public static final int[] ATTRS_7F040269_7F04026A = {
            2130969193, 2130969194,
    };

    public static final int[] ATTRS_01010119_7F040425 = {
            16843033, 2130969521, 2130969636, 2130969637,
    };

    public static final int[] ATTRS_01010142_7F040422 = {
            16843074, 2130969632, 2130969633, 2130969634,
    };

    /**
     * All seven entries lie between 16842804 and 16843667 (0x01010393); none is 2130968576 or
     * higher.
     */
    public static final int[] ATTRS_01010034_01010393 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
    };

    /**
     * Holds 21 entries, and no *_INDEX_n constant in this class names this array.
     */
    public static final int[] ATTRS_01010034_7F040410 = {
            16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968901, 2130968902,
            2130968903, 2130968904, 2130968906, 2130968907, 2130968908, 2130968909, 2130968985, 2130969009,
            2130969018, 2130969116, 2130969199, 2130969588, 2130969616,
    };

    /**
     * Holds 127 entries, from 16842839 to 2130969728, which is the name's 0x7F040480. Only the
     * first two entries are below 2130968576.
     */
    public static final int[] ATTRS_01010057_7F040480 = {
            16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
            2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968614, 2130968618, 2130968619, 2130968620, 2130968621, 2130968637,
            2130968681, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968708, 2130968709,
            2130968728, 2130968737, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786,
            2130968787, 2130968794, 2130968795, 2130968802, 2130968844, 2130968885, 2130968886, 2130968887,
            2130968894, 2130968896, 2130968911, 2130968912, 2130968914, 2130968915, 2130968916, 2130969044,
            2130969059, 2130969202, 2130969203, 2130969204, 2130969205, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969382, 2130969383,
            2130969384, 2130969405, 2130969407, 2130969422, 2130969424, 2130969425, 2130969426, 2130969463,
            2130969464, 2130969465, 2130969466, 2130969518, 2130969519, 2130969554, 2130969599, 2130969601,
            2130969602, 2130969603, 2130969605, 2130969606, 2130969607, 2130969608, 2130969611, 2130969612,
            2130969652, 2130969653, 2130969654, 2130969655, 2130969710, 2130969719, 2130969720, 2130969721,
            2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728,
    };

    /**
     * Holds seven entries, matched by ATTRS_7F04004B_7F04046C_INDEX_0 to _6; position 3, for
     * example, is 2130969046.
     */
    public static final int[] ATTRS_7F04004B_7F04046C = {
            2130968651, 2130968662, 2130968664, 2130969046, 2130969270, 2130969363, 2130969708,
    };

    public static final int[] ATTRS_01010139_7F040443 = {
            16843065, 2130969036, 2130969063, 2130969322, 2130969496, 2130969498, 2130969662, 2130969665,
            2130969667,
    };

    /**
     * Holds eleven entries. The last three, 2130969375, 2130969377 and 2130969378, are also the
     * first three of ATTRS_7F04031F_7F040325.
     */
    public static final int[] ATTRS_7F040054_7F040322 = {
            2130968660, 2130968917, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130969039,
            2130969375, 2130969377, 2130969378,
    };

    public static final int[] ATTRS_7F040200 = {
            2130969088,
    };

    /**
     * Holds 18 entries. Positions 12 to 15 match all four values of ATTRS_7F04031F_7F040325, and
     * positions 16 and 17 match the pair in ATTRS_7F04037E_7F040381.
     */
    public static final int[] ATTRS_0101011F_7F040381 = {
            16843039, 16843840, 2130968660, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675,
            2130968677, 2130968678, 2130968679, 2130969026, 2130969375, 2130969377, 2130969378, 2130969381,
            2130969470, 2130969473,
    };

    public static final int[] ATTRS_7F040030 = {
            2130968624,
    };

    public static final int[] ATTRS_0101013F_7F040109 = {
            16843071, 16843072, 2130968719, 2130968720, 2130968721, 2130968723, 2130968724, 2130968725,
            2130968835, 2130968836, 2130968838, 2130968839, 2130968841,
    };

    /**
     * Holds 42 entries for the ATTRS_01010034_7F040411_INDEX_n constants. Positions 0 to 6 are
     * below 16843300, and positions 7 to 41 run from 2130968731 to 2130969617.
     */
    public static final int[] ATTRS_01010034_7F040411 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968731, 2130968732,
            2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744,
            2130968745, 2130968746, 2130968747, 2130968748, 2130968753, 2130968754, 2130968755, 2130968757,
            2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968929,
            2130969037, 2130969049, 2130969053, 2130969435, 2130969470, 2130969473, 2130969503, 2130969613,
            2130969617,
    };

    /**
     * Holds seven entries: 2130968730, then the run 2130968749 to 2130968751 at positions 1 to 3,
     * then 2130969468, 2130969509 and 2130969510.
     */
    public static final int[] ATTRS_7F04009A_7F0403A6 = {
            2130968730, 2130968749, 2130968750, 2130968751, 2130969468, 2130969509, 2130969510,
    };

    public static final int[] ATTRS_7F0401E8_7F0401EB = {
            2130969064, 2130969066, 2130969067,
    };


    public static final int[] ATTRS_7F0400BA_7F0400BD = {
            2130968762, 2130968765,
    };

    public static final int[] ATTRS_7F0400BB_7F04037D = {
            2130968763, 2130969262, 2130969469,
    };

    /**
     * Holds 20 entries, each matched by one of ATTRS_7F0400C9_7F040433_INDEX_0 to _19.
     */
    public static final int[] ATTRS_7F0400C9_7F040433 = {
            2130968777, 2130968778, 2130968842, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944,
            2130968945, 2130968946, 2130968949, 2130969020, 2130969274, 2130969458, 2130969460, 2130969537,
            2130969638, 2130969640, 2130969641, 2130969651,
    };

    public static final int[] ATTRS_7F040229_7F04022A = {
            2130969129, 2130969130,
    };

    public static final int[] ATTRS_010101A5_7F040031 = {
            16843173, 16843551, 2130968625,
    };

    public static final int[] ATTRS_01010107_7F040087 = {
            16843015, 2130968703, 2130968710, 2130968711,
    };

    /**
     * Holds 110 entries, 27 of them below 2130968576 at the front. This array,
     * ATTRS_010100C4_7F040267 and ATTRS_010100C4_7F040449 share many ids, but their leading parts
     * differ in length. So 2130968666 sits at position 28 here, position 14 in the _7F040267 array
     * and position 30 in the _7F040449 array.
     */
    public static final int[] ATTRS_010100C4_7F04046F = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968629, 2130968666,
            2130968667, 2130968668, 2130968727, 2130968824, 2130968825, 2130968900, 2130968989, 2130968990,
            2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998,
            2130968999, 2130969000, 2130969001, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007,
            2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138,
            2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
            2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
            2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
            2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
            2130969171, 2130969172, 2130969174, 2130969175, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969184, 2130969347, 2130969348, 2130969390, 2130969397, 2130969671, 2130969673,
            2130969711,
    };

    /**
     * Begins with 14 ids below 2130968576, so its shared ids sit at lower positions than in
     * ATTRS_010100C4_7F04046F.
     */
    public static final int[] ATTRS_010100C4_7F040267 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968666, 2130968667, 2130968668, 2130968727,
            2130968821, 2130968824, 2130968825, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993,
            2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001,
            2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969122, 2130969131, 2130969132,
            2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
            2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
            2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
            2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
            2130969174, 2130969175, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
            2130969191,
    };

    public static final int[] ATTRS_7F0400FB_7F04033B = {
            2130968827, 2130969403,
    };

    /**
     * Begins with 29 ids below 2130968576, two more than ATTRS_010100C4_7F04046F, because it also
     * holds 16843189 and 16843190.
     */
    public static final int[] ATTRS_010100C4_7F040449 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968629, 2130968666, 2130968667, 2130968668, 2130968727, 2130968824, 2130968825, 2130968884,
            2130968900, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995,
            2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969003, 2130969004,
            2130969005, 2130969006, 2130969007, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
            2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
            2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969174, 2130969175, 2130969179,
            2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969347, 2130969348, 2130969390,
            2130969397, 2130969671, 2130969673,
    };

    public static final int[] ATTRS_7F040218_7F0403BF = {
            2130969112, 2130969535,
    };

    public static final int[] ATTRS_010100B3_7F040262 = {
            16842931, 2130969126, 2130969127, 2130969128, 2130969173, 2130969185, 2130969186,
    };

    public static final int[] ATTRS_7F04003C_7F04012A = {
            2130968636, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968873,
            2130968874,
    };

    public static final int[] ATTRS_7F04003A_7F040414 = {
            2130968634, 2130968635, 2130968665, 2130968780, 2130968905, 2130969025, 2130969517, 2130969620,
    };

    public static final int[] ATTRS_7F0400C8_7F0403A3 = {
            2130968776, 2130968917, 2130968947, 2130969037, 2130969503, 2130969507,
    };


    /**
     * Holds two entries, 2130968669 and 2130968670, read through ATTRS_7F04005D_7F04005E_INDEX_0
     * and _1.
     */
    public static final int[] ATTRS_7F04005D_7F04005E = {
            2130968669, 2130968670,
    };

    /**
     * Holds 37 entries for the ATTRS_0101000E_7F040468_INDEX_n constants. Position 1 holds
     * 2130968660, and position 36 holds 2130969704, which is 0x7F040468.
     */
    public static final int[] ATTRS_0101000E_7F040468 = {
            16842766, 2130968660, 2130968661, 2130968680, 2130968917, 2130968929, 2130968955, 2130968956,
            2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
            2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972,
            2130968973, 2130968974, 2130968975, 2130968976, 2130969037, 2130969047, 2130969272, 2130969413,
            2130969435, 2130969470, 2130969473, 2130969503, 2130969704,
    };

    /**
     * Holds one entry, the same value as position 0 of ATTRS_7F04005D_7F04005E.
     */
    public static final int[] ATTRS_7F04005D = {
            2130968669,
    };

    public static final int[] ATTRS_7F04020E_7F040270 = {
            2130969102, 2130969200,
    };

    public static final int[] ATTRS_7F0401B2_7F0401B8 = {
            2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016,
    };

    public static final int[] ATTRS_01010532_7F04044F = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969008, 2130969017, 2130969018, 2130969019,
            2130969679,
    };

    public static final int[] ATTRS_01010109_7F0401BD = {
            16843017, 16843264, 2130969021,
    };

    /**
     * Holds twelve entries, all between 16843165 and 16844051, which is 0x01010513.
     */
    public static final int[] ATTRS_0101019D_01010513 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051,
    };

    /**
     * Holds two entries; 16843173 is also position 0 of ATTRS_010101A5_7F040031.
     */
    public static final int[] ATTRS_010101A5_01010514 = {
            16843173, 16844052,
    };

    public static final int[] ATTRS_7F040033_7F040471 = {
            2130968627, 2130968697, 2130968843, 2130968863, 2130969372, 2130969436, 2130969442, 2130969452,
            2130969713,
    };

    /**
     * Holds four entries, 2130969375, 2130969377, 2130969378 and 2130969381, the same run found at
     * positions 12 to 15 of ATTRS_0101011F_7F040381.
     */
    public static final int[] ATTRS_7F04031F_7F040325 = {
            2130969375, 2130969377, 2130969378, 2130969381,
    };

    public static final int[] ATTRS_0101031F_7F040449 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968865, 2130969022, 2130969347, 2130969349, 2130969671, 2130969673,
    };

    /**
     * Shares its first 16 entries with ATTRS_0101031F_7F040475. This array ends with 2130969715 to
     * 2130969718 and the other with 2130969714 to 2130969717, so position 16 is 2130969715 here
     * and 2130969714 there.
     */
    public static final int[] ATTRS_0101031F_7F040476 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968865, 2130969022, 2130969347, 2130969349, 2130969671, 2130969673, 2130969715,
            2130969716, 2130969717, 2130969718,
    };

    public static final int[] ATTRS_7F040121_7F040447 = {
            2130968865, 2130968900, 2130969022, 2130969110, 2130969349, 2130969390, 2130969392, 2130969393,
            2130969394, 2130969395, 2130969511, 2130969671,
    };

    public static final int[] ATTRS_0101031F_7F040475 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968865, 2130969022, 2130969347, 2130969349, 2130969671, 2130969673, 2130969714,
            2130969715, 2130969716, 2130969717,
    };

    public static final int[] ATTRS_7F0401BE_7F04044E = {
            2130969022, 2130969349, 2130969350, 2130969351, 2130969365, 2130969367, 2130969368, 2130969676,
            2130969677, 2130969678,
    };

    public static final int[] ATTRS_010100C4_7F0402ED = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968666, 2130968667, 2130968668, 2130968727, 2130968824, 2130968825, 2130969131, 2130969132,
            2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
            2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
            2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969163, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969174,
            2130969175, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969271,
            2130969276, 2130969321, 2130969325,
    };

    public static final int[] ATTRS_010100AF_7F04039E = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968890, 2130968895, 2130969277, 2130969502,
    };

    public static final int[] ATTRS_010100B3_01010181 = {
            16842931, 16842996, 16842997, 16843137,
    };

    public static final int[] ATTRS_7F0401E5_7F0401E9 = {
            2130969061, 2130969065,
    };

    public static final int[] ATTRS_010102AC_010102AD = {
            16843436, 16843437,
    };

    public static final int[] ATTRS_7F04004D_7F040050 = {
            2130968653, 2130968654, 2130968655, 2130968656,
    };

    public static final int[] ATTRS_7F040297_7F04029B = {
            2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
    };

    public static final int[] ATTRS_01010220 = {
            16843296,
    };

    /**
     * Holds 21 entries for the ATTRS_010100D4_7F0403C3_INDEX_n constants. Positions 10 to 13 hold
     * 2130969048, 2130969050, 2130969051 and 2130969052.
     */
    public static final int[] ATTRS_010100D4_7F0403C3 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660, 2130968661, 2130968851,
            2130968917, 2130969048, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969435,
            2130969470, 2130969473, 2130969538, 2130969539,
    };

    public static final int[] ATTRS_7F040099_7F0403A6 = {
            2130968729, 2130969468, 2130969510,
    };

    /**
     * Holds ten entries; the ATTRS_0101020D_7F040483_INDEX_n constants name only positions 1 to 4
     * and 6 to 9.
     */
    public static final int[] ATTRS_0101020D_7F040483 = {
            16843277, 2130968875, 2130968876, 2130968877, 2130968878, 2130969362, 2130969423, 2130969729,
            2130969730, 2130969731,
    };

    /**
     * Holds ten entries, each matched by one of ATTRS_010101B7_7F040214_INDEX_0 to _9.
     */
    public static final int[] ATTRS_010101B7_7F040214 = {
            16843191, 16843192, 16843193, 16843194, 2130969086, 2130969095, 2130969096, 2130969103,
            2130969104, 2130969108,
    };

    public static final int[] ATTRS_010101E5_7F0403C3 = {
            16843237, 2130968722, 2130968731, 2130968733, 2130968734, 2130968735, 2130969435, 2130969470,
            2130969473, 2130969532, 2130969538, 2130969539,
    };

    /**
     * Read through ATTRS_7F040086_7F040469_INDEX_0 and _1.
     */
    public static final int[] ATTRS_7F040086_7F040469 = {
            2130968710, 2130969705,
    };

    /**
     * Holds the same contents as ATTRS_7F040086_7F040469 in a separate array object. Its own
     * constants are ATTRS_7F040086_7F040469_COPY_INDEX_0 and _1.
     */
    public static final int[] ATTRS_7F040086_7F040469_COPY = {
            2130968710, 2130969705,
    };

    /**
     * Holds two entries, which also appear as the last pair of ATTRS_0101011F_7F040381,
     * ATTRS_010100D4_7F040381 and ATTRS_7F040103_7F0403C3 (in the last of these, followed by two
     * more entries).
     */
    public static final int[] ATTRS_7F04037E_7F040381 = {
            2130969470, 2130969473,
    };

    public static final int[] ATTRS_010104B6_7F04026F = {
            16843958, 16844159, 2130969199,
    };

    /**
     * Differs from ATTRS_010104B6_7F04026F only at position 0, where it holds 16842804 instead of
     * 16843958.
     */
    public static final int[] ATTRS_01010034_7F04026F = {
            16842804, 16844159, 2130969199,
    };

    public static final int[] ATTRS_7F0400BC_7F040217 = {
            2130968764, 2130969111,
    };

    public static final int[] ATTRS_7F04030C_7F040427 = {
            2130969356, 2130969543, 2130969639,
    };

    public static final int[] ATTRS_0101000E_010101E0 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
    };

    public static final int[] ATTRS_01010002_7F040439 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968626, 2130968828,
            2130969054, 2130969055, 2130969364, 2130969497, 2130969657,
    };

    public static final int[] ATTRS_010100AE_7F0403C4 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969411, 2130969540,
    };

    public static final int[] ATTRS_7F0402EE_7F0402F3 = {
            2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
    };

    public static final int[] ATTRS_7F040035_7F040447 = {
            2130968629, 2130968900, 2130969346, 2130969348, 2130969390, 2130969671,
    };

    public static final int[] ATTRS_7F040316_7F040319 = {
            2130969366, 2130969369,
    };

    public static final int[] ATTRS_7F040038_7F0403A0 = {
            2130968632, 2130968864, 2130969122, 2130969332, 2130969347, 2130969504,
    };

    public static final int[] ATTRS_7F04012F_7F040223 = {
            2130968879, 2130969123,
    };

    public static final int[] ATTRS_7F0403F1_7F0403F3 = {
            2130969585, 2130969586, 2130969587,
    };

    public static final int[] ATTRS_7F040054_7F0402BE = {
            2130968660, 2130968917, 2130969085, 2130969090, 2130969091, 2130969094, 2130969106, 2130969107,
            2130969108, 2130969115, 2130969278,
    };


    public static final int[] ATTRS_7F0401C6_7F0402BF = {
            2130969030, 2130969279,
    };

    /**
     * Holds 23 entries and ends with 2130969470 and 2130969473. No index constant in this class
     * names it.
     */
    public static final int[] ATTRS_010100D4_7F040381 = {
            16842964, 16842973, 16843039, 2130968917, 2130969030, 2130969085, 2130969087, 2130969089,
            2130969090, 2130969091, 2130969092, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
            2130969100, 2130969101, 2130969105, 2130969108, 2130969278, 2130969470, 2130969473,
    };

    public static final int[] ATTRS_7F0400B9_7F0403F0 = {
            2130968761, 2130969584,
    };

    public static final int[] ATTRS_7F040141_7F04043C = {
            2130968897, 2130968898, 2130968899, 2130969198, 2130969267, 2130969275, 2130969352, 2130969360,
            2130969370, 2130969658, 2130969659, 2130969660,
    };

    public static final int[] ATTRS_01010176_7F04031B = {
            16843126, 16843465, 2130969371,
    };

    public static final int[] ATTRS_7F0403B9 = {
            2130969529,
    };

    public static final int[] ATTRS_010100DC_7F04046F = {
            16842972, 16843551, 2130969162, 2130969347, 2130969711,
    };

    public static final int[] ATTRS_7F0402AE = {
            2130969262,
    };

    public static final int[] ATTRS_7F0402EB_7F04046B = {
            2130969323, 2130969707,
    };

    public static final int[] ATTRS_7F04031E_7F040324 = {
            2130969374, 2130969380,
    };

    public static final int[] ATTRS_010100C4_7F0403B2 = {
            16842948, 16842987, 16842993, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984,
            2130969124, 2130969434, 2130969516, 2130969522,
    };

    public static final int[] ATTRS_7F0401ED = {
            2130969069,
    };

    public static final int[] ATTRS_7F040064 = {
            2130968676,
    };

    public static final int[] ATTRS_010100DA_7F040470 = {
            16842970, 16843039, 16843296, 16843364, 2130968766, 2130968820, 2130968880, 2130969027,
            2130969056, 2130969121, 2130969419, 2130969420, 2130969461, 2130969462, 2130969541, 2130969550,
            2130969712,
    };

    /**
     * Holds ten entries. Because 2130968851 is absent, positions 5 to 9 hold 2130968852 to
     * 2130968856.
     */
    public static final int[] ATTRS_7F04010E_7F040118 = {
            2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968852, 2130968853, 2130968854,
            2130968855, 2130968856,
    };

    /**
     * Holds eleven entries: positions 0 to 6 run from 2130968835 to 2130968841, followed by
     * 2130969470, 2130969473, 2130969538 and 2130969539.
     */
    public static final int[] ATTRS_7F040103_7F0403C3 = {
            2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130969470,
            2130969473, 2130969538, 2130969539,
    };

    public static final int[] ATTRS_0101000E_7F040442 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969028, 2130969029, 2130969113, 2130969114,
            2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969629, 2130969630, 2130969631,
            2130969635, 2130969662, 2130969663, 2130969664, 2130969666,
    };

    public static final int[] ATTRS_7F0403A9_7F0403AB = {
            2130969513, 2130969514, 2130969515,
    };

    public static final int[] ATTRS_0101011F_7F0402B4 = {
            16843039, 2130968611, 2130968630, 2130968657, 2130968660, 2130968661, 2130968917, 2130969268,
    };

    public static final int[] ATTRS_010100B2_7F04033E = {
            16842930, 16843126, 16843131, 16843362, 2130969406,
    };

    /**
     * Holds two entries. Its second value, 2130968826, is position 0 of ATTRS_7F0400FA_7F040357.
     */
    public static final int[] ATTRS_010100D0_7F0400FA = {
            16842960, 2130968826,
    };

    /**
     * Holds the same six values as ATTRS_0101011C_0101030D in a separate array; no index constant
     * names either array.
     */
    public static final int[] ATTRS_0101011C_0101030D_COPY = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };

    /**
     * Holds 16843161 alone, the same value that ends ATTRS_010100D0_01010199.
     */
    public static final int[] ATTRS_01010199 = {
            16843161,
    };

    public static final int[] ATTRS_7F040131 = {
            2130968881,
    };

    public static final int[] ATTRS_01010124_7F040445 = {
            16843044, 16843045, 16843074, 2130969505, 2130969520, 2130969552, 2130969553, 2130969555,
            2130969626, 2130969627, 2130969628, 2130969661, 2130969668, 2130969669,
    };

    /**
     * Holds 2130969705 alone, the same value as position 1 of ATTRS_7F040086_7F040469.
     */
    public static final int[] ATTRS_7F040469 = {
            2130969705,
    };

    public static final int[] ATTRS_01010002_0101014F = {
            16842754, 16842994, 16843087,
    };

    /**
     * Holds 26 entries for ATTRS_7F0403D4_7F0403EF_INDEX_0 to _25. Position 25 holds 2130969583,
     * which is 0x7F0403EF.
     */
    public static final int[] ATTRS_7F0403D4_7F0403EF = {
            2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563,
            2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969570, 2130969571, 2130969572,
            2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969581,
            2130969582, 2130969583,
    };

    /**
     * Holds 16 entries. Positions 0 to 5 are the ids from 16842901 to 16842907, without 16842905.
     */
    public static final int[] ATTRS_01010095_7F040410 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969009, 2130969018, 2130969588, 2130969616,
    };

    public static final int[] ATTRS_7F04040E = {
            2130969614,
    };

    /**
     * Holds 65 entries for the ATTRS_0101000E_7F0403CD_INDEX_n constants. Those constants cover
     * every position except 55 and 56, which hold 2130969470 and 2130969473.
     */
    public static final int[] ATTRS_0101000E_7F0403CD = {
            16842766, 16842906, 16843039, 16843071, 16843088, 2130968686, 2130968687, 2130968688, 2130968689,
            2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968857,
            2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968921, 2130968922, 2130968923,
            2130968924, 2130968925, 2130968926, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934,
            2130968935, 2130968936, 2130968939, 2130969032, 2130969033, 2130969034, 2130969035, 2130969040,
            2130969041, 2130969042, 2130969043, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
            2130969400, 2130969401, 2130969402, 2130969408, 2130969409, 2130969410, 2130969470, 2130969473,
            2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969547, 2130969548, 2130969549,
    };

    /**
     * Holds three entries, matched by ATTRS_01010034_7F040160_INDEX_0 to _2.
     */
    public static final int[] ATTRS_01010034_7F040160 = {
            16842804, 2130968927, 2130968928,
    };

    /**
     * Holds 30 entries. Positions 5 to 10 hold the run 2130968829 to 2130968834, which sits at
     * positions 3 to 8 of ATTRS_7F04004A_7F040432_SIZE_29.
     */
    public static final int[] ATTRS_010100AF_7F040431 = {
            16842927, 16843072, 2130968704, 2130968774, 2130968775, 2130968829, 2130968830, 2130968831,
            2130968832, 2130968833, 2130968834, 2130969218, 2130969219, 2130969269, 2130969278, 2130969354,
            2130969355, 2130969406, 2130969542, 2130969544, 2130969545, 2130969638, 2130969642, 2130969643,
            2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649,
    };

    /**
     * Holds seven entries; only the last, 2130968660, is 2130968576 or higher.
     */
    public static final int[] ATTRS_01010034_7F040054 = {
            16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968660,
    };

    /**
     * Holds eleven entries, all below 2130968576: 16843552 to 16843560, then 16843770 and
     * 16843840, which is 0x01010440.
     */
    public static final int[] ATTRS_01010320_01010440 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840,
    };

    public static final int[] ATTRS_010100D0_7F040448 = {
            16842960, 2130968643, 2130968822, 2130968823, 2130968913, 2130969123, 2130969344, 2130969390,
            2130969523, 2130969670, 2130969672,
    };

    /**
     * Holds five entries that start with 2130968826, which is 0x7F0400FA and the last entry of
     * ATTRS_010100D0_7F0400FA.
     */
    public static final int[] ATTRS_7F0400FA_7F040357 = {
            2130968826, 2130969428, 2130969429, 2130969430, 2130969431,
    };

    public static final int[] ATTRS_01010000_7F040412 = {
            16842752, 16842970, 2130969376, 2130969379, 2130969618,
    };

    public static final int[] ATTRS_010100D4_7F040055 = {
            16842964, 2130968660, 2130968661,
    };

    /**
     * Holds 16842948 alone. That value is position 0 of ATTRS_010100C4_7F04046F,
     * ATTRS_010100C4_7F040267, ATTRS_010100C4_7F040449, ATTRS_010100C4_7F0402ED and
     * ATTRS_010100C4_7F0403B2.
     */
    public static final int[] ATTRS_010100C4 = {
            16842948,
    };

    /**
     * Holds three entries: 16842960, 16842994 and 16842995, the last being 0x010100F3.
     */
    public static final int[] ATTRS_010100D0_010100F3 = {
            16842960, 16842994, 16842995,
    };

}
