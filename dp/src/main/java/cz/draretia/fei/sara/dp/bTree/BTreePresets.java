/*
 * Builds the list of B-tree presets that can be loaded: three fixed key sets, each with a
 * suggested degree t, followed by one random set. The random set is generated anew on each getAll
 * call, so two calls return different random keys.
 */
package cz.draretia.fei.sara.dp.bTree;

import cz.draretia.fei.sara.dp.common.utils.Generator;
import cz.draretia.fei.sara.dp.common.utils.presets.Preset;
import cz.draretia.fei.sara.dp.common.utils.presets.PresetItem;

import java.util.ArrayList;

/**
 * Preset k vložení stromu
 *
 */
public class BTreePresets implements Preset<Integer, BTreePresets.BTreePresetItem> {
    /**
     * Bounds passed to Generator.generate for how many keys the random preset gets.
     */
    private static final int GENERATE_MIN_NUMBERS = 20;
    private static final int GENERATE_MAX_NUMBERS = 30;
    /**
     * Bounds passed to Generator.generate for each random key value.
     */
    private static final int MIN_NUMBER = 1;
    private static final int MAX_NUMBER = 999;

    @Override
    public ArrayList<BTreePresetItem> getAll() {
        ArrayList<BTreePresetItem> presets = new ArrayList<>();

        presets.add(new BTreePresetItem("Sada 1", 2,
                new Integer[]{21, 15, 55, 13, 18, 7,
                        57, 68, 12, 4, 81, 74,
                        56, 44, 15, 19, 87, 78,
                        66, 38, 64, 36, 48, 72}));

        presets.add(new BTreePresetItem("Sada 2", 2,
                new Integer[]{201, 138, 155, 349, 54, 101,
                        78, 32, 156, 120, 21, 17,
                        56, 51, 64, 38, 29, 60,
                        55, 89, 140, 35, 37, 5,
                        20, 34, 10, 33, 180}));

        presets.add(new BTreePresetItem("Sada 3", 3,
                new Integer[]{501, 432, 717, 920, 64, 147,
                        812, 345, 7, 450, 624, 980,
                        512, 222, 249, 500, 97, 801,
                        533, 755, 888, 66, 328, 347,
                        418, 29, 155, 164, 250, 344, 600}));

        // The random preset is always appended last, after the three fixed sets.
        presets.add(generate());

        return presets;
    }

    /**
     * Fills an array of random length with random keys, so duplicate keys are possible. The preset
     * carries 0 as its recommended t instead of a suggested degree.
     */
    private BTreePresetItem generate() {
        int numbers = Generator.generate(GENERATE_MIN_NUMBERS, GENERATE_MAX_NUMBERS);
        Integer[] nums = new Integer[numbers];
        for (int i = 0; i < nums.length; i++) {
            nums[i] = Generator.generate(MIN_NUMBER, MAX_NUMBER);
        }
        return new BTreePresetItem("Náhodná", 0, nums);
    }

    /**
     * Non-static inner class, so each item also holds a reference to the BTreePresets that created
     * it.
     */
    public class BTreePresetItem implements PresetItem<Integer> {

        private final String name;
        private final int recommendedT;
        private final Integer[] items;

        public BTreePresetItem(String name, int recommendedT,Integer[] items) {
            this.name = name;
            this.recommendedT = recommendedT;
            this.items = items;
        }

        @Override
        public Integer[] getItems() {
            // Returns the stored array itself, so changes a caller makes to it also change this
            // preset.
            return items;
        }

        @Override
        public String toString() {
            // Returns only the name, so string conversion of an item shows just its label.
            return name;
        }

        public int getRecommendedT(){
            return recommendedT;
        }
    }
}
