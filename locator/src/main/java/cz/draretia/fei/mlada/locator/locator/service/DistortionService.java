package cz.draretia.fei.mlada.locator.locator.service;

import cz.draretia.fei.mlada.locator.coordinates.auxiliary.Angle;
import cz.draretia.fei.mlada.locator.coordinates.auxiliary.AngleUnit;
import cz.draretia.fei.mlada.locator.coordinates.basic.CartesianCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.GeodesicCoordinates;
import cz.draretia.fei.mlada.locator.coordinates.basic.RadarSpherical;
import cz.draretia.fei.mlada.locator.coordinates.basic.Transformation;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigChannel;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigJump;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigLocator;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigNoise;
import cz.draretia.fei.mlada.locator.locator.configuration.ConfigReceiver;
import cz.draretia.fei.mlada.locator.locator.configuration.Configuration;

import java.util.Random;

import org.springframework.stereotype.Component;

/**
 * Spring bean. One Random serves every call on this instance and no seed is fixed, so results
 * differ between runs.
 */
@Component
public class DistortionService {

    private Random random = new Random();

    /**
     * Reálný výpočet zkreslení pro polohu cíle v geodetických soustavách pro
     * MTL.
     *
     * @param configuration
     * @param geodesicCoordinates
     * @param cartesianCoordinates
     * @return geodetické souřadnice se zkreslením polohy
     */
    public GeodesicCoordinates distortionMTL(Configuration configuration, GeodesicCoordinates geodesicCoordinates, CartesianCoordinates cartesianCoordinates) {
        // Starts from the undistorted position. Each receiver with a jump setting adds its error
        // on top of the previous result, so errors from several jammed receivers accumulate.
        GeodesicCoordinates result = geodesicCoordinates;
        //Kvůli zkreslení je potřeba proiterovat všechny kanály a všechny přijímače v každém kanálu
        for (ConfigChannel configChannel : configuration.getLocator().getChannels()) {
            for (ConfigReceiver configReceiver : configChannel.getReceiverList()) {
                if (configReceiver.getJamming() != null && configReceiver.getJamming().getJump() != null) {
                    //výpočet zkreslení polohy 
                    ConfigJump configJump = configReceiver.getJamming().getJump();
                    // The locator position is converted to radar Cartesian coordinates so the
                    // distance is measured in the same frame as cartesianCoordinates.
                    GeodesicCoordinates locatorPosition = configuration.getLocator().getPosition().getGeodesicCoordinates();
                    CartesianCoordinates locatorCartesianCoords = Transformation.geodesicToGeocentric(locatorPosition).toRadarCartesian(locatorPosition);
                    double distance = locatorCartesianCoords.distance(cartesianCoordinates);
                    // The factor lies in [1, 1.11). For example, distance 25 gives 25 % 11 = 3, a
                    // factor of 1.03 and a stretched distance of 25.75.
                    double zkresleni = distance % 11 / 100 + 1;
                    distance = distance * zkresleni;
                    // The error grows linearly with distance relative to the map range. At a
                    // distance equal to the range it is getMax() times the stretch factor.
                    double error = configJump.getMax() * distance / configuration.getMap().getRange();
                    int randomNumer = random.nextInt(100);
                    // Draws of 0 to 49 out of 0 to 99 flip the sign, so each direction has
                    // probability one half.
                    if (randomNumer < 50) {
                        error = (0 - error);
                    }
                    // přepočítání geodetickcýh souřadnic o daný úhel
                    result = new GeodesicCoordinates(result.getLatitudeInDeg() + error, result.getLongitudeInDeg() + error, result.getAltitude() + error, AngleUnit.DEG);
                }
            }
        }
        return result;
    }
    
    /**
     * Reálný výpočet zkreslení pro polohu cíle v radarových polárních soustavách
     * @param configLocator
     * @param radarSpherical
     * @return RadarSpherical, kde je v azimutu a elevaci zkreslení
     */
    public RadarSpherical distortionAngles(ConfigLocator configLocator, RadarSpherical radarSpherical) {
        // Starts from the measured angles. Each receiver with noise adds independent random
        // offsets, so offsets from several receivers sum.
        Angle azimuth = radarSpherical.getAzimuth();
        Angle elevation = radarSpherical.getElevation();
        // Kvůli zkreslení je potřeba proiterovat všechny kanály a všechny přijímače v každém kanálu
        for (ConfigChannel configChannel : configLocator.getChannels()) {
            for (ConfigReceiver configReceiver : configChannel.getReceiverList()) {
                if (configReceiver.getJamming() != null && configReceiver.getJamming().getNoise() != null) {
                    // výpočet zkreslení z náhodných hodnot v rozmezí z konfigurace šumu
                    ConfigNoise configNoise = configReceiver.getJamming().getNoise();
                    double errAz = randomInRange(configNoise.getMin(), configNoise.getMax());
                    double errEl = randomInRange(configNoise.getMin(), configNoise.getMax());
                    azimuth = new Angle(azimuth.doubleValue() + errAz);
                    elevation = new Angle(elevation.doubleValue() + errEl);
                }
            }
        }
        // The distance passes through unchanged; only azimuth and elevation carry the noise.
        return new RadarSpherical(radarSpherical.getDistance(), azimuth, elevation);
    }
    
    /**
     * 
     * @param rangeMin
     * @param rangeMax
     * @return náhodně vybrané desetinné číslo z daného rozsahu
     */
    private double randomInRange(double rangeMin, double rangeMax) {
        // Uniform in [rangeMin, rangeMax) because nextDouble() lies in [0, 1). Equal bounds always
        // return rangeMin.
        return rangeMin + (rangeMax - rangeMin) * random.nextDouble();
    }

    
}
