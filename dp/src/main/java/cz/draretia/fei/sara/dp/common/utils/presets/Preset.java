package cz.draretia.fei.sara.dp.common.utils.presets;

import java.util.List;

/**
 * Sada vzorů vstupních dat.
 *
 * @param <K> Typ položek vzoru.
 * @param <V> Typ vzoru.
 */
public interface Preset<K, V extends PresetItem<K>> {
    /**
     * @return Všechny vzory.
     */
    public List<V> getAll();
}
