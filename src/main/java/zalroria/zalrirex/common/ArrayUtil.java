/*
 * Static, stateless array helpers: linear search, copies that cut or zero-pad to a new length,
 * joining two arrays into a new one, and building a typed array from a list.
 */
package zalroria.zalrirex.common;

import java.lang.reflect.Array;
import java.util.List;

public class ArrayUtil {

    /**
     * Calls equals on the searched object, so a null object throws NullPointerException while null
     * elements are fine; returns the first matching index, or -1.
     */
    public static <T> int indexOf(T[] array, T object) {
        for (int i = 0; i < array.length; ++i) {
            if (object.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The start may equal the source length, and the end may run past it, with the tail left as
     * zeros. Example: {1,2,3}, from 1, to 5 gives media 4, copyTo min(4, 2) = 2, result {2,3,0,0}.
     */
    public static int[] copyOfRange(int[] original, int from, int to) {
        if (from > to) {
            throw new IllegalArgumentException();
        }
        // A start past the end or below zero is rejected before any copy.
        if ((original.length < from) || (from < 0)) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int media = to - from;
        final int copyTo = Math.min(media, original.length - from);
        int[] ret = new int[media];
        System.arraycopy(original, from, ret, 0, copyTo);
        return ret;
    }

    /**
     * Copies the shorter of the two lengths, so growing pads with false and shrinking cuts the
     * tail.
     */
    public static boolean[] copyOf(boolean[] original, int newLength) {
        boolean[] copy = new boolean[newLength];
        System.arraycopy(original, 0, copy, 0,
                Math.min(original.length, newLength));
        return copy;
    }

    public static int[] copyOf(int[] original, int newLength) {
        int[] copy = new int[newLength];
        System.arraycopy(original, 0, copy, 0,
                Math.min(original.length, newLength));
        return copy;
    }

    /**
     * Passes the source's runtime class, so the copy keeps the source's component type and not
     * just Object[].
     */
    public static <T> T[] copyOf(T[] original, int newLength) {
        return (T[]) copyOf(original, newLength, original.getClass());
    }

    public static <T, U> T[] copyOf(U[] original, int newLength, Class<? extends T[]> newType) {
        // A plain Object[] target is built directly; any other type goes through reflection on its
        // component type.
        T[] copy = ((Object) newType == (Object) Object[].class)
                ? (T[]) new Object[newLength]
                : (T[]) Array.newInstance(newType.getComponentType(), newLength);
        System.arraycopy(original, 0, copy, 0,
                Math.min(original.length, newLength));
        return copy;
    }

    /**
     * Elements of the first array come first, then those of the second; an empty input adds
     * nothing.
     */
    public static Object[] concatenate(Object[] arr1, Object[] arr2) {
        Object[] arr3 = new Object[arr1.length + arr2.length];
        for (int i = 0; i < arr1.length; i++) {
            arr3[i] = arr1[i];
        }
        for (int i = 0; i < arr2.length; i++) {
            arr3[arr1.length + i] = arr2[i];
        }
        return arr3;
    }

    public static int[] concatenate(int[] arr1, int[] arr2) {
        int[] arr3 = new int[arr1.length + arr2.length];
        for (int i = 0; i < arr1.length; i++) {
            arr3[i] = arr1[i];
        }
        for (int i = 0; i < arr2.length; i++) {
            arr3[arr1.length + i] = arr2[i];
        }
        return arr3;
    }

    public static boolean[] concatenate(boolean[] arr1, boolean[] arr2) {
        boolean[] arr3 = new boolean[arr1.length + arr2.length];
        for (int i = 0; i < arr1.length; i++) {
            arr3[i] = arr1[i];
        }
        for (int i = 0; i < arr2.length; i++) {
            arr3[arr1.length + i] = arr2[i];
        }
        return arr3;
    }

    public static boolean contains(int[] arr, int t) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == t) return true;
        }
        return false;
    }

    /**
     * Builds an array of the given element class sized to the list, then fills it by index in list
     * order.
     */
    public static <T> T[] toArray(List<T> list, Class<T> clazz) {

        T[] arr = (T[]) Array.newInstance(clazz, list.size());
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }
}
