/*
 * JAXB-bound record of one received message. The element text is the message in hex, and the
 * attributes carry the ICAO string, a timestamp, the latitude, longitude and altitude of the
 * source, and a message type name. The readers build one per message and pass it on through plain
 * getters and setters.
 */
package cz.draretia.fei.mlada.locator.locator.reader;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * With field access, JAXB reads and writes the fields directly, so the getters and setters play no
 * part in binding, and a missing numeric attribute leaves its field at 0.
 */
@XmlRootElement(name = "Message")
@XmlAccessorType(XmlAccessType.FIELD)
public class ReaderMessage {
    @XmlValue
    private String messageHex;
    @XmlAttribute(name = "ICAO")
    private String icao;
    /**
     * The file reader divides this by 1,000,000 to get milliseconds for its replay pauses, so
     * 5,000,000,000 becomes 5000 ms.
     */
    @XmlAttribute(name = "timestamp")
    private long timestamp;
    @XmlAttribute(name = "sourceLatitude")
    private double sourceLat;
    @XmlAttribute(name = "sourceLongitude")
    private double sourceLong;
    @XmlAttribute(name = "sourceAltitude")
    private double sourceAlt;
    /**
     * AdsbMessageType.decode compares this text with constant names such as AIRBORNE_POSITION, not
     * with the spaced display names.
     */
    @XmlAttribute(name = "messageType")
    private String messageType;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public double getSourceAltitude() {
        return sourceAlt;
    }

    public void setSourceAltitude(double sourceAlt) {
        this.sourceAlt = sourceAlt;
    }

    public double getSourceLatitude() {
        return sourceLat;
    }

    public void setSourceLatitude(double sourceLat) {
        this.sourceLat = sourceLat;
    }

    public double getSourceLongitude() {
        return sourceLong;
    }

    public void setSourceLongitude(double sourceLong) {
        this.sourceLong = sourceLong;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getIcao() {
        return icao;
    }

    public void setIcao(String icao) {
        this.icao = icao;
    }

    public String getMessageHex() {
        return messageHex;
    }

    public void setMessageHex(String messageHex) {
        this.messageHex = messageHex;
    }

    @Override
    public String toString() {
        return "Message{" + "MessageHex=" + messageHex + ", icao=" + icao + ", timestamp=" + timestamp + ", sourceLat=" + sourceLat + ", sourceLong=" + sourceLong + ", sourceAlt=" + sourceAlt + ", messageType=" + messageType + '}';
    }
}
