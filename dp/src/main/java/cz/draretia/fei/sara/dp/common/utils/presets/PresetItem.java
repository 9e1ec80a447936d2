package cz.draretia.fei.sara.dp.common.utils.presets;

/**
 * Jeden vzor vstupních dat; {@code toString()} vrací jeho název.
 *
 * @param <K> Typ položek vzoru.
 */
public interface PresetItem<K> {
    /**
     * @return Položky vzoru.
     */
    public K[] getItems();
}
