package cz.draretia.fei.mlada.locator.locator.reader;

public enum AdsbMessageType {
    /*
    * airborne position - poloha letadla ve vzduchu
    * airborne velocity - rychlost letadla ve vzduchu
    * identification - identifikace letounu (kód, název, registrace, ...)
    * */

    AIRBORNE_POSITION ("airborne position"),
    AIRBORNE_VELOCITY ("airborne velocity"),
    IDENTIFICATION ("identification");

    private final String name;

    /**
     * Převede podle zadaného názvu typu celou hodnotu výčtového typu.
     */
    public static AdsbMessageType decode(String typeName) {
        // Matches the constant name, such as AIRBORNE_POSITION, not the display text. Returns null
        // when nothing matches and throws NullPointerException for null input.
        for (AdsbMessageType type : AdsbMessageType.values()) {
            if (typeName.equals(type.name())) {
                return type;
            }
        }
        return null;
    }

    AdsbMessageType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Gives the display text, so decode(type.toString()) finds no match.
        return name;
    }
}
