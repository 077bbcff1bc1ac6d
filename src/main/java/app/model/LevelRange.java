/*
 * Maps level bands to background drawables. getArrList builds a new list of twenty bands, each ten
 * levels wide, from 0–9 up to 190–199. Each band pairs minLevel and maxLevel with a DrawableIds
 * value in bgLevel. getArrList is an instance method, so callers need some LevelRange object to
 * get the table, though the method never reads that object's own fields.
 */
package app.model;

import java.util.ArrayList;

import app.res.DrawableIds;

public class LevelRange {
    public LevelRange() {}

    /**
     * startLevel, endLevel and iconRes are stored as minLevel, maxLevel and bgLevel.
     */
    public LevelRange(Integer startLevel, Integer endLevel, Integer iconRes) {
        this.minLevel = startLevel;
        this.maxLevel = endLevel;
        this.bgLevel = iconRes;
    }

    public Integer minLevel, maxLevel, bgLevel;

    /**
     * Entry i covers levels 10*i to 10*i+9, so for levels 0–199 the index is level / 10; for
     * example 57 / 10 = 5, which selects 50–59.
     */
    public ArrayList<LevelRange> getArrList() {
        ArrayList<LevelRange> arrLevelRange = new ArrayList<>();
        arrLevelRange.add(new LevelRange(0, 9, DrawableIds.bg_level_0_to_9));
        arrLevelRange.add(new LevelRange(10, 19, DrawableIds.bg_level_10_to_19));
        arrLevelRange.add(new LevelRange(20, 29, DrawableIds.bg_level_20_to_29));
        arrLevelRange.add(new LevelRange(30, 39, DrawableIds.bg_level_30_to_39));
        arrLevelRange.add(new LevelRange(40, 49, DrawableIds.bg_level_40_to_49));
        arrLevelRange.add(new LevelRange(50, 59, DrawableIds.bg_level_50_to_59));
        arrLevelRange.add(new LevelRange(60, 69, DrawableIds.bg_level_60_to_69));
        arrLevelRange.add(new LevelRange(70, 79, DrawableIds.bg_level_70_to_79));
        arrLevelRange.add(new LevelRange(80, 89, DrawableIds.bg_level_80_to_89));
        arrLevelRange.add(new LevelRange(90, 99, DrawableIds.bg_level_90_to_99));
        arrLevelRange.add(new LevelRange(100, 109, DrawableIds.bg_level_100_to_109));
        arrLevelRange.add(new LevelRange(110, 119, DrawableIds.bg_level_110_to_119));
        arrLevelRange.add(new LevelRange(120, 129, DrawableIds.bg_level_120_to_129));
        arrLevelRange.add(new LevelRange(130, 139, DrawableIds.bg_level_130_to_139));
        arrLevelRange.add(new LevelRange(140, 149, DrawableIds.bg_level_140_to_149));
        arrLevelRange.add(new LevelRange(150, 159, DrawableIds.bg_level_150_to_159));
        arrLevelRange.add(new LevelRange(160, 169, DrawableIds.bg_level_160_to_169));
        arrLevelRange.add(new LevelRange(170, 179, DrawableIds.bg_level_170_to_179));
        arrLevelRange.add(new LevelRange(180, 189, DrawableIds.bg_level_180_to_189));
        // The last band uses the "190_to_max" drawable, though its maxLevel is 199.
        arrLevelRange.add(new LevelRange(190, 199, DrawableIds.bg_level_190_to_max));
        return arrLevelRange;
    }
}
