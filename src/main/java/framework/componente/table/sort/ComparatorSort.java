/*
 * Orders entities by one property, read through its public getter by reflection. Values are
 * compared by the type given in classe (Integer, Float, Double, Calendar, or else their toString
 * text). Every result is multiplied by typeOrder, so the sign of typeOrder decides the direction.
 */
package framework.componente.table.sort;

import framework.componente.TTable;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Comparator;

public class ComparatorSort<ENTIDADE> implements Comparator {

    private String column;
    private Class<?> classe;
    /**
     * Multiplier applied to every result; it defaults to TTable.SORT_ASC.
     */
    private int typeOrder;

    public ComparatorSort(String column, Class<?> classe) {
        this.column = column;
        this.classe = classe;
        this.typeOrder = TTable.SORT_ASC;
    }

    public ComparatorSort(String column, Class<?> classe, int typeOrder) {
        this.column = column;
        this.classe = classe;
        this.typeOrder = typeOrder;
    }

    public int compare(Object obj1, Object obj2) {
        try {
            Method[] methods1 = obj1.getClass().getMethods();
            Method[] methods2 = obj2.getClass().getMethods();

            Object o1 = null, o2 = null;
            for (int i = 0; i < methods1.length; i++) {
                // Builds the getter name by upper-casing the first character, so a column nome
                // looks for getNome; if no method matches, both values stay null and compare as
                // equal.
                if (("get" + column.replaceFirst(column.charAt(0) + "", (column.toUpperCase().charAt(0)) + "")).equals(methods1[i].getName())) {
                    try {
                        o1 = methods1[i].invoke(obj1);
                        // The same index is used in obj2's method array, so both objects must be
                        // of the same class for this call to reach the matching getter.
                        o2 = methods2[i].invoke(obj2);
                    } catch (Exception e) {
                        // A failed call is printed and leaves that value as it was, which is null
                        // unless it was set earlier.
                        e.printStackTrace();
                    }
                }
            }

            // A null value sorts before any non-null one when the order is ascending; two nulls are equal.
            if (o1 == null) {
                return o2 == null ? 0 : -1 * typeOrder;
            }
            if (o2 == null) {
                return 1 * typeOrder;
            }

            // classe must match the getter's return type, since the casts assume it; any other
            // class falls through to text comparison.
            if (classe == Integer.class) {
                return ((Integer) o1).compareTo((Integer) o2) * typeOrder;
            } else if (classe == Float.class) {
                return ((Float) o1).compareTo((Float) o2) * typeOrder;
            } else if (classe == Double.class) {
                return ((Double) o1).compareTo((Double) o2) * typeOrder;
            } else if (classe == Calendar.class) {
                return ((Calendar) o1).compareTo((Calendar) o2) * typeOrder;
            } else {
                // Text is compared by Unicode code units, so for example "10" sorts before "9".
                return o1.toString().compareTo(o2.toString()) * typeOrder;
            }
        } catch (NullPointerException e) {
            // A null reached anywhere in the comparison, such as a null entity, makes the two
            // count as equal.
            return 0;
        }
    }

}
