/*
 * Pairs each of two orientations with a fixed lowercase key word and an index, 0 for horizontal
 * and 1 for vertical, both read-only.
 */
package cz.draretia.fei.mlada.locator.locator.enums;

public enum Orientation {
    HORIZONTAL ("horizontal", 0),
    VERTICAL ("vertical", 1);

    private final int index;
    private final String keyWord;

    Orientation(String key, int index) {
        keyWord = key;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
