/*
 * Converts one ReaderMessage, as unmarshalled from XML, into an ADS-B message with a decoded type,
 * a numeric ICAO address and the source position as geodesic coordinates. The constructor does all
 * the parsing once and stores the results in final fields; the getters only return them.
 */
package cz.draretia.fei.mlada.locator.locator.reader;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.AngleUnit;
import cz.draretia.fei.mlada.locator.coordinates.basic.GeodesicCoordinates;

/**
 * Zpráva ADS-B.
 */

public class AdsbMessage {
    private final long timestamp;
    private final AdsbMessageType messageType;
    private final String messageHex;
    private final IcaoAddress icao;
    private final GeodesicCoordinates transponderPosition;

    /**
     * Throws NumberFormatException if the ICAO text is not hex, and IllegalArgumentException if it
     * exceeds 24 bits.
     */
    public AdsbMessage(ReaderMessage message) {
        timestamp = message.getTimestamp();
        // Null when the type text matches no constant name.
        messageType = AdsbMessageType.decode(message.getMessageType());
        messageHex = message.getMessageHex();
        // The text is parsed with radix 16, so "ABC" becomes 2748; a leading sign is also accepted
        // by Integer.valueOf.
        icao = new IcaoAddress(Integer.valueOf(message.getIcao(), 16));
        // The source coordinates are read as degrees.
        transponderPosition = new GeodesicCoordinates(message.getSourceLatitude(),
                message.getSourceLongitude(),
                message.getSourceAltitude(),
                AngleUnit.DEG);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AdsbMessageType getMessageType() {
        return messageType;
    }

    public String getMessageHex() {
        return messageHex;
    }

    public IcaoAddress getIcao() {
        return icao;
    }

    public GeodesicCoordinates getTransponderPosition() {
        return transponderPosition;
    }

    @Override
    public String toString() {
        // An unknown message type prints as null here, because decode returned null for it.
        return "LocatorMessage{" + "timestamp=" + timestamp + ", messageType=" + messageType + ", MessageHex=" + messageHex + ", icao=" + icao + ", position=" + transponderPosition + '}';
    }
}
