/*
 * Wraps a 24-bit address held as an int. It can be built from a number or from a base-16 string,
 * and both are checked against 0 to 0xFFFFFF. It is compared and hashed by value, so equal
 * addresses match as map keys.
 */
package cz.draretia.fei.mlada.locator.locator.reader;

public class IcaoAddress {
    private final int address;

    public IcaoAddress(int address) {
        if (0 <= address && address <= 0xFFFFFF) {
            this.address = address;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    public IcaoAddress(String addressStr) {
        // A non-hex string throws NumberFormatException before the range check; "-1" parses to -1
        // and "1000000" to 0x1000000, and both are then rejected.
        int address = Integer.valueOf(addressStr, 16);
        if (0 <= address && address <= 0xFFFFFF) {
            this.address = address;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    public int getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return String.format("%06X", address);
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 89 * hash + this.address;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final IcaoAddress other = (IcaoAddress) obj;
        return this.address == other.address;
    }
}
