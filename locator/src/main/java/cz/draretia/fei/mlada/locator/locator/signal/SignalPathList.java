/*
 * Holds a fixed number of signal paths addressed by 1-based order. The list starts either as empty
 * slots from a count or as a copy of a given array, and its size never changes after construction.
 */
package cz.draretia.fei.mlada.locator.locator.signal;

/**
 * Skupina signálních drah.
 *
 */
public class SignalPathList {

    /**
     * Shared zero-length list, so any getPath or setPath call on it throws.
     */
    public static final SignalPathList EMPTY = new SignalPathList(0);

    private final SignalPath[] paths;
    private final int number;

    public SignalPathList(int number) {
        this.number = number;
        paths = new SignalPath[number];

    }

    public SignalPathList(SignalPath[] paths) {
        this.number = paths.length;
        this.paths = new SignalPath[number];
        // Copies the array, so later changes to the caller's array do not reach this list.
        System.arraycopy(paths, 0, this.paths, 0, paths.length);
    }

    public int getNumber() {
        return number;
    }

    public SignalPath getPath(int order) {
        // Order runs from 1 to number, so order 1 reads paths[0]. Order 0 or number+1 throws
        // before the array is read, and a slot that was never set returns null.
        if (!((0 < order) && (order <= number))) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return paths[order - 1];
    }

    public void setPath(SignalPath path, int order) {
        if (!((0 < order) && (order <= number))) {
            throw new ArrayIndexOutOfBoundsException();
        }
        paths[order - 1] = path;
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        buffer.append("SignalPathList{\n");
        for (int i = 0; i < paths.length; i++) {
            // Labels the slots from 01 upward to match the 1-based order used by getPath and
            // setPath.
            buffer.append("  ").append(String.format("[%02d]: ", i + 1)).append(paths[i]).append("\n");
        }
        buffer.append("}");
        return buffer.toString();
    }

}
