/*
 * Binary search over byteString.d for pos + 1, limited to as many entries as byteString.c holds.
 * It returns the matching index or, on a miss, the first index whose value is larger.
 */
package app.io.okio;

import n6.j0_2;

public abstract class SegmentIndex {
    public static final int findSegmentIndex(j0_2 byteString, int pos) {
        int[] directory = byteString.d;
        int target = pos + 1;
        int count = byteString.c.length;
        directory.getClass();
        int low = 0;
        int high = count - 1;
        // binary search; a miss yields the insertion point
        while (true) {
            if (low > high) {
                low = (-low) - 1;
                break;
            }
            int mid = (low + high) >>> 1;
            int midValue = directory[mid];
            if (midValue < target) {
                low = mid + 1;
            } else if (midValue <= target) {
                low = mid;
                break;
            } else {
                high = mid - 1;
            }
        }
        // With d = [3, 7, 10], pos 6 finds 7 at index 1, and pos 5 misses and also yields 1.
        return low >= 0 ? low : ~low;
    }
}
