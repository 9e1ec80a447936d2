package cz.draretia.fei.mlada.locator.locator.output;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

/**
 * One output message of the station: longitude, latitude (degrees) and altitude (meters) for ADSB
 * and MTL, azimuth and elevation for Locator. Values that the station does not give stay null and
 * are not written, so the empty message has none.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OutputMessage {

    private static final OutputMessage EMPTY = new OutputMessage(null, null, null, null, null);

    @JacksonXmlProperty(isAttribute = true)
    private final Double longitude;
    @JacksonXmlProperty(isAttribute = true)
    private final Double latitude;
    @JacksonXmlProperty(isAttribute = true)
    private final Double altitude;
    @JacksonXmlProperty(isAttribute = true)
    private final Double azimuth;
    @JacksonXmlProperty(isAttribute = true)
    private final Double elevation;

    private OutputMessage(Double longitude, Double latitude, Double altitude, Double azimuth, Double elevation) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
        this.azimuth = azimuth;
        this.elevation = elevation;
    }

    /**
     * Position of the target (ADSB, MTL).
     */
    public OutputMessage(double longitude, double latitude, double altitude) {
        this(longitude, latitude, altitude, null, null);
    }

    /**
     * Direction to the target (Locator).
     */
    public OutputMessage(double azimuth, double elevation) {
        this(null, null, null, azimuth, elevation);
    }

    /**
     * Message for a target that the station does not see.
     */
    public static OutputMessage getEmpty() {
        return EMPTY;
    }
}
