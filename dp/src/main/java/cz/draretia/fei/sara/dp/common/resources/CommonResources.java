package cz.draretia.fei.sara.dp.common.resources;

import java.net.URL;

/**
 * Přístup ke společným zdrojům (ikonám) uloženým v tomto balíčku.
 */
public final class CommonResources {

    private CommonResources() {
    }

    /**
     * @param name Cesta ke zdroji relativně k tomuto balíčku, např. {@code icons/help.png}.
     * @return URL zdroje, null pokud neexistuje.
     */
    public static URL getResource(String name) {
        return CommonResources.class.getResource(name);
    }
}
