package cz.draretia.fei.sara.dp.common.utils.dialogs;

import cz.draretia.fei.sara.dp.common.utils.presets.Preset;
import cz.draretia.fei.sara.dp.common.utils.presets.PresetItem;

import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ListView;
import javafx.scene.layout.VBox;

/**
 * Výběr vzoru vstupních dat a volba, zda jej načíst s animací.
 *
 * @param <K> Typ položek vzoru.
 * @param <V> Typ vzoru.
 */
public class PresetsDialog<K, V extends PresetItem<K>> {
    private final javafx.scene.control.Dialog<ButtonType> dialog;
    private final ListView<V> list = new ListView<>();
    private final CheckBox animate = new CheckBox("Animovat vkládání");

    public PresetsDialog(String title, Preset<K, V> preset) {
        list.getItems().setAll(preset.getAll());
        list.getSelectionModel().selectFirst();
        dialog = Dialog.create(title, Dialog.Buttons.OK_CANCEL, new VBox(10, list, animate), 300, 260);
    }

    /**
     * Zobrazí dialog a čeká na jeho zavření.
     */
    public Dialog.Result showDialog() {
        return Dialog.result(dialog.showAndWait());
    }

    /**
     * @return Vybraný vzor (bez výběru první).
     */
    public V getSelectedPreset() {
        V selected = list.getSelectionModel().getSelectedItem();
        return selected != null ? selected : list.getItems().get(0);
    }

    public K[] getSelectedPresetItems() {
        return getSelectedPreset().getItems();
    }

    /**
     * @return True, pokud se má vzor vkládat s animací.
     */
    public boolean runAnimation() {
        return animate.isSelected();
    }
}
